// Stand-in for the platform's factory of localized messages: each method answers its Russian text.
package com.e1c.g5.i18n;

import java.lang.reflect.Proxy;

public final class LocalizableFactory {

	private LocalizableFactory() {
	}

	public static <T> T create(Class<T> type) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
				(proxy, method, args) -> method.getAnnotation(RuString.class).value()));
	}
}
