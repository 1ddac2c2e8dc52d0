package com.evlavan.minescapeaddons.addons;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * The mod's client settings, kept in config/ms_addon-client.properties in the game directory so
 * they survive a restart.
 */
public class ModConfiguration {
    private static final File FILE = new File("config/ms_addon-client.properties");
    private static final Properties VALUES = load();
    public static final Client CLIENT = new Client();

    public static class Client {
        public final BooleanValue hudTutorialCompleted = new BooleanValue("hudTutorialCompleted", false);
    }

    /**
     * One stored switch; a missing or unreadable entry reads as its default.
     */
    public static class BooleanValue {
        private final String key;
        private final boolean defaultValue;

        public BooleanValue(String key, boolean defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }

        public boolean get() {
            return Boolean.parseBoolean(VALUES.getProperty(key, defaultValue + ""));
        }

        /** Stores the value and writes the file at once. */
        public void set(boolean value) {
            VALUES.setProperty(key, value + "");
            FILE.getParentFile().mkdirs();
            try (OutputStream output = new FileOutputStream(FILE)) {
                VALUES.store(output, null);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
    }

    private static Properties load() {
        Properties values = new Properties();
        if (FILE.exists()) {
            try (InputStream input = new FileInputStream(FILE)) {
                values.load(input);
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }
        return values;
    }
}
