// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit;

import java.util.Locale;

import net.kyori.adventure.key.Key;

/**
 * The sounds AlbeDex Core plays; each is an Adventure sound type, as on Paper.
 */
public enum Sound implements net.kyori.adventure.sound.Sound.Type {
    UI_BUTTON_CLICK,
    UI_TOAST_CHALLENGE_COMPLETE,
    ENTITY_PLAYER_LEVELUP,
    ENTITY_ENDERMAN_TELEPORT;

    @Override
    public Key key() {
        return Key.key(name().toLowerCase(Locale.ROOT));
    }
}
