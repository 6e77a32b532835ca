/*
 * Frees an ephemeral port by closing its ServerSocket, so the POST meets no listener and must
 * return the empty string.
 */
package com.calvoza.utils.http;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.net.ServerSocket;

public class HttpMockerTest {
	@Test
	public void answersEmptyWhenTheServerDoesNotAnswer() throws Exception {
		int port;
		try (ServerSocket closed = new ServerSocket(0)) {
			port = closed.getLocalPort();
		}
		assertEquals("", HttpMocker.requestMockPost("http://localhost:" + port + "/auth/ucauth", "sid=1"));
	}
}
