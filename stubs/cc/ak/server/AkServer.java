// Stand-in for the SDK's server behind AkSDKConfig.AK_URL, on 127.0.0.1 at its port. Arguments: the
// Baidu app id and key that init answers. It stops after five idle minutes.
package cc.ak.server;

import cc.ak.sdk.AkSDKConfig;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

public class AkServer {

	private static final Map<String, String> uids = new HashMap<>();
	private static int orders;
	private static volatile long lastRequest = System.currentTimeMillis();

	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", new URL(AkSDKConfig.AK_URL).getPort()), 0);
		server.createContext("/sdkframe.php", exchange -> {
			lastRequest = System.currentTimeMillis();
			Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
			String answer;
			try {
				answer = "{\"code\":0,\"msg\":\"\",\"data\":" + answer(exchange.getRequestURI().getRawQuery() + "&" + (body.hasNext() ? body.next() : ""), args) + "}";
			} catch (Exception e) {
				answer = "{\"code\":1,\"msg\":\"" + String.valueOf(e.getMessage()).replace('"', '\'') + "\"}";
			}
			byte[] bytes = answer.getBytes("UTF-8");
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		while (System.currentTimeMillis() - lastRequest < 300000) {
			Thread.sleep(1000);
		}
		System.exit(0);
	}

	private static synchronized String answer(String query, String[] args) throws Exception {
		Map<String, String> form = new HashMap<>();
		for (String field : query.split("&")) {
			String[] pair = field.split("=", 2);
			form.put(pair[0], URLDecoder.decode(pair.length > 1 ? pair[1] : "", "UTF-8"));
		}
		String act = form.get("act"), token = form.get("token");
		if ("init".equals(act)) {
			return String.format("{\"appid\":\"%s\",\"appkey\":\"%s\"}", args[0], args[1]);
		} else if ("login".equals(act) && token != null) {
			if (!uids.containsKey(token)) {
				uids.put(token, String.valueOf(100001 + uids.size()));
			}
			return String.format("{\"uid\":\"%1$s\",\"account\":\"bd%1$s\"}", uids.get(token));
		} else if ("pay".equals(act) && uids.containsValue(form.get("uid")) && Integer.parseInt(form.get("price")) > 0) {
			return "{\"orderid\":\"AK" + ++orders + "\"}";
		}
		throw new IllegalArgumentException("bad " + act + " request");
	}
}
