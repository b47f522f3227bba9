/*
 * Wraps one YAML file together with the configuration read from it. The constructor creates the
 * file and its parent folders when the file is absent, then loads it once. Callers change
 * getFileConfiguration() in memory and call save() to write those changes back.
 */
package ObnoTix.Plugins.PluginAPI.Files;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class YMLFile {

    private final File file;
    private final FileConfiguration fileConfiguration;

    public YMLFile(File file) {
        this.file = file;
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                file.createNewFile();
            } catch (IOException e) {
                // A failed create is only printed, and loading still runs.
                e.printStackTrace();
            }
        }
        fileConfiguration = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration getFileConfiguration() {
        return fileConfiguration;
    }

    /**
     * Writes the configuration to its file.
     */
    public void save() {
        try {
            fileConfiguration.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
