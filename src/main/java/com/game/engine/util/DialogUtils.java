/*
 * Shows a two-button confirmation from any thread by building the dialog on the activity's UI
 * thread, as Android requires; LSystem must already hold the activity.
 */
package com.game.engine.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.mirorix.jigsawpuzzlesrc.config.TextResources;

import org.loon.framework.android.game.core.LSystem;

public class DialogUtils {

	/** A dialog with 确认 and 取消 whose answer goes to the listener. */
	public static void showConfirm(final String title, final String message,
			final DialogInterface.OnClickListener listener) {
		final Activity activity = LSystem.getActivity();
		// Both buttons share the listener, which can tell them apart by its which argument,
		// DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
						.setPositiveButton(TextResources.MESSAGES_ZH[0], listener)
						.setNegativeButton(TextResources.MESSAGES_ZH[2], listener).show();
			}
		});
	}
}
