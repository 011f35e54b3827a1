/*
 * Reads one HTML fragment from the starting Intent, wraps it in a bare XHTML page and loads that
 * into the WebView.
 */
package alrovex.website;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.webkit.WebView;

/**
 * Shows the HTML summary of a council member that CCM passes in CCM.EXTRA_MESSAGE.
 */
public class CCMDetails extends ActionBarActivity {
	WebView webView;
	String message;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ccm_details);
		webView=(WebView)findViewById(R.id.webViewCCMDetails);
		message=getIntent().getStringExtra(CCM.EXTRA_MESSAGE);
		message="<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title></head><body>"+message+"</body></html>";
		// A null base URL gives the page no origin for relative links, and text/html in UTF-8 lets
		// non-ASCII text show as sent.
		webView.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null);
	}
}
