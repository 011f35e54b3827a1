/*
 * Callbacks receiving either the fetched CCMList rows or a failure message.
 */
package alrovex.website;

import java.util.List;

public interface FetchDataListenerCCM {

	public void onFetchCompleteCCM(List<CCMList> data);

	public void onFetchFailureCCM(String msg);

}
