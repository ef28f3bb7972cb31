/**
 * Represents one item as a type code and an id. Type 0 is equipment, 1 a consumable and 2 misc,
 * and each type selects its own tables in ItemTable. The static create builds an instance: it
 * copies base stats for types 0 and 1, scales equipment stats by the session mode, and records
 * that mode. createAll builds whole chest contents through create. Every lookup accessor switches
 * on attributes[0] and indexes the matching ItemTable row by attributes[1]. describe then combines
 * those lookups with the instance stats and attribute slots into one display string.
 */
public final class ItemOption {
    /**
     * Slots read or written here: 0 type, 1 id, 3 packed code, 4 level shown by describe, 5 set by
     * create, 7 bonus percentage, 8 effect kind, 9 and 10 durations, 11 session mode used to index
     * levelBonuses.
     */
    public short[] attributes = new short[12];
    /**
     * Twelve stat values whose index lines up with statNames; create fills them for types 0 and 1
     * only, so a misc item keeps all zeros.
     */
    public short[] stats = new short[12];

    /**
     * Indexed by the session mode in create, so only modes 0 and 1 are in range; mode 1 triples
     * every equipment stat.
     */
    public static final int [] statMultipliers = { 1,3 };
    /**
     * One label per stat index, twelve in all to match stats; describe prints statNames[i] beside
     * stats[i], and indices 6, 8, 9 and 10 get a percent sign after the value.
     */
    public static String[] statNames = {"Gi\u00e1 tr\u1ecb c\u1ee7a sinh l\u01b0\u0323c",
            "T\u1ed1i \u0111a gi\u00e1 tr\u1ecb sinh l\u01b0\u0323c", "Gi\u00e1 tr\u1ecb v\u1eadt l\u00fd",
            "T\u1ed1i \u0111a gi\u00e1 tr\u1ecb v\u1eadt l\u00fd", "T\u1ea5n c\u00f4ng", "Ph\u00f2ng thu\u0309",
            "Chi\u0301 ma\u0323ng", "T\u1ef7 l\u1ec7 \u0111i\u1ec7n tho\u1ea1i di \u0111\u1ed9ng",
            "X\u00e1c su\u1ea5t c\u1ee7a c\u00e1c hi\u1ec7u \u1ee9ng \u0111\u1eb7c bi\u1ec7t",
            "Ngo\u00e0i ra t\u1ea5n c\u00f4ng", "Ph\u00f2ng thu\u0309 additivity", "Kinh nghi\u1ec7m" };

    static {
        String[] gemNames = {"\u0110\u00e1 t\u1ea5n c\u00f4ng", "\u0110\u00e1 pho\u0300ng thu\u0309",
                "\u0110a\u0301 chi\u0301 ma\u0323ng", " ng\u1ef1c \u0111a\u0301"};
        String[] gemTypes = {"T\u1ea5n c\u00f4ng", "Ph\u00f2ng thu\u0309", "Chi\u0301 ma\u0323ng", "Ng\u1ef1c c\u1ea5p"};
        String[] gemBonuses = {"T\u00e2\u0301n c\u00f4ng +10%", "Ph\u00f2ng thu\u0309 4", "+2% Chi\u0301 ma\u0323ng",
                "Ng\u1ef1c d\u00e2ng"};
        String[] upgradeMessages = {"C\u00e1c lo\u1ea1i v\u0169 kh\u00ed \u0111\u00e3 \u0111\u01b0\u1ee3c \u0111\u1ec3 ph\u00eda tr\u00ean, b\u1ea1n kh\u00f4ng th\u1ec3 n\u00e2ng c\u1ea5p.",
                "Gem kh\u00f4ng \u0111\u1ee7 \u0111\u1ec3 n\u00e2ng c\u1ea5p.",
                "Ch\u00fac m\u1eebng b\u1ea1n \u0111\u00e3 n\u00e2ng c\u1ea5p c\u1ee7a b\u1ea1n l\u00e0 m\u1ed9t th\u00e0nh c\u00f4ng!"};
    }

    public final short getType() { return this.attributes[0]; }



    public final short getId() { return this.attributes[1]; }



    /**
     * Reads column 0 of the text table for the type, so attributes[1] must be a valid row index
     * there or an ArrayIndexOutOfBoundsException follows; types other than 0 to 2 get the fixed
     * fallback name.
     */
    public final String getName()
    {
        StringBuffer buf = new StringBuffer();

        switch (this.attributes[0])
        {

            case 0:
                buf.append(ItemTable.equipmentTexts[this.attributes[1]][0]);
                break;
            case 1:
                buf.append(ItemTable.consumableTexts[this.attributes[1]][0]);
                break;
            case 2:
                buf.append(ItemTable.miscTexts[this.attributes[1]][0]);
                break;

            default:
                buf.append("Vô danh");
        }

        return buf.toString();
    }


    /**
     * Uses text column 1, except that equipment whose required level is 0 gets the generated
     * attack summary instead of table text; type 3 and unknown types return the fallback string.
     */
    public final String getDescription() {
        switch (this.attributes[0]) {
            case 0:
                if (getRequiredLevel() == 0)
                    return getAttackSummary();
                return ItemTable.equipmentTexts[this.attributes[1]][1];
            case 1:
                return ItemTable.consumableTexts[this.attributes[1]][1];
            case 2:
                return ItemTable.miscTexts[this.attributes[1]][1];
        }
        return "Không có mô tả";
    }


    /**
     * Text column 2; for consumables describe parses this text as an integer chest selection, so
     * such rows must hold a plain number.
     */
    public final String getInfo() {
        switch (this.attributes[0]) {

            case 0:
                return ItemTable.equipmentTexts[this.attributes[1]][2];
            case 1:
                return ItemTable.consumableTexts[this.attributes[1]][2];
            case 2:
                return ItemTable.miscTexts[this.attributes[1]][2];
        }
        return "Không có mô tả";
    }


    /**
     * Equipment and consumables keep the level in data column 3, but misc items keep it in column
     * 1; any other type gives -1.
     */
    public final short getRequiredLevel() {
        switch (this.attributes[0]) {

            case 0:
                return ItemTable.equipmentData[this.attributes[1]][3];
            case 1:
                return ItemTable.consumableData[this.attributes[1]][3];
            case 2:
                return ItemTable.miscData[this.attributes[1]][1];
        }
        return -1;
    }


    /**
     * Data column 0 for the three table types, 0 for type 3 and -1 for anything else.
     */
    public final short getBaseValue() {
        switch (this.attributes[0]) {

            case 0:
                return ItemTable.equipmentData[this.attributes[1]][0];
            case 1:
                return ItemTable.consumableData[this.attributes[1]][0];
            case 2:
                return ItemTable.miscData[this.attributes[1]][0];
            case 3:
                return 0;
        }
        return -1;
    }

    /**
     * Equality is by display name only, so two items of different type or id whose table names
     * match compare equal; the identity test skips the name lookup for the same object.
     */
    public final boolean equals(Object other) {

        if (!(other instanceof ItemOption)) {
            return false;
        }
        else if (this != other && !getName().equals(((ItemOption)other).getName()))
        {
            return false;
        }
        return true;
    }


    /**
     * Returns raw column idx of the item's data row; idx must lie within that row, and other types
     * yield -1.
     */
    public final short getValueAt(int idx) {
        switch (this.attributes[0]) {

            case 0:
                return ItemTable.equipmentData[this.attributes[1]][idx];
            case 1:
                return ItemTable.consumableData[this.attributes[1]][idx];
            case 2:
                return ItemTable.miscData[this.attributes[1]][idx];
        }
        return -1;
    }



    /**
     * Type 0 returns this instance's scaled array, while types 1 and 2 return the ItemTable row
     * itself, so writing into the result changes that row for every item of the same id; other
     * types return null.
     */
    public final short[] getStats() {
        switch (this.attributes[0]) {
            case 0:
                return this.stats;
            case 1:
                return ItemTable.consumableStats[this.attributes[1]];
            case 2:
                return ItemTable.miscStats[this.attributes[1]];
        }
        return null;
    }


    /**
     * Table rows used by arraycopy must hold at least twelve entries, because stats.length
     * elements are copied.
     */
    public static final ItemOption create(short type, short id)
    {
        ItemOption it = new ItemOption();
        it.attributes[0] = type;
        it.attributes[1] = id;

        // type in the high bits, id in the low 12 bits
        it.attributes[3] = (short)(type << 12 | id);

        // Equipment starts with slot 4 at 1 and slot 5 at 10, consumables with 1 and 6; misc items
        // leave both at 0.
        if (it.attributes[0] == 0)
        {
            System.arraycopy(ItemTable.equipmentStats[it.attributes[1]], 0, it.stats, 0, it.stats.length);

            it.attributes[4] = 1;
            it.attributes[5] = 10;
        }
        else if (it.attributes[0] == 1)
        {
            System.arraycopy(ItemTable.consumableStats[it.attributes[1]], 0, it.stats, 0, it.stats.length);
            it.attributes[4] = 1;
            it.attributes[5] = 6;
        }
        // Stored so describe can later pick levelBonuses for the mode in force when the item was
        // made.
        it.attributes[11] = (short)GameConfig.session.mode;
        if (it.getType() == 0) {
            for (int i = it.stats.length - 1; i >= 0; i--)
            {
                // Equipment stats are scaled by statMultipliers[mode], so mode must be 0 or 1. For
                // example, a stat of 20 becomes 60 in mode 1, and the result is cast back to short.
                // Consumable stats are copied but never scaled.
                it.stats[i] = (short)(it.stats[i] * statMultipliers[GameConfig.session.mode]);
            }
        }
        return it;
    }

    /**
     * Added to the displayed required level: with mode 1 a base level of 5 is shown as 35.
     */
    public static short[] levelBonuses = { 0, 30 };


    /**
     * Returns the packed value built in create; for type 1 and id 7 that is 4096 | 7 = 4103.
     */
    public final short getCode() { return this.attributes[3]; }


    /**
     * Same name test as equals but without the type check; a null argument throws
     * NullPointerException.
     */
    public static final boolean isSameName(ItemOption a, ItemOption b) { return a.getName().equals(b.getName()); }


    /**
     * selection indexes three parallel ItemTable lists; the result holds equipment first, then
     * consumables, then misc, each built through create so equipment gets mode scaling.
     */
    public static final ItemOption[] createAll(byte selection)
    {
        int equipmentCount = ItemTable.chestEquipmentIds[selection].length;
        int consumableCount = ItemTable.chestConsumableIds[selection].length;
        int miscCount = ItemTable.chestMiscIds[selection].length;
        int idx = 0;
        // Size is the sum of the three list lengths; with 2 equipment ids, 1 consumable and no
        // misc ids, slots 0 and 1 hold equipment and slot 2 the consumable, and three empty lists
        // give an empty array.
        ItemOption[] ret = new ItemOption[equipmentCount + consumableCount + miscCount];
        int i;
        for (i = 0; i < equipmentCount; i++)
            ret[idx++] = create((short)0, ItemTable.chestEquipmentIds[selection][i]);
        for (i = 0; i < consumableCount; i++)
            ret[idx++] = create((short)1, ItemTable.chestConsumableIds[selection][i]);
        for (i = 0; i < miscCount; i++)
            ret[idx++] = create((short)2, ItemTable.chestMiscIds[selection][i]);
        return ret;
    }

    /**
     * Appends stats[4], then the sum of stats 7, 11 and 9, then the sum of 6, 10 and 8; the shorts
     * are promoted to int, so stats 7=2, 11=0, 9=5 print as 7.
     */
    public final String getAttackSummary()
    {
        StringBuffer buf = new StringBuffer();
        buf.append("Tấn công +");
        buf.append(this.stats[4]);
        buf.append("Tấn công và ảnh hưởng");
        buf.append(stats[7] + stats[11] + stats[9]);
        buf.append("& ảnh hưởng có thể");
        buf.append(stats[6] + stats[10] + stats[8]);

        return buf.toString();
    }





    /**
     * Returns an empty string for type 2 and unknown types, since no case appends anything for
     * them.
     */
    public final String describe(boolean extended) { StringBuffer buf = new StringBuffer();
        ItemOption[] opts;
        switch (getType())
        {
            case 0:
                // The extended equipment block ends with its own break, so the plain block below
                // runs only when extended is false; extended output separates entries with an
                // ampersand.
                if (extended) {
                    buf.append("Y\u00eau c\u1ea7u c\u00e2\u0301p \u0111\u00f4\u0323");
                    // Required level is data column 2 plus the mode bonus, so column 2 holding 12
                    // in mode 1 prints 42.
                    buf.append(getValueAt(2) + levelBonuses[attributes[11]]);
                    for (int i = 0; i < this.stats.length; i++) {
                        if (this.stats[i] != 0) {
                            buf.append("&");


                            buf.append(statNames[i]);
                            buf.append(this.stats[i] > 0 ? "+" : "");
                            buf.append(this.stats[i]);
                            if (i == 6 || i == 8 || i == 9 || i == 10) {
                                buf.append("%");
                            }
                        }
                    }
                    // The bonus line appears only when slot 7 is nonzero, and the effect text only
                    // when the equipment's data column 3 is 0.
                    if (attributes[7] != 0) {
                        buf.append("&Ngoài ra để tất cả các tài sản bên ngoài tỷ lệ điện thoại di động được thêm vào bổ sung");
                        buf.append(attributes[7]);
                        buf.append("%");
                        if (ItemTable.equipmentData[this.attributes[1]][3] == 0) {
                            // Slot 8 picks effect 0, 1 or 2; any other value adds nothing after
                            // the bonus line.
                            switch (attributes[8]) {
                                case 0:
                                    buf.append("&Các hiệu ứng độc hại,gây cho đối phương thiệt hại lâu dài , gây ra xác suất:");

                                    buf.append(attributes[7]);
                                    buf.append("%");
                                    buf.append("&Thời lượng:");
                                    buf.append(attributes[9]);
                                    buf.append("Giây");
                                    buf.append("&Thiệt hại cho mỗi thứ hai:");
                                    // Damage per second is stats[4] times slot 7 over 100 in
                                    // integer division, raised to 1 when it comes out 0: attack 30
                                    // with 3 percent gives 90/100 = 0, shown as 1, and 10 percent
                                    // gives 3.
                                    buf.append((this.stats[4] * attributes[7] / 100 == 0) ? 1 : (this.stats[4] * attributes[7] / 100));
                                    break;

                                case 1:
                                    buf.append("&B\u1ed5 sung chi\u0301 ma\u0323ng, g\u00e2y thi\u1ec7t h\u1ea1i cao cho \u0111\u1ed1i ph\u01b0\u01a1ng ngay l\u1eadp t\u1ee9c, g\u00e2y ra x\u00e1c su\u1ea5t:");

                                    buf.append(attributes[7]);
                                    buf.append("& Nguyên nhân");
                                    // This effect shows twice the attack stat as its damage.
                                    buf.append(this.stats[4] * 2);
                                    buf.append("Thiệt hại.");
                                    break;

                                case 2:
                                    buf.append("&Thêm hiệu ứng đông lạnh, một cơ hội để đóng băng kẻ thù, gây ra xác suất:");
                                    buf.append(attributes[7]);
                                    buf.append("&Thời lượng:");
                                    buf.append(attributes[10]);
                                    buf.append("Giây");
                                    buf.append("&Thiệt hại cho mỗi thứ hai:");
                                    // Same product without the minimum of 1, so attack 30 with 3
                                    // percent prints 0.
                                    buf.append(this.stats[4] * attributes[7] / 100);
                                    break;
                            }

                        }
                    }

                    break;
                }
                // Plain form of the same equipment text, led by the name and the level from slot
                // 4, with no ampersand separators.
                buf.append(getName());
                buf.append("(Cấp độ");
                buf.append(attributes[4]);
                buf.append(")");
                buf.append("Y\u00eau c\u1ea7u \u0111\u0103\u0309ng c\u00e2\u0301p");
                buf.append(getValueAt(2) + levelBonuses[attributes[11]]);



                for (int i = 0; i < this.stats.length; i++) {
                    if (this.stats[i] != 0) {

                        buf.append("  ");
                        buf.append(statNames[i]);
                        buf.append(this.stats[i] > 0 ? "+" : "");
                        buf.append(this.stats[i]);
                        if (i == 6 || i == 8 || i == 9 || i == 10) {
                            buf.append("%");
                        }
                    }
                }
                if (attributes[7] != 0) {
                    buf.append("Ngoài ra để tất cả các tài sản bên ngoài tỷ lệ điện thoại di động được thêm vào bổ sung");
                    buf.append(attributes[7]);
                    buf.append("%");
                    if (ItemTable.equipmentData[this.attributes[1]][3] == 0) {
                        switch (attributes[8]) {


                            case 0:
                                buf.append("Các hiệu ứng độc hại,gây cho đối phương thiệt hại lâu dài , gây ra xác suất:");
                                buf.append(attributes[7]);
                                buf.append("%");
                                buf.append("Thời gian :");
                                buf.append(attributes[9]);
                                buf.append("Giây");
                                buf.append("Thiệt hại cho mỗi thứ hai:");
                                buf.append((this.stats[4] * attributes[7] / 100 == 0) ? 1 : (this.stats[4] * attributes[7] / 100));
                                break;

                            case 1:
                                buf.append("B\u1ed5 sung chi\u0301 ma\u0323ng, g\u00e2y thi\u1ec7t h\u1ea1i cao \u0111\u1ed1i ph\u01b0\u01a1ng ngay l\u1eadp t\u1ee9c, g\u00e2y ra x\u00e1c su\u1ea5t:");
                                buf.append(attributes[7]);
                                buf.append("Nguyên nhân");
                                buf.append(this.stats[4] * 2);
                                buf.append("Thiệt hại.");
                                break;

                            case 2:
                                buf.append("Thêm hiệu ứng đông lạnh, một cơ hội để đóng băng kẻ thù, gây ra xác suất:");
                                buf.append(attributes[7]);
                                buf.append("Thời gian :");
                                buf.append(attributes[10]);
                                buf.append("Giây");
                                buf.append("Thiệt hại cho mỗi thứ hai:");
                                buf.append(this.stats[4] * attributes[7] / 100);
                                break;
                        }

                    }
                }

                break;

            case 1:
                // Consumables branch on required level: 2 lists a chest and returns early, 1 and 4
                // print name and description, and any other level falls through to the stat
                // listing.
                switch (getRequiredLevel())
                {
                    case 2:
                        if (extended) {
                            buf.append("&Mở ngực ngẫu nhiên sẽ nhận được một trong những điều sau đây:");
                            // The info text is parsed on each use; a non-numeric value throws
                            // NumberFormatException, and the number must be below 6 to index
                            // randomRanges.
                            opts = createAll((byte)Integer.parseInt(getInfo()));
                            for (int i = 0; i < opts.length; i++) {
                                buf.append("& ");
                                buf.append(opts[i].getName());
                            }
                            buf.append("& Và, ngoài việc di chuyển tất cả các tài sản bên ngoài mức tiền thưởng thêm");
                            // Prints the range from column 0 to column 0 plus column 1, so
                            // selection 0 gives 50 and 91.
                            buf.append(randomRanges[Integer.parseInt(getInfo())][0]);
                            buf.append("%到");
                            buf.append(randomRanges[Integer.parseInt(getInfo())][0] + randomRanges[Integer.parseInt(getInfo())][1]);
                            buf.append("%");
                            return buf.toString();
                        }
                        buf.append("Mở ngực ngẫu nhiên sẽ nhận được một trong những điều sau đây:");
                        opts = createAll((byte)Integer.parseInt(getInfo()));
                        for (int i = 0; i < opts.length; i++) {
                            buf.append("  ");
                            buf.append(opts[i].getName());
                        }
                        buf.append("& Và, ngoài việc di chuyển tất cả các tài sản bên ngoài mức tiền thưởng thêm");
                        buf.append(randomRanges[Integer.parseInt(getInfo())][0]);
                        buf.append("%到");
                        buf.append(randomRanges[Integer.parseInt(getInfo())][0] + randomRanges[Integer.parseInt(getInfo())][1]);
                        buf.append("%");
                        return buf.toString();
                    case 1:
                    case 4:
                        buf.append(getName());
                        buf.append("  ");
                        buf.append(getDescription());
                        return buf.toString();
                }

                // Lists the table row directly rather than this.stats, skipping zero entries; the
                // row length bounds the loop.
                int size = ItemTable.consumableStats[this.attributes[1]].length;


                buf.append("  ");
                buf.append(getName());

                for (int i = 0; i < size; i++) {
                    if (ItemTable.consumableStats[this.attributes[1]][i] != 0) {
                        // Extended mode adds an ampersand before each nonzero stat entry.
                        if (extended) {
                            buf.append("&");
                        }


                        buf.append("  ");
                        buf.append(statNames[i]);
                        buf.append(ItemTable.consumableStats[this.attributes[1]][i] > 0 ? "+" : "");
                        buf.append(ItemTable.consumableStats[this.attributes[1]][i]);
                        if (i == 6 || i == 8 || i == 9 || i == 10) {
                            buf.append("%");
                        }
                    }
                }
                break;
        }

        return buf.toString();
    }

    /**
     * One row per chest selection: column 0 is the lower bound of the bonus percentage and column
     * 1 the width added to reach the upper bound.
     */
    private static final int[][] randomRanges = new int[][] { { 50, 41 }, { 40, 41 }, { 30, 31 }, { 30, 21 }, { 30, 26 }, { 30, 31 } };
}
