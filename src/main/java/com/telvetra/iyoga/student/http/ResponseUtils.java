/*
 * Builds GET URLs: getResponseStr turns a bean's non-null fields into a URL-encoded query, and
 * getTokenResponse appends only a token.
 */
package com.telvetra.iyoga.student.http;

import java.lang.reflect.Field;
import java.net.URLEncoder;

public class ResponseUtils {

	/** Appends ?name=value&... for each non-null field of the info bean. */
	public static String getResponseStr(String url, Object info) throws Exception {
		StringBuilder query = new StringBuilder();
		for (Field field : info.getClass().getDeclaredFields()) {
			field.setAccessible(true);
			Object value = field.get(info);
			if (value != null) {
				// The first pair gets '?' and later ones '&'. For example, id "5" and keyword "a
				// b" give url?id=5&keyword=a+b. Field order follows getDeclaredFields, whose order
				// Java does not specify.
				query.append(query.length() == 0 ? '?' : '&').append(field.getName()).append('=')
						.append(URLEncoder.encode(value.toString(), "UTF-8"));
			}
		}
		return url + query;
	}

	public static String getTokenResponse(String url, String token) {
		return url + "?token=" + token;
	}
}
