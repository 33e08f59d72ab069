/*
 * An Activity whose twitter() method passes its two key fields to Twitt_Sharing and asks it to
 * share a fixed message.
 */
package com.ixberel.boygame;

import android.app.Activity;

import com.ixberel.framework.implementation.Twitt_Sharing;

public class Twitter extends Activity {
	public final String consumer_key = "YOUR_CONSUMER_KEY";
	public final String secret_key = "YOUR_CONSUMER_SECRET";
	public static String twit;
	public static String twits;
	String string_msg = null;

	public void twitter() {
		new Twitt_Sharing(this, consumer_key, secret_key).shareToTwitter("buzzz");
	}
}
