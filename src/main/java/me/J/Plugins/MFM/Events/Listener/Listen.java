/*
 * Registers the plugin's event listeners. PreLoadListeners creates each listener, and each one
 * adds itself to the shared static ListenerList through loadListener. LoadListeners then registers
 * every list entry with the server's plugin manager for this plugin.
 */
package me.J.Plugins.MFM.Events.Listener;

import java.util.ArrayList;

import me.J.Plugins.MFM.Main.MFM;

import org.bukkit.event.Listener;

public abstract class Listen implements Listener {

    protected static ArrayList<Listen> ListenerList = new ArrayList<>();


    public static void LoadListeners(){

        PreLoadListeners();

            for(Listen listener : ListenerList){

                MFM.getInstance().getServer().getPluginManager().registerEvents(listener, MFM.getInstance());
            }

    }

    private static void PreLoadListeners(){

        // Each listener added here must call ListenerList.add in loadListener, or it is never
        // registered.
        new MobListeners().loadListener();
        new PlayerListeners().loadListener();

    }

    public abstract void loadListener();

}
