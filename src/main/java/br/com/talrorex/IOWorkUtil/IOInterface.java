/*
 * Saves and loads content of type T by File or path, reporting failures through getException
 * instead of throwing.
 */
package br.com.talrorex.IOWorkUtil;

import java.io.File;

public interface IOInterface<T> {

    public Exception getException();

    public void save(File file, T content);

    public void save(String file, T content);

    public T load(File file);

    public T load(String file);
}
