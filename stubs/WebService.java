// The stand-in for the professional body's web service, which can't be had here. It serves the
// files of a folder (stubs/data unless one is given) by request path, for any host name, on
// 127.0.0.1 (port 8089 unless one is given). The app's URLs stay as they are: point its HTTP here
// with the JVM's http.proxyHost=127.0.0.1 and http.proxyPort=<port>.
// Run: java stubs/WebService.java [folder] [port]

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class WebService {
	public static void main(String[] args) throws IOException {
		Path root = Paths.get(args.length > 0 ? args[0] : "stubs/data").toAbsolutePath().normalize();
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			// A proxy request names the whole URL; its path alone picks the file.
			Path file = root.resolve("." + exchange.getRequestURI().getPath()).normalize();
			if (file.startsWith(root) && Files.isRegularFile(file)) {
				byte[] body = Files.readAllBytes(file);
				exchange.sendResponseHeaders(200, body.length);
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		System.out.println("Serving " + root + " on 127.0.0.1:" + port);
	}
}
