// Stand-in for Minecraft's Enchantment (aci).
package unnamed;

public final class aci {

    public static final aci e = new aci(2); // feather falling

    public final int B;

    private aci(int id) {
        B = id;
    }
}
