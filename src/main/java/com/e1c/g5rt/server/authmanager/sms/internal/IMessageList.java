/*
 * Declares localized texts; the shared Messages instance, built by LocalizableFactory, supplies
 * the SMS interaction error message.
 */
package com.e1c.g5rt.server.authmanager.sms.internal;

import com.e1c.g5.i18n.Localizable;
import com.e1c.g5.i18n.LocalizableFactory;
import com.e1c.g5.i18n.RuString;

@Localizable
public interface IMessageList {

	IMessageList Messages = LocalizableFactory.create(IMessageList.class);

	@RuString("Ошибка взаимодействия с сервисом отправки SMS.")
	String smsServiceInteractionError();
}
