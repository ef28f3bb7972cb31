/*
 * Tests ItemOption through ItemOption.create and createAll, checking codes, texts, figures,
 * equality, chest listings and describe output against the rows of ItemTable. GameConfig.session
 * is shared static state, so tests that switch mode to 1 depend on resetMode putting it back to 0
 * after each test. The item helper wraps creation. withEffect also fills attribute slots 7 to 10
 * of an equipment item before describe reads them.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ItemOptionTest {
    /**
     * Alias for statNames, so that expected strings index the same positions as a stats row.
     */
    private static final String[] N = ItemOption.statNames;
    /**
     * Level prefix that describe(false) writes. It is kept escaped so that its combining marks
     * compare exactly; describe(true) uses LONG_LEVEL instead.
     */
    private static final String SHORT_LEVEL = "Y\u00eau c\u1ea7u \u0111\u0103\u0309ng c\u00e2\u0301p";
    private static final String LONG_LEVEL = "Y\u00eau c\u1ea7u c\u00e2\u0301p \u0111\u00f4\u0323";
    private static final String EXTRA =
            "Ngoài ra để tất cả các tài sản bên ngoài tỷ lệ điện thoại di động được thêm vào bổ sung10%";
    /**
     * Names of chest 0's items in createAll order, separated by two spaces; the long form swaps
     * each separator for "& ".
     */
    private static final String CHEST_NAMES = "Kiếm sắt  Cung gỗ  Bình máu  Thuốc tăng lực  Đá tấn công";

    private static ItemOption item(int type, int id) {
        return ItemOption.create((short) type, (short) id);
    }

    /** Equipment with an effect set as the game sets it: chance, kind, then the two durations. */
    private static ItemOption withEffect(int id, int chance, int kind) {
        ItemOption it = item(0, id);
        it.attributes[7] = (short) chance;
        it.attributes[8] = (short) kind;
        it.attributes[9] = 5;
        it.attributes[10] = 4;
        return it;
    }

    @AfterEach
    void resetMode() {
        // Without this, a test that sets mode 1 would triple the equipment stats of items created
        // in later tests.
        GameConfig.session.mode = 0;
    }

    // One test for each thing that ItemOption offers its caller.

    @Test
    void createSetsTypeIdCodeStatsAndMode() {
        ItemOption bow = item(0, 1);
        assertEquals(0, bow.getType());
        assertEquals(1, bow.getId());
        assertEquals(1, bow.getCode());
        assertArrayEquals(ItemTable.equipmentStats[1], bow.stats);
        // Slot 11 records the mode at creation time: 0 here, and 1 in the mode-one test.
        assertEquals(0, bow.attributes[11]);
        ItemOption potion = item(1, 2);
        // The expected codes fit type*4096+id: (1,2) gives 4096+2=4098, and (2,0) gives 8192.
        assertEquals(4098, potion.getCode());
        assertArrayEquals(ItemTable.consumableStats[2], potion.stats);
        assertEquals(8192, item(2, 0).getCode());
        // The stats field of a misc item stays all zero, while getStats returns the table row (see
        // the assertSame below).
        assertArrayEquals(new short[12], item(2, 0).stats);
    }

    @Test
    void textsComeFromTheTypesRow() {
        ItemOption bow = item(0, 1);
        assertEquals("Cung gỗ", bow.getName());
        assertEquals("Cây cung làm từ gỗ cứng", bow.getDescription());
        assertEquals("Vũ khí tầm xa", bow.getInfo());
        ItemOption sword = item(0, 0);
        // The sword's description is built from its attack summary rather than taken from its text
        // row, unlike the bow's.
        assertEquals(sword.getAttackSummary(), sword.getDescription());
        assertEquals("Vũ khí cận chiến", sword.getInfo());
        ItemOption potion = item(1, 1);
        assertEquals("Bình máu|Hồi phục 50 sinh lực|Dùng ngay",
                potion.getName() + "|" + potion.getDescription() + "|" + potion.getInfo());
        ItemOption stone = item(2, 0);
        assertEquals("Đá tấn công|Dùng để nâng cấp vũ khí|Nguyên liệu",
                stone.getName() + "|" + stone.getDescription() + "|" + stone.getInfo());
    }

    @Test
    void figuresComeFromTheTypesDataAndStats() {
        ItemOption bow = item(0, 1);
        assertEquals(3, bow.getRequiredLevel());
        assertEquals(80, bow.getBaseValue());
        // Column 2 of the data row is the level shown, which is 5 for the bow.
        assertEquals(5, bow.getValueAt(2));
        bow.getStats()[4] = 99;
        // Writing through getStats leaves the table untouched for equipment, whereas consumables
        // and misc return the table row itself.
        assertEquals(12, ItemTable.equipmentStats[1][4], "equipment stats are the item's own copy");
        ItemOption potion = item(1, 2);
        assertEquals(3, potion.getRequiredLevel());
        assertEquals(30, potion.getBaseValue());
        assertSame(ItemTable.consumableStats[2], potion.getStats());
        ItemOption stone = item(2, 0);
        assertEquals(1, stone.getRequiredLevel());
        assertEquals(20, stone.getBaseValue());
        // A misc data row is {base value, required level}, so column 1 of {20, 1} is 1.
        assertEquals(1, stone.getValueAt(1));
        assertSame(ItemTable.miscStats[0], stone.getStats());
    }

    @Test
    void itemsCompareByName() {
        assertEquals(item(0, 1), item(0, 1));
        assertTrue(ItemOption.isSameName(item(0, 1), item(0, 1)));
        // The two ids have different names, so they are unequal.
        assertNotEquals(item(0, 0), item(0, 1));
        assertFalse(ItemOption.isSameName(item(0, 0), item(1, 1)));
    }

    @Test
    void chestListsEquipmentThenConsumablesThenMisc() {
        int[] codes = Arrays.stream(ItemOption.createAll((byte) 0)).mapToInt(ItemOption::getCode).toArray();
        // Chest 0 gives equipment {0,1} → 0, 1, then consumables {1,2} → 4097, 4098, then misc {0}
        // → 8192.
        assertArrayEquals(new int[] {0, 1, 4097, 4098, 8192}, codes);
        // Every chest array is empty at row 5.
        assertEquals(0, ItemOption.createAll((byte) 5).length);
    }

    @Test
    void describeEquipmentShortAndLong() {
        ItemOption bow = item(0, 1);
        // Zero stats are skipped. Of the bow's row, indices 4 (12), 5 (4) and 8 (3) are shown, and
        // index 8 carries a percent sign, as does index 9 below.
        assertEquals("Cung gỗ(Cấp độ1)" + SHORT_LEVEL + "5  " + N[4] + "+12  " + N[5] + "+4  " + N[8] + "+3%",
                bow.describe(false));
        // The long form drops the name and separates entries with "&".
        assertEquals(LONG_LEVEL + "5&" + N[4] + "+12&" + N[5] + "+4&" + N[8] + "+3%", bow.describe(true));
    }

    @Test
    void describeConsumablesByKind() {
        // The chest's info "0" selects chest 0, whose item names are listed.
        assertEquals("Mở ngực ngẫu nhiên sẽ nhận được một trong những điều sau đây:  " + CHEST_NAMES
                + "& Và, ngoài việc di chuyển tất cả các tài sản bên ngoài mức tiền thưởng thêm50%到91%",
                item(1, 0).describe(false));
        // Kind 1 prints name and description only.
        assertEquals("Bình máu  Hồi phục 50 sinh lực", item(1, 1).describe(false));
        // Kind 3 falls to the stat list, where each entry is preceded by two spaces.
        assertEquals("  Thuốc tăng lực  " + N[4] + "+5  " + N[9] + "+2%", item(1, 2).describe(false));
    }

    @Test
    void attackSummarySumsTheEffectStats() {
        // The summary is built from the sword's stats[4]=30, stats[9]=2 and stats[6]=5.
        assertEquals("Tấn công +30Tấn công và ảnh hưởng2& ảnh hưởng có thể5", item(0, 0).getAttackSummary());
    }

    // The rules and branches beneath them.

    @Test
    void modeOneTriplesEquipmentOnlyAndItemKeepsItsBonus() {
        GameConfig.session.mode = 1;
        ItemOption sword = item(0, 0);
        ItemOption potion = item(1, 2);
        GameConfig.session.mode = 0;
        // Mode 1 triples equipment stats: 30→90 and 5→15. Consumable stats stay as in the table.
        assertEquals(90, sword.stats[4]);
        assertEquals(15, sword.stats[6]);
        assertArrayEquals(ItemTable.consumableStats[2], potion.stats);
        assertEquals(1, sword.attributes[11]);
        // The level shown goes from 10 to 40 because slot 11 kept mode 1, even though the mode was
        // reset before describe ran.
        assertTrue(sword.describe(false).contains(SHORT_LEVEL + "40  "));
        assertTrue(sword.describe(true).startsWith(LONG_LEVEL + "40&"));
    }

    @Test
    void unknownTypesGivePlaceholders() {
        ItemOption seven = item(7, 0);
        assertEquals("Vô danh", seven.getName());
        assertEquals("Không có mô tả", seven.getDescription());
        assertEquals("Không có mô tả", seven.getInfo());
        assertEquals(-1, seven.getRequiredLevel());
        assertEquals(-1, seven.getBaseValue());
        // Type 3 reports base value 0, while type 7 reports -1.
        assertEquals(0, item(3, 0).getBaseValue());
        assertEquals(-1, seven.getValueAt(0));
        assertNull(seven.getStats());
        assertEquals("", seven.describe(false) + seven.describe(true));
    }

    @Test
    void equalityIgnoresTypeIdAndStats() {
        GameConfig.session.mode = 1;
        ItemOption scaled = item(0, 0);
        GameConfig.session.mode = 0;
        assertEquals(item(0, 0), scaled);
        // Both unknown types get the placeholder name, so they compare equal.
        assertEquals(item(3, 0), item(7, 1));
        // A String holding the same name is not equal to an item.
        assertNotEquals(item(0, 0), (Object) "Kiếm sắt");
    }

    @Test
    void effectLinesByKindInBothForms() {
        // Poison (kind 0) with chance 10 shows duration 5 from slot 9 and damage 3.
        assertTrue(withEffect(0, 10, 0).describe(true).endsWith(
                "+2%&" + EXTRA + "&Các hiệu ứng độc hại,gây cho đối phương thiệt hại lâu dài , gây ra xác suất:10%"
                + "&Thời lượng:5Giây&Thiệt hại cho mỗi thứ hai:3"));
        assertTrue(withEffect(0, 10, 0).describe(false).endsWith(
                "+2%" + EXTRA + "Các hiệu ứng độc hại,gây cho đối phương thiệt hại lâu dài , gây ra xác suất:10%"
                + "Thời gian :5GiâyThiệt hại cho mỗi thứ hai:3"));
        // Kind 1 shows a flat 60 damage and no duration lines.
        assertTrue(withEffect(0, 10, 1).describe(true).endsWith("xác suất:10& Nguyên nhân60Thiệt hại."));
        assertTrue(withEffect(0, 10, 1).describe(false).endsWith("xác suất:10Nguyên nhân60Thiệt hại."));
        assertTrue(withEffect(0, 10, 2).describe(true).endsWith(
                "đóng băng kẻ thù, gây ra xác suất:10&Thời lượng:4Giây&Thiệt hại cho mỗi thứ hai:3"));
        assertTrue(withEffect(0, 10, 2).describe(false).endsWith(
                "đóng băng kẻ thù, gây ra xác suất:10Thời gian :4GiâyThiệt hại cho mỗi thứ hai:3"));
    }

    @Test
    void poisonDamageShowsAtLeastOneAndFreezeDamageMayShowZero() {
        // With chance 2, poison shows damage 1 while freeze shows 0.
        assertTrue(withEffect(0, 2, 0).describe(true).endsWith("Thiệt hại cho mỗi thứ hai:1"));
        assertTrue(withEffect(0, 2, 2).describe(true).endsWith("Thiệt hại cho mỗi thứ hai:0"));
    }

    @Test
    void noEffectLinesWhenDataColumnThreeIsSet() {
        // The bow's data column 3 is 3, so only the extra line follows its stats, with no effect
        // lines. The sword's column 3 is 0.
        assertTrue(withEffect(1, 10, 0).describe(true).endsWith("+3%&" + EXTRA));
        assertTrue(withEffect(1, 10, 0).describe(false).endsWith("+3%" + EXTRA));
    }

    @Test
    void describeConsumablesLongForm() {
        // The long chest form opens with "&" and puts each name on its own "& " segment.
        assertEquals("&Mở ngực ngẫu nhiên sẽ nhận được một trong những điều sau đây:& "
                + CHEST_NAMES.replace("  ", "& ")
                + "& Và, ngoài việc di chuyển tất cả các tài sản bên ngoài mức tiền thưởng thêm50%到91%",
                item(1, 0).describe(true));
        assertEquals("  Thuốc tăng lực&  " + N[4] + "+5&  " + N[9] + "+2%", item(1, 2).describe(true));
    }
}
