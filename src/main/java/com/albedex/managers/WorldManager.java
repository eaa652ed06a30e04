package com.albedex.managers;

/**
 * Whether portals may lead into the Nether and the End. Both are open at start; the World
 * Manager menu switches them and PortalListener enforces them.
 */
public class WorldManager {

    private static boolean netherEnabled = true;
    private static boolean endEnabled = true;

    public static boolean isNetherEnabled() {
        return netherEnabled;
    }

    public static void setNetherEnabled(boolean enabled) {
        netherEnabled = enabled;
    }

    public static boolean isEndEnabled() {
        return endEnabled;
    }

    public static void setEndEnabled(boolean enabled) {
        endEnabled = enabled;
    }
}
