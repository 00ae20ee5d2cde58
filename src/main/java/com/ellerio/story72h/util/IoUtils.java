/*
 * Byte and string file helpers that share one buffered copy loop and close their streams in
 * finally blocks. Read and write failures are printed and turned into null or nothing, except in
 * readFileToString and copyFile, which throw IOException.
 */
package com.ellerio.story72h.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small file and stream helpers.
 */
public class IoUtils {

    private IoUtils() {
    }

    /**
     * A null argument is ignored and any IOException from close is swallowed, so it can run in
     * finally blocks without hiding the first error.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * @return the file's bytes, or null when it can't be read
     */
    public static byte[] readFileBytes(File file) {
        // Starts as null so the finally block handles a FileInputStream that failed to open, such
        // as a missing file, which then returns null.
        InputStream in = null;
        try {
            in = new FileInputStream(file);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            copy(in, out);
            return out.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Turns readFileBytes' null into an IOException. An unknown encoding name also surfaces as an
     * IOException.
     */
    public static String readFileToString(File file, String encoding) throws IOException {
        byte[] bytes = readFileBytes(file);
        if (bytes == null) {
            throw new IOException("Can not read " + file);
        }
        return new String(bytes, encoding);
    }

    /**
     * Replaces the file's content with data; failures are only printed.
     */
    public static void writeStringToFile(File file, String encoding, String data) {
        OutputStream out = null;
        try {
            // FileOutputStream truncates an existing file before writing. A null data throws
            // NullPointerException, which the catch does not handle.
            out = new FileOutputStream(file);
            out.write(data.getBytes(encoding));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeQuietly(out);
        }
    }

    public static void copyFile(File src, File dest) throws IOException {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            // dest is opened only after src opens, so a missing source leaves dest untouched.
            out = new FileOutputStream(dest);
            copy(in, out);
        } finally {
            // closeQuietly never throws, so out is closed even if closing in fails.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // Copies in 8192-byte chunks until read returns -1 at end of stream.
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
