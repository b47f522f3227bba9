/*
 * Handles /mfm. With "admin gui" it opens the admin menu for a player, and with "admin reload" it
 * rereads the config, MobSettings and world settings files. With "gui" it opens page 1 of the
 * player's mob menu. Tab completion suggests the first and second words.
 */
package me.J.Plugins.MFM.Commands;

import java.util.ArrayList;
import java.util.List;

import me.J.Plugins.MFM.Files.Config;
import me.J.Plugins.MFM.Files.MobSetting;
import me.J.Plugins.MFM.Files.WorldSettingsConfig;
import me.J.Plugins.MFM.GUI.Admin.mainAdminGUI;
import me.J.Plugins.MFM.GUI.User.UserMobGUI;
import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MFMCommand extends Command {

    /**
     * The command name looked up in LoadCommands; it must match the name declared for the plugin.
     */
    private final String command = "mfm";
    private final String errorColor = ChatColor.RED + "";
    /**
     * Empty, so LoadCommands sets no aliases beyond what the descriptor gives.
     */
    private ArrayList<String> aliases = new ArrayList<>();

    @Override
    public void loadCommand() {
        // Registering means being added to the shared list; LoadCommands does the server-side
        // wiring later.
        CommandList.add(this);
    }

    @Override
    public String getCommand() {
        return command;
    }

    @Override
    public ArrayList<String> getAliases() {
        return aliases;
    }

    @Override
    public boolean onCommand(CommandSender commandSender, org.bukkit.command.Command cmd, String label, String[] args) {

        //Does nothing if there are no arguments
        if(args.length <= 0)
            return true;


        //Sub command for Admins only
        if(args[0].equalsIgnoreCase("admin")){

            // The admin check comes before the argument check, so a user without MFM.Admin gets
            // this message even for a malformed admin command.
            if(!commandSender.hasPermission("MFM.Admin")){
                commandSender.sendMessage(errorColor + "You do not have permissions for this!");
                return true;
            }

            // Admin with any other argument count, or an unknown second word, matches nothing
            // here. It also fails the "gui" test below, so it ends silently at the final return.
            if(args.length == 2){

                //Primary Command to open up the Admin GUI for changing admin settings for the plugin
                if(args[1].equalsIgnoreCase("gui")){

                    if(commandSender instanceof Player){

                        Player player = (Player) commandSender;

                        mainAdminGUI adminGui = new mainAdminGUI();

                        // A new admin menu is built on each call, so it reflects the current
                        // settings.
                        player.openInventory(adminGui.getMenu());

                    } else {
                        commandSender.sendMessage(errorColor + "You must be a player to do this!");
                    }

                    return true;
                }

                //Reloads the config, the mobsettings config and the world settings
                if(args[1].equalsIgnoreCase("reload")){

                    // The order matters: the plugin config is reloaded before runConfig reads it,
                    // then MobSettings.yml is reopened and filled. The WorldSettingsConfig
                    // constructor reopens its file and adds sections for new worlds. Player data
                    // files are not touched here.
                    MFM.getInstance().reloadConfig();
                    new Config().runConfig();

                    MobSetting mobSettings = new MobSetting();
                    mobSettings.runMobSettings();

                    new WorldSettingsConfig();

                    commandSender.sendMessage(ChatColor.GREEN + "You have reloaded the config and MobSettings!");
                    return true;
                }

            }
        }

        //Sub Command that loads up the UserMobGUI
        if(args[0].equalsIgnoreCase("gui")){

            if(commandSender instanceof Player){

                if(commandSender.hasPermission("MFM.GUI")){

                    Player player = (Player) commandSender;
                    // The 1 is passed to UserMobGUI as its first argument, alongside the player
                    // whose settings it shows.
                    UserMobGUI userMobGUI = new UserMobGUI(1, player);
                    player.openInventory(userMobGUI.getMenu());

                } else {
                    commandSender.sendMessage(errorColor + "You Do Not Have Permissions For This!");
                }

                return true;
            }

            // Reached only by a non-player sending "gui"; it then falls through to the final
            // return.
            commandSender.sendMessage(errorColor + "You Must Be A Player To Do This!");

        }


        // Every path returns true, so Bukkit never shows the command's usage text.
        return true;
    }


    @Override
    public List<String> onTabComplete(CommandSender commandSender, org.bukkit.command.Command cmd, String label, String[] args) {


        ArrayList<String> defaultList = new ArrayList<>();

        // The list is returned as built, without filtering it against the partly typed word.
        // "admin" is offered only to senders who hold MFM.Admin.
        if(args.length == 1){

            if(commandSender.hasPermission("MFM.Admin")){
                defaultList.add("admin");
            }

            defaultList.add("gui");

        }

        if(args.length == 2){

            if(args[0].equalsIgnoreCase("admin")){

                // A fresh list is used for the second word, so it offers reload and gui only after
                // "admin". Any other first word gets an empty list.
                defaultList = new ArrayList<>();

                defaultList.add("reload");
                defaultList.add("gui");

            }

        }


        return defaultList;
    }
}
