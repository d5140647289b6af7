/*
 * Runs the farmland patch end to end outside the game. It reads the farmland class bytes, passes
 * them through each transformer the loading plugin names, and defines the result in a fresh
 * loader. It then drops an entity onto that block from a distance of 2, with a given feather
 * falling level on its slot-1 item, and reports whether the block turned to dirt.
 */
import com.norvirex.featherfallingprotectfarmland.core.FarmlandLoadingPlugin;

import net.minecraft.block.Block;
import net.minecraft.launchwrapper.IClassTransformer;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

import org.objectweb.asm.ClassReader;

import unnamed.aci;
import unnamed.pr;
import unnamed.zx;

// Plays Forge's and the game's part on the stand-ins.
public final class FarmlandExample extends ClassLoader {

    private static final String FARMLAND =
            "net.minecraft.block.BlockFarmland";

    private FarmlandExample() {
        super(FarmlandExample.class.getClassLoader());
    }

    static boolean tramples(int featherFalling) throws Exception {
        // A fresh loader on each call, because one loader can define a given class name only once.
        FarmlandExample loader = new FarmlandExample();
        byte[] bytes = new ClassReader(loader.getResourceAsStream(
                FARMLAND.replace('.', '/') + ".class")).b;
        for (String name
                : new FarmlandLoadingPlugin().getASMTransformerClass()) {
            // Each transformer is built with its no-arg constructor and sees the same name twice.
            bytes = ((IClassTransformer) Class.forName(name)
                    .newInstance()).transform(FARMLAND, FARMLAND, bytes);
        }
        // The patched bytes are defined in this loader, so they are used rather than the unpatched
        // class the parent would load. References in them still resolve through the parent.
        Block farmland = (Block) loader.defineClass(
                FARMLAND, bytes, 0, bytes.length).newInstance();

        pr entity = new pr();
        entity.equipment[1] = new zx();
        entity.equipment[1].enchantments[aci.e.B] = featherFalling;
        World world = new World();
        BlockPos pos = new BlockPos();
        farmland.onFallenUpon(world, pos, entity, 2F);
        // The block records trampling by storing the position it was given in the world, so
        // sameness with pos means this call trampled it.
        return world.dirt == pos;
    }

    public static void main(String[] args) throws Exception {
        for (String level : args) {
            System.out.println("feather falling " + level + ": farmland "
                    + (tramples(Integer.parseInt(level))
                    ? "trampled" : "kept"));
        }
    }
}
