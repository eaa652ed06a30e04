// Stand-in for the Paper server API (org.bukkit): only what AlbeDex Core and the stand-in host call.
package org.bukkit;

import java.util.EnumSet;
import java.util.Set;

/**
 * A named group of materials, such as every variant of an ore.
 */
public final class Tag {

    public static final Tag DIAMOND_ORES = new Tag(Material.DIAMOND_ORE, Material.DEEPSLATE_DIAMOND_ORE);
    public static final Tag GOLD_ORES =
            new Tag(Material.GOLD_ORE, Material.DEEPSLATE_GOLD_ORE, Material.NETHER_GOLD_ORE);
    public static final Tag IRON_ORES = new Tag(Material.IRON_ORE, Material.DEEPSLATE_IRON_ORE);
    public static final Tag BEDS = new Tag(Material.RED_BED, Material.WHITE_BED, Material.BLUE_BED);

    private final Set<Material> values;

    private Tag(Material first, Material... rest) {
        values = EnumSet.of(first, rest);
    }

    public boolean isTagged(Material material) {
        return values.contains(material);
    }
}
