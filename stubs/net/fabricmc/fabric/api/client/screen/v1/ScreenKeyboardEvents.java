// Stand-in for Fabric API's ScreenKeyboardEvents.
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_437;

public final class ScreenKeyboardEvents {
	private static final Map<class_437, Event<AfterKeyPress>> AFTER_KEY_PRESS = new WeakHashMap<>();

	public static Event<AfterKeyPress> afterKeyPress(class_437 screen) {
		return AFTER_KEY_PRESS.computeIfAbsent(screen, key -> new Event<>(listeners -> (screen1, keyCode, scancode, modifiers) -> {
			for (AfterKeyPress listener : listeners) listener.afterKeyPress(screen1, keyCode, scancode, modifiers);
		}));
	}

	/**
	 * Listeners here survive a screen's re-init, while Fabric resets per-screen events on each
	 * init.
	 */
	public interface AfterKeyPress {
		void afterKeyPress(class_437 screen, int key, int scancode, int modifiers);
	}
}
