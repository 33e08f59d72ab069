/*
 * Runs the app's Twitter sharing end to end against TwitterStub, started as a separate java
 * process, with twitter4j's OAuth and REST URLs pointed at it through system properties. share
 * plays the user's part: it follows the browser intent to the authorization page, reads the PIN,
 * types it into the app's dialog and returns the toast text. The stub's printed lines are
 * collected so the tests can see whether a status was posted.
 */
package com.ixberel.boygame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URL;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Supplier;

/**
 * Shares through the Twitter activity against the stand-in in stubs/twitter, run on this machine.
 */
@RunWith(RobolectricTestRunner.class)
public class TwitterTest {
	static Process stub;
	static final List<String> printed = new CopyOnWriteArrayList<String>();

	@BeforeClass
	public static void startStub() throws Exception {
		int port;
		// Binding port 0 gets a free port from the system; the socket is then closed so the stub
		// can bind that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		stub = new ProcessBuilder("java", "stubs/twitter/TwitterStub.java", String.valueOf(port)).redirectErrorStream(true).start();
		BufferedReader out = new BufferedReader(new InputStreamReader(stub.getInputStream()));
		// A separate thread drains the stub's output so the stub does not block on a full pipe.
		// The list is copy-on-write because the test thread reads it meanwhile.
		new Thread(() -> out.lines().forEach(printed::add)).start();
		// The stub prints its first line once its server is listening, so up to 1000 × 20 ms = 20
		// s are allowed for it.
		for (int i = 0; i < 1000 && printed.isEmpty(); i++)
			Thread.sleep(20);
		String base = "http://127.0.0.1:" + port;
		System.setProperty("twitter4j.oauth.requestTokenURL", base + "/oauth/request_token");
		System.setProperty("twitter4j.oauth.authorizationURL", base + "/oauth/authorize");
		System.setProperty("twitter4j.oauth.accessTokenURL", base + "/oauth/access_token");
		System.setProperty("twitter4j.restBaseURL", base + "/1.1/");
	}

	@AfterClass
	public static void stopStub() {
		stub.destroy();
	}

	/** Lets the app's threads and main loop run until the value shows, for at most 20 s. */
	static <T> T waitFor(Supplier<T> value) throws InterruptedException {
		for (int i = 0; i < 1000; i++) {
			// Each round runs what is queued on the main looper, then sleeps so the app's own
			// threads can move on.
			shadowOf(Looper.getMainLooper()).idle();
			T result = value.get();
			if (result != null)
				return result;
			Thread.sleep(20);
		}
		throw new AssertionError("timed out");
	}

	/** Starts sharing, reads the PIN off the page opened in the browser and types the given PIN. */
	static String share(boolean rightPin) throws Exception {
		ShadowToast.reset();
		Twitter activity = Robolectric.buildActivity(Twitter.class).setup().get();
		activity.twitter();
		Intent browser = waitFor(() -> shadowOf(activity).getNextStartedActivity());
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		String page;
		try (InputStream in = new URL(browser.getDataString()).openStream()) {
			page = new String(in.readAllBytes());
		}
		// The regex keeps only the digits inside the pin element. The stub makes 7-digit PINs, so
		// appending a 1 below can never match.
		String pin = page.replaceAll("(?s).*<b id=\"pin\">(\\d+)</b>.*", "$1");
		AlertDialog dialog = (AlertDialog) waitFor(ShadowAlertDialog::getLatestAlertDialog);
		((EditText) shadowOf(dialog).getView()).setText(rightPin ? pin : pin + "1");
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		return waitFor(ShadowToast::getTextOfLatestToast);
	}

	@Test
	public void withThePinFromTheAuthorizationPageTheMessageIsPosted() throws Exception {
		assertEquals("Shared on Twitter", share(true));
		assertTrue(printed.toString(), printed.get(printed.size() - 1).matches("status \\d+ from YOUR_CONSUMER_KEY: buzzz"));
	}

	@Test
	public void withAWrongPinNothingIsPosted() throws Exception {
		// printed is shared across tests, so this test counts from the list's current size rather
		// than from zero.
		int before = printed.size();
		assertEquals("Not shared on Twitter", share(false));
		assertEquals(before, printed.size());
	}
}
