package me.J.Plugins.MFM;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.util.function.Consumer;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInEntity;
import standin.StandInServer;

/**
 * Starts the stand-in server in a folder of its own and loads MFM from its plugin.yml, once for
 * each test class (each runs in a JVM of its own, as MFM keeps its state in static fields).
 */
public abstract class MFMServer {

    @TempDir
    static Path folder;
    protected static StandInServer server;

    @BeforeAll
    static void startServer() throws Exception {
        server = new StandInServer(folder.toFile());
        server.loadPlugin(MFMServer.class.getClassLoader());
    }

    protected static YamlConfiguration yaml(String name) {
        return YamlConfiguration.loadConfiguration(new File(folder.toFile(), "plugins/MFM/" + name));
    }

    /** Edits one of MFM's files by hand, then runs /mfm admin reload. */
    protected static void edit(String name, Consumer<YamlConfiguration> change) throws IOException {
        YamlConfiguration yaml = yaml(name);
        change.accept(yaml);
        yaml.save(new File(folder.toFile(), "plugins/MFM/" + name));
        server.command(server.console, "mfm admin reload");
    }

    protected static String lastMessage(StandInEntity sender) {
        return sender.messages.isEmpty() ? null : ChatColor.stripColor(sender.messages.get(sender.messages.size() - 1));
    }
}
