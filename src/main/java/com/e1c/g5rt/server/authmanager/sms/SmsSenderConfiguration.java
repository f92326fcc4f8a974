package com.e1c.g5rt.server.authmanager.sms;

/**
 * Содержит учетные данные для взаимодействия с удаленным сервисом для доставки СМС сообщений.
 */
public final class SmsSenderConfiguration {

	/**
	 * True unless the builder's setUrl was called.
	 */
	private final boolean empty;
	/**
	 * URL для подключения к удалённому сервису доставки СМС
	 */
	private String url;
	/**
	 * Идентификатор приложения на удалённом сервисе доставки СМС
	 */
	private String applicationId;
	/**
	 * Номер телефона для SMS
	 */
	private String sender;
	/**
	 * Сообщение SMS
	 */
	private String message;

	/**
	 * Создает построитель конфигурации.
	 *
	 * @return построитель, не содержащий никаких идентификационных данных
	 */
	public static Builder builder() {
		return new Builder();
	}

	private SmsSenderConfiguration(Builder builder) {
		this.empty = builder.empty;
		this.url = builder.url;
		this.applicationId = builder.applicationId;
		this.sender = builder.sender;
		this.message = builder.message;
	}

	/**
	 * Возвращает признак того, что конфигурация не используется и применяется {@code NullSmsSender}.
	 * @return признак отсутствия конфигурации
	 */
	public boolean isEmpty() {
		return empty;
	}

	/**
	 * Возвращает URL сервиса доставки сообщений.
	 *
	 * @return строка, содержащая URL
	 */
	public String getUrl() {
		return this.url;
	}

	/**
	 * Возвращает идентификационный номер, присвоенный приложению для
	 * доступа к сервису доставки сообщений.
	 *
	 * @return строка, содержащая идентификационный номер приложения
	 */
	public String getApplicationId() {
		return this.applicationId;
	}

	/**
	 * Возвращает номер телефона, на который
	 * {@linkplain SmsSender отправляется СМС-сообщение}.
	 *
	 * @return строка, содержащая номер телефона
	 */
	public String getSender() {
		return this.sender;
	}

	/**
	 * Возвращает сообщение, которое
	 * {@linkplain SmsSender будет отправлено в СМС}.
	 *
	 * @return строка, содержащая текст сообщения
	 */
	public String getMessage() {
		return this.message;
	}

	/**
	 * Возвращает описание полей и их значений.
	 *
	 * @return строка, описывающая признак пустой конфигурации, URL и идентификатор приложения
	 * @implNote Метод нужен для отладки.
	 */
	public String describe() {
		// Sender and message are left out, so this is the form the facade writes to its debug log.
		return "SmsSenderConfiguration{" +
				"isEmpty=" + this.empty +
				", url='" + this.url + '\'' +
				", applicationId='" + applicationId + '\'' +
				'}';
	}

	public static final class Builder {
		/**
		 * Only setUrl clears this flag, so setting the other fields alone still builds an empty
		 * configuration.
		 */
		private boolean empty = true;
		private String url;
		private String applicationId;
		private String sender;
		private String message;

		private Builder() {
		}

		public Builder setUrl(String url) {
			// Any call marks the configuration as used, including setUrl(null).
			empty = false;
			this.url = url;
			return this;
		}

		public Builder setApplicationId(String applicationId) {
			this.applicationId = applicationId;
			return this;
		}

		public Builder setSender(String sender) {
			this.sender = sender;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public SmsSenderConfiguration build() {
			return new SmsSenderConfiguration(this);
		}
	}
}
