/*
 * Checks the patch through the example runner and the hook directly, and checks which class names
 * the transformer acts on.
 */
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norvirex.featherfallingprotectfarmland.core.FarmlandTransformer;
import com.norvirex.featherfallingprotectfarmland.hooks.FarmlandHooks;

import net.minecraft.entity.Entity;

import org.junit.Test;
import org.objectweb.asm.ClassReader;

import unnamed.pr;

public final class FarmlandTest {

    @Test
    public void featherFallingBootsKeepFarmland() throws Exception {
        // Without feather falling the farmland is trampled, while level 1 keeps it.
        assertTrue(FarmlandExample.tramples(0));
        assertFalse(FarmlandExample.tramples(1));
        // An entity with nothing equipped and an entity that is not the pr subtype both count as
        // unprotected.
        assertFalse(FarmlandHooks.isProtected(new pr()));
        assertFalse(FarmlandHooks.isProtected(new Entity()));
    }

    @Test(expected = IllegalStateException.class)
    public void patchesOnlyFarmland() throws Exception {
        byte[] bytes = new ClassReader(
                "net.minecraft.world.World").b;
        FarmlandTransformer transformer = new FarmlandTransformer();
        // A name the transformer does not handle gets back the very same array.
        assertSame(bytes, transformer.transform("a", "x", bytes));
        // The test passes only if this call throws IllegalStateException on these bytes.
        transformer.transform("ags", "x", bytes);
    }
}
