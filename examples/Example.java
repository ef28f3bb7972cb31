/**
 * Creates items from the shipped tables and prints what the game shows of them. Run after the
 * build: java -Dfile.encoding=UTF-8 -cp target/classes examples/Example.java
 */
public class Example {
    public static void main(String[] args) {
        ItemOption sword = ItemOption.create((short) 0, (short) 0);
        System.out.println(sword.getName() + ": " + sword.getDescription());
        System.out.println(sword.describe(false));
        System.out.println(sword.describe(true));

        ItemOption chest = ItemOption.create((short) 1, (short) 0);
        System.out.println(chest.describe(false));

        GameConfig.session.mode = 1;
        System.out.println(ItemOption.create((short) 0, (short) 0).describe(false));
    }
}
