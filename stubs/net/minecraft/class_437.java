// Stand-in for Minecraft's Screen.
package net.minecraft;

public class class_437 {
	static boolean shiftDown;
	public int field_22789;
	public int field_22790;

	public class_437(class_2561 title) {
	}

	public static boolean method_25442() {
		return shiftDown;
	}

	public void method_25423(class_310 client, int width, int height) {
		field_22789 = width;
		field_22790 = height;
		method_25426();
	}

	protected void method_25426() {
	}

	/**
	 * Ignores every key; Minecraft handles Escape and Tab.
	 */
	public boolean method_25404(int key, int scancode, int modifiers) {
		return false;
	}
}
