/*
 * Reads and writes whole text files as ISO-8859-1, recording I/O failures instead of throwing
 * them. Each save or load first clears the shared exception field. It then stores any IOException
 * raised while opening, writing or reading, or closing, so callers should check getException right
 * after each call. The String-path overloads wrap the path in a File and delegate.
 */
package br.com.talrorex.IOWorkUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.logging.Level;
import java.util.logging.Logger;

public class IOFile implements IOInterface<String> {

    /**
     * Holds the failure of the latest save or load, or null when it succeeded.
     */
    private Exception exception;

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public void save(File file, String content) {
        OutputStreamWriter escritor = null;
        // Reset so getException reflects only this call, not an earlier one.
        exception = null;

        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            // Characters that ISO-8859-1 cannot encode are replaced by the encoder rather than
            // causing a failure.
            escritor = new OutputStreamWriter(new FileOutputStream(file),
                Charset.forName("iso-8859-1"));

            escritor.write(content);

        } catch (IOException ex) {
            exception = ex;
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
        } finally {
            // Closing flushes the buffered text, and a close failure overwrites any exception
            // already stored by the write.
            try {
                if (escritor != null) {
                    escritor.close();
                }
            } catch (IOException ex) {
                exception = ex;
                Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
            }
        }
    }

    @Override
    public void save(String file, String content) {
        save(new File(file), content);
    }

    @Override
    public String load(File file) {
        BufferedReader bufInputer = null;
        StringBuilder conteudo = new StringBuilder(500);
        // Cleared here too, since the field is shared with save.
        exception = null;
        try {
            // A missing file is not treated as an error: the result is an empty string and
            // getException returns null.
            if (file.exists()) {
                InputStreamReader inputer = new InputStreamReader(new FileInputStream(file), Charset.forName("iso-8859-1"));
                bufInputer = new BufferedReader(inputer);
                String line = null;
                while ((line = bufInputer.readLine()) != null) {
                    // Every line, including the last, gets the platform separator, so a file
                    // holding "a\r\nb" reads back on Unix as "a\nb\n".
                    conteudo.append(line).append(System.getProperty("line.separator"));
                }
                bufInputer.close();
            }
        } catch (FileNotFoundException ex) {
            exception = ex;
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            exception = ex;
            Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
        } finally {
            try {
                if (bufInputer != null) {
                    bufInputer.close();
                }
            } catch (IOException ex) {
                exception = ex;
                Logger.getLogger(getClass().getName()).log(Level.SEVERE, null, ex);
            }
        }

        // After a failure this still returns the lines read before it, so an empty or partial
        // result alone does not signal an error.
        return conteudo.toString();
    }

    @Override
    public String load(String file) {
        return load(new File(file));
    }
}
