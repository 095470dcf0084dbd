/*
 * Mixin interface giving getters for class_465's protected fields field_2797, field_2776 and
 * field_2800, which other code cannot read directly.
 */
package net.evvidor.nbtviewer.mixin;

import net.minecraft.class_1703;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_465.class)
public interface HandledScreenAccessor {
    @Accessor("field_2797")
    class_1703 getHandler();

    @Accessor("field_2776")
    int getX();

    @Accessor("field_2800")
    int getY();
}
