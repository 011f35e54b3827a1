/*
 * Callbacks receiving either the fetched Application list or a failure message.
 */
package alrovex.website;

import java.util.List;

public interface FetchDataListener {

	public void onFetchComplete(List<Application> data);

	public void onFetchFailure(String msg);

}
