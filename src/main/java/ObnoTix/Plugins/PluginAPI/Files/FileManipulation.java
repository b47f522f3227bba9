package ObnoTix.Plugins.PluginAPI.Files;

import java.io.File;

import org.bukkit.plugin.Plugin;

public class FileManipulation {

    /**
     * The YAML file of that name in the plugin's data folder: created with its folders when absent,
     * loaded when present.
     */
    public YMLFile createFile(String name, Plugin plugin) {
        return new YMLFile(new File(plugin.getDataFolder(), name));
    }

    /**
     * The same, in that sub-folder of the data folder.
     */
    public YMLFile createFile(String folder, String name, Plugin plugin) {
        return new YMLFile(new File(new File(plugin.getDataFolder(), folder), name));
    }
}
