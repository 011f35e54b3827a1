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
 * Fetches the updates from the web service in the background and hands them to its listener. Its
 * fetch method is the download code of FetchDataTaskCCM and FetchDataTaskImageAlbum too.
 */
public class FetchDataTask extends AsyncTask<String, Void, List<Application>> {
	static final String UNREACHABLE = "Could not reach the web service.";
	static final String INVALID = "Could not read the web service's answer.";
	private final FetchDataListener listener;
	private String msg;

	public FetchDataTask(FetchDataListener listener) {
		this.listener = listener;
	}

	@Override
	protected List<Application> doInBackground(String... params) {
		List<Application> apps = new ArrayList<Application>();
		try {
			JSONArray json = fetch(params[0]);
			for (int i = 0; i < json.length(); i++) {
				JSONObject o = json.getJSONObject(i);
				Application app = new Application();
				app.setNews_id(o.getString("news_id"));
				app.setTitle(o.getString("title"));
				app.setPublishdate(o.getString("publishdate"));
				app.setNews_type_id(o.getString("news_type_id"));
				app.setDescription(o.getString("description"));
				apps.add(app);
			}
		} catch (IOException e) {
			msg = UNREACHABLE;
		} catch (JSONException e) {
			msg = INVALID;
		}
		return msg == null ? apps : null;
	}

	@Override
	protected void onPostExecute(List<Application> data) {
		if (data == null) {
			listener.onFetchFailure(msg);
		} else {
			listener.onFetchComplete(data);
		}
	}

	/**
	 * GETs the URL and parses its body as a JSON array.
	 */
	static JSONArray fetch(String url) throws IOException, JSONException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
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
