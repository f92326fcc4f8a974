package com.e1c.g5rt.server.authmanager.sms;

import java.io.IOException;

/**
 * Ошибка обмена данными при вызове операции отправки
 * SMS сообщений SMS-сервису.
 *
 * @see SmsSender
 */
public final class SmsTransportException extends RuntimeException {

	/**
	 * Создаёт новое исключение для ошибки ввода-вывода.
	 *
	 * @param cause исключение ввода-вывода
	 */
	public static SmsTransportException wrap(IOException cause) {
		return new SmsTransportException(cause);
	}

	/**
	 * Создаёт новое исключение для ошибки времени выполнения.
	 *
	 * @param cause исключение времени выполнения
	 */
	public static SmsTransportException wrap(RuntimeException cause) {
		return new SmsTransportException(cause);
	}

	/**
	 * True when the cause is a runtime exception and false for an I/O error, so callers can tell
	 * the two apart.
	 */
	private final boolean runtime;

	SmsTransportException(IOException cause) {
		super(cause);
		this.runtime = false;
	}

	/**
	 * Overload resolution picks this constructor for any cause not statically typed as
	 * IOException, so such a cause is marked runtime.
	 */
	SmsTransportException(Exception cause) {
		super(cause);
		this.runtime = true;
	}

	public boolean isRuntime() {
		return runtime;
	}
}
