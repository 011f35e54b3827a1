/*
 * Shows the app's fixed disclaimer and terms of use in a WebView. onCreate builds the markup as an
 * opening paragraph followed by a numbered list of conditions, wraps it in a full HTML document
 * and loads it. It reuses the contact screen's layout, WebView id and menu resource instead of
 * having its own.
 */
package alrovex.website;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.webkit.WebView;

public class Info extends ActionBarActivity {
	/**
	 * Found inside the fragment_contact_us layout, so any change to that layout or to the
	 * webViewContactUs id also affects this screen.
	 */
	WebView webView;
	/**
	 * Holds the disclaimer fragment first, then the full document that is loaded.
	 */
	String message;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_contact_us);
		webView=(WebView)findViewById(R.id.webViewContactUs);
		// The AS IS and AS AVAILABLE terms use escaped double quotes inside the Java string, so
		// they reach the HTML as literal quote characters.
		message ="<strong>Disclaimer for downloading and accessing the CMA-Connect Mobile App</strong><br />" +
				"<p>CMA-Connect Mobile Application is operated and owned by Example Professional Body. " +
				"Access to and use of CMA-Connect Mobile Application is subject to the following Terms and Conditions:</p>" +
				"<ol>" +
				"<li>You expressly understand and agree that your use of the Service/Content provided by CMA-Connect Mobile Application is at your sole responsibility or risk. The Service/ Content is provided on and \"AS IS\" and \"AS AVAILABLE\" basis. </li>" +
				"<li>CMA-Connect Mobile Application assumes no responsibility for the timeliness, deletion, mis-delivery or failure to store any personalization setting. In order to use the Service, you must obtain access to the World Wide Web, either through mobile network data transfer (e.g. GPRS/EDGE/3G etc) or other wireless internet service (e.g. WiFi), and be responsible for any service fees associated with such access. In addition, you must provide all equipment necessary to make such connection to the World Wide Web, including a mobile phone and other access device.</li>" +
				"<li>CMA-Connect Mobile Application makes no warranty that (a) the Service will meet your requirements, (b) the Service will be uninterrupted, timely, secure, or error-free, (c) the results that may be obtained from the use of the Service will be accurate or reliable, (d) the quality of services, information, or other material obtained by you through the Service will meet your expectations, (e) any errors in the software will be corrected.</li>" +
				"<li>Any material download or otherwise obtained through the use of CMA-Connect  Mobile Application is done at your own discretion and risk and that you will be solely responsible for any damage to your phone system or loss of data that results from the download of any such material.</li>" +
				"<li>CMA-Connect Mobile Application reserves the right at any time and from time to time to modify or discontinue, temporarily or permanently, the Service (or any part thereof) with or without notice. You agree that CMA-Connect Mobile Application shall not be liable to you or to any third party for any modification, suspension or discontinuance of that Service.</li>" +
				"<li>Example Professional Body is not liable for damages, losses and causes of action for accessing the CMA-Connect Mobile application Service. The Institute also assumes no responsibility, and shall not be liable for, any damages to, or viruses that may infect, your computer equipment or other property on account of your access to, use of, or browsing in the CMA-Connect Mobile App or your downloading of any materials, data, text, images, video, or audio from the CMA-Connect Mobile App.</li>";
		// Adds an html, head and body frame so the WebView gets a whole document rather than a
		// bare fragment.
		message="<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title></head><body>"+message+"</body></html>";		
		
		// With no WebViewClient set, a tapped link would be handed to the system instead of
		// opening in this view, but the text contains no links.
		webView.loadData(message, "text/html", "UTF-8");

	}

	/**
	 * Inflates the contact_us menu, the same one ContactUs uses; returning true shows it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.contact_us, menu);
		return true;
	}

}
