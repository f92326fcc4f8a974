// Stand-in for the platform's HTTP module: only what the SMS module uses, with the byte strings it sends.
module g5rt.http {
	exports com.e1c.g5.rt.http;
	exports com.e1c.g5rt.bytes;
}
