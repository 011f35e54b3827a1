/*
 * Same flow as FetchDataTask, mapping the four image keys onto an Image and reporting to
 * FetchDataListenerImage.
 */
package alrovex.website;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Fetches the album's images from the web service in the background and hands them to its
 * listener.
 */
public class FetchDataTaskImageAlbum extends FetchJsonTask<Image> {
	private final FetchDataListenerImage listener;

	public FetchDataTaskImageAlbum(FetchDataListenerImage listener) {
		this.listener = listener;
	}

	@Override
	protected Image parse(JSONObject o) throws JSONException {
		Image app = new Image();
		// Any missing key among the four fails the entire album with INVALID rather than skipping
		// that image.
		app.setHeader(o.getString("header"));
		app.setDescription(o.getString("description"));
		app.setThumbnailpath(o.getString("thumbnailpath"));
		app.setUrl_image_large(o.getString("url_image_large"));
		return app;
	}

	@Override
	protected void onPostExecute(List<Image> data) {
		// An empty array reaches onFetchCompleteImage as an empty list, not the failure path.
		if (data == null) {
			listener.onFetchFailureImage(msg);
		} else {
			listener.onFetchCompleteImage(data);
		}
	}
}
