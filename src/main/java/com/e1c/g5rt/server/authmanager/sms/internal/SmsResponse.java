/*
 * Common view of service replies; Description becomes the error message on non-2xx.
 */
package com.e1c.g5rt.server.authmanager.sms.internal;

interface SmsResponse {

	String getDescription();
}
