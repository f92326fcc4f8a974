// Stand-in for the platform's immutable byte string: only the members the SMS module calls.
package com.e1c.g5rt.bytes;

import java.io.ByteArrayOutputStream;

public final class ByteString {

	private final byte[] bytes;

	private ByteString(byte[] bytes) {
		this.bytes = bytes;
	}

	public static Output newOutput() {
		return new Output();
	}

	/**
	 * The bytes themselves, not a copy: the caller must not change them.
	 */
	public byte[] asUnsafeByteArray() {
		return bytes;
	}

	public static final class Output extends ByteArrayOutputStream {

		public ByteString toByteString() {
			return new ByteString(toByteArray());
		}
	}
}
