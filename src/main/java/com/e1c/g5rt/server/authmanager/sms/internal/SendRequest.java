/*
 * JSON body for a first send: Jackson writes AppID, PhoneNumber and Message from the annotated
 * getters. The configuration's sender value goes into PhoneNumber, which SmsServiceException
 * reports on failure.
 */
package com.e1c.g5rt.server.authmanager.sms.internal;

import com.fasterxml.jackson.annotation.JsonGetter;

final class SendRequest implements SmsRequest {

	private final String appId;
	private final String phoneNumber;
	private final String message;

	SendRequest(String appId, String phoneNumber, String message) {
		this.appId = appId;
		this.phoneNumber = phoneNumber;
		this.message = message;
	}

	@JsonGetter("AppID")
	public String getAppId() {
		return appId;
	}

	@Override
	@JsonGetter("PhoneNumber")
	public String getPhoneNumber() {
		return phoneNumber;
	}

	@JsonGetter("Message")
	public String getMessage() {
		return message;
	}
}
