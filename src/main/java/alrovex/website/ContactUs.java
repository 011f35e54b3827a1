/*
 * Shows fixed contact details as HTML in a WebView and routes link taps itself. onCreate builds
 * the markup with offices, phone numbers, regional councils and links, wraps it in a full document
 * and loads it. A WebViewClient installed afterwards decides where each tapped link goes. Links
 * ending in .pdf leave the app through a viewer intent, while other links load inside the same
 * WebView.
 */
package alrovex.website;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ContactUs extends ActionBarActivity {
	WebView webView;
	String message;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_contact_us);
		webView=(WebView)findViewById(R.id.webViewContactUs);
		message ="<strong><i>Head Quarters</i></strong><br />" +
				"Example Professional Body<br />" +
				"1, Sample Street, Sample City - 000001<br />" +
				"Phone: +00 0000000001/0002/0003/0004<br />" +
				"+00 00 00000005/0006/0007/0008/0009<br />" +
				"Fax: +00 00 00000010 / 00 00 0000 0011<br />" +
				"Website:www.members-body.example<br /><br />" +
				"Dial our Toll Free Number <b> 1800000000 / 18000000000 </b> for assistance relating to <b> Students, Members and General Public </b>.<br /><br />" +
				"The operation time for the Toll Free Number is Monday to Saturday from <b>10 A.M. to 6.30 P.M.</b><br /><br />" +
				"<strong><i>Delhi Office</i></strong><br />" +
				"2, Sample Road, Sample Town - 000002<br />" +
				"Phones : +00 00 00000012, 00000013/14/15<br />" +
				"Fax : +00 00 00000016<br /><br />" +
				"<a href=\"http://members-body.example/upload/Institute/Contactus/CMA-Directory-01-01-2014.pdf\" target=\"_blank\">Official Directory 2013-2014</a><br />" +
				"<a href=\"http://members-body.example/upload/Institute/Contactus/chapter-mails-updated.pdf\" target=\"_blank\">E mail ID of Chapters</a><br />" +
				"<a href=\"http://members-body.example/upload/Institute/Contactus/emp_mails.pdf\" target=\"_blank\">E mail ID of Employees</a><br /><br />" +
				"<b>Western India Regional Council, Mumbai:</b> west@members-body.example, Ph : +00 00 00000017 / 00000018 / 00000019 / 00000020<br /><br />" +
				"<b>Southern India Regional Council, Chennai:</b> south@members-body.example, Ph : +00 00 00000021 / 00000022<br /><br />" +
				"<b>Eastern India Regional Council, Kolkatta:</b> east@members-body.example, Ph : +00 00 00000023 / 00000024<br /><br />" +
				"<b>Northern India Regional Council, New Delhi:</b> north@members-body.example, Ph : +00 00 00000025, 00000026/27, 00000028<br /><br />" +
				"<a href=\"http://members-body.example/site/aboutus/network/regionaloffices.php\">Address of the Four Regional Councils</a>";		
		// Turns the fragment into a complete html document with an empty head before it is loaded.
		message="<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title></head><body>"+message+"</body></html>";		
		
		// loadData puts the markup in a data URL, so the page has no base origin and relative
		// paths would not resolve. Every link here is absolute.
		webView.loadData(message, "text/html", "UTF-8");
		
		// The client only acts on later link taps, so setting it after loadData still covers every
		// link on the page.
		webView.setWebViewClient(new WebViewClient() {
		     public boolean shouldOverrideUrlLoading(WebView view, String url) {
		         // A link ending in ".pdf" is appended to the viewer service's query URL and sent
		         // out as an ACTION_VIEW intent typed text/html. The intent therefore resolves to
		         // an app that handles web pages rather than PDF files.
		         if (url.endsWith(".pdf")) {
		             // if pdf, we directly show the doc on google docs reader
		             String gDocs = "http://docs.google.com/gview?embedded=true&url="
		                             + url;
		             Intent intent = new Intent(Intent.ACTION_VIEW);
		             intent.setDataAndType(Uri.parse(gDocs), "text/html");
		             startActivity(intent);
		         } else {
		             view.loadUrl(url);
		         }
		         // Returning true stops the WebView from loading the URL on its own, since both
		         // branches have already handled it.
		         return true;
		}
		});

	}

	/**
	 * Inflates the contact_us menu resource; returning true keeps it visible.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.contact_us, menu);
		return true;
	}

}
