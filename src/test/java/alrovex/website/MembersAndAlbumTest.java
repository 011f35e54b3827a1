/*
 * Robolectric tests for the member and album screens and for ImageThreadLoader. Each test gets a
 * fresh local server from TestHost.serve, which answers from the files map by request path and is
 * stopped afterwards. TestHost.settle then waits out the background fetches and image loads before
 * the assertions read the views.
 */
package alrovex.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.MalformedURLException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MembersAndAlbumTest {
	/**
	 * Never looked up: the proxy setting sends every request to the local server, which matches on
	 * the path alone.
	 */
	private static final String HOST = "http://members-body.example";
	private final Map<String, byte[]> files = new HashMap<String, byte[]>();
	private HttpServer server;

	@Before
	public void serve() throws Exception {
		// All three image paths serve the same PNG from the app's resources, and any decodable
		// image would do.
		byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/update.png"));
		files.put("/small.png", png);
		files.put("/large1.png", png);
		files.put("/large2.png", png);
		// The ampersand in the name and the angle brackets in the address check that the details
		// page receives them escaped.
		files.put("/studentswebsite/webservice_andriod_ccm.php", ("[{\"name\":\"A & B\",\"designation\":\"President\","
				+ "\"photopath\":\"" + HOST + "/small.png\",\"address\":\"1 <Street>\",\"email\":\"a@b.example\","
				+ "\"contactno\":\"011\",\"mobileno\":\"099\"}]").getBytes("UTF-8"));
		files.put("/studentswebsite/webservice_andriod_imageMaster.php", ("[" + image(1) + "," + image(2) + "]").getBytes("UTF-8"));
		server = TestHost.serve(files);
	}

	/**
	 * Builds the JSON for image n, which shares the thumbnail path but has its own large image
	 * path.
	 */
	private static String image(int n) {
		return "{\"header\":\"Header " + n + "\",\"description\":\"Picture " + n + "\",\"thumbnailpath\":\"" + HOST
				+ "/small.png\",\"url_image_large\":\"" + HOST + "/large" + n + ".png\"}";
	}

	@After
	public void stop() {
		server.stop(0);
	}

	/**
	 * The first getView starts the photo download and returns a row without it; after settle the
	 * bitmap is cached, so the second getView shows it at once.
	 */
	private static View loadedRow(ListView list) throws InterruptedException {
		list.getAdapter().getView(0, null, list);
		TestHost.settle();
		return list.getAdapter().getView(0, null, list);
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void membersShowWithPhotosAndOpenTheirDetails() throws Exception {
		CCM ccm = Robolectric.buildActivity(CCM.class).setup().get();
		TestHost.settle();
		ListView list = ccm.getListView();
		assertEquals(1, list.getAdapter().getCount());
		View row = loadedRow(list);
		assertEquals("A & B", text(row, R.id.name));
		assertEquals("President", text(row, R.id.designation));
		assertNotNull(((ImageView) row.findViewById(R.id.ccmPhoto)).getDrawable());

		// Calls the click handler directly rather than touching the row.
		ccm.onListItemClick(list, row, 0, 0);
		Intent intent = shadowOf(ccm).getNextStartedActivity();
		Activity details = Robolectric.buildActivity(CCMDetails.class, intent).setup().get();
		String html = shadowOf((WebView) details.findViewById(R.id.webViewCCMDetails)).getLastLoadDataWithBaseURL().data;
		// The name's ampersand must arrive as &amp; and the address's brackets as &lt; and &gt;.
		assertTrue(html, html.contains("<img src=\"" + HOST + "/small.png\"alt=\"\" /><b><br />A &amp; B</b><br /><i>President</i>"));
		assertTrue(html, html.contains("1 &lt;Street&gt;<br /><b>Email : </b>a@b.example<br /><b>Contact No. : </b>011"
				+ "<br /><b>Mobile No. : </b>099<br />"));
	}

	@Test
	public void albumShowsThumbnailsAndFlingsThroughLargeImages() throws Exception {
		ImageAlbum album = Robolectric.buildActivity(ImageAlbum.class).setup().get();
		TestHost.settle();
		ListView list = album.getListView();
		assertEquals(2, list.getAdapter().getCount());
		View row = loadedRow(list);
		assertEquals("Header 1", text(row, R.id.imageheader));
		assertEquals("Picture 1", text(row, R.id.imagedescription));
		assertNotNull(((ImageView) row.findViewById(R.id.Image)).getDrawable());

		album.onListItemClick(list, row, 0, 0);
		ImageAlbumSingle single = Robolectric.buildActivity(ImageAlbumSingle.class, shadowOf(album).getNextStartedActivity()).setup().get();
		// A short and a mostly vertical fling keep the image; the others step while they can.
		String[] shown = { "<1/2>: Picture 1", "<1/2>: Picture 1", "<1/2>: Picture 1", "<2/2>: Picture 2", "<2/2>: Picture 2",
				"<1/2>: Picture 1", "<1/2>: Picture 1" };
		// Each pair is a drag's dx and dy in pixels, and the first pair does not fling but only
		// checks the opening image, shown as <index/count> followed by the description. With two
		// images, the two -200 flings reach image 2 and then stay there, and the two 200 flings
		// return to image 1 and then stay there.
		float[][] flings = { { 0, 0 }, { -40, 0 }, { -150, 400 }, { -200, 0 }, { -200, 0 }, { 200, 0 }, { 200, 0 } };
		for (int i = 0; i < shown.length; i++) {
			if (flings[i][0] != 0) {
				fling(single, flings[i][0], flings[i][1]);
			}
			TestHost.settle();
			assertEquals(shown[i], text(single.getWindow().getDecorView(), R.id.desc));
			// After each step the large image must be shown and the progress indicator hidden
			// again.
			assertEquals(View.VISIBLE, single.findViewById(R.id.imgDisplay).getVisibility());
			assertEquals(View.GONE, single.findViewById(R.id.progress).getVisibility());
		}
	}

	/**
	 * Sends a down at 300,300, a midpoint at 10 ms and an up at 20 ms, so a dx of -200 is a
	 * 200-pixel leftward drag within 20 ms.
	 */
	private static void fling(Activity activity, float dx, float dy) {
		activity.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 300, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300 + dx / 2, 300 + dy / 2, 0));
		activity.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300 + dx, 300 + dy, 0));
	}

	@Test
	public void failedFetchesToastTheirMessage() throws Exception {
		// With the server gone the proxy port refuses connections, so the fetch raises
		// IOException.
		server.stop(0);
		Robolectric.buildActivity(CCM.class).setup();
		TestHost.settle();
		assertEquals(FetchJsonTask.UNREACHABLE, ShadowToast.getTextOfLatestToast());
		// Cleared so that CCM's toast cannot satisfy the album's assertion.
		ShadowToast.reset();
		Robolectric.buildActivity(ImageAlbum.class).setup();
		TestHost.settle();
		assertEquals(FetchJsonTask.UNREACHABLE, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void imageLoaderCachesBeforeCallingBackAndSkipsFailures() throws Exception {
		// The listener asks for the same URL inside its own callback; because the bitmap is cached
		// before the call, that nested load returns it at once and starts nothing.
		final ImageThreadLoader loader = new ImageThreadLoader();
		final List<Bitmap> again = new ArrayList<Bitmap>();
		ImageThreadLoader.ImageLoadedListener listener = new ImageThreadLoader.ImageLoadedListener() {
			public void imageLoaded(Bitmap imageBitmap) {
				try {
					again.add(loader.loadImage(HOST + "/small.png", this));
				} catch (MalformedURLException e) {
					throw new AssertionError(e);
				}
			}
		};
		assertNull(loader.loadImage(HOST + "/small.png", listener));
		TestHost.settle();
		assertEquals(1, again.size());
		assertNotNull(again.get(0));

		// The server answers 404, so the download fails and no callback adds to again.
		loader.loadImage(HOST + "/missing.png", listener);
		TestHost.settle();
		assertEquals(1, again.size());
		// A string with no protocol fails in the URL constructor, before any thread starts.
		assertThrows(MalformedURLException.class, () -> loader.loadImage("no url", listener));
	}
}
