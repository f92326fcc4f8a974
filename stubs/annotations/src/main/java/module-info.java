// Stand-in for the platform module: only what the SMS module uses.
module com.e1c.annotations {
	exports com.e1c.annotations;
}
