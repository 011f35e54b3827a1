package alrovex.website;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the album's images from the web service in the background and hands them to its
 * listener.
 */
public class FetchDataTaskImageAlbum extends AsyncTask<String, Void, List<Image>> {
	private final FetchDataListenerImage listener;
	private String msg;

	public FetchDataTaskImageAlbum(FetchDataListenerImage listener) {
		this.listener = listener;
	}

	@Override
	protected List<Image> doInBackground(String... params) {
		List<Image> apps = new ArrayList<Image>();
		try {
			JSONArray json = FetchDataTask.fetch(params[0]);
			for (int i = 0; i < json.length(); i++) {
				JSONObject o = json.getJSONObject(i);
				Image app = new Image();
				app.setHeader(o.getString("header"));
				app.setDescription(o.getString("description"));
				app.setThumbnailpath(o.getString("thumbnailpath"));
				app.setUrl_image_large(o.getString("url_image_large"));
				apps.add(app);
			}
		} catch (IOException e) {
			msg = FetchDataTask.UNREACHABLE;
		} catch (JSONException e) {
			msg = FetchDataTask.INVALID;
		}
		return msg == null ? apps : null;
	}

	@Override
	protected void onPostExecute(List<Image> data) {
		if (data == null) {
			listener.onFetchFailureImage(msg);
		} else {
			listener.onFetchCompleteImage(data);
		}
	}
}
