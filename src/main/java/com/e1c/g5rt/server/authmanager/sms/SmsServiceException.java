package com.e1c.g5rt.server.authmanager.sms;

/**
 * Ошибка бизнес логики операции при взаимодействии
 * с SMS сервисом отправки сообщений.
 *
 * @see SmsSender
 */
public final class SmsServiceException extends RuntimeException {

	private final String phoneNumber;
	/**
	 * Kept in its own field because getMessage is overridden to return it. The two-argument
	 * constructor sets no cause.
	 */
	private final String message;

	/**
	 * Конструктор исключения.
	 *
	 * @param phoneNumber номер, на который не удалось отправить сообщение.
	 * @param message     расшифровка ошибки, полученная от SMS-сервиса.
	 */
	public SmsServiceException(String phoneNumber, String message) {
		this.phoneNumber = phoneNumber;
		this.message = message;
	}

	/**
	 * Конструктор исключения.
	 *
	 * @param phoneNumber   номер, на который не удалось отправить сообщение.
	 * @param errorMessage  сообщение об ошибке.
	 * @param parseEx       исключение, которое произошло при парсинге ответа.
	 */
	public SmsServiceException(String phoneNumber, String errorMessage, Throwable parseEx) {
		// The parse failure becomes the cause, but getMessage still returns errorMessage.
		super(parseEx);
		this.phoneNumber = phoneNumber;
		this.message = errorMessage;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String getMessage() {
		return message;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}
}
