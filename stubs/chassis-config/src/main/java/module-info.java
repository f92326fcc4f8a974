// Stand-in for the platform's configuration module: the SMS module requires it but uses none of it.
module com.e1c.chassis.config {
}
