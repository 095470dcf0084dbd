// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.StringJoiner;

public class class_2487 implements class_2520 {
	/**
	 * Keeps insertion order here, while Minecraft's compound uses a hash map.
	 */
	private final Map<String, class_2520> entries = new LinkedHashMap<>();

	public void method_10566(String key, class_2520 element) {
		entries.put(key, element);
	}

	@Override
	public String toString() {
		StringJoiner snbt = new StringJoiner(",", "{", "}");
		entries.forEach((key, element) -> snbt.add((key.matches("[\\w.+-]+") ? key : class_2519.method_23256(key)) + ":" + element));
		return snbt.toString();
	}
}
