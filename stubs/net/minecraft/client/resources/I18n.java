package net.minecraft.client.resources;

import host.Resources;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/** Stand-in for Minecraft 1.12.2's I18n: formats keys from every en_us.lang on the classpath. */
public class I18n {
    private static Map<String, String> table;

    /**
     * Reads only en_us.lang, whatever language is set, unlike Minecraft.
     */
    public static String func_135052_a(String key, Object... params) {
        String value = table().get(key);
        if (value == null) {
            return key;
        }
        // A bad format throws here; Minecraft's I18n returns "Format error: " and the text
        // instead.
        return params.length > 0 ? String.format(value, params) : value;
    }

    private static synchronized Map<String, String> table() {
        if (table == null) {
            Map<String, String> loaded = new HashMap<>();
            for (String namespace : Resources.namespaces()) {
                for (Path file : Resources.list("assets/" + namespace + "/lang", "en_us.lang")) {
                    if (file.getFileName().toString().equals("en_us.lang")) {
                        read(file, loaded);
                    }
                }
            }
            table = loaded;
        }
        return table;
    }

    private static void read(Path file, Map<String, String> into) {
        try {
            for (String line : Files.readAllLines(file, StandardCharsets.UTF_8)) {
                int eq = line.indexOf('=');
                if (line.trim().isEmpty() || line.startsWith("#") || eq < 0) {
                    continue;
                }
                into.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
