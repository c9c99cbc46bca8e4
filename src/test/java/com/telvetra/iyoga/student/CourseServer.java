package com.telvetra.iyoga.student;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.telvetra.hewoxue.student.SkipActivity;
import com.telvetra.iyoga.student.login.LoginActivity;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Starts stubs/course_server.py once, as the app's HTTP proxy, and drives screens against it. */
public final class CourseServer {

	private static int port;

	/**
	 * Binds the Python stub to a free port and points the JVM's HTTP proxy at it, so every
	 * plain-HTTP request reaches the stub whatever host it names. Only the first call does this;
	 * later calls return at once.
	 */
	public static synchronized void start() throws Exception {
		if (port != 0) {
			return;
		}
		// The socket is opened only to learn a free port and closed at once, so the stub can bind
		// that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Process server = new ProcessBuilder("python3", "stubs/course_server.py", String.valueOf(port))
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		// Stops the stub when the test JVM exits.
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		// http.proxyHost applies to http URLs only, not https.
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
		// Up to 100 tries, 100 ms apart: about 10 seconds for the stub to start accepting
		// connections.
		for (int i = 0; i < 100; i++) {
			try (Socket socket = new Socket("127.0.0.1", port)) {
				return;
			} catch (IOException notYet) {
				Thread.sleep(100);
			}
		}
		throw new IllegalStateException("stubs/course_server.py did not start");
	}

	/** Runs the main looper until done holds: the tasks answer from a background thread. */
	public static void await(BooleanSupplier done) {
		// At most 400 rounds with a 25 ms sleep each, over 10 seconds, before the final assert
		// fails.
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		assertTrue(done.getAsBoolean());
	}

	/** The text of the toast that the click leads to. */
	public static String toastAfter(Runnable click) {
		// Counts toasts before the click, so an earlier toast with the same text is not taken as
		// the answer.
		int shown = ShadowToast.shownToastCount();
		click.run();
		await(() -> ShadowToast.shownToastCount() > shown);
		return ShadowToast.getTextOfLatestToast();
	}

	/** The screen that the activity opens next. */
	public static Intent nextScreen(Activity activity) {
		// peek only waits. The get below consumes the intent, so each call returns the next screen
		// started.
		await(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The lines that the screen's list shows once its task has answered. */
	public static List<String> lines(Activity activity) {
		ListView list = activity.findViewById(R.id.list);
		// Waits for an adapter, not for rows, so an empty answer gives an empty list instead of a
		// timeout.
		await(() -> list.getAdapter() != null);
		List<String> lines = new ArrayList<String>();
		for (int i = 0; i < list.getCount(); i++) {
			lines.add(String.valueOf(list.getItemAtPosition(i)));
		}
		return lines;
	}

	public static void type(Activity activity, int id, String text) {
		((EditText) activity.findViewById(id)).setText(text);
	}

	/** Signs in on LoginActivity, then runs the SkipActivity it opens; returns the screen that opens next. */
	public static Intent signIn(String mobile, String password) {
		LoginActivity login = Robolectric.setupActivity(LoginActivity.class);
		type(login, R.id.mobile, mobile);
		type(login, R.id.password, password);
		login.findViewById(R.id.login).performClick();
		// Login hands over to SkipActivity, and the screen it opens shows the outcome:
		// MenuActivity on success, LoginActivity again on refusal.
		return nextScreen(Robolectric.buildActivity(SkipActivity.class, nextScreen(login)).setup().get());
	}
}
