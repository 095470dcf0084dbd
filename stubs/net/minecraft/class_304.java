// Stand-in for Minecraft's KeyBinding.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_304 {
	public static final List<class_304> BINDINGS = new ArrayList<>();
	private class_3675.class_306 key;
	private int timesPressed;

	public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
		key = type.method_1447(code);
		BINDINGS.add(this);
	}

	/**
	 * scanCode is ignored; Minecraft compares it when keyCode is unknown.
	 */
	public boolean method_1417(int keyCode, int scanCode) {
		return key.method_1444() == keyCode;
	}

	public void method_1422(class_3675.class_306 key) {
		this.key = key;
	}

	public boolean method_1436() {
		if (timesPressed == 0) return false;
		timesPressed--;
		return true;
	}

	public static void method_1420(class_3675.class_306 key) {
		for (class_304 binding : BINDINGS) {
			if (binding.key.equals(key)) binding.timesPressed++;
		}
	}
}
