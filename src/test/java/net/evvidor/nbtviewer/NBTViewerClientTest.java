/*
 * Drives the mod through the client's keyboard, tick and screen rendering, and checks the player's
 * chat list and the clipboard. Key bindings and event listeners are static and shared by every
 * test, so a test that changes one must restore it.
 */
package net.evvidor.nbtviewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.lwjgl.glfw.GLFW.*;

import java.util.List;
import java.util.Map;
import net.minecraft.*;
import org.junit.jupiter.api.Test;

/** Drives the mod through the game client stand-in; the screen's background starts at (125, 37). */
class NBTViewerClientTest {
	static final class_1799 APPLE = new class_1799("minecraft:apple", 2, new class_9326(Map.of("minecraft:custom_name", "Snack")));
	static final String APPLE_NBT = "{\"minecraft:custom_name\":\"Snack\"}";
	final class_310 client = new class_310();

	void world(class_1799 held) {
		client.field_1687 = new class_638();
		client.field_1724 = new class_746(1, 2, 3, held);
	}

	class_465<?> open(boolean inventory, class_1735... slots) {
		world(class_1799.field_8037);
		class_1703 handler = new class_1703(0);
		handler.field_7761.addAll(List.of(slots));
		class_465<?> screen = inventory ? new class_490(handler) : new class_465<>(handler, null);
		client.method_1507(screen);
		return screen;
	}

	/**
	 * Rendering passes the mouse position to the mod, and x and y are relative to the screen
	 * background.
	 */
	static Runnable hover(class_465<?> screen, int x, int y) {
		return () -> screen.method_25394(null, 125 + x, 37 + y, 0);
	}

	/**
	 * Shift is released in finally so that a throwing tick leaves no Shift state for later tests.
	 * The returned chat list is live and keeps earlier lines.
	 */
	List<String> press(int key, boolean shift) {
		if (shift) client.field_1774.method_1466(0, GLFW_KEY_LEFT_SHIFT, 0, GLFW_PRESS, 0);
		client.field_1774.method_1466(0, key, 0, GLFW_PRESS, 0);
		client.field_1774.method_1466(0, key, 0, GLFW_RELEASE, 0);
		try {
			client.method_1574();
		} finally {
			client.field_1774.method_1466(0, GLFW_KEY_LEFT_SHIFT, 0, GLFW_RELEASE, 0);
		}
		return client.field_1724.chat;
	}

	/**
	 * Chat is never cleared, so the second check means a Shift press adds only the copy message,
	 * and the clipboard gets the NBT text alone.
	 */
	void assertShowsAndCopies(int key, String shown, String copied, String nbt, Runnable beforePress) {
		beforePress.run();
		assertEquals(List.of(shown + nbt), press(key, false));
		beforePress.run();
		assertEquals(List.of(shown + nbt, copied), press(key, true));
		assertEquals(nbt, client.field_1774.method_1460());
	}

	@Test
	void heldItem() {
		world(new class_1799("minecraft:bow", 1, new class_9326(Map.of("minecraft:damage", 7))));
		assertShowsAndCopies(GLFW_KEY_P, "Item NBT: ", "Copied Item NBT to clipboard!", "{\"minecraft:damage\":7}", () -> {});
	}

	/**
	 * (23, 33) is 15 past the slot's corner at (8, 18) and is still expected to hit.
	 */
	@Test
	void hoveredItemInContainerScreen() {
		class_465<?> screen = open(false, new class_1735(0, 8, 18, APPLE));
		assertShowsAndCopies(GLFW_KEY_P, "Item NBT: ", "Copied Item NBT to clipboard!", APPLE_NBT, hover(screen, 23, 33));
	}

	/**
	 * finally restores P because BINDINGS outlives this test, and the first binding is taken to be
	 * the item key.
	 */
	@Test
	void reboundItemKeyInContainerScreen() {
		class_465<?> screen = open(false, new class_1735(0, 8, 18, APPLE));
		class_304.BINDINGS.get(0).method_1422(class_3675.class_307.field_1668.method_1447(GLFW_KEY_K));
		try {
			hover(screen, 8, 18).run();
			assertEquals(List.of(), press(GLFW_KEY_P, false));
			hover(screen, 8, 18).run();
			assertEquals(List.of("Item NBT: " + APPLE_NBT), press(GLFW_KEY_K, false));
		} finally {
			class_304.BINDINGS.get(0).method_1422(class_3675.class_307.field_1668.method_1447(GLFW_KEY_P));
		}
	}

	/**
	 * (25, 101) is 17 past the slot at (8, 84) and is still a hit in the inventory screen.
	 */
	@Test
	void hoveredItemInInventoryScreen() {
		class_465<?> screen = open(true, new class_1735(0, 8, 84, APPLE));
		assertShowsAndCopies(GLFW_KEY_P, "Item NBT: ", "Copied Item NBT to clipboard!", APPLE_NBT, hover(screen, 25, 101));
	}

	@Test
	void entityUnderCrosshair() {
		world(class_1799.field_8037);
		client.field_1765 = new class_3966(new class_1297("minecraft:cow", 4, 5, -6));
		assertShowsAndCopies(GLFW_KEY_O, "Entity NBT: ", "Copied Entity NBT to clipboard!", "{id:\"minecraft:cow\",x:4,y:5,z:-6}", () -> {});
	}

	@Test
	void self() {
		world(class_1799.field_8037);
		assertShowsAndCopies(GLFW_KEY_I, "", "Copied your NBT Data to clipboard!", "{id:\"minecraft:player\",x:1,y:2,z:3}", () -> {});
	}

	/**
	 * Hovering the filled slot at (30, 18) first shows that a later hover replaces it. The empty
	 * slot 0 wins over slot 1 at the same spot, (46, 18) and (30, 34) are 16 past the slot, and 18
	 * past misses in the inventory.
	 */
	@Test
	void hoverBoxesLeaveNothingOutsideOrOverAnEmptyFirstSlot() {
		class_465<?> container = open(false, new class_1735(0, 8, 18, class_1799.field_8037), new class_1735(1, 8, 18, APPLE), new class_1735(2, 30, 18, APPLE));
		for (Runnable hover : List.of(hover(container, 8, 18), hover(container, 46, 18), hover(container, 30, 34))) {
			hover(container, 30, 18).run();
			hover.run();
			assertEquals(List.of(), press(GLFW_KEY_P, false));
		}
		class_465<?> inventory = open(true, new class_1735(0, 8, 84, APPLE));
		hover(inventory, 8, 84).run();
		hover(inventory, 26, 84).run();
		assertEquals(List.of(), press(GLFW_KEY_P, false));
	}

	/**
	 * A tick without a press clears the hover. With a screen open, the press is answered without a
	 * tick, and the second press finds the item already used up.
	 */
	@Test
	void tickClearsAndPressUsesUpTheHoveredItem() {
		class_465<?> screen = open(false, new class_1735(0, 8, 18, APPLE));
		hover(screen, 8, 18).run();
		client.method_1574();
		assertEquals(List.of(), press(GLFW_KEY_P, false));
		hover(screen, 8, 18).run();
		client.field_1774.method_1466(0, GLFW_KEY_P, 0, GLFW_PRESS, 0);
		client.field_1774.method_1466(0, GLFW_KEY_P, 0, GLFW_PRESS, 0);
		assertEquals(List.of("Item NBT: " + APPLE_NBT), client.field_1724.chat);
	}

	/**
	 * Expects nothing for O over a slot, for P on a plain class_437 screen, and for both keys with
	 * no screen, an empty hand and no crosshair target.
	 */
	@Test
	void otherKeysPlainScreensEmptyHandsAndNoEntityDoNothing() {
		class_465<?> screen = open(false, new class_1735(0, 8, 18, APPLE));
		hover(screen, 8, 18).run();
		assertEquals(List.of(), press(GLFW_KEY_O, false));
		hover(screen, 8, 18).run();
		client.method_1507(new class_437(null));
		assertEquals(List.of(), press(GLFW_KEY_P, false));
		client.field_1755 = null;
		assertEquals(List.of(), press(GLFW_KEY_P, false));
		assertEquals(List.of(), press(GLFW_KEY_O, false));
	}

	/**
	 * 0.5 is neither String nor Integer, so encoding fails and is expected to escape as
	 * IllegalStateException before any chat line.
	 */
	@Test
	void unencodableComponentsThrowAndSendNothing() {
		world(new class_1799("minecraft:bow", 1, new class_9326(Map.of("minecraft:damage", 0.5))));
		assertThrows(IllegalStateException.class, () -> press(GLFW_KEY_P, false));
		assertEquals(List.of(), client.field_1724.chat);
	}
}
