/*
 * Common view of request bodies, giving the phone number for error reports.
 */
package com.e1c.g5rt.server.authmanager.sms.internal;

interface SmsRequest {

	String getPhoneNumber();
}
