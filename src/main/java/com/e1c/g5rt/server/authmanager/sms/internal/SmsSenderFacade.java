/*
 * Spring component that routes each SMS call by its configuration. An empty configuration gets a
 * new NullSmsSender. Otherwise the call goes to a DefaultSmsSender cached per service URL in a
 * concurrent map. Cached senders are kept across calls and closed together when the lifecycle
 * deactivates the component.
 */
package com.e1c.g5rt.server.authmanager.sms.internal;

import com.e1c.chassis.app.lifecycle.api.Deactivate;
import com.e1c.chassis.app.lifecycle.api.LifecycleGroup;
import com.e1c.g5.rt.http.HttpAbsoluteUri;
import com.e1c.g5rt.server.authmanager.sms.SendResult;
import com.e1c.g5rt.server.authmanager.sms.SmsSender;
import com.e1c.g5rt.server.authmanager.sms.SmsSenderConfiguration;
import com.e1c.g5rt.server.instance.lifecycle.InstanceLifecycleLog;
import com.e1c.g5rt.utils.common.G5Preconditions;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.stereotype.Component;

@Component("AuthManager.ServerSmsSender")
final class SmsSenderFacade implements SmsSender {

	/**
	 * One sender per service URL, created on its first send or resend and kept until deactivation.
	 */
	private final Map<String, DefaultSmsSender> delegates = new ConcurrentHashMap<>();

	@Deactivate
	@LifecycleGroup("InfrastructureComponents-Init")
	void closeDelegates() {
		// A failure to close one sender is rethrown wrapped in RuntimeException, which ends the
		// loop.
		for (DefaultSmsSender delegate : delegates.values()) {
			InstanceLifecycleLog.LOG.debug( "SMS sender will be closed.");
			try {
				delegate.close();
				InstanceLifecycleLog.LOG.debug("SMS sender has been closed.");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
	}

	@Override
	public SendResult send(SmsSenderConfiguration smsSenderConfiguration) {
		SmsSender delegate = delegate(smsSenderConfiguration);

		// This check runs after the delegate is chosen, so a call with an empty message still
		// creates the sender for its URL before failing.
		G5Preconditions.checkIsNotNullOrEmpty(smsSenderConfiguration.getMessage(), "message is empty!");

		return delegate.send(smsSenderConfiguration);
	}

	@Override
	public SendResult resend(String taskId, SmsSenderConfiguration smsSenderConfiguration) {
		// Only resend checks the task id, and an empty or null id fails before any delegate is
		// chosen.
		G5Preconditions.checkIsNotNullOrEmpty(taskId, "operationId is empty!");

		return delegate(smsSenderConfiguration).resend(taskId, smsSenderConfiguration);
	}

	private SmsSender delegate(SmsSenderConfiguration smsSenderConfiguration) {
		if (smsSenderConfiguration.isEmpty()) {
			InstanceLifecycleLog.LOG.debug("Sms gateway not found. NullSmsSender will be used.");
			return new NullSmsSender();
		}
		// describe() includes the URL and application id but not the phone number or message.
		InstanceLifecycleLog.LOG.debug("Using sms configuration: {}", smsSenderConfiguration.describe());
		// The key is the exact URL string, so URLs differing only in text, such as a trailing
		// slash, get separate senders and HTTP clients; application id, sender and message are
		// read per call, not cached.
		return delegates.computeIfAbsent(smsSenderConfiguration.getUrl(), url -> {
			DefaultSmsSender delegate = new DefaultSmsSender(HttpAbsoluteUri.fromUriString(url));
			InstanceLifecycleLog.LOG.debug("SMS sender has been created.");
			return delegate;
		});
	}
}
