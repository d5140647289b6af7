// Stand-in for Minecraft's BlockFarmland.
package net.minecraft.block;

import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class BlockFarmland extends Block {

    public void onFallenUpon(World world, BlockPos pos, Entity entity,
            float fallDistance) {
        // Tramples on every call here, while Minecraft's farmland tramples only on a random roll
        // against the fall distance.
        world.dirt = pos;
    }
}
