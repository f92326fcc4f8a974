// Stand-in for the platform's log of instance lifecycle events.
package com.e1c.g5rt.server.instance.lifecycle;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class InstanceLifecycleLog {

	public static final Logger LOG = LoggerFactory.getLogger(InstanceLifecycleLog.class);

	private InstanceLifecycleLog() {
	}
}
