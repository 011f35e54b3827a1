/*
 * Maps each JSON object of the updates array to an Application, then on the main thread hands the
 * whole list or the failure text to a FetchDataListener.
 */
package alrovex.website;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Fetches the updates from the web service in the background and hands them to its listener.
 */
public class FetchDataTask extends FetchJsonTask<Application> {
	private final FetchDataListener listener;

	public FetchDataTask(FetchDataListener listener) {
		this.listener = listener;
	}

	@Override
	protected Application parse(JSONObject o) throws JSONException {
		Application app = new Application();
		// Each getString throws JSONException on a missing key, which fails the whole fetch with
		// INVALID.
		app.setNews_id(o.getString("news_id"));
		app.setTitle(o.getString("title"));
		app.setPublishdate(o.getString("publishdate"));
		app.setNews_type_id(o.getString("news_type_id"));
		app.setDescription(o.getString("description"));
		return app;
	}

	@Override
	protected void onPostExecute(List<Application> data) {
		// Null means a failure whose reason is in msg; an empty list still counts as complete.
		if (data == null) {
			listener.onFetchFailure(msg);
		} else {
			listener.onFetchComplete(data);
		}
	}
}
