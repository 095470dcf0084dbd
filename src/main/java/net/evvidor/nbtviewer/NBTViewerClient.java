/*
 * Registers three key bindings and turns their presses into NBT output for an item stack or an
 * entity. The output either goes to chat through field_1724.method_7353 or is passed to
 * field_1774.method_1455 after a "Copied" message. Inside a class_465 screen, the item key uses
 * the static hoveredItemStack, which the render mixins keep current. Outside a screen, the tick
 * handler uses field_1724.method_6047() instead. The entity key reads the class_3966 held in
 * field_1765, and the self key encodes field_1724. In every branch, class_437.method_25442() picks
 * the copying variant over the showing one.
 */
package net.evvidor.nbtviewer;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import net.minecraft.class_11362;
import net.minecraft.class_1297;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_2509;
import net.minecraft.class_2520;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_3966;
import net.minecraft.class_437;
import net.minecraft.class_465;
import net.minecraft.class_9326;

import org.lwjgl.glfw.GLFW;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Environment(EnvType.CLIENT)
public class NBTViewerClient implements ClientModInitializer {

	/**
	 * Written by the render hooks in HandledScreenMixin and InventoryScreenMixin and read by the
	 * screen key listener. It is reset to field_8037 after each use and at tick end while
	 * field_1755 is non-null.
	 */
	public static class_1799 hoveredItemStack = class_1799.field_8037;
	public static final Logger LOGGER = LoggerFactory.getLogger("nbtviewer");

	@Override
	public void onInitializeClient() {

		class_304 itemKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.nbtviewer.viewitem", class_3675.class_307.field_1668, GLFW.GLFW_KEY_P, "category.nbtviewer")
		);

		class_304 entityKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.nbtviewer.viewentity", class_3675.class_307.field_1668, GLFW.GLFW_KEY_O, "category.nbtviewer")
		);

		class_304 selfKey = KeyBindingHelper.registerKeyBinding(
				new class_304("key.nbtviewer.viewself", class_3675.class_307.field_1668, GLFW.GLFW_KEY_I, "category.nbtviewer")
		);

		// AFTER_INIT fires for each screen, so each newly initialised screen gets its own
		// afterKeyPress listener.
		ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
			ScreenKeyboardEvents.afterKeyPress(screen).register((screen1, key, scancode, modifiers) -> {
				// method_1417 tests the raw key and scancode against itemKey's binding. The empty
				// check means the press does nothing when no stack is stored.
				if (itemKey.method_1417(key, scancode) && screen1 instanceof class_465<?> && !hoveredItemStack.method_7960()) {
					if (class_437.method_25442()) {
						copyItemNBTData(client, hoveredItemStack);
						hoveredItemStack = class_1799.field_8037;
					} else {
						showItemNBTData(client, hoveredItemStack);
						hoveredItemStack = class_1799.field_8037;
					}
				}
			});
		});

		ClientTickEvents.END_CLIENT_TICK.register(client -> {

			// Because this runs every tick while field_1755 is non-null, a stored stack only lasts
			// until the next tick end after a render hook sets it.
			if (client.field_1755 != null && !hoveredItemStack.method_7960()) {
				hoveredItemStack = class_1799.field_8037;
			}

			// Uses if, not while, so at most one item action runs per tick. The entity and self
			// keys below keep looping until method_1436 returns false.
			if (itemKey.method_1436()) {
				if (class_437.method_25442()) {
					copyNBTData(client);
				} else {
					showNBTData(client);
				}
			}

			while (entityKey.method_1436()) {
				if (class_437.method_25442()) {
					copyEntityNBTData(client);
				} else {
					showEntityNBTData(client);
				}
			}

			while (selfKey.method_1436()) {
				// Skips only when both field_1687 and field_1724 are null.
				if (client.field_1687 == null && client.field_1724 == null) continue;

				if (class_437.method_25442()) {
					assert client.field_1724 != null;
					class_2487 nbt = encodeEntity(client.field_1724);
					client.field_1774.method_1455(nbt.toString());
					client.field_1724.method_7353(class_2561.method_30163("Copied your NBT Data to clipboard!"), false);
				} else {
					assert client.field_1724 != null;
					class_2487 nbt = encodeEntity(client.field_1724);
					client.field_1724.method_7353(class_2561.method_30163(nbt.toString()), false);
				}
			}
		});
	}

	/**
	 * Does nothing unless field_1765 is a class_3966. The entity it carries is encoded, and the
	 * message is posted before the text goes to method_1455.
	 */
	private void copyEntityNBTData(class_310 client) {
		if (client.field_1724 == null || client.field_1687 == null) return;

		if (client.field_1765 instanceof class_3966 hit) {
			class_1297 entity = hit.method_17782();
			class_2487 nbt = encodeEntity(entity);

			// to clipboard mode
			client.field_1724.method_7353(class_2561.method_43470("Copied Entity NBT to clipboard!"), false);
			client.field_1774.method_1455(nbt.toString());
		}
	}

	private void showEntityNBTData(class_310 client) {
		if (client.field_1724 == null || client.field_1687 == null) return;
		class_2487 nbt;

		if (client.field_1765 instanceof class_3966 hit) {
			class_1297 entity = hit.method_17782();
			nbt = encodeEntity(entity);

			client.field_1724.method_7353(class_2561.method_43470("Entity NBT: " + nbt.toString()), false);
		}
	}

	private void showNBTData(class_310 client) {
		if (client.field_1724 == null || client.field_1687 == null) return;

		class_1799 item = client.field_1724.method_6047();
		if (item.method_7960()) return;

		// Every item path builds the ops the same way, from field_1724.method_56673() with
		// class_2509.field_11560.
		class_2487 nbt = encodeStack(item, client.field_1724.method_56673().method_57093(class_2509.field_11560));

		client.field_1724.method_7353(class_2561.method_43470("Item NBT: " + nbt.toString()), false);
	}

	private void copyNBTData(class_310 client) {
		if (client.field_1724 == null || client.field_1687 == null) return;

		class_1799 item = client.field_1724.method_6047();
		if (item.method_7960()) return;

		class_2487 nbt = encodeStack(item, client.field_1724.method_56673().method_57093(class_2509.field_11560));

		client.field_1724.method_7353(class_2561.method_43470("Copied Item NBT to clipboard!"), false);
		client.field_1774.method_1455(nbt.toString());
	}

	/**
	 * Encodes the stack handed over by the screen listener rather than the one from method_6047().
	 */
	private void showItemNBTData(class_310 client, class_1799 hovered) {
		if (client.field_1724 == null || client.field_1687 == null) return;

		if (hovered.method_7960()) return;

		class_2487 nbt = encodeStack(hovered, client.field_1724.method_56673().method_57093(class_2509.field_11560));

		client.field_1724.method_7353(class_2561.method_43470("Item NBT: " + nbt.toString()), false);
	}
	private void copyItemNBTData(class_310 client, class_1799 hovered) {
		if (client.field_1724 == null || client.field_1687 == null) return;

		if (hovered.method_7960()) return;

		class_2487 nbt = encodeStack(hovered, client.field_1724.method_56673().method_57093(class_2509.field_11560));

		client.field_1724.method_7353(class_2561.method_43470("Copied Item NBT to clipboard!"), false);
		client.field_1774.method_1455(nbt.toString());
	}

	/**
	 * Encodes itemStack.method_57380() with the class_9326.field_49589 codec and returns the
	 * result as a class_2487.
	 */
	private static class_2487 encodeStack(class_1799 itemStack, DynamicOps<class_2520> ops) {
		DataResult<class_2520> result = class_9326.field_49589.encodeStart(ops, itemStack.method_57380());
		// The error consumer is a no-op, so failures are not logged here and surface only through
		// getOrThrow below.
		result.ifError(e -> {});
		// getOrThrow throws when encoding fails. The exception reaches the tick or key handler
		// that called this. The cast throws ClassCastException if the codec produces anything
		// other than a class_2487.
		return (class_2487) result.getOrThrow();
	}

	/**
	 * Creates a class_11362 from a null first argument and the entity's method_56673().
	 * entity.method_5647 then writes into it, and method_71475 reads back the class_2487.
	 */
	private static class_2487 encodeEntity(class_1297 entity) {
		class_11362 output = class_11362.method_71459(null, entity.method_56673());
		entity.method_5647(output);
		return output.method_71475();
	}

	private boolean isPointOverSlot(class_1735 slot, int mouseX, int mouseY, class_465<?> screen) {
		return this.isPointWithinBounds(slot.field_7873, slot.field_7872, 16, 16, mouseX, mouseY, screen);
	}

	protected boolean isPointWithinBounds(int x, int y, int width, int height, double pointX, double pointY, class_465<?> screen) {
		// Centres a 176x166 area on the screen. For example, a width of 480 gives guiX = (480 - 176)
		// / 2 = 152.
		int guiX = (screen.field_22789 - 176) / 2;
		// The same centring applies vertically: a height of 270 gives guiY = (270 - 166) / 2 = 52.
		int guiY = (screen.field_22790 - 166) / 2;
		pointX -= guiX;
		pointY -= guiY;
		// The box is widened by one pixel on every side. With x = 8 and width = 16, a relative
		// pointX from 7 up to but not including 25 passes.
		return pointX >= x - 1 && pointX < x + width + 1 && pointY >= y - 1 && pointY < y + height + 1;
	}

}
