// Stand-in for the platform's localization module: only what the SMS module uses.
module com.e1c.g5i18n {
	exports com.e1c.g5.i18n;
}
