/**
 * The game's settings that items read. session holds the running game's; mode is 0 or 1 and
 * picks ItemOption's stat multiplier (statMultipliers) and level bonus (levelBonuses).
 */
public final class GameConfig {
    public static final GameConfig session = new GameConfig();

    public int mode;
}
