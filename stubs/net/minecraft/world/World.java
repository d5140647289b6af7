// Stand-in for Minecraft's World.
package net.minecraft.world;

import net.minecraft.util.BlockPos;

public final class World {

    // Where a fall last turned farmland to dirt.
    public BlockPos dirt;
}
