/*
 * Robolectric tests of the screens that need no web service: launcher navigation, the static HTML
 * pages, the contact page's link handling and the ListViewAct adapter.
 */
package alrovex.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	@Test
	public void launcherOpensEachScreen() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Mirrors MainActivity's arrays, so a change to the launcher must change these too.
		int[] buttons = { R.id.updates, R.id.ccm, R.id.image_album, R.id.about_us, R.id.contact_us, R.id.info };
		Class<?>[] screens = { Updates.class, CCM.class, ImageAlbum.class, AboutUs.class, ContactUs.class, Info.class };
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			// getNextStartedActivity removes the intent it returns, so each click is checked on
			// its own.
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void pagesLoadTheirHtml() throws Exception {
		WebView about = (WebView) Robolectric.buildActivity(AboutUs.class).setup().get().findViewById(R.id.webViewAboutUs);
		assertTrue(shadowOf(about).getLastLoadDataWithBaseURL().data.contains("file:///android_asset/images/icaibuildingphoto.jpg"));
		// The assets base URL lets the page's relative image paths resolve, and the next line
		// checks that the referenced asset exists.
		assertEquals("file:///android_asset/", shadowOf(about).getLastLoadDataWithBaseURL().baseUrl);
		assertTrue(about.getContext().getAssets().open("images/icaibuildingphoto.jpg").read() >= 0);
		WebView contact = (WebView) Robolectric.buildActivity(ContactUs.class).setup().get().findViewById(R.id.webViewContactUs);
		assertTrue(shadowOf(contact).getLastLoadData().data.contains("<strong><i>Head Quarters</i></strong>"));
		// Info reuses the webViewContactUs id for its WebView.
		WebView info = (WebView) Robolectric.buildActivity(Info.class).setup().get().findViewById(R.id.webViewContactUs);
		assertTrue(shadowOf(info).getLastLoadData().data.contains("Terms and Conditions"));
	}

	@Test
	public void contactUsOpensPdfInViewerAndOtherLinksInPlace() {
		Activity contact = Robolectric.buildActivity(ContactUs.class).setup().get();
		WebView web = contact.findViewById(R.id.webViewContactUs);
		ShadowWebView shadow = shadowOf(web);
		String pdf = "http://members-body.example/upload/Institute/Contactus/emp_mails.pdf";
		// True means the WebView does not load the PDF itself; instead an ACTION_VIEW intent opens
		// it through an online document viewer URL.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, pdf));
		Intent view = shadowOf(contact).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://docs.google.com/gview?embedded=true&url=" + pdf, view.getDataString());

		String page = "http://members-body.example/site/aboutus/network/regionaloffices.php";
		// Other links are also claimed, but they load into the same WebView and no activity is
		// started.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, page));
		assertEquals(page, shadow.getLastLoadedUrl());
		assertEquals(null, shadowOf(contact).getNextStartedActivity());
	}

	@Test
	public void listViewActBindsItsThreeListsToARow() {
		// Three parallel lists with one entry per row; row 0 takes entry 0 from each into list2,
		// list1 and hidden_value.
		ListViewAct adapter = new ListViewAct(RuntimeEnvironment.getApplication(), Arrays.asList("Title"),
				Arrays.asList("2026-12-01"), Arrays.asList("7"));
		View row = adapter.getView(0, null, null);
		assertEquals("Title", ((TextView) row.findViewById(R.id.list2)).getText().toString());
		assertEquals("2026-12-01", ((TextView) row.findViewById(R.id.list1)).getText().toString());
		assertEquals("7", ((TextView) row.findViewById(R.id.hidden_value)).getText().toString());
	}
}
