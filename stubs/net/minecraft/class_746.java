// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_746 extends class_1297 {
	public final List<String> chat = new ArrayList<>();
	private final class_1799 mainHand;

	public class_746(int x, int y, int z, class_1799 mainHand) {
		super("minecraft:player", x, y, z);
		this.mainHand = mainHand;
	}

	/**
	 * overlay is ignored, so every message goes to chat.
	 */
	public void method_7353(class_2561 message, boolean overlay) {
		chat.add(message.getString());
		System.out.println("[chat] " + message.getString());
	}

	public class_1799 method_6047() {
		return mainHand;
	}
}
