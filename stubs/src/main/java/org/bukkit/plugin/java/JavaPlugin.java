// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {
    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder, configFile;
    private ClassLoader classLoader;
    private boolean isEnabled;
    private FileConfiguration newConfig;
    private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

    /** Stand-in for the plug-in loader's part: the server calls it once, before enabling. */
    public final void init(Server server, PluginDescriptionFile description, File dataFolder, ClassLoader classLoader) {
        this.server = server;
        this.description = description;
        this.dataFolder = dataFolder;
        this.configFile = new File(dataFolder, "config.yml");
        this.classLoader = classLoader;
        for (String name : description.getCommands().keySet()) {
            commands.put(name.toLowerCase(), new PluginCommand(name, this));
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public final void setEnabled(boolean enabled) {
        if (isEnabled != enabled) {
            isEnabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return isEnabled;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public Logger getLogger() {
        // A plain JDK logger named after the plugin; Bukkit's PluginLogger also puts the plugin
        // name in front of each message.
        return Logger.getLogger(getName());
    }

    public PluginCommand getCommand(String name) {
        // Only the names declared in plugin.yml match here, not their aliases or the
        // plugin-name-prefixed form that Bukkit also tries.
        return commands.get(name.toLowerCase());
    }

    public FileConfiguration getConfig() {
        if (newConfig == null) {
            reloadConfig();
        }
        return newConfig;
    }

    public void reloadConfig() {
        newConfig = YamlConfiguration.loadConfiguration(configFile);
        InputStream defConfigStream = classLoader.getResourceAsStream("config.yml");
        if (defConfigStream != null) {
            YamlConfiguration defaults = YamlConfiguration.loadConfiguration(new InputStreamReader(defConfigStream, StandardCharsets.UTF_8));
            newConfig.addDefaults(defaults.getValues(true));
        }
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            try (InputStream in = classLoader.getResourceAsStream("config.yml")) {
                if (in == null) {
                    throw new IllegalArgumentException("The embedded resource 'config.yml' cannot be found");
                }
                dataFolder.mkdirs();
                Files.copy(in, configFile.toPath());
            } catch (IOException ex) {
                getLogger().severe("Could not save config.yml to " + configFile + ": " + ex);
            }
        }
    }
}
