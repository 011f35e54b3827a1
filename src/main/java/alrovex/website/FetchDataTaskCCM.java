/*
 * Same flow as FetchDataTask, with seven member keys mapped onto a CCMList and the outcome sent to
 * FetchDataListenerCCM.
 */
package alrovex.website;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

/**
 * Fetches the council members from the web service in the background and hands them to its
 * listener.
 */
public class FetchDataTaskCCM extends FetchJsonTask<CCMList> {
	private final FetchDataListenerCCM listener;

	public FetchDataTaskCCM(FetchDataListenerCCM listener) {
		this.listener = listener;
	}

	@Override
	protected CCMList parse(JSONObject o) throws JSONException {
		CCMList app = new CCMList();
		// All seven keys must be present; one object without mobileno, for example, turns the
		// whole list into an INVALID failure.
		app.setName(o.getString("name"));
		app.setDesignation(o.getString("designation"));
		app.setPhotopath(o.getString("photopath"));
		app.setAddress(o.getString("address"));
		app.setEmail(o.getString("email"));
		app.setContactno(o.getString("contactno"));
		app.setMobileno(o.getString("mobileno"));
		return app;
	}

	@Override
	protected void onPostExecute(List<CCMList> data) {
		// A null list comes only from a caught failure, so msg is set here.
		if (data == null) {
			listener.onFetchFailureCCM(msg);
		} else {
			listener.onFetchCompleteCCM(data);
		}
	}
}
