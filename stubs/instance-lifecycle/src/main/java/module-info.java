// Stand-in for the platform's instance lifecycle module: only what the SMS module uses.
module com.e1c.g5rt.server.instance.lifecycle {
	requires transitive org.slf4j;
	exports com.e1c.g5rt.server.instance.lifecycle;
}
