// Stand-in for the platform's common utilities module: only what the SMS module uses.
module com.e1c.g5rt.utils.common {
	exports com.e1c.g5rt.utils.common;
}
