/*
 * Tests the SMS sender bean end to end, against a local HTTP SMS service. Each test gets a new
 * service on a free port and a new Spring context that scans the sender's internal package. A
 * post-processor in that context runs @Deactivate methods when the context closes. The tests build
 * configurations through the config helpers, then compare what the sender returns or throws with
 * the deliveries the service recorded. The order in start matters: the post-processor is added and
 * the package scanned before refresh. stop closes the context before the service.
 */
package com.e1c.g5rt.server.authmanager.sms;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.chassis.app.lifecycle.api.Deactivate;
import com.fasterxml.jackson.core.JsonProcessingException;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.InitDestroyAnnotationBeanPostProcessor;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import smsservice.SmsService;

/**
 * The bean "AuthManager.ServerSmsSender" as Spring builds it from the package scan, against the SMS
 * service stand-in on 127.0.0.1.
 */
class SmsSenderTest {

	/**
	 * The sender reports a configuration without a URL through the task id of its result, not by
	 * throwing.
	 */
	private static final String NOT_SUPPORTED = "SMS is not supported by current platform instance";

	/**
	 * Set again by start before every test, so deliveries never carry over from one test to the
	 * next.
	 */
	private SmsService service;
	private AnnotationConfigApplicationContext context;
	private SmsSender smsSender;

	@BeforeEach
	void start() throws IOException {
		// Port 0 lets the system pick a free port, which port() reads back. Only the application
		// id "app" is accepted, so "nobody" is refused.
		service = new SmsService(0, Set.of("app"));
		InitDestroyAnnotationBeanPostProcessor lifecycle = new InitDestroyAnnotationBeanPostProcessor();
		// Makes Spring treat @Deactivate methods as destroy callbacks, so context.close runs them;
		// deactivationClosesTheSender depends on this.
		lifecycle.setDestroyAnnotationType(Deactivate.class);
		context = new AnnotationConfigApplicationContext();
		// Added before refresh so that it also applies to the singletons that refresh creates.
		context.getBeanFactory().addBeanPostProcessor(lifecycle);
		context.scan("com.e1c.g5rt.server.authmanager.sms.internal");
		context.refresh();
		// Looked up by name and type; getBean throws if the scan produced no bean of that name.
		smsSender = context.getBean("AuthManager.ServerSmsSender", SmsSender.class);
	}

	@AfterEach
	void stop() {
		// The context closes first, so the sender deactivates while the service still listens; a
		// second close after deactivationClosesTheSender does nothing in Spring.
		context.close();
		service.close();
	}

	/**
	 * A null url leaves the URL unset, which gives the empty configuration that the sender answers
	 * with NOT_SUPPORTED. The phone number is fixed.
	 */
	private SmsSenderConfiguration config(String url, String appId, String message) {
		SmsSenderConfiguration.Builder builder = SmsSenderConfiguration.builder()
				.setApplicationId(appId).setSender("+79990000000").setMessage(message);
		return (url == null ? builder : builder.setUrl(url)).build();
	}

	private SmsSenderConfiguration config() {
		// The configuration of the working cases: the service's own port under /sms, the accepted
		// app id and a non-empty message.
		return config(url(service.port(), "/sms"), "app", "Код: 1234");
	}

	private static String url(int port, String path) {
		// Always loopback, the address the service binds to.
		return "http://127.0.0.1:" + port + path;
	}

	@Test
	void sendDeliversThroughTheService() {
		SendResult result = smsSender.send(config());

		// The only delivery must carry exactly the task id the sender returned, so that id comes
		// from the service's reply.
		assertEquals(List.of(new SmsService.Delivery(result.getTaskId(), "app", "+79990000000", "Код: 1234")),
				service.deliveries());
	}

	@Test
	void resendDeliversTheTaskAgain() {
		String taskId = smsSender.send(config()).getTaskId();
		// This send has no URL, so it adds no delivery; the count below stays at two, the first
		// send and the resend.
		smsSender.send(config(null, "app", "Код: 1234"));

		// A resend keeps the task id, because the service answers a resend with the id it was
		// given.
		assertEquals(taskId, smsSender.resend(taskId, config()).getTaskId());
		assertEquals(2, service.deliveries().size());
		assertEquals(taskId, service.deliveries().get(1).taskId());
	}

	@Test
	void emptyConfigurationIsNotSupported() {
		SmsSenderConfiguration empty = config(null, "app", "Код: 1234");

		// Both calls give NOT_SUPPORTED, even with "task", an id the service never issued, and
		// nothing is delivered.
		assertEquals(NOT_SUPPORTED, smsSender.resend("task", empty).getTaskId());
		assertEquals(NOT_SUPPORTED, smsSender.send(empty).getTaskId());
		assertTrue(service.deliveries().isEmpty());
	}

	@Test
	void serviceRefusalsAreServiceExceptions() {
		// The path is valid but the app id is unknown, so the service answers 400. The sender puts
		// the service's Description into the exception message and keeps the phone number.
		SmsServiceException refused = assertThrows(SmsServiceException.class,
				() -> smsSender.send(config(url(service.port(), "/sms"), "nobody", "Код: 1234")));
		assertEquals("Unknown AppID: nobody", refused.getMessage());
		assertEquals("+79990000000", refused.getPhoneNumber());

		// The /none path has no handler, so the reply is not the service's JSON. Parsing it fails,
		// and the JsonProcessingException is kept as the cause under a fixed message.
		SmsServiceException unreadable = assertThrows(SmsServiceException.class,
				() -> smsSender.send(config(url(service.port(), "/none"), "app", "Код: 1234")));
		assertEquals("Ошибка взаимодействия с сервисом отправки SMS.", unreadable.getMessage());
		assertInstanceOf(JsonProcessingException.class, unreadable.getCause());
		assertTrue(service.deliveries().isEmpty());
	}

	@Test
	void unreachableServiceIsTransportException() throws IOException {
		int closedPort;
		// Binding port 0 and closing the socket at once gives a port that most likely has no
		// listener, so the connection is refused.
		try (ServerSocket socket = new ServerSocket(0)) {
			closedPort = socket.getLocalPort();
		}

		SmsTransportException ex = assertThrows(SmsTransportException.class,
				() -> smsSender.send(config(url(closedPort, "/sms"), "app", "Код: 1234")));
		// isRuntime is false for this connection failure, unlike the failure after deactivation.
		assertFalse(ex.isRuntime());
	}

	@Test
	void emptyMessageOrTaskIdIsRefused() {
		// An empty message or an empty task id fails the argument checks with exactly these texts,
		// before any delivery happens.
		assertEquals("message is empty!", assertThrows(IllegalArgumentException.class,
				() -> smsSender.send(config(url(service.port(), "/sms"), "app", ""))).getMessage());
		assertEquals("operationId is empty!", assertThrows(IllegalArgumentException.class,
				() -> smsSender.resend("", config())).getMessage());
		assertTrue(service.deliveries().isEmpty());
	}

	@Test
	void deactivationClosesTheSender() {
		String taskId = smsSender.send(config()).getTaskId();

		// Closing the context runs the sender's @Deactivate method through the post-processor
		// added in start.
		context.close();

		// After deactivation a resend throws a transport exception with isRuntime true. The count
		// of one shows that the resend never reached the service.
		assertTrue(assertThrows(SmsTransportException.class, () -> smsSender.resend(taskId, config())).isRuntime());
		assertEquals(1, service.deliveries().size());
	}
}
