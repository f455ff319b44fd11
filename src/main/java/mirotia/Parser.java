/*
 * Reads a config file into a map, pairing line i with grammar token i. An unreadable file, a
 * malformed line or a line count that differs from the token count gives null.
 */
package mirotia;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class Parser {

    /* ---------------------------------- PUBLIC METHODS ----------------------------------- */

    public static Map<String, String> parse(String file, BaseGrammar grammar) {
        int id = 0;
        String line;
        String key;
        String value;
        final Map<String, String> dict = new HashMap<>();

        try (final BufferedReader in = new BufferedReader(new FileReader(file))) {

            while( (line = in.readLine()) != null ) {
                key = grammar.grammarToken(id++);
                value = get_value(line, key, grammar.delimiter());
                if(value == null) {
                    return null;
                }
                dict.put(key, value);
            }
        } catch (IOException | IndexOutOfBoundsException e) {
            return null;
        }

        // A file with fewer lines than tokens leaves id short and fails here.
        return ( id == grammar.numberGrammarTokens() ) ? dict : null ;
    }


    public static String get_value(String str, String token, String del) {
        // The delimiter is a regular expression, and the limit of 2 keeps later delimiters in the
        // value: with "=", "a=b=c" gives "a" and "b=c".
        final String[] parts = str.split(del, 2);
        // The line is accepted when its key matches the expected token or is empty
        if( parts[0].equals(token) || parts[0].equals("")) {
            // A line without the delimiter splits into one part, so this throws an
            // IndexOutOfBoundsException, which parse turns into null.
            return parts[1];
        }
        return null;
    }
}
