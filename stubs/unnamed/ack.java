// Stand-in for Minecraft's EnchantmentHelper (ack).
package unnamed;

public final class ack {

    public static int a(int id, zx stack) {
        // A null stack throws here, unlike Minecraft, which returns 0.
        return stack.enchantments[id];
    }
}
