/**
 * The game's item tables, a row per item id. Texts are {name, description, info}. Equipment and
 * consumable data rows are {base value, unused, level shown, required level}; for consumables the
 * last column is the kind that ItemOption.describe switches on (2 chest, 1 and 4 plain, others
 * stat list), and a chest's info is its chest number. Misc data rows are {base value, required
 * level}. Stats rows hold 12 entries, index-aligned with ItemOption.statNames. The chest arrays
 * have a row per chest number, 0 to 5, listing the ids that the chest may give.
 */
public final class ItemTable {
    public static final String[][] equipmentTexts = {
            {"Kiếm sắt", "Thanh kiếm rèn từ sắt thường", "Vũ khí cận chiến"},
            {"Cung gỗ", "Cây cung làm từ gỗ cứng", "Vũ khí tầm xa"}};
    public static final short[][] equipmentData = {{100, 0, 10, 0}, {80, 0, 5, 3}};
    public static final short[][] equipmentStats = {
            {0, 0, 0, 0, 30, 0, 5, 0, 0, 2, 0, 0},
            {0, 0, 0, 0, 12, 4, 0, 0, 3, 0, 0, 0}};

    public static final String[][] consumableTexts = {
            {"Rương gỗ", "Rương chứa vật phẩm ngẫu nhiên", "0"},
            {"Bình máu", "Hồi phục 50 sinh lực", "Dùng ngay"},
            {"Thuốc tăng lực", "Tăng sức tấn công trong trận", "Dùng trong trận"}};
    public static final short[][] consumableData = {{50, 0, 1, 2}, {10, 0, 1, 1}, {30, 0, 5, 3}};
    public static final short[][] consumableStats = {
            {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {50, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
            {0, 0, 0, 0, 5, 0, 0, 0, 0, 2, 0, 0}};

    public static final String[][] miscTexts = {{"Đá tấn công", "Dùng để nâng cấp vũ khí", "Nguyên liệu"}};
    public static final short[][] miscData = {{20, 1}};
    public static final short[][] miscStats = {{0, 0, 0, 0, 0, 0, 0, 0, 0, 10, 0, 0}};

    public static final short[][] chestEquipmentIds = {{0, 1}, {0}, {1}, {}, {}, {}};
    public static final short[][] chestConsumableIds = {{1, 2}, {1}, {2}, {1}, {2}, {}};
    public static final short[][] chestMiscIds = {{0}, {}, {0}, {0}, {}, {}};
}
