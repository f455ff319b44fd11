/*
 * Turns raw string settings into typed values. Subclasses decide per key whether a value is an
 * int, a list of strings or a plain string. set_params stores each cast result for lookup through
 * get, and a failed int cast leaves an error in the shared code field.
 */
package mirotia;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

import ru.spbstu.pipeline.RC;

public abstract class BaseConfig {

    /* -------------------------- FIELDS -------------------------- */

    protected RC code = RC.CODE_SUCCESS;
    private final String list_delimiter = "-";
    private final Map<String, Object> params = new HashMap<>();

    /* ----------------------- PUBLIC METHODS -------------------------*/

    public RC set_params(Map<String, String> dict) {

        for (String k : dict.keySet()) {
            params.put(k, castParam(k, dict.get(k)));
            // Stops at the first failed cast, after its key is already stored with a null value;
            // nothing here resets code, so a later call also returns the error.
            if (code != RC.CODE_SUCCESS) {
                break;
            }
        }
        return code;
    }

    public Object get(String key) {
        return params.get(key);
    }

    /* --------------------- PROTECTED METHODS ----------------------*/

    protected Object castParam(String key, String value) {

        if (isIntSemantic(key)) {
            if (isNumber(value)) {
                // Only unsigned digit runs within the int range reach here.
                return Integer.valueOf(value);
            }
            this.code = RC.CODE_CONFIG_SEMANTIC_ERROR;
            return null;
        }
        if (isStrListSemantic(key)) {
            // With "-" as the regex, "a-b-c" gives ["a", "b", "c"] and "a-" gives ["a"], since
            // split drops trailing empty strings.
            return value.split(list_delimiter);
        }
        return value;
    }

    /**
     * 2147483647 has bit length 31 and passes, while 2147483648 has bit length 32 and fails.
     */
    protected boolean isNumber(String value) {
        final String intPattern = "[\\d]+";
        // Digits beyond the int range, such as "99999999999", are not an int number.
        return value.matches(intPattern) && new BigInteger(value).bitLength() < Integer.SIZE;
    }

    /* -------------------- ABSTRACT METHODS ----------------------*/

    protected abstract boolean isIntSemantic(String key);

    protected abstract boolean isStrListSemantic(String key);
 }
