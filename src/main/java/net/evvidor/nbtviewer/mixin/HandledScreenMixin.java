/*
 * Hooks the end of each class_465 render to find which slot of the screen's field_2797 lies under
 * the mouse. It publishes that slot's stack through NBTViewerClient.hoveredItemStack, which the
 * item key listener then reads. Slots are hit-tested as 16x16 boxes relative to the shadowed
 * field_2776 and field_2800. If no slot matches, or the matching slot's method_7681 is false, the
 * published value becomes field_8037.
 */
package net.evvidor.nbtviewer.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.evvidor.nbtviewer.NBTViewerClient;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_465;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class HandledScreenMixin extends class_437 {
    @Shadow
    protected int field_2776;
    @Shadow protected int field_2800;
    @Shadow
    protected class_1703 field_2797;

    @Shadow
    @Nullable
    protected abstract class_1735 method_64240(double mouseX, double mouseY);

    @Shadow
    public abstract boolean method_25402(double mouseX, double mouseY, int button);

    @Shadow
    public abstract boolean method_25403(double mouseX, double mouseY, int button, double deltaX, double deltaY);

    /**
     * Required so the class can extend class_437.
     */
    protected HandledScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(method = "render", at = @At(value = "TAIL"))
    private void nbtviewer_render(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        // Defaults to the empty stack, so hovering an empty slot or no slot clears the shared
        // value.
        class_1799 currentDetectedStack = class_1799.field_8037;

        NBTViewerClient.LOGGER.debug("Mixin: Rendering HandledScreen ({}), Mouse: ({}, {})",
                this.getClass().getSimpleName(), mouseX, mouseY);


        if (this.field_2797 == null) {
            NBTViewerClient.LOGGER.warn("Mixin: Handler is null for HandledScreen: {}", this.getClass().getSimpleName());
        } else {
            NBTViewerClient.LOGGER.debug("Mixin: ScreenHandler Sync ID: {}, Total Slots: {}", this.field_2797.field_7763, this.field_2797.field_7761.size());

            // Stops at the first matching slot, so where boxes overlap, the earlier slot in
            // field_7761 wins.
            for (class_1735 slot : this.field_2797.field_7761) {

                if (isMouseOverSlot(slot, mouseX, mouseY)) {
                    NBTViewerClient.LOGGER.debug("Mixin: Mouse over Slot ID: {} (x:{}, y:{})", slot.field_7874, slot.field_7873, slot.field_7872);
                    if (slot.method_7681()) {
                        currentDetectedStack = slot.method_7677();
                        NBTViewerClient.LOGGER.debug("Mixin: Slot has item: {}", currentDetectedStack.method_7964().getString());
                    } else {
                        NBTViewerClient.LOGGER.debug("Mixin: Slot is empty.");
                    }
                    break;
                }
            }
        }

        // Update NBTViewerClient's stored hovered item if it has changed
        if (!class_1799.method_7973(NBTViewerClient.hoveredItemStack, currentDetectedStack)) {
            // Assigns only when method_7973 reports a difference, which also keeps the debug lines
            // below from repeating every frame.
            NBTViewerClient.hoveredItemStack = currentDetectedStack;
            if (NBTViewerClient.hoveredItemStack.method_7960()) {
                NBTViewerClient.LOGGER.debug("Mixin: NBTViewerClient.hoveredItemStack set to EMPTY.");
            } else {
                NBTViewerClient.LOGGER.debug("Mixin: NBTViewerClient.hoveredItemStack set to: {}", NBTViewerClient.hoveredItemStack.method_7964().getString());
            }
        }
    }


    /**
     * Uses a half-open 16x16 test. With field_2776 = 100 and slot x = 8, mouseX from 108 to 123
     * hits and 124 misses.
     */
    private boolean isMouseOverSlot(class_1735 slot, int mouseX, int mouseY) {
        // Make mouse coordinates relative to the GUI's top-left corner
        int adjustedMouseX = mouseX - this.field_2776;
        int adjustedMouseY = mouseY - this.field_2800;

        // Slot area is 16x16 pixels from the slot's position
        int slotAreaX = slot.field_7873;
        int slotAreaY = slot.field_7872;
        int slotAreaWidth = 16;
        int slotAreaHeight = 16;

        // Check if adjusted mouse coordinates are within the slot's bounds
        return adjustedMouseX >= slotAreaX && adjustedMouseX < slotAreaX + slotAreaWidth &&
                adjustedMouseY >= slotAreaY && adjustedMouseY < slotAreaY + slotAreaHeight;
    }
}
