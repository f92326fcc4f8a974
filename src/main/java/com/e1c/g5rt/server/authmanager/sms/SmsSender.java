package com.e1c.g5rt.server.authmanager.sms;

/**
 * Выполняет отправку SMS сообщений на телефонные номера пользователей.
 *
 * <p>Пример использования:
 * <ul>
 * <li>Отправка SMS.
 *      В случае ошибки, полученной от SMS-сервиса, выбрасывается {@link SmsServiceException}.
 * <pre>
 *      SendResult sendResult = smsSender.send(config);
 *      System.out.println("TaskId: " + sendResult.getTaskId());
 * </pre>
 *
 * <li>Повторная отправка SMS по идентификатору ранее созданной задачи.
 *      В случае ошибки, полученной от SMS-сервиса, выбрасывается {@link SmsServiceException}.
 *      Результат аналогичен результату вызова {@code send(config)}.
 * <pre>
 *      SendResult resendResult = smsSender.resend("taskId", config);
 *      System.out.println("TaskId: " + resendResult.getTaskId());
 * </pre>
 * </ul>
 *
 * <p>Интерфейс не позволяет выполнять отправку SMS по времени, разделять указание телефонного
 * номера и тела сообщения.
 */
public interface SmsSender {

	/**
	 * Отправляет СМС сообщение.
	 *
	 * @param smsSenderConfiguration конфигурация SMS сервиса проверки подлинности.
	 * @return результат, содержащий идентификатор задачи отправки СМС
	 * @see #resend(String, SmsSenderConfiguration)
	 * @see SmsServiceException
	 * @see SmsTransportException
	 * @see SendResult#getTaskId()
	 */
	SendResult send(SmsSenderConfiguration smsSenderConfiguration);

	/**
	 * Повторно отправляет СМС сообщение.
	 * Обработка результата выполняется, как и при {@code send(SmsSenderConfiguration)}.
	 * Отличием метода от {@code send(SmsSenderConfiguration)} является передача идентификатора задачи.
	 *
	 * @param taskId                 уникальный идентификатор ранее созданной задачи отправки.
	 * @param smsSenderConfiguration конфигурация SMS сервиса проверки подлинности.
	 * @return результат, содержащий идентификатор задачи отправки СМС
	 * @see #send(SmsSenderConfiguration)
	 * @see SendResult
	 * @see SmsServiceException
	 * @see SendResult#getTaskId()
	 */
	SendResult resend(String taskId, SmsSenderConfiguration smsSenderConfiguration);
}
