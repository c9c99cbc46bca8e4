/*
 * Fetches a URL with a plain GET and returns the body decoded as UTF-8.
 */
package com.telvetra.iyoga.student.http;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HttpUtils_2 {

	/**
	 * The timeout is zero until getHttpClient() runs, and URLConnection treats zero as no limit.
	 * Call getHttpClient() first to get 15-second connect and read limits.
	 */
	private int timeout;

	public void getHttpClient() {
		timeout = 15000;
	}

	/** The body of the answer, or "" where the server can't be reached. */
	public String doGet(String url) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			try (InputStream in = connection.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (IOException e) {
			// An HTTP error status also lands here, because getInputStream throws for it, so
			// callers cannot tell it apart from no connection.
			return "";
		}
	}
}
