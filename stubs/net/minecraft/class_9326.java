// Stand-in for Minecraft's ComponentChanges.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;

public record class_9326(Map<String, Object> changes) {
	/**
	 * Only String and Integer values encode; Minecraft encodes each component by its own codec.
	 */
	public static final Codec<class_9326> field_49589 = new Codec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_9326 input) {
			Map<T, T> map = new LinkedHashMap<>();
			for (Map.Entry<String, Object> change : input.changes.entrySet()) {
				Object value = change.getValue();
				if (value instanceof String text) map.put(ops.createString(change.getKey()), ops.createString(text));
				else if (value instanceof Integer number) map.put(ops.createString(change.getKey()), ops.createInt(number));
				else return DataResult.error(() -> "Cannot encode " + change.getKey() + ": " + value);
			}
			return DataResult.success(ops.createMap(map));
		}
	};
}
