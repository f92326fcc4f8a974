package sms.example;

import com.e1c.chassis.app.lifecycle.api.Deactivate;
import com.e1c.g5rt.server.authmanager.sms.SendResult;
import com.e1c.g5rt.server.authmanager.sms.SmsSender;
import com.e1c.g5rt.server.authmanager.sms.SmsSenderConfiguration;
import com.e1c.g5rt.server.authmanager.sms.SmsServiceException;
import com.e1c.g5rt.server.authmanager.sms.SmsTransportException;

import org.springframework.beans.factory.annotation.InitDestroyAnnotationBeanPostProcessor;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Does the host's part: scans the module with Spring, lets the context call the {@code @Deactivate}
 * methods at close, then sends an SMS and resends it. Arguments: service URL (an empty one leaves
 * the configuration empty), application id, phone number, message.
 */
public final class Example {

	public static void main(String[] args) {
		SmsSenderConfiguration.Builder builder = SmsSenderConfiguration.builder()
				.setApplicationId(arg(args, 1))
				.setSender(arg(args, 2))
				.setMessage(arg(args, 3));
		String url = arg(args, 0);
		if (url != null && !url.isEmpty()) {
			builder.setUrl(url);
		}
		SmsSenderConfiguration config = builder.build();

		InitDestroyAnnotationBeanPostProcessor lifecycle = new InitDestroyAnnotationBeanPostProcessor();
		lifecycle.setDestroyAnnotationType(Deactivate.class);
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext()) {
			context.getBeanFactory().addBeanPostProcessor(lifecycle);
			context.scan("com.e1c.g5rt.server.authmanager.sms.internal");
			context.refresh();
			SmsSender smsSender = context.getBean("AuthManager.ServerSmsSender", SmsSender.class);

			SendResult sendResult = smsSender.send(config);
			System.out.println("TaskId: " + sendResult.getTaskId());
			SendResult resendResult = smsSender.resend(sendResult.getTaskId(), config);
			System.out.println("TaskId: " + resendResult.getTaskId());
		} catch (SmsServiceException | SmsTransportException ex) {
			System.err.println("SMS failed: " + ex.getMessage());
			System.exit(1);
		}
	}

	private static String arg(String[] args, int index) {
		return index < args.length ? args[index] : null;
	}
}
