// Stand-in for Minecraft's RegistryWrapper.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public interface class_7225 {
	class class_7874 {
		/**
		 * Returns ops unwrapped.
		 */
		public <T> DynamicOps<T> method_57093(DynamicOps<T> ops) {
			return ops;
		}
	}
}
