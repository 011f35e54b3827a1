/*
 * Subclasses supply parse and onPostExecute; execute must be given the URL as its first argument,
 * and the items or null, together with msg, pass from the background thread to onPostExecute on
 * the main thread.
 */
package alrovex.website;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * The part that FetchDataTask, FetchDataTaskCCM and FetchDataTaskImageAlbum share: in the
 * background it GETs the URL, parses its body as a JSON array and turns each object into an item
 * with parse. On failure it returns null and leaves the message in msg for onPostExecute.
 */
public abstract class FetchJsonTask<T> extends AsyncTask<String, Void, List<T>> {
	static final String UNREACHABLE = "Could not reach the web service.";
	static final String INVALID = "Could not read the web service's answer.";
	protected String msg;

	protected abstract T parse(JSONObject o) throws JSONException;

	@Override
	protected List<T> doInBackground(String... params) {
		List<T> items = new ArrayList<T>();
		try {
			JSONArray json = fetch(params[0]);
			// A non-object element or a parse failure stops the loop, and the items already added
			// are discarded because null is returned.
			for (int i = 0; i < json.length(); i++) {
				items.add(parse(json.getJSONObject(i)));
			}
		} catch (IOException e) {
			msg = UNREACHABLE;
		} catch (JSONException e) {
			msg = INVALID;
		}
		// msg is written only in the two catch blocks, so it alone marks failure.
		return msg == null ? items : null;
	}

	private static JSONArray fetch(String url) throws IOException, JSONException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// HttpURLConnection throws IOException from getInputStream for an error status such as
			// 404, so a wrong path reports UNREACHABLE, while a readable non-JSON body reports
			// INVALID.
			BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
			StringBuilder body = new StringBuilder();
			String line;
			while ((line = in.readLine()) != null) {
				body.append(line).append('\n');
			}
			in.close();
			return new JSONArray(body.toString());
		} finally {
			conn.disconnect();
		}
	}
}
