// Stand-in for Minecraft's Keyboard.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenKeyboardEvents;
import org.lwjgl.glfw.GLFW;

public class class_309 {
	private final class_310 client;
	private String clipboard = "";

	public class_309(class_310 client) {
		this.client = client;
	}

	public void method_1455(String text) {
		clipboard = text;
	}

	public String method_1460() {
		return clipboard;
	}

	public void method_1466(long window, int key, int scancode, int action, int modifiers) {
		// Shift is tracked from these events; Minecraft reads the window's live key state.
		if (key == GLFW.GLFW_KEY_LEFT_SHIFT || key == GLFW.GLFW_KEY_RIGHT_SHIFT) class_437.shiftDown = action != GLFW.GLFW_RELEASE;
		if (action != GLFW.GLFW_PRESS) return;
		class_437 screen = client.field_1755;
		if (screen == null) {
			class_304.method_1420(class_3675.class_307.field_1668.method_1447(key));
		} else {
			screen.method_25404(key, scancode, modifiers);
			ScreenKeyboardEvents.afterKeyPress(screen).invoker().afterKeyPress(screen, key, scancode, modifiers);
		}
	}
}
