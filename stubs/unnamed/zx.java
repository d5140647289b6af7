// Stand-in for Minecraft's ItemStack (zx).
package unnamed;

public final class zx {

    public final int[] enchantments = new int[256];
}
