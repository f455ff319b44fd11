/*
 * Tests the parser and the typed config against a three-key grammar delimited by "=". Parser cases
 * write text to a fresh temporary file, since the parser takes a path, and expect the whole map or
 * null. Config cases check converted values, and check that a bad int gives a semantic error and
 * leaves the key unset.
 */
package mirotia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import ru.spbstu.pipeline.RC;

public class ConfigFileTest {

    static class TestGrammar extends BaseGrammar {
        TestGrammar() {
            super(new String[] {"size", "words", "name"}, "=");
        }
    }

    static class TestConfig extends BaseConfig {
        protected boolean isIntSemantic(String key) {
            return key.equals("size");
        }

        protected boolean isStrListSemantic(String key) {
            return key.equals("words");
        }
    }

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Each call makes a new file, so cases in one test never read each other's text; the rule
     * removes the folder after each test.
     */
    private Map<String, String> parse(String text) throws IOException {
        final File file = folder.newFile();
        Files.writeString(file.toPath(), text);
        return Parser.parse(file.getPath(), new TestGrammar());
    }

    /* ---------------------------------- PARSER ----------------------------------- */

    @Test
    public void parseGivesWholeMap() throws IOException {
        assertEquals(Map.of("size", "8", "words", "a-b", "name", "demo"),
                parse("size=8\nwords=a-b\nname=demo\n"));
    }

    @Test
    public void parseAcceptsEmptyKey() throws IOException {
        // An empty key is taken as the grammar key for its position, here "size", while a wrong
        // key there makes the parse fail.
        assertEquals("8", parse("=8\nwords=a-b\nname=demo\n").get("size"));
    }

    @Test
    public void parseRejectsMismatchedFiles() throws IOException {
        assertNull("out of order", parse("words=a-b\nsize=8\nname=demo\n"));
        assertNull("no delimiter", parse("size\nwords=a-b\nname=demo\n"));
        assertNull("too few lines", parse("size=8\nwords=a-b\n"));
        // The line count must equal the grammar's three tokens exactly, so an extra line fails
        // just as a missing one does.
        assertNull("one line too many", parse("size=8\nwords=a-b\nname=demo\nname=more\n"));
        assertNull("no file", Parser.parse(new File(folder.getRoot(), "none").getPath(), new TestGrammar()));
    }

    /* ---------------------------------- CONFIG ----------------------------------- */

    @Test
    public void setParamsGivesTypedValues() throws IOException {
        final BaseConfig config = new TestConfig();
        assertEquals(RC.CODE_SUCCESS, config.set_params(parse("size=8\nwords=a-b\nname=demo\n")));
        assertEquals(8, config.get("size"));
        assertArrayEquals(new String[] {"a", "b"}, (String[]) config.get("words"));
        assertEquals("demo", config.get("name"));
    }

    @Test
    public void setParamsRejectsBadInts() {
        // "wide" is not a number and "99999999999" is beyond the int maximum of 2147483647, so
        // both must fail; a fresh config per value keeps one case's state out of the next.
        for (String value : new String[] {"wide", "99999999999"}) {
            final BaseConfig config = new TestConfig();
            assertEquals(value, RC.CODE_CONFIG_SEMANTIC_ERROR, config.set_params(Map.of("size", value)));
            assertNull(value, config.get("size"));
        }
    }
}
