// Stand-in for Forge's IFMLLoadingPlugin.
package net.minecraftforge.fml.relauncher;

/**
 * This stub declares one method, while Forge's declares five.
 */
public interface IFMLLoadingPlugin {

    String[] getASMTransformerClass();
}
