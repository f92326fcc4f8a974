/*
 * Used by the facade when the configuration is empty: send and resend both return at once, with no
 * network call, a SendResult whose task id holds a fixed not-supported text.
 */
package com.e1c.g5rt.server.authmanager.sms.internal;

import com.e1c.g5rt.server.authmanager.sms.SendResult;
import com.e1c.g5rt.server.authmanager.sms.SmsSender;
import com.e1c.g5rt.server.authmanager.sms.SmsSenderConfiguration;

final class NullSmsSender implements SmsSender {

	private static final String UNSUPPORTED_MESSAGE = "SMS is not supported by current platform instance";

	@Override
	public SendResult send(SmsSenderConfiguration smsSenderConfiguration) {
		return new SendResult(UNSUPPORTED_MESSAGE);
	}

	@Override
	public SendResult resend(String taskId, SmsSenderConfiguration smsSenderConfiguration) {
		return new SendResult(UNSUPPORTED_MESSAGE);
	}
}
