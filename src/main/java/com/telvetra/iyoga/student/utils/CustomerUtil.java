/*
 * Copies a UserInfo into SharedPreferences by reflection, writing one string entry per declared
 * field.
 */
package com.telvetra.iyoga.student.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.telvetra.iyoga.student.sendinfo.UserInfo;

import java.lang.reflect.Field;

public class CustomerUtil {

	/** Keeps every field of the signed-in student in the "userInfo" preferences. */
	public static void saveUserInfo(Context context, UserInfo info) throws IllegalAccessException {
		SharedPreferences.Editor editor = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).edit();
		for (Field field : UserInfo.class.getDeclaredFields()) {
			field.setAccessible(true);
			// The cast throws ClassCastException for any non-String field. putString with null
			// removes the key, so a null field erases any earlier stored value.
			editor.putString(field.getName(), (String) field.get(info));
		}
		editor.apply();
	}
}
