// Stand-in for the platform's argument checks: only the members the SMS module calls.
package com.e1c.g5rt.utils.common;

public final class G5Preconditions {

	private G5Preconditions() {
	}

	public static void checkArgumentNotNull(Object value) {
		if (value == null) {
			throw new IllegalArgumentException("Argument is null");
		}
	}

	public static void checkIsNotNullOrEmpty(String value, String message) {
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException(message);
		}
	}
}
