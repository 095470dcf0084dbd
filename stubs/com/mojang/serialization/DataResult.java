// Stand-in for DataFixerUpper's DataResult.
package com.mojang.serialization;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class DataResult<R> {
	private final R result;
	private final String error;

	private DataResult(R result, String error) {
		this.result = result;
		this.error = error;
	}

	public static <R> DataResult<R> success(R result) {
		return new DataResult<>(result, null);
	}

	public static <R> DataResult<R> error(Supplier<String> message) {
		// Calls the supplier at once, unlike DataFixerUpper, which defers it.
		return new DataResult<>(null, message.get());
	}

	public DataResult<R> ifError(Consumer<String> action) {
		if (error != null) action.accept(error);
		return this;
	}

	public R getOrThrow() {
		if (error != null) throw new IllegalStateException(error);
		return result;
	}
}
