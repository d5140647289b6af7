/*
 * Rewrites the farmland block class as it is loaded so that its fall handler first passes the
 * falling entity to FarmlandHooks.isProtected. When that returns true, the handler calls the
 * superclass's version of the same method with the same arguments and returns, skipping its own
 * body. transform matches the class, finds the single handler by name and descriptor, prepends
 * this guard and writes the class back out.
 */
package com.norvirex.featherfallingprotectfarmland.core;

import net.minecraft.launchwrapper.IClassTransformer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FrameNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.JumpInsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.VarInsnNode;

public final class FarmlandTransformer
        implements IClassTransformer, Opcodes {

    private static final String HOOK =
            "com/norvirex/featherfallingprotectfarmland/hooks/FarmlandHooks";

    public byte[] transform(String name, String transformed, byte[] bytes) {
        // Any other class, or a null byte array, is handed back untouched.
        if (bytes == null
                || !("net.minecraft.block.BlockFarmland".equals(transformed)
                || "ags".equals(name))) {
            return bytes;
        }

        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, 0);
        int patched = 0;
        for (MethodNode method : node.methods) {
            // The handler is matched by either name and either descriptor spelling.
            if (!((method.name.equals("onFallenUpon")
                    || method.name.equals("func_180658_a")
                    || method.name.equals("a"))
                    && (method.desc
                    .equals("(Lnet/minecraft/world/World;Lnet/minecraft/"
                            + "util/BlockPos;Lnet/minecraft/entity/Entity;F)V")
                    || method.desc.equals(
                            "(Ladm;Lcj;Lpk;F)V")))) {
                continue;
            }

            // If the hook is already referenced, the original bytes are returned before the count
            // check, so a second pass adds no second guard.
            for (AbstractInsnNode insn : method.instructions.toArray()) {
                if (insn instanceof MethodInsnNode
                        && HOOK.equals(
                                ((MethodInsnNode) insn).owner)) {
                    return bytes; // already transformed
                }
            }

            LabelNode vanilla = new LabelNode();
            InsnList guard = new InsnList();
            // Slot 0 is this, and slots 1 to 4 hold the world, position, entity and float
            // arguments, so slot 3 is the entity.
            guard.add(new VarInsnNode(ALOAD, 3));
            guard.add(new MethodInsnNode(INVOKESTATIC, HOOK,
                    "isProtected", "(Ljava/lang/Object;)Z", false));
            guard.add(new JumpInsnNode(IFEQ, vanilla));
            // All arguments are reloaded unchanged for the superclass call.
            guard.add(new VarInsnNode(ALOAD, 0));
            guard.add(new VarInsnNode(ALOAD, 1));
            guard.add(new VarInsnNode(ALOAD, 2));
            guard.add(new VarInsnNode(ALOAD, 3));
            guard.add(new VarInsnNode(FLOAD, 4));
            guard.add(new MethodInsnNode(INVOKESPECIAL,
                    node.superName, method.name, method.desc,
                    false));
            guard.add(new InsnNode(RETURN));
            guard.add(vanilla);
            // The jump target needs a frame: the locals are as on entry and the stack is empty.
            guard.add(new FrameNode(F_SAME, 0, null, 0, null));
            method.instructions.insert(guard);
            patched++;
        }
        // Zero or several matching handlers abort loading of the class.
        if (patched != 1) {
            throw new IllegalStateException(
                    "Farmland fall handler not found: " + patched);
        }

        // COMPUTE_MAXS resizes the stack for the five pushed arguments but builds no frames, which
        // is why the frame above is added by hand.
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        node.accept(writer);
        return writer.toByteArray();
    }
}
