/*
 * Holds the ordered keys a config file must contain, one per line, and the delimiter between each
 * key and its value; Parser asks for the key of line i through grammarToken(i).
 */
package mirotia;

public abstract class BaseGrammar {


    protected BaseGrammar(String[] tokens, String delimiter) {
        this.tokens = tokens;
        this.delimiter = delimiter;
    }

    /* -------------------------- FIELDS -----------------------------------------*/

    private final String[] tokens;
    private final String delimiter;

    /* --------------------- PUBLIC METHODS ---------------------------------*/

    public final int numberGrammarTokens() {
        return tokens.length;
    }

    public final String grammarToken(int id) {
        // An out-of-range id gives null rather than throwing.
        if( id < 0 || id >= tokens.length) {
            return null;
        }
        return tokens[id];
    }

    public final  String delimiter() {
        return delimiter;
    }

}
