// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Values under dotted paths ("Cave Spider.Enable") in nested maps; a path missing here falls back to the defaults. */
public abstract class FileConfiguration {
    protected final Map<String, Object> map = new LinkedHashMap<>();
    protected final Map<String, Object> defaults = new LinkedHashMap<>();

    public Object get(String path) {
        Object value = find(map, path);
        return value != null ? value : find(defaults, path);
    }

    public void set(String path, Object value) {
        put(map, path, value);
    }

    /**
     * Defaults count here too, while Bukkit's isSet ignores defaults unless copyDefaults is on.
     */
    public boolean isSet(String path) {
        return get(path) != null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return getInt(path, 0);
    }

    public int getInt(String path, int def) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : def;
    }

    public boolean getBoolean(String path) {
        return getBoolean(path, false);
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    /**
     * Any non-null value that is not a map or list is kept as text here; Bukkit keeps only strings
     * and primitive wrappers.
     */
    public List<String> getStringList(String path) {
        List<String> result = new ArrayList<>();
        Object list = get(path);
        if (list instanceof List) {
            for (Object value : (List<?>) list) {
                if (value != null && !(value instanceof Map) && !(value instanceof List)) {
                    result.add(value.toString());
                }
            }
        }
        return result;
    }

    public void addDefault(String path, Object value) {
        put(defaults, path, value);
    }

    public void addDefaults(Map<String, Object> defaults) {
        defaults.forEach(this::addDefault);
    }

    /** With deep, the leaves under their full paths. */
    public Map<String, Object> getValues(boolean deep) {
        // Bukkit's deep result also holds each section under its own path and, with copyDefaults
        // on, the default values; here only the leaves of set values appear.
        Map<String, Object> values = new LinkedHashMap<>();
        flatten(map, "", deep, values);
        return values;
    }

    public void save(File file) throws IOException {
        file.getAbsoluteFile().getParentFile().mkdirs();
        Files.write(file.toPath(), saveToString().getBytes(StandardCharsets.UTF_8));
    }

    public abstract String saveToString();

    private static Object find(Map<String, Object> root, String path) {
        Object value = root;
        for (String key : path.split("\\.", -1)) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(key);
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static void put(Map<String, Object> root, String path, Object value) {
        String[] keys = path.split("\\.", -1);
        Map<String, Object> section = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                if (value == null) {
                    return;
                }
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        if (value == null) {
            section.remove(keys[keys.length - 1]);
        } else {
            section.put(keys[keys.length - 1], value);
        }
    }

    @SuppressWarnings("unchecked")
    private static void flatten(Map<String, Object> section, String prefix, boolean deep, Map<String, Object> out) {
        for (Map.Entry<String, Object> entry : section.entrySet()) {
            if (deep && entry.getValue() instanceof Map) {
                flatten((Map<String, Object>) entry.getValue(), prefix + entry.getKey() + ".", true, out);
            } else {
                out.put(prefix + entry.getKey(), entry.getValue());
            }
        }
    }
}
