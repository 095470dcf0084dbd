/*
 * Hooks the end of class_490's render and, like HandledScreenMixin, stores the stack of the slot
 * under the mouse in NBTViewerClient.hoveredItemStack. When no hovered slot holds an item, it
 * stores field_8037 instead. It reads the handler and the GUI origin through the
 * HandledScreenAccessor methods rather than shadowed fields. Slots are tested with an 18x18 box
 * rather than 16x16.
 */
package net.evvidor.nbtviewer.mixin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.evvidor.nbtviewer.NBTViewerClient;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_490.class)
public abstract class InventoryScreenMixin extends class_437 implements HandledScreenAccessor {

    /**
     * Required so the class can extend class_437.
     */
    private InventoryScreenMixin(class_1661 playerInventory, boolean showEffects, class_2561 title) {
        super(title);
    }

    @Inject(method = "render", at = @At(value = "TAIL"))
    private void nbtviewer_renderInventory(class_332 context, int mouseX, int mouseY, float deltaTicks, CallbackInfo ci) {
        // Stays field_8037 unless a hovered slot holds an item, so moving off the slots clears the
        // shared value.
        class_1799 currentDetectedStack = class_1799.field_8037;

        NBTViewerClient.LOGGER.debug("InventoryScreen Mixin: Rendering, Mouse: ({}, {})", mouseX, mouseY);

        // Read once per frame and reused for every slot test in the loop.
        class_1703 currentHandler = this.getHandler(); // Get the handler using the accessor method
        int guiX = this.getX(); // Get GUI's X position using the accessor method
        int guiY = this.getY(); // Get GUI's Y position using the accessor method

        if (currentHandler == null) {
            NBTViewerClient.LOGGER.warn("InventoryScreen Mixin: Handler is null.");
        } else {
            NBTViewerClient.LOGGER.debug("InventoryScreen Mixin: Handler Sync ID: {}, Total Slots: {}", currentHandler.field_7763, currentHandler.field_7761.size());
            // The first matching slot wins. Boxes 18 wide on slots placed 18 apart do not overlap,
            // but closer slots resolve to the earlier one in field_7761.
            for (class_1735 slot : currentHandler.field_7761) {
                if (nbtviewer_isMouseOverSlot(slot, mouseX, mouseY, guiX, guiY)) {
                    NBTViewerClient.LOGGER.debug("InventoryScreen Mixin: Mouse over Slot ID: {} (x:{}, y:{})", slot.field_7874, slot.field_7873, slot.field_7872);
                    if (slot.method_7681()) {
                        currentDetectedStack = slot.method_7677();
                        NBTViewerClient.LOGGER.debug("InventoryScreen Mixin: Slot has item: {}", currentDetectedStack.method_7964().getString());
                    } else {
                        NBTViewerClient.LOGGER.debug("InventoryScreen Mixin: Slot is empty.");
                    }
                    break;
                }
            }
        }

        // Update the shared hovered item in NBTViewerClient if it has changed
        if (!class_1799.method_7973(NBTViewerClient.hoveredItemStack, currentDetectedStack)) {
            // Written only when method_7973 reports a change, so the log lines fire on transitions
            // rather than every frame.
            NBTViewerClient.hoveredItemStack = currentDetectedStack;
            if (NBTViewerClient.hoveredItemStack.method_7960()) {
                NBTViewerClient.LOGGER.debug("InventoryScreen Mixin: NBTViewerClient.hoveredItemStack set to EMPTY.");
            } else {
                NBTViewerClient.LOGGER.debug("InventoryScreen Mixin: NBTViewerClient.hoveredItemStack set to: {}", NBTViewerClient.hoveredItemStack.method_7964().getString());
            }
        }
    }

    // guiX and guiY are the GUI's top-left position on screen
    private boolean nbtviewer_isMouseOverSlot(class_1735 slot, int mouseX, int mouseY, int guiX, int guiY) {
        int adjustedMouseX = mouseX - guiX;
        int adjustedMouseY = mouseY - guiY;

        int slotAreaX = slot.field_7873;
        int slotAreaY = slot.field_7872;
        int slotAreaWidth = 18; // 18x18 detection area
        int slotAreaHeight = 18;

        return adjustedMouseX >= slotAreaX && adjustedMouseX < slotAreaX + slotAreaWidth &&
                adjustedMouseY >= slotAreaY && adjustedMouseY < slotAreaY + slotAreaHeight;
    }
}
