/*
 * JSON body for a resend call: Jackson writes the four getters under the keys AppID, TaskID,
 * PhoneNumber and Message. TaskID is what distinguishes it from a send body, and getPhoneNumber
 * also feeds error reports.
 */
package com.e1c.g5rt.server.authmanager.sms.internal;

import com.fasterxml.jackson.annotation.JsonGetter;

final class ResendRequest implements SmsRequest {

	private final String appId;
	private final String taskId;
	private final String phoneNumber;
	private final String message;

	ResendRequest(String appId, String taskId, String phoneNumber, String message) {
		this.appId = appId;
		this.taskId = taskId;
		this.phoneNumber = phoneNumber;
		this.message = message;
	}

	@JsonGetter("AppID")
	public String getAppId() {
		return appId;
	}

	@JsonGetter("TaskID")
	public String getTaskId() {
		return taskId;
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
