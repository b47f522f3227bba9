/*
 * Opens the per-player file PlayerData/<uuid>.yml and adds Enable and Range defaults from Config
 * for each mob the player has permission for. Construction does all of this and saves.
 * MobListeners then reads playerDataYML to decide whether the player's settings block a spawn.
 */
package me.J.Plugins.MFM.Files;

import ObnoTix.Plugins.PluginAPI.Files.YMLFile;
import ObnoTix.Plugins.PluginAPI.JDAPI;

import java.util.Locale;

import me.J.Plugins.MFM.Main.MFM;
import me.J.Plugins.MFM.Static;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerData {

    public YMLFile playerDataYML;
    private Player player;

    public PlayerData(Player player){

        this.player = player;
        // The file is named by UUID, so it stays with the player across name changes.
        playerDataYML = JDAPI.getFileManipulation().createFile("PlayerData", player.getUniqueId() + ".yml", MFM.getInstance());

        run();

    }

    private void run(){

        for(ItemStack itemStack : Static.AvailableMobs){


            String name = ChatColor.stripColor(itemStack.getItemMeta().getDisplayName());

            // A mob the player lacks permission for gets no entry, and MobListeners then skips it
            // for this player.
            if(player.hasPermission(permission(name))){

                // Existing entries are left alone, so values the player changed survive later
                // constructions.
                if(playerDataYML.getFileConfiguration().get(name) == null){

                    playerDataYML.getFileConfiguration().set(name + ".Enable", Config.DefaultEnable);
                    playerDataYML.getFileConfiguration().set(name + ".Range", Config.DefaultRange);

                }

            }

        }

        playerDataYML.save();
    }

    /**
     * The permission node for a mob is MFM plus its name in lowercase without spaces. Example:
     * "Cave Spider" becomes MFM.cavespider.
     */
    public static String permission(String mob) {
        return "MFM." + mob.toLowerCase(Locale.ROOT).replace(" ", "");
    }

}
