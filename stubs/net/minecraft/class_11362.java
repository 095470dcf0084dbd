// Stand-in for Minecraft's NbtWriteView.
package net.minecraft;

public class class_11362 {
	private final class_2487 nbt = new class_2487();

	/**
	 * Both arguments are ignored here.
	 */
	public static class_11362 method_71459(class_8942 errorReporter, class_7225.class_7874 lookup) {
		return new class_11362();
	}

	public class_2487 method_71475() {
		return nbt;
	}
}
