/*
 * Gives Forge the name of one class transformer to run on classes as they load, and declares no
 * mod container, setup class or access transformer.
 */
package com.norvirex.featherfallingprotectfarmland.core;

import java.util.Map;

import net.minecraftforge.fml.relauncher.IFMLLoadingPlugin;

public final class FarmlandLoadingPlugin implements IFMLLoadingPlugin {

    public String[] getASMTransformerClass() {
        return new String[] {FarmlandTransformer.class.getName()};
    }

    public String getModContainerClass() {
        return null;
    }

    public String getSetupClass() {
        return null;
    }

    /**
     * Ignores whatever launch data Forge passes in.
     */
    public void injectData(Map<String, Object> data) { }

    public String getAccessTransformerClass() {
        return null;
    }
}
