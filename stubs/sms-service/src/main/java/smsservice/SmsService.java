// Stand-in for the remote SMS service: an HTTP+JSON server on 127.0.0.1 that checks the requests the
// SMS module sends, keeps the tasks, and delivers an SMS by printing its phone number and text.
package smsservice;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Serves POST /sms/send and POST /sms/resend, so the service URL is http://127.0.0.1:port/sms.
 */
public final class SmsService implements AutoCloseable {

	public record Delivery(String taskId, String appId, String phoneNumber, String message) {}

	private final ObjectMapper objectMapper = new ObjectMapper();
	private final Set<String> appIds;
	private final List<Delivery> deliveries = new CopyOnWriteArrayList<>();
	private final HttpServer server;

	/**
	 * Starts listening on 127.0.0.1; port 0 takes a free one.
	 */
	public SmsService(int port, Set<String> appIds) throws IOException {
		this.appIds = appIds;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/sms/send", exchange -> handle(exchange, false));
		server.createContext("/sms/resend", exchange -> handle(exchange, true));
		server.start();
	}

	/**
	 * Arguments: the port, then the application ids the service accepts.
	 */
	public static void main(String[] args) throws IOException {
		SmsService service = new SmsService(Integer.parseInt(args[0]), Set.of(Arrays.copyOfRange(args, 1, args.length)));
		System.out.println("SMS service: http://127.0.0.1:" + service.port() + "/sms");
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public List<Delivery> deliveries() {
		return deliveries;
	}

	@Override
	public void close() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange, boolean resend) throws IOException {
		String taskId = "";
		String error;
		int status = 400;
		try {
			JsonNode body = objectMapper.readTree(exchange.getRequestBody());
			String appId = body.path("AppID").asText("");
			String phoneNumber = body.path("PhoneNumber").asText("");
			String message = body.path("Message").asText("");
			taskId = body.path("TaskID").asText("");
			if (!appIds.contains(appId)) {
				error = "Unknown AppID: " + appId;
			} else if (phoneNumber.isEmpty() || message.isEmpty()) {
				error = "PhoneNumber and Message must not be empty";
			} else if (resend && !issued(taskId)) {
				status = 404;
				error = "Unknown TaskID: " + taskId;
			} else {
				taskId = resend ? taskId : UUID.randomUUID().toString();
				deliver(new Delivery(taskId, appId, phoneNumber, message));
				status = 200;
				error = null;
			}
		} catch (IOException ex) {
			error = "Unreadable request: " + ex.getMessage();
		}
		byte[] reply = objectMapper.writeValueAsBytes(Map.of("TaskID", taskId, "Status", status,
				"Description", error == null ? "Delivered" : error));
		exchange.getResponseHeaders().set("Content-Type", "application/json");
		exchange.sendResponseHeaders(status, reply.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(reply);
		}
	}

	private boolean issued(String taskId) {
		return deliveries.stream().anyMatch(delivery -> delivery.taskId().equals(taskId));
	}

	private void deliver(Delivery delivery) {
		deliveries.add(delivery);
		System.out.println("SMS " + delivery.taskId() + " to " + delivery.phoneNumber() + ": " + delivery.message());
	}
}
