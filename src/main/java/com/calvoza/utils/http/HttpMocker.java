/*
 * Posts params as a UTF-8 form-encoded body to url and returns the response body decoded as UTF-8,
 * disconnecting the connection whatever the outcome.
 */
package com.calvoza.utils.http;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * 以表单 POST 请求服务器，返回响应内容；失败时返回 ""
 */
public class HttpMocker {

	public static String requestMockPost(String url, String params) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(params.getBytes(StandardCharsets.UTF_8));
			}
			// A status of 400 or above makes getInputStream throw, so the caller gets "" rather
			// than the error body.
			try (InputStream in = conn.getInputStream()) {
				return new String(in.readAllBytes(), StandardCharsets.UTF_8);
			}
		} catch (Exception e) {
			return "";
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
