// Stand-in for Minecraft's ScreenHandler.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
	public final int field_7763;
	public final List<class_1735> field_7761 = new ArrayList<>();

	/**
	 * Takes no handler type, unlike Minecraft.
	 */
	public class_1703(int syncId) {
		field_7763 = syncId;
	}
}
