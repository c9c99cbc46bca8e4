/*
 * Wraps one private SharedPreferences file, opened by the name given, in getters and setters for a
 * token, a user id and a saved mobile and password; each getter returns null for a key never
 * written.
 */
package com.telvetra.iyoga.student.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePreferenceUtil {

	private SharedPreferences sp;

	public SharePreferenceUtil(Context context, String name) {
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	public String getToken() {
		return sp.getString("token", null);
	}

	public void setToken(String token) {
		// apply() updates the in-memory map at once and writes to disk in the background, so a
		// getToken on the same file right after already sees the new value.
		sp.edit().putString("token", token).apply();
	}

	public void setUserId(String userId) {
		sp.edit().putString("userId", userId).apply();
	}

	public String getMobile() {
		return sp.getString("mobile", null);
	}

	public String getPassword() {
		return sp.getString("password", null);
	}

	public void setLogin(String mobile, String password) {
		sp.edit().putString("mobile", mobile).putString("password", password).apply();
	}
}
