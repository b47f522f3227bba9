// Stand-in for the Bukkit API (Minecraft 1.16): only the members that MFM and bStats call.
package org.bukkit;

import java.util.regex.Pattern;

/**
 * Holds only eight of Bukkit's colour constants and none of its format codes such as BOLD.
 */
public enum ChatColor {
    DARK_BLUE('1'),
    DARK_GREEN('2'),
    GRAY('7'),
    DARK_GRAY('8'),
    BLUE('9'),
    GREEN('a'),
    RED('c'),
    WHITE('f');

    public static final char COLOR_CHAR = '\u00A7';
    private static final Pattern STRIP_COLOR_PATTERN = Pattern.compile("(?i)" + COLOR_CHAR + "[0-9A-FK-ORX]");
    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return new String(new char[] {COLOR_CHAR, code});
    }

    public static String stripColor(final String input) {
        if (input == null) {
            return null;
        }
        return STRIP_COLOR_PATTERN.matcher(input).replaceAll("");
    }
}
