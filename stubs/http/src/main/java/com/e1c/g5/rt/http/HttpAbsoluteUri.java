// Stand-in for the platform's absolute HTTP URI: only the members the SMS module calls.
package com.e1c.g5.rt.http;

import java.net.URI;

public final class HttpAbsoluteUri {

	private final URI uri;

	private HttpAbsoluteUri(URI uri) {
		this.uri = uri;
	}

	public static HttpAbsoluteUri fromUriString(String value) {
		URI uri = URI.create(value);
		if (!uri.isAbsolute() || uri.getRawAuthority() == null) {
			throw new IllegalArgumentException("Not an absolute URI: " + value);
		}
		return new HttpAbsoluteUri(uri);
	}

	/**
	 * The base path without its trailing slashes, one slash, then the given path; the query stays.
	 */
	public HttpAbsoluteUri appendPath(ResourcePath path) {
		String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
		return new HttpAbsoluteUri(URI.create(uri.getScheme() + "://" + uri.getRawAuthority()
				+ uri.getRawPath().replaceAll("/+$", "") + "/" + path + query));
	}

	public String toEncodedString() {
		return uri.toASCIIString();
	}
}
