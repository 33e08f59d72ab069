/*
 * Stand-in for Twitter's API, for trying and testing the game's Twitter sharing on this machine.
 * It is not Twitter: one process on 127.0.0.1 that does the PIN sign-in (request token, an
 * authorization page that shows the PIN, access token for the right PIN) and keeps each status
 * that a holder of an access token posts, printing it. Signatures are not checked.
 *
 * Run: java stubs/twitter/TwitterStub.java <port>
 * and point twitter4j at it, e.g. -Dtwitter4j.restBaseURL=http://127.0.0.1:<port>/1.1/ and
 * twitter4j.oauth.requestTokenURL, .authorizationURL, .accessTokenURL at /oauth/request_token,
 * /oauth/authorize and /oauth/access_token.
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TwitterStub {
	private static final SecureRandom random = new SecureRandom();
	/** request token -> { consumer key, PIN } */
	private static final Map<String, String[]> requestTokens = new ConcurrentHashMap<>();
	/** access token -> consumer key */
	private static final Map<String, String> accessTokens = new ConcurrentHashMap<>();
	private static long statusId = 1;

	public static void main(String[] args) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/oauth/request_token", TwitterStub::requestToken);
		server.createContext("/oauth/authorize", TwitterStub::authorize);
		server.createContext("/oauth/access_token", TwitterStub::accessToken);
		server.createContext("/1.1/statuses/update.json", TwitterStub::update);
		server.start();
		System.out.println("listening on 127.0.0.1:" + server.getAddress().getPort());
	}

	private static void requestToken(HttpExchange exchange) throws IOException {
		Map<String, String> params = params(exchange);
		String consumer = params.get("oauth_consumer_key");
		if (consumer == null) {
			send(exchange, 401, "no consumer key");
			return;
		}
		String token = token(), pin = String.valueOf(1000000 + random.nextInt(9000000));
		requestTokens.put(token, new String[] { consumer, pin });
		send(exchange, 200, "oauth_token=" + token + "&oauth_token_secret=" + token() + "&oauth_callback_confirmed=true");
	}

	private static void authorize(HttpExchange exchange) throws IOException {
		String[] request = requestTokens.get(params(exchange).get("oauth_token"));
		if (request == null) {
			send(exchange, 404, "<html><body>Unknown request token</body></html>");
			return;
		}
		// Twitter's authorize page asks the user to sign in and approve before it shows a PIN;
		// this stub shows the PIN to any caller that holds a request token.
		send(exchange, 200, "<html><body><p>Let " + request[0] + " post for you? Type this PIN into the app: <b id=\"pin\">"
				+ request[1] + "</b></p></body></html>");
	}

	private static void accessToken(HttpExchange exchange) throws IOException {
		Map<String, String> params = params(exchange);
		String[] request = requestTokens.get(String.valueOf(params.get("oauth_token")));
		if (request == null || !request[1].equals(params.get("oauth_verifier"))) {
			send(exchange, 401, "Invalid request token or PIN");
			return;
		}
		requestTokens.remove(params.get("oauth_token"));
		String token = token();
		accessTokens.put(token, request[0]);
		// Twitter answers with the signed-in account's user_id and screen_name; this stub always
		// gives 1 and player.
		send(exchange, 200, "oauth_token=" + token + "&oauth_token_secret=" + token() + "&user_id=1&screen_name=player");
	}

	private static synchronized void update(HttpExchange exchange) throws IOException {
		Map<String, String> params = params(exchange);
		String consumer = accessTokens.get(String.valueOf(params.get("oauth_token")));
		String text = params.get("status");
		if (consumer == null || text == null) {
			send(exchange, 401, "{\"errors\":[{\"code\":89,\"message\":\"Invalid or expired token.\"}]}");
			return;
		}
		long id = statusId++;
		System.out.println("status " + id + " from " + consumer + ": " + text);
		String date = new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy", Locale.ENGLISH).format(new Date());
		// Twitter replies to a status update with a full tweet object, including its user; this
		// stub returns only id, id_str, text and created_at.
		send(exchange, 200, "{\"id\":" + id + ",\"id_str\":\"" + id + "\",\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"")
				+ "\",\"created_at\":\"" + date + "\"}");
	}

	/** The query, the form body and the OAuth Authorization header's parameters, decoded. */
	private static Map<String, String> params(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		addPairs(params, exchange.getRequestURI().getRawQuery());
		addPairs(params, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
		String authorization = exchange.getRequestHeaders().getFirst("Authorization");
		if (authorization != null) {
			Matcher m = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(authorization);
			while (m.find())
				params.put(m.group(1), URLDecoder.decode(m.group(2), StandardCharsets.UTF_8));
		}
		return params;
	}

	private static void addPairs(Map<String, String> params, String pairs) {
		if (pairs == null || pairs.isEmpty())
			return;
		for (String pair : pairs.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0)
				params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
		}
	}

	private static String token() {
		return Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
	}

	private static void send(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", body.startsWith("{") ? "application/json" : body.startsWith("<") ? "text/html" : "text/plain");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}
}
