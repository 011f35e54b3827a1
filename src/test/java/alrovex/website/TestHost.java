/*
 * Two helpers share the JVM-wide proxy properties. serve starts an in-process server and calls
 * proxy with its port, so every HTTP URL the app opens reaches that server. settle is called after
 * each action to drain background work.
 */
package alrovex.website;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The tests' side of the app's host: serves their own data by request path through the JVM's proxy
 * setting, as stubs/WebService.java does, and waits for the app's background work.
 */
final class TestHost {
	private TestHost() {
	}

	/** Serves each path's body (404 for any other path) until the server is stopped. */
	static HttpServer serve(Map<String, byte[]> files) throws IOException {
		// Port 0 lets the system choose a free port, which is read back below for the proxy.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			byte[] body = files.get(exchange.getRequestURI().getPath());
			// A length of -1 sends the 404 with no body.
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		proxy(server.getAddress().getPort());
		return server;
	}

	static void proxy(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	/**
	 * Runs the main looper until no background task is left and nothing more is posted, twice in a
	 * row: a task just handed to a worker thread is not counted active at once.
	 */
	static void settle() throws InterruptedException {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		// Runs at most 200 rounds of 50 ms, about ten seconds, before giving up without an error.
		for (int i = 0, quiet = 0; i < 200 && quiet < 2; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
			boolean idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() && shadowOf(Looper.getMainLooper()).isIdle();
			// Any busy check resets the count, so only two idle checks in a row end the wait.
			quiet = idle ? quiet + 1 : 0;
		}
	}
}
