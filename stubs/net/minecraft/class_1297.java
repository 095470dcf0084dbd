// Stand-in for Minecraft's Entity.
package net.minecraft;

public class class_1297 {
	private final String type;
	private final int x;
	private final int y;
	private final int z;

	public class_1297(String type, int x, int y, int z) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_7225.class_7874 method_56673() {
		return new class_7225.class_7874();
	}

	/**
	 * Only id and x, y, z; Minecraft writes much more.
	 */
	public void method_5647(class_11362 view) {
		class_2487 nbt = view.method_71475();
		nbt.method_10566("id", class_2519.method_23256(type));
		nbt.method_10566("x", class_2497.method_23247(x));
		nbt.method_10566("y", class_2497.method_23247(y));
		nbt.method_10566("z", class_2497.method_23247(z));
	}
}
