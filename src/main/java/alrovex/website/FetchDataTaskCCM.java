package alrovex.website;

import android.os.AsyncTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the council members from the web service in the background and hands them to its
 * listener.
 */
public class FetchDataTaskCCM extends AsyncTask<String, Void, List<CCMList>> {
	private final FetchDataListenerCCM listener;
	private String msg;

	public FetchDataTaskCCM(FetchDataListenerCCM listener) {
		this.listener = listener;
	}

	@Override
	protected List<CCMList> doInBackground(String... params) {
		List<CCMList> apps = new ArrayList<CCMList>();
		try {
			JSONArray json = FetchDataTask.fetch(params[0]);
			for (int i = 0; i < json.length(); i++) {
				JSONObject o = json.getJSONObject(i);
				CCMList app = new CCMList();
				app.setName(o.getString("name"));
				app.setDesignation(o.getString("designation"));
				app.setPhotopath(o.getString("photopath"));
				app.setAddress(o.getString("address"));
				app.setEmail(o.getString("email"));
				app.setContactno(o.getString("contactno"));
				app.setMobileno(o.getString("mobileno"));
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
	protected void onPostExecute(List<CCMList> data) {
		if (data == null) {
			listener.onFetchFailureCCM(msg);
		} else {
			listener.onFetchCompleteCCM(data);
		}
	}
}
