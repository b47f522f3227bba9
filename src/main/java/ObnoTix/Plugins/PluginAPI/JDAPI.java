/*
 * Keeps a single FileManipulation, built when the class loads, and hands that same object to every
 * caller.
 */
package ObnoTix.Plugins.PluginAPI;

import ObnoTix.Plugins.PluginAPI.Files.FileManipulation;

/**
 * Entry point of the library's helpers.
 */
public class JDAPI {

    private static final FileManipulation fileManipulation = new FileManipulation();

    public static FileManipulation getFileManipulation() {
        return fileManipulation;
    }
}
