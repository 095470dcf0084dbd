// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799("minecraft:air", 0, new class_9326(java.util.Map.of()));
	private final String item;
	private final int count;
	private final class_9326 changes;

	public class_1799(String item, int count, class_9326 changes) {
		this.item = item;
		this.count = count;
		this.changes = changes;
	}

	/**
	 * Only count decides here; Minecraft also treats air as empty.
	 */
	public boolean method_7960() {
		return count <= 0;
	}

	public class_2561 method_7964() {
		return class_2561.method_43470(item);
	}

	public class_9326 method_57380() {
		return changes;
	}

	public static boolean method_7973(class_1799 a, class_1799 b) {
		return a.item.equals(b.item) && a.count == b.count && a.changes.equals(b.changes);
	}
}
