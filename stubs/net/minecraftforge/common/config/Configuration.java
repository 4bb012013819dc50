package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for Forge's Configuration: reads and writes the .cfg text format (nested categories, typed entries, lists). */
public class Configuration {
    private final File file;
    private Category root = new Category();
    boolean changed;

    public Configuration(File file) {
        // Forge's constructor also loads the file at once; here load must be called before any
        // value is read.
        this.file = file;
    }

    public void load() {
        root = new Category();
        changed = false;
        // A missing file gives an empty config and is not created, while Forge's load creates the
        // empty file and its folders.
        if (!file.isFile()) {
            return;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        Deque<Category> stack = new ArrayDeque<>();
        stack.push(root);
        Property openList = null;
        for (String raw : lines) {
            String line = raw.trim();
            if (openList != null) {
                if (line.equals(">")) {
                    openList = null;
                } else {
                    openList.list.add(line);
                }
            } else if (line.isEmpty() || line.startsWith("#")) {
                continue;
            } else if (line.length() > 1 && Character.isLetter(line.charAt(0)) && line.charAt(1) == ':') {
                openList = parseEntry(stack.peek(), line);
            } else if (line.endsWith("{")) {
                String name = unquote(line.substring(0, line.length() - 1).trim());
                stack.push(stack.peek().child(name));
            } else if (line.equals("}") && stack.size() > 1) {
                stack.pop();
            }
        }
    }

    public void save() {
        StringBuilder out = new StringBuilder("# Configuration file\n");
        write(out, root, "", true);
        try {
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) {
                Files.createDirectories(dir.toPath());
            }
            Files.write(file.toPath(), out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        changed = false;
    }

    public boolean hasChanged() {
        return changed;
    }

    public Property get(String category, String key, int defaultValue) {
        return get(category, key, 'I', Integer.toString(defaultValue));
    }

    public Property get(String category, String key, double defaultValue) {
        return get(category, key, 'D', Double.toString(defaultValue));
    }

    private Property get(String category, String key, char type, String defaultText) {
        Category cat = root;
        // Category names keep their case here; Forge lowercases them unless
        // caseSensitiveCustomCategories is set.
        for (String part : category.split("\\.")) {
            cat = cat.child(part);
        }
        Property p = cat.properties.get(key);
        if (p == null) {
            p = new Property(this, type, key, defaultText, null);
            cat.properties.put(key, p);
            changed = true;
        }
        return p;
    }

    /** Parses "T:key=value" or "T:key <"; returns the property when a list was opened. */
    private Property parseEntry(Category cat, String line) {
        char type = line.charAt(0);
        String rest = line.substring(2);
        String key;
        if (rest.startsWith("\"") && rest.indexOf('"', 1) > 0) {
            int end = rest.indexOf('"', 1);
            key = rest.substring(1, end);
            rest = rest.substring(end + 1).trim();
        } else {
            int end = 0;
            while (end < rest.length() && "=< \t".indexOf(rest.charAt(end)) < 0) {
                end++;
            }
            key = rest.substring(0, end);
            rest = rest.substring(end).trim();
        }
        if (rest.startsWith("=")) {
            cat.properties.put(key, new Property(this, type, key, rest.substring(1), null));
            return null;
        }
        if (rest.startsWith("<")) {
            Property p = new Property(this, type, key, null, new ArrayList<>());
            cat.properties.put(key, p);
            return p;
        }
        return null;
    }

    private static void write(StringBuilder out, Category cat, String indent, boolean wroteSomething) {
        for (Property p : cat.properties.values()) {
            out.append(indent).append(p.type).append(':').append(quote(p.key));
            if (p.list == null) {
                out.append('=').append(p.value).append('\n');
            } else {
                out.append(" <\n");
                for (String v : p.list) {
                    out.append(indent).append("    ").append(v).append('\n');
                }
                out.append(indent).append(" >\n");
            }
            wroteSomething = true;
        }
        for (Map.Entry<String, Category> e : cat.children.entrySet()) {
            if (wroteSomething) {
                out.append('\n');
            }
            out.append(indent).append(quote(e.getKey())).append(" {\n");
            write(out, e.getValue(), indent + "    ", false);
            out.append(indent).append("}\n");
            wroteSomething = true;
        }
    }

    private static String quote(String name) {
        boolean plain = !name.isEmpty();
        for (char c : name.toCharArray()) {
            plain &= Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.';
        }
        return plain ? name : "\"" + name + "\"";
    }

    private static String unquote(String name) {
        if (name.length() >= 2 && name.startsWith("\"") && name.endsWith("\"")) {
            return name.substring(1, name.length() - 1);
        }
        return name;
    }

    /** One category: its entries and nested categories, in file order. */
    private static class Category {
        final Map<String, Property> properties = new LinkedHashMap<>();
        final Map<String, Category> children = new LinkedHashMap<>();

        Category child(String name) {
            return children.computeIfAbsent(name, n -> new Category());
        }
    }
}
