package com.evlavan.minescapeaddons.addons.skills;

/**
 * One constant per name in Player.skillsList. The symbol is the character that marks the skill in
 * the server's boss bar xp drops. The server's own characters are not known here, so each skill has
 * a distinct placeholder from Unicode's private use area, in skillsList order (see README.md).
 */
public enum SkillType {
    ATTACK("\uE001"),
    HITPOINTS("\uE002"),
    MINING("\uE003"),
    STRENGTH("\uE004"),
    AGILITY("\uE005"),
    SMITHING("\uE006"),
    DEFENCE("\uE007"),
    HERBLORE("\uE008"),
    FISHING("\uE009"),
    RANGED("\uE00A"),
    THIEVING("\uE00B"),
    COOKING("\uE00C"),
    PRAYER("\uE00D"),
    CRAFTING("\uE00E"),
    FIREMAKING("\uE00F"),
    MAGIC("\uE010"),
    FLETCHING("\uE011"),
    WOODCUTTING("\uE012"),
    RUNECRAFT("\uE013"),
    SLAYER("\uE014"),
    FARMING("\uE015"),
    CONSTRUCTION("\uE016"),
    HUNTER("\uE017"),
    TOTAL("\uE018");

    public final String symbol;

    SkillType(String symbol) {
        this.symbol = symbol;
    }
}
