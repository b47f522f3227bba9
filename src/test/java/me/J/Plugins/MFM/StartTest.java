/*
 * Checks what enabling alone leaves behind, before any test edits a file. That covers config.yml
 * defaults, an enabled entry for each mob in MobSettings.yml, and limits for each of three worlds
 * in World Settings.yml. It also checks the mfm command's handlers.
 */
package me.J.Plugins.MFM;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import me.J.Plugins.MFM.Commands.MFMCommand;
import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartTest extends MFMServer {

    @Test
    void enablingWritesTheFilesAndRegistersMfm() {
        YamlConfiguration config = yaml("config.yml");
        assertEquals(10, config.getInt("Default Range"));
        assertEquals(50, config.getInt("Max Range"));
        assertEquals(List.of(), config.getStringList("World White List"));

        YamlConfiguration mobs = yaml("MobSettings.yml");
        // The file holds 64 entries, the 45 plus 19 that the admin list shows on its two pages.
        assertEquals(64, mobs.getValues(false).size());
        for (String mob : mobs.getValues(false).keySet()) {
            assertTrue(mobs.getBoolean(mob + ".Enable"), mob);
        }
        // Keys use spaced names, and MUSHROOM_COW is stored as Mooshroom.
        assertTrue(mobs.isSet("Cave Spider.Enable") && mobs.isSet("Zombie Villager.Enable") && mobs.isSet("Mooshroom.Enable"));

        YamlConfiguration worlds = yaml("World Settings.yml");
        for (String world : List.of("world", "world_nether", "world_the_end")) {
            assertEquals(List.of(10, 5, 70, 400, 1), List.of(worlds.getInt(world + ".Max Animal Spawn Limit"),
                    worlds.getInt(world + ".Max Water Animal Spawn Limit"), worlds.getInt(world + ".Max Monster Spawn Limit"),
                    worlds.getInt(world + ".Ticks Per Animal Spawn"), worlds.getInt(world + ".Ticks Per Monster Spawn")));
        }

        // MFMCommand handles both running and completing mfm.
        assertTrue(MFM.getInstance().getCommand("mfm").getExecutor() instanceof MFMCommand);
        assertTrue(MFM.getInstance().getCommand("mfm").getTabCompleter() instanceof MFMCommand);
    }
}
