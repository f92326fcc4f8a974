/**
 * Exports only the public API package. The internal package is opened for reflection to Jackson
 * (JSON types), Spring (the component), the i18n module (the message interface) and the lifecycle
 * module (the deactivation hook).
 */
module com.e1c.g5rt.server.authmanager.sms {
  exports com.e1c.g5rt.server.authmanager.sms;
  opens com.e1c.g5rt.server.authmanager.sms.internal to com.fasterxml.jackson.databind,
          spring.context,spring.beans,spring.core,com.e1c.g5i18n,com.e1c.chassis.app.lifecycle;
  requires com.e1c.annotations;
  requires com.fasterxml.jackson.annotation;
  requires com.fasterxml.jackson.databind;
  requires com.fasterxml.jackson.core;
  requires com.google.common;
  requires g5rt.http;
  requires org.apache.httpcomponents.client5.httpclient5;
  requires org.apache.httpcomponents.core5.httpcore5;
  requires spring.beans;
  requires spring.context;
  requires spring.core;
  requires com.e1c.g5i18n;
  requires com.e1c.chassis.config;
  requires com.e1c.chassis.app.lifecycle.api;
  requires com.e1c.g5rt.utils.common;
  requires com.e1c.g5rt.server.instance.lifecycle;
}
