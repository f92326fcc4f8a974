package com.e1c.g5rt.server.authmanager.sms;

/**
 * Представляет результат выполнения операции отправки SMS-сообщения.
 *
 */
public final class SendResult {

	/**
	 * The provider's task id, to be passed to resend. NullSmsSender puts a fixed text here
	 * instead.
	 */
	private final String taskId;

	/**
	 * Конструктор объекта.
	 *
	 * @param taskId уникальный идентификатор задачи для SMS-провайдера.
	 */
	public SendResult(String taskId) {
		this.taskId = taskId;
	}

	/**
	 * Возвращает уникальный идентификатор задачи для SMS-провайдера.
	 *
	 * @return идентификатор задачи.
	 */
	public String getTaskId() {
		return taskId;
	}
}
