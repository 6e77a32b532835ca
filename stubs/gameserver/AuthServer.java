// Stand-in for the game's auth server: answers POST /auth/ucauth with the form body sid=<sid>
// with the player's UC account id for a session that the UC game SDK stand-in issued, and ""
// for any other sid. It listens on 127.0.0.1:8087; stubs/hosts points game.example at it.
package gameserver;

import cn.uc.gamesdk.UCGameSDK;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public final class AuthServer {
	private AuthServer() {
	}

	public static HttpServer start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8087), 0);
		server.createContext("/auth/ucauth", exchange -> {
			if (!"POST".equals(exchange.getRequestMethod())) {
				exchange.sendResponseHeaders(405, -1);
				exchange.close();
				return;
			}
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			Integer ucid = null;
			for (String pair : body.split("&")) {
				if (pair.startsWith("sid=")) {
					ucid = UCGameSDK.defaultSDK().ucidOf(
							URLDecoder.decode(pair.substring(4), StandardCharsets.UTF_8));
				}
			}
			byte[] answer = (ucid == null ? "" : ucid.toString()).getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length == 0 ? -1 : answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
		return server;
	}
}
