/*
 * Registers the plugin's commands with the server. preLoadCommands creates each command object,
 * and each one adds itself to the shared static CommandList through loadCommand. LoadCommands then
 * looks up each listed command by name on the plugin and sets it as executor, tab completer and
 * alias source.
 */
package me.J.Plugins.MFM.Commands;

import java.util.ArrayList;

import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.TabCompleter;

public abstract class Command implements CommandExecutor, TabCompleter {

    /**
     * Filled only by subclasses' loadCommand during preLoadCommands, and read once by
     * LoadCommands.
     */
    protected static ArrayList<Command> CommandList = new ArrayList<>();

    public static void LoadCommands(){

        preLoadCommands();

        for(Command command : CommandList){

            if(command != null){

                // The name from getCommand must be declared in the plugin's descriptor, because
                // Bukkit's getCommand returns null for unknown names.
                MFM.getInstance().getCommand(command.getCommand()).setExecutor(command);
                MFM.getInstance().getCommand(command.getCommand()).setTabCompleter(command);
                MFM.getInstance().getCommand(command.getCommand()).setAliases(command.getAliases());

            }

        }
    }



    //Put all Classes in this method here for instances.
   private static void preLoadCommands(){
       new MFMCommand().loadCommand();
    }


    public abstract void loadCommand();

    public abstract String getCommand();

    public abstract ArrayList<String> getAliases();

}
