/*
 * JUnit tests that fix how IOFile behaves: save writes ISO-8859-1 bytes and replaces earlier
 * content, and load returns the text with each line ended by the platform separator. getException
 * reflects only the latest call and goes back to null after a successful one. Each test gets a new
 * temporary folder and a new IOFile.
 */
package br.com.talrorex.IOWorkUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class IOFileTest {

    /**
     * Load adds this after every line, so the expected text depends on the platform.
     */
    private static final String SEPARATOR = System.getProperty("line.separator");

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final IOFile io = new IOFile();

    @Test
    public void savesAndLoadsByPathInIso88591() throws IOException {
        File file = new File(folder.getRoot(), "text.txt");

        io.save(file.getPath(), "caf\u00e9\nfim");

        assertEquals("caf\u00e9" + SEPARATOR + "fim" + SEPARATOR, io.load(file.getPath()));
        // The single byte 0xE9 for é shows ISO-8859-1 encoding, and the newline is stored as
        // given, unlike load's output.
        assertArrayEquals(new byte[] {'c', 'a', 'f', (byte) 0xE9, '\n', 'f', 'i', 'm'},
            Files.readAllBytes(file.toPath()));
        assertNull(io.getException());
    }

    @Test
    public void saveTruncatesLongerFile() throws IOException {
        File file = folder.newFile("text.txt");
        io.save(file, "a much longer old text");

        io.save(file, "new");

        assertEquals("new", new String(Files.readAllBytes(file.toPath()), "ISO-8859-1"));
    }

    @Test
    public void saveIntoMissingFolderRecordsException() {
        // The parent folder doesn't exist, so the write fails.
        io.save(new File(folder.getRoot(), "missing/text.txt"), "text");

        assertTrue(io.getException() instanceof IOException);

        io.save(new File(folder.getRoot(), "text.txt"), "text");
        assertNull(io.getException());
    }

    @Test
    public void loadOfMissingFileOrFolder() {
        // A missing file loads as empty text with no recorded failure, while a folder path gives
        // empty text plus an exception.
        assertEquals("", io.load(new File(folder.getRoot(), "missing.txt")));
        assertNull(io.getException());

        assertEquals("", io.load(folder.getRoot()));
        assertNotNull(io.getException());

        io.load(new File(folder.getRoot(), "missing.txt"));
        assertNull(io.getException());
    }
}
