/*
 * Sets up a player holding a named sword and a cow under the crosshair, and presses keys with no
 * screen open. It then presses P over one slot of a chest screen and over one slot of an inventory
 * screen. Each press is followed by a client tick, and the chat lines are printed, plus the
 * clipboard after Shift presses.
 */
import java.util.Map;
import net.minecraft.*;
import org.lwjgl.glfw.GLFW;

/** Plays the host: a game client with a world, a player and an entity, and the mod's keys pressed in it. */
public class NBTViewerExample {
	/**
	 * Constructing class_310 runs the client entrypoints, and only the first construction does so.
	 */
	static final class_310 client = new class_310();

	public static void main(String[] args) {
		client.field_1687 = new class_638();
		client.field_1724 = new class_746(10, 64, -3, new class_1799("minecraft:diamond_sword", 1, new class_9326(Map.of("minecraft:custom_name", "Excalibur"))));
		client.field_1765 = new class_3966(new class_1297("minecraft:cow", 12, 64, -1));
		// No screen is open yet, so these presses reach the key bindings rather than a screen.
		for (int key : new int[] {GLFW.GLFW_KEY_P, GLFW.GLFW_KEY_O, GLFW.GLFW_KEY_I}) {
			press(key, false);
			press(key, true);
		}
		class_1735 potion = new class_1735(1, 26, 18, new class_1799("minecraft:potion", 1, new class_9326(Map.of("minecraft:potion_contents", "minecraft:healing"))));
		class_1703 chest = new class_1703(1);
		chest.field_7761.add(new class_1735(0, 8, 18, new class_1799("minecraft:apple", 5, new class_9326(Map.of()))));
		chest.field_7761.add(potion);
		// Count 0, so this slot counts as empty.
		chest.field_7761.add(new class_1735(2, 44, 18, class_1799.field_8037));
		show(new class_465<>(chest, class_2561.method_43470("Chest")), potion);
		class_1735 bow = new class_1735(9, 8, 84, new class_1799("minecraft:bow", 1, new class_9326(Map.of("minecraft:damage", 42))));
		class_1703 inventory = new class_1703(0);
		inventory.field_7761.add(bow);
		show(new class_490(inventory), bow);
	}

	static void show(class_465<?> screen, class_1735 hovered) {
		client.method_1507(screen);
		System.out.println("Opened " + screen.getClass().getSimpleName() + ", mouse over " + hovered.method_7677().method_7964().getString());
		for (boolean shift : new boolean[] {false, true}) {
			// For the 427 by 240 size that method_1507 sets, the screen's background sits at (125,
			// 37), so +4 lands inside the slot: the potion at (26, 18) gives (155, 59).
			screen.method_25394(null, 125 + hovered.field_7873 + 4, 37 + hovered.field_7872 + 4, 0);
			press(GLFW.GLFW_KEY_P, shift);
		}
	}

	static void press(int key, boolean shift) {
		System.out.println((shift ? "Shift+" : "") + (char) key);
		if (shift) client.field_1774.method_1466(0, GLFW.GLFW_KEY_LEFT_SHIFT, 0, GLFW.GLFW_PRESS, 0);
		client.field_1774.method_1466(0, key, 0, GLFW.GLFW_PRESS, 0);
		client.field_1774.method_1466(0, key, 0, GLFW.GLFW_RELEASE, 0);
		// The tick runs while Shift is still held, so the mod sees it; Shift is released only
		// afterwards.
		client.method_1574();
		if (shift) {
			client.field_1774.method_1466(0, GLFW.GLFW_KEY_LEFT_SHIFT, 0, GLFW.GLFW_RELEASE, 0);
			System.out.println("[clipboard] " + client.field_1774.method_1460());
		}
	}
}
