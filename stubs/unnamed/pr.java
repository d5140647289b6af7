// Stand-in for Minecraft's EntityLivingBase (pr).
package unnamed;

import net.minecraft.entity.Entity;

public class pr extends Entity {

    public final zx[] equipment = new zx[5];

    public zx p(int slot) {
        return equipment[slot];
    }
}
