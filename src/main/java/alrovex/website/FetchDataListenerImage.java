/*
 * Callbacks receiving either the fetched Image list or a failure message.
 */
package alrovex.website;

import java.util.List;

public interface FetchDataListenerImage {

	public void onFetchCompleteImage(List<Image> data);

	public void onFetchFailureImage(String msg);

}
