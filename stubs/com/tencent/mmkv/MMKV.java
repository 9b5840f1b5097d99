// Stands in for Tencent MMKV (its AAR needs the native libmmkv.so): a small file-backed key-value
// store in pure Java. Values are kept in memory and written to <filesDir>/mmkv/mmkv.default on
// every change; each value carries its type.
package com.tencent.mmkv;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class MMKV {
    private static File rootDir;
    private static MMKV defaultInstance;

    private final File file;
    private final Properties values = new Properties();

    private MMKV(File file) {
        this.file = file;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                values.load(in);
            } catch (IOException ignored) {
                // an unreadable file starts empty
            }
        }
    }

    /** Sets the storage folder; returns its path. */
    public static String initialize(Context context) {
        rootDir = new File(context.getFilesDir(), "mmkv");
        rootDir.mkdirs();
        defaultInstance = null;
        return rootDir.getAbsolutePath();
    }

    /** The default store, or null before {@link #initialize}. */
    public static synchronized MMKV defaultMMKV() {
        // Before initialize this stub returns null, where MMKV throws an IllegalStateException.
        if (rootDir == null) {
            return null;
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, "mmkv.default"));
        }
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        return put(key, "s:" + value);
    }

    public boolean encode(String key, int value) {
        return put(key, "i:" + value);
    }

    public boolean encode(String key, boolean value) {
        return put(key, "b:" + value);
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        String raw = get(key, 's');
        return raw == null ? defaultValue : raw;
    }

    public int decodeInt(String key, int defaultValue) {
        String raw = get(key, 'i');
        return raw == null ? defaultValue : Integer.parseInt(raw);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        String raw = get(key, 'b');
        return raw == null ? defaultValue : Boolean.parseBoolean(raw);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return decodeBool(key, defaultValue);
    }

    public MMKV putBoolean(String key, boolean value) {
        encode(key, value);
        return this;
    }

    public synchronized boolean contains(String key) {
        return values.containsKey(key);
    }

    private synchronized String get(String key, char type) {
        String raw = values.getProperty(key);
        // Each value carries a one-letter type tag, so reading a key through the wrong decode
        // method, such as decodeInt on a key stored with encode(key, "x"), gives the default here;
        // MMKV stores no value types and makes no such check.
        if (raw == null || raw.length() < 2 || raw.charAt(0) != type) {
            return null;
        }
        return raw.substring(2);
    }

    private synchronized boolean put(String key, String raw) {
        values.setProperty(key, raw);
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
