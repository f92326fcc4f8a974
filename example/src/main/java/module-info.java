/**
 * Gives the example the SMS module, the lifecycle annotations and the Spring context.
 */
module sms.example {
	requires com.e1c.g5rt.server.authmanager.sms;
	requires com.e1c.chassis.app.lifecycle.api;
	requires spring.beans;
	requires spring.context;
}
