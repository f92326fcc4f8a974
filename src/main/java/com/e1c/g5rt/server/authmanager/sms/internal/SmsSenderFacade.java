package com.e1c.g5rt.server.authmanager.sms.internal;

import com.e1c.chassis.app.lifecycle.api.Deactivate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;
import com.e1c.g5.rt.http.HttpAbsoluteUri;
import com.e1c.g5rt.server.authmanager.sms.SendResult;
import com.e1c.g5rt.server.authmanager.sms.SmsSender;
import com.e1c.g5rt.server.authmanager.sms.SmsSenderConfiguration;
import com.e1c.g5rt.server.instance.lifecycle.InstanceLifecycleLog;
import com.e1c.g5rt.utils.common.G5Preconditions;

import org.springframework.stereotype.Component;

@Component("AuthManager.ServerSmsSender")
final class SmsSenderFacade implements SmsSender {

	/**
	 * Replaced on every send. resend uses whichever sender the most recent send created.
	 */
	private volatile SmsSender delegate;

	@Deactivate
	@LifecycleGroup("InfrastructureComponents-Init")
	void closeDelegate() {
		// Only DefaultSmsSender holds resources, so a null delegate or a NullSmsSender is skipped.
		if (delegate instanceof AutoCloseable) {
			InstanceLifecycleLog.LOG.debug( "SMS sender will be closed.");
			try {
				((AutoCloseable)delegate).close();
				InstanceLifecycleLog.LOG.debug("SMS sender has been closed.");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public SendResult send(SmsSenderConfiguration smsSenderConfiguration) {
		// Each send builds a new sender from the given configuration. Only the current one is
		// closed, at deactivation.
		if (smsSenderConfiguration.isEmpty()) {
			InstanceLifecycleLog.LOG.debug("Sms gateway not found. NullSmsSender will be used.");
			delegate = new NullSmsSender();
		}
		else {
			delegate = new DefaultSmsSender(HttpAbsoluteUri.fromUriString(smsSenderConfiguration.getUrl()));
			InstanceLifecycleLog.LOG.debug("Using sms configuration: {}", smsSenderConfiguration.describe());
			InstanceLifecycleLog.LOG.debug("SMS sender has been created.");
		}

		// This check runs after the delegate is replaced, so a call with an empty message still
		// swaps the sender before failing.
		G5Preconditions.checkIsNotNullOrEmpty(smsSenderConfiguration.getMessage(), "message is empty!");

		return delegate.send(smsSenderConfiguration);
	}

	@Override
	public SendResult resend(String taskId, SmsSenderConfiguration smsSenderConfiguration) {
		G5Preconditions.checkIsNotNullOrEmpty(taskId, "operationId is empty!");

		return delegate.resend(taskId, smsSenderConfiguration);
	}
}
