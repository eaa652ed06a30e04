// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit;

/**
 * Colour codes are § followed by one code character.
 */
public enum ChatColor {
    RED('c');

    private static final String CODES = "0123456789abcdefklmnorx";

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "§" + code;
    }

    /**
     * Turns altChar followed by a code character into § and that code; other characters stay.
     */
    public static String translateAlternateColorCodes(char altChar, String text) {
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length - 1; i++) {
            char next = Character.toLowerCase(chars[i + 1]);
            if (chars[i] == altChar && CODES.indexOf(next) >= 0) {
                chars[i] = '§';
                chars[i + 1] = next;
            }
        }
        return new String(chars);
    }

    public static String stripColor(String text) {
        return text.replaceAll("(?i)§[" + CODES + "]", "");
    }
}
