/*
 * Copies the plugin config's default range, maximum range, default enable flag and world whitelist
 * into static fields. MobListeners and PlayerData read these fields, so runConfig must run after
 * the config is loaded or reloaded.
 */
package me.J.Plugins.MFM.Files;

import java.util.ArrayList;

import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

public class Config {

    /**
     * These values hold until runConfig overwrites them with the file's values.
     */
    public static Integer DefaultRange = 10;
    public static boolean DefaultEnable = false;
    public static Integer MaxRange = 50;
    public static ArrayList<String> worldWhiteList = new ArrayList<>();

    public void runConfig(){

        FileConfiguration fileConfiguration = MFM.getInstance().getConfig();

        // Bukkit returns 0 or false for a missing key, so an absent key does not keep the default.
        DefaultRange = fileConfiguration.getInt("Default Range");
        MaxRange = fileConfiguration.getInt("Max Range");
        DefaultEnable = fileConfiguration.getBoolean("Default Enable");

        // The list is cleared so that a reload does not keep worlds removed from the file.
        worldWhiteList.clear();

        for(World world : Bukkit.getWorlds()){

            // Only worlds loaded at this moment are kept. A listed world that loads later is not
            // added until runConfig runs again.
            if(fileConfiguration.getStringList("World White List").contains(world.getName()))
                worldWhiteList.add(world.getName());

        }

    }

}
