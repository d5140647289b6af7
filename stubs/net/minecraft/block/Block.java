// Stand-in for Minecraft's Block.
package net.minecraft.block;

import net.minecraft.entity.Entity;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;

public class Block {

    /**
     * Empty here, unlike Minecraft, which applies the fall to the entity.
     */
    public void onFallenUpon(World world, BlockPos pos, Entity entity,
            float fallDistance) { }
}
