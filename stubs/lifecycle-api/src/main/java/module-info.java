// Stand-in for the platform's lifecycle API module: only what the SMS module uses.
module com.e1c.chassis.app.lifecycle.api {
	exports com.e1c.chassis.app.lifecycle.api;
}
