/*
 * Reads the file named by the first argument against a three-key grammar delimited by "=", types
 * its values through the config, then prints the return code and each key's value in grammar
 * order.
 */
import java.util.Arrays;
import java.util.Map;

import mirotia.BaseConfig;
import mirotia.BaseGrammar;
import mirotia.Parser;

public class Example {

    /* -------------------------- GRAMMAR AND CONFIG -------------------------- */

    static class ExampleGrammar extends BaseGrammar {
        ExampleGrammar() {
            super(new String[] {"size", "words", "name"}, "=");
        }
    }

    static class ExampleConfig extends BaseConfig {
        /**
         * Only "size" is read as an int and only "words" as a string list; "name" gets the base
         * config's default.
         */
        protected boolean isIntSemantic(String key) {
            return key.equals("size");
        }

        protected boolean isStrListSemantic(String key) {
            return key.equals("words");
        }
    }

    /* ------------------------------- MAIN ----------------------------------- */

    public static void main(String[] args) {
        final BaseGrammar grammar = new ExampleGrammar();
        final Map<String, String> dict = Parser.parse(args[0], grammar);
        // A null map means the file was missing or broke the grammar, so the config never receives
        // null.
        if (dict == null) {
            System.out.println(args[0] + " does not match the grammar");
            System.exit(1);
        }
        final BaseConfig config = new ExampleConfig();
        System.out.println("RC: " + config.set_params(dict));
        for (int id = 0; id < grammar.numberGrammarTokens(); id++) {
            final String key = grammar.grammarToken(id);
            final Object value = config.get(key);
            // String arrays go through Arrays.toString because their own toString shows no
            // elements; a line words=a-b prints as "words: [a, b]".
            System.out.println(key + ": "
                    + (value instanceof String[] ? Arrays.toString((String[]) value) : value));
        }
    }
}
