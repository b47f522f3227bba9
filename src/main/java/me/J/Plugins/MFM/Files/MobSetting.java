/*
 * Holds per-mob enable flags in MobSettings.yml, keyed by the colour-stripped display names of
 * Static.AvailableMobs items. runMobSettings opens the file and adds Enable true for each mob that
 * lacks an entry. The static checks used by MobListeners read the shared MobSettingsYML, so they
 * need runMobSettings to have run first.
 */
package me.J.Plugins.MFM.Files;

import ObnoTix.Plugins.PluginAPI.Files.YMLFile;
import ObnoTix.Plugins.PluginAPI.JDAPI;

import me.J.Plugins.MFM.Main.MFM;
import me.J.Plugins.MFM.Static;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.inventory.ItemStack;

public class MobSetting {

    /**
     * Null until runMobSettings runs; a reload replaces it.
     */
    public static YMLFile MobSettingsYML;

    public static boolean entityIsEnable(Entity e){

        for(ItemStack itemStack : Static.AvailableMobs){

            String name = ChatColor.stripColor(itemStack.getItemMeta().getDisplayName());

                // This check matches by substring: the key "Zombie" matches an entity named
                // "Zombie Villager" here. entityIsDisable takes only the mob's own key.
                if(e.getName().contains(name)){

                    // A mob key with no section in the file counts as neither enabled nor
                    // disabled.
                    if(MobSettingsYML.getFileConfiguration().get(name) != null){

                        if(MobSettingsYML.getFileConfiguration().getBoolean(name + ".Enable"))
                            return true;

                    }
                }
        }

        return false;
    }

    /**
     * True only when the entity's name equals a mob key exactly and that key's Enable is false. A
     * name with no entry in the file returns false.
     */
    public static boolean entityIsDisable(Entity e){

        for(ItemStack itemStack : Static.AvailableMobs){

            String name = ChatColor.stripColor(itemStack.getItemMeta().getDisplayName());

            if(name.equals(e.getName())){

                if(MobSettingsYML.getFileConfiguration().get(name) != null){

                    if(!MobSettingsYML.getFileConfiguration().getBoolean(name + ".Enable"))
                        return true;
                }
            }
        }

        return false;
    }

    public void runMobSettings(){

        // Opens MobSettings.yml in the plugin's folder through the PluginAPI file helper.
        MobSettingsYML = JDAPI.getFileManipulation().createFile("MobSettings.yml", MFM.getInstance());

        for(ItemStack stack : Static.AvailableMobs){

            // Mobs already in the file keep their values; only missing ones get Enable true.
            if(MobSettingsYML.getFileConfiguration().getString(ChatColor.stripColor(stack.getItemMeta().getDisplayName())) == null){

                MobSettingsYML.getFileConfiguration().set(ChatColor.stripColor(stack.getItemMeta().getDisplayName()) + ".Enable", true);

            }
        }

        // The file is saved even when nothing was added.
        MobSettingsYML.save();

    }



}
