/*
 * Sends and resends SMS through a remote JSON-over-HTTP service. Each call builds a request body
 * from the configuration, POSTs it to the base URI plus a "send" or "resend" path, and turns the
 * JSON reply into a SendResult carrying the task id. One HTTP client is held per instance and is
 * released by close. A reply that cannot be parsed or has a non-2xx status becomes
 * SmsServiceException; an I/O or other runtime error during the exchange becomes
 * SmsTransportException.
 */
package com.e1c.g5rt.server.authmanager.sms.internal;

import com.e1c.g5.rt.http.HttpAbsoluteUri;
import com.e1c.g5.rt.http.ResourcePath;
import com.e1c.g5rt.bytes.ByteString;
import com.e1c.g5rt.server.authmanager.sms.SendResult;
import com.e1c.g5rt.server.authmanager.sms.SmsSender;
import com.e1c.g5rt.server.authmanager.sms.SmsSenderConfiguration;
import com.e1c.g5rt.server.authmanager.sms.SmsServiceException;
import com.e1c.g5rt.server.authmanager.sms.SmsTransportException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.io.CharStreams;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.apache.hc.client5.http.classic.methods.HttpPost;
import org.apache.hc.client5.http.classic.methods.HttpUriRequest;
import org.apache.hc.client5.http.config.RequestConfig;
import org.apache.hc.client5.http.impl.classic.CloseableHttpClient;
import org.apache.hc.client5.http.impl.classic.CloseableHttpResponse;
import org.apache.hc.client5.http.impl.classic.HttpClients;
import org.apache.hc.core5.http.ContentType;
import org.apache.hc.core5.http.io.entity.ByteArrayEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class DefaultSmsSender implements SmsSender, AutoCloseable {

	static final Logger LOG = LoggerFactory.getLogger("DefaultSmsSender");
	private static final ResourcePath SEND_PATH = ResourcePath.parse("send");
	private static final ResourcePath RESEND_PATH = ResourcePath.parse("resend");

	private final HttpAbsoluteUri baseUri;
	private final CloseableHttpClient httpClient;
	private final ObjectMapper objectMapper;

	DefaultSmsSender(HttpAbsoluteUri baseUri) {
		this.baseUri = baseUri;
		// createSystem builds the client from JVM system properties such as proxy settings; the
		// client lives until close, which the facade calls on deactivation.
		this.httpClient = HttpClients.createSystem();
		this.objectMapper = new ObjectMapper();
	}

	@Override
	public SendResult send(SmsSenderConfiguration smsSenderConfiguration) {
		SendRequest request = new SendRequest(
				smsSenderConfiguration.getApplicationId(),
				smsSenderConfiguration.getSender(),
				smsSenderConfiguration.getMessage()
		);
		SendResponse response = execute(SEND_PATH, request, SendResponse.class);
		return new SendResult(response.getTaskId());
	}

	@Override
	public SendResult resend(String taskId, SmsSenderConfiguration smsSenderConfiguration) {
		ResendRequest request = new ResendRequest(
				smsSenderConfiguration.getApplicationId(),
				taskId,
				smsSenderConfiguration.getSender(),
				smsSenderConfiguration.getMessage()
		);
		SendResponse response = execute(RESEND_PATH, request, SendResponse.class);
		return new SendResult(response.getTaskId());
	}

	@Override
	public void close() throws IOException {
		httpClient.close();
	}

	/**
	 * Serialization and request building run before the try, so their failures are not converted
	 * to SmsTransportException.
	 */
	private <TResponse extends SmsResponse, TRequest extends SmsRequest> TResponse execute(
			ResourcePath resourcePath,
			TRequest requestData,
			Class<TResponse> responseType
	) {
		HttpAbsoluteUri uri = baseUri.appendPath(resourcePath);
		HttpUriRequest httpRequest = buildRequest(uri, serialize(requestData));

		try (CloseableHttpResponse httpResponse = httpClient.execute(httpRequest)) {
			String responseText;
			try (Reader reader = new InputStreamReader(httpResponse.getEntity().getContent(), StandardCharsets.UTF_8)) {
				// The whole body is read as UTF-8 text first, so that it can be logged if parsing
				// fails.
				responseText = CharStreams.toString(reader);
			}

			TResponse response;
			try {
				// Parsing comes before the status check, so a non-2xx reply needs a parseable body
				// to report its Description; otherwise the generic localized message is used, with
				// the parse error as cause.
				response = objectMapper.readValue(responseText, responseType);
			} catch (Exception ex) {
				LOG.warn("SMS service response could not be parsed: {}", responseText);
				throw new SmsServiceException(requestData.getPhoneNumber(),
						IMessageList.Messages.smsServiceInteractionError(), ex);
			}

			int status = httpResponse.getCode();
			// Any code from 200 to 299 counts as success: for example 201 returns the response,
			// while 302 or 500 throw with the service's Description.
			if (status < 200 || status > 299) {
				throw new SmsServiceException(requestData.getPhoneNumber(), response.getDescription());
			}
			return response;
		} catch (SmsServiceException ex) {
			throw ex;
		} catch (IOException ex) {
			throw SmsTransportException.wrap(ex);
		} catch (RuntimeException ex) {
			throw SmsTransportException.wrap(ex);
		}
	}

	private ByteString serialize(Object object) {
		try (ByteString.Output output = ByteString.newOutput()) {
			objectMapper.writeValue(output, object);
			return output.toByteString();
		} catch (IOException ex) {
			throw new RuntimeException(ex);
		}
	}

	private static HttpUriRequest buildRequest(HttpAbsoluteUri uri, ByteString content) {
		HttpPost request = new HttpPost(uri.toEncodedString());
		// The JSON bytes go out with Content-Type application/json, and RequestConfig.DEFAULT
		// applies the library's default request settings.
		request.setEntity(new ByteArrayEntity(content.asUnsafeByteArray(), ContentType.create("application/json")));
		request.setConfig(RequestConfig.DEFAULT);
		return request;
	}
}
