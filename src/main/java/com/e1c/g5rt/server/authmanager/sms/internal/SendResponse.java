/*
 * Parsed reply for both send and resend, built by Jackson through the private creator from TaskID,
 * Status and Description. The values are passed through G5Preconditions checks before being
 * stored. Success is decided from the HTTP code, not from Status.
 */
package com.e1c.g5rt.server.authmanager.sms.internal;

import com.e1c.g5rt.utils.common.G5Preconditions;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

final class SendResponse implements SmsResponse {

	private final String taskId;
	private final int status;
	private final String description;

	@JsonCreator
	private SendResponse(
			@JsonProperty("TaskID") String taskId,
			@JsonProperty("Status") int status,
			@JsonProperty("Description") String description
	) {
		G5Preconditions.checkArgumentNotNull(taskId);
		G5Preconditions.checkArgumentNotNull(status);
		G5Preconditions.checkArgumentNotNull(description);

		this.taskId = taskId;
		this.status = status;
		this.description = description;
	}

	public String getTaskId() {
		return taskId;
	}

	public int getStatus() {
		return status;
	}

	@Override
	public String getDescription() {
		return description;
	}
}
