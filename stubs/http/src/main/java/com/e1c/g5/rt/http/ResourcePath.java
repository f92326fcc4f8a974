// Stand-in for the platform's relative resource path: only the members the SMS module calls.
package com.e1c.g5.rt.http;

public final class ResourcePath {

	private final String path;

	private ResourcePath(String path) {
		this.path = path;
	}

	public static ResourcePath parse(String path) {
		return new ResourcePath(path.replaceAll("^/+", ""));
	}

	@Override
	public String toString() {
		return path;
	}
}
