/*
 * Shows a fixed information page. onCreate builds an HTML fragment in code, made of a bundled
 * header image, a bullet list of facts, the objectives, the mission and the vision. It wraps that
 * fragment in a full HTML document and hands it to the WebView from the layout. The page has no
 * dynamic data, and the options menu only inflates its own menu resource.
 */
package alrovex.website;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.webkit.WebView;

public class AboutUs extends ActionBarActivity {
	/**
	 * Bound in onCreate after setContentView, because findViewById returns null before the layout
	 * is set, so that order must stay.
	 */
	WebView webView;
	/**
	 * Holds the page markup, first as a body fragment and then as the full document that gets
	 * loaded.
	 */
	String message;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.fragment_about_us);
		webView=(WebView)findViewById(R.id.webViewAboutUs);
		// The image path points into the app's assets folder, and its 100% width scales it to the
		// WebView's width so the photo fits any screen. The text sections follow as strong
		// headings and unordered lists.
		message ="<img border=\"0\" src=\"file:///android_asset/images/icaibuildingphoto.jpg\" alt=\"image\" width=\"100%\" />" + 
				"<br /><strong>Introduction</strong>" +
				"<br />Example Professional Body" +
				"<br /><ul>" +
				"<li>A Statutory body set up under an Act of the Parliament (namely, Cost and Works Accountants Act, 1959)</li>" +
				"<li>A Premier professional body of Cost and Management Accountants</li>" +
				"<li>Under the administrative control of Ministry of Corporate Affairs, Government of India</li>" +
				"<li>Second largest body of CMAs in the World</li>" +
				"<li>More than 5.5 Lakh students and about 64,000 qualified CMAs</li>" +
				"<li>Managed by 15 Elected Council Members and 5 Members nominated by the Central Government</li>" +
				"</ul><br /><strong>Objectives of the Institute</strong>" +
				"<br /><ul><li>To develop the Cost and Management Accountancy function as a powerful tool of " +
				"management control in all spheres of economic activities;</li>" +
				"<li>To promote and develop the adpotion of scientific methods in Cost and Management Accountancy;</li>" +
				"<li>To develop the professional body of members and equip them fully to discharge their functions and " +
				"fulfull the objectives of the Institute in the context of the developing economy;</li>" +
				"<li>To keep abreast of the latest developments in Cost and Management Accounting principles " +
				"and practices, to incorporate such changes  as essential for sustained vitality of the industry and " +
				"other economic activities;</li>" +
				"<li>To exercise supervision for the entrants to the profession and to ensure the best ethical standards " +
				"by the profession;</li>" +
				"<li>To organize seminars and conferences on the subjects of professional interest in different parts " +
				"of the country for cross fertilisation of ideas for professional growth;</li>" +
				"<li>To carry out research and publication activities covering various economic spheres and the " +
				"publishing of books and booklets for spreadding information of professional interest to members " +
				"in industrial, education and commercial units in India and abroad.</li>" +
				"</ul><br /><strong>Mission Statement</strong>" +
				"<br />The CMA professionals would ethically drive enterprises globally by creating value to " +
				"stakeholders in the socio-economic context through competencies drawn from the integration " +
				"of strategy,management and accounting." +
				"<br /><strong>Vision Statement</strong>" +
				"<br />Example Professional Body would be the preferred source of resources " +
				"and professionals for the financial leadership of enterprises globally.";		
		// Wraps the fragment in an html, head and body skeleton with an empty title, so the
		// WebView receives a complete document.
		message="<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><title></title></head><body>"+message+"</body></html>";		
		// loadDataWithBaseURL takes the markup as it is, without URL-escaping. The asset base
		// gives the page a file origin, which the WebView needs to load the bundled image.
		webView.loadDataWithBaseURL("file:///android_asset/", message, "text/html", "UTF-8", null);
		
	}

	/**
	 * Returning true lets the inflated menu be shown, while returning false would hide it.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.about_us, menu);
		return true;
	}

}
