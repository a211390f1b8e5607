package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (config, anime lists, thumbnails, episodes and video links),
 * which can't be had here. Serves HTTPS on 127.0.0.1, with the key and certificate that the
 * javax.net.ssl.keyStore properties name (the build makes target/backend.p12 for appconfig.example),
 * and answers from a data folder:
 * GET serves the file at the request's path; POST (any path) reads the form and answers
 * Episodes=&lt;anime link&gt; with {"episodes":[{"title","href"}]} and Link=&lt;episode href&gt; with
 * {"link": video url}, both from the folder's episodes.tsv (anime link, title, href, video url
 * per line). Anything unknown gets 404.
 * Run: java -Djavax.net.ssl.keyStore=target/backend.p12 -Djavax.net.ssl.keyStorePassword=backend
 *      stubs/backend/stub/BackendStub.java stubs/data [port, 443 by default]
 */
public class BackendStub {

	public static void main(String[] args) throws IOException, GeneralSecurityException {
		start(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 443);
	}

	public static HttpServer start(File data, int port) throws IOException, GeneralSecurityException {
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/", exchange -> answer(data, exchange));
		server.start();
		return server;
	}

	static void answer(File data, HttpExchange exchange) throws IOException {
		byte[] body = null;
		if (exchange.getRequestMethod().equals("POST")) {
			Map<String, String> form = new HashMap<>();
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
			}
			List<String> lines = Files.readAllLines(new File(data, "episodes.tsv").toPath());
			StringBuilder episodes = new StringBuilder();
			for (String line : lines) {
				String[] row = line.split("\t");
				if (row.length < 4) {
					continue;
				}
				if (row[0].equals(form.get("Episodes"))) {
					episodes.append(episodes.length() == 0 ? "" : ",")
							.append("{\"title\":").append(quote(row[1])).append(",\"href\":").append(quote(row[2])).append("}");
				} else if (row[2].equals(form.get("Link"))) {
					body = ("{\"link\":" + quote(row[3]) + "}").getBytes(StandardCharsets.UTF_8);
				}
			}
			if (episodes.length() > 0) {
				body = ("{\"episodes\":[" + episodes + "]}").getBytes(StandardCharsets.UTF_8);
			}
		} else {
			File file = new File(data, exchange.getRequestURI().getPath());
			if (file.isFile()) {
				body = Files.readAllBytes(file.toPath());
			}
		}
		if (body == null) {
			body = "not found".getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(404, body.length);
		} else {
			exchange.sendResponseHeaders(200, body.length);
		}
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static String quote(String text) {
		return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
	}
}
