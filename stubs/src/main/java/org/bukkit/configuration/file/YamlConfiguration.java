// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public YamlConfigurationOptions options() {
        return options;
    }

    @Override
    public String saveToString() {
        Map<String, Object> values = map;
        if (options.copyDefaults()) {
            YamlConfiguration defaultValues = new YamlConfiguration(), merged = new YamlConfiguration();
            defaultValues.map.putAll(defaults);
            defaultValues.getValues(true).forEach(merged::set);
            getValues(true).forEach(merged::set);
            values = merged.map;
        }
        DumperOptions dumperOptions = new DumperOptions();
        dumperOptions.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dumperOptions.setIndent(2);
        String header = options.header() == null ? "" : "# " + options.header().replace("\n", "\n# ") + "\n\n";
        return header + (values.isEmpty() ? "" : new Yaml(dumperOptions).dump(values));
    }

    public void load(Reader reader) {
        // Malformed YAML throws SnakeYAML's exception out of load and both loadConfiguration
        // methods here; Bukkit wraps it in InvalidConfigurationException, which loadConfiguration
        // logs.
        Object loaded = new Yaml().load(reader);
        map.clear();
        // A document whose top level is not a map leaves the configuration empty here, where
        // Bukkit throws InvalidConfigurationException.
        if (loaded instanceof Map) {
            map.putAll(stringKeys((Map<?, ?>) loaded));
        }
    }

    private static Map<String, Object> stringKeys(Map<?, ?> loaded) {
        Map<String, Object> result = new LinkedHashMap<>();
        loaded.forEach((key, value) -> result.put(String.valueOf(key), value instanceof Map ? stringKeys((Map<?, ?>) value) : value));
        return result;
    }

    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            config.load(reader);
        } catch (NoSuchFileException ignored) {
        } catch (IOException ex) {
            System.err.println("Cannot load " + file + ": " + ex);
        }
        return config;
    }

    public static YamlConfiguration loadConfiguration(Reader reader) {
        YamlConfiguration config = new YamlConfiguration();
        try (Reader in = reader) {
            config.load(in);
        } catch (IOException ex) {
            System.err.println("Cannot load configuration from stream: " + ex);
        }
        return config;
    }
}
