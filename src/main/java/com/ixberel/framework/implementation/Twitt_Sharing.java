package com.ixberel.framework.implementation;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.RequestToken;

/**
 * Posts a status to Twitter after the user signs in by the PIN flow. The endpoints come from
 * twitter4j's own settings (twitter4j.properties or -Dtwitter4j.* properties).
 */
public class Twitt_Sharing {
	private final Activity activity;
	private final twitter4j.Twitter twitter = new TwitterFactory().getInstance();

	public Twitt_Sharing(Activity activity, String consumerKey, String consumerSecret) {
		this.activity = activity;
		twitter.setOAuthConsumer(consumerKey, consumerSecret);
	}

	/**
	 * Gets a request token, opens the authorization page in the browser and asks for its PIN;
	 * with the PIN it gets an access token and posts the message. The network work runs on its
	 * own threads, and a toast tells the user how it ended.
	 */
	public void shareToTwitter(final String message) {
		new Thread(() -> {
			try {
				RequestToken requestToken = twitter.getOAuthRequestToken("oob");
				activity.runOnUiThread(() -> askForPin(requestToken, message));
			} catch (TwitterException e) {
				tell("Couldn't reach Twitter");
			}
		}).start();
	}

	private void askForPin(final RequestToken requestToken, final String message) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(requestToken.getAuthorizationURL())));
		final EditText pin = new EditText(activity);
		new AlertDialog.Builder(activity).setTitle("Enter the PIN that Twitter shows").setView(pin)
				.setPositiveButton("OK", (dialog, which) -> post(requestToken, pin.getText().toString(), message))
				.setNegativeButton("Cancel", null).show();
	}

	private void post(final RequestToken requestToken, final String pin, final String message) {
		new Thread(() -> {
			try {
				twitter.getOAuthAccessToken(requestToken, pin);
				twitter.updateStatus(message);
				tell("Shared on Twitter");
			} catch (TwitterException e) {
				tell("Not shared on Twitter");
			}
		}).start();
	}

	private void tell(final String text) {
		activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_LONG).show());
	}
}
