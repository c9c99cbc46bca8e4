/*
 * Shows the message as a short-duration toast in the given context.
 */
package com.telvetra.iyoga.student.utils;

import android.content.Context;
import android.widget.Toast;

public class ShowToast {

	public static void showShort(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}
}
