/*
 * Robolectric tests for the updates screen: fetching, saving to SQLiteDB, the offline fallback,
 * thumbnail choice in ApplicationAdapter and stepping through UpdateFragmentExpand. Tests that
 * need the service call serve first, which points the proxy at a fresh server holding one JSON
 * body at URL; the other tests run without a server.
 */
package alrovex.website;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {
	private static final String URL = "/studentswebsite/webservice_andriod.php";
	private HttpServer server;

	@After
	public void stop() {
		// Null when the test never served, as in the adapter and details tests.
		if (server != null) {
			server.stop(0);
		}
	}

	private void serve(String json) throws Exception {
		server = TestHost.serve(Collections.singletonMap(URL, json.getBytes("UTF-8")));
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void showsAndSavesServedRows() throws Exception {
		// Two rows, and the second row's type b is the one whose icon is checked below.
		serve("[{\"news_id\":\"1\",\"title\":\"Exams\",\"publishdate\":\"2026-12-01\",\"news_type_id\":\"6\",\"description\":\"d1\"},"
				+ "{\"news_id\":\"2\",\"title\":\"Fees\",\"publishdate\":\"2026-11-02\",\"news_type_id\":\"b\",\"description\":\"d2\"}]");
		Updates updates = Robolectric.buildActivity(Updates.class).setup().get();
		TestHost.settle();
		ListView list = updates.getListView();
		assertEquals(2, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("Fees", text(row, R.id.list2));
		assertEquals("2026-11-02", text(row, R.id.list1));
		assertEquals("2", text(row, R.id.hidden_value));
		// The thumbnail is identified by the resource it was created from, and type b yields the
		// tax drawable.
		assertEquals(R.drawable.tax, shadowOf(((ImageView) row.findViewById(R.id.postThumb)).getDrawable()).getCreatedFromResId());

		// A second helper over the same database file reads what the screen saved.
		SQLiteDB db = new SQLiteDB(updates);
		db.open();
		Cursor saved = db.getAllData();
		assertEquals(2, saved.getCount());
		// The last row by rowid is the second served update.
		saved.moveToLast();
		// Columns come back in COLUMNS order and are joined here with bars.
		assertEquals("2|Fees|2026-11-02|b|d2", saved.getString(0) + "|" + saved.getString(1) + "|" + saved.getString(2) + "|"
				+ saved.getString(3) + "|" + saved.getString(4));
		saved.close();
		db.close();
	}

	@Test
	public void showsSavedRowsWhenTheServiceFails() throws Exception {
		// Serving and then stopping leaves the proxy on a closed port, so the fetch fails as
		// unreachable.
		serve("[]");
		server.stop(0);
		SQLiteDB db = new SQLiteDB(RuntimeEnvironment.getApplication());
		db.open();
		// Saved before the activity starts, so the offline path has one row to show.
		db.insert("9", "Saved", "2026-10-10", "7", "kept");
		db.close();
		Updates updates = Robolectric.buildActivity(Updates.class).setup().get();
		TestHost.settle();
		// The failure text gets the offline suffix appended, with a space between them.
		assertEquals(FetchJsonTask.UNREACHABLE + " Loading Offline....", ShadowToast.getTextOfLatestToast());
		ListView list = updates.getListView();
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Saved", text(list.getAdapter().getView(0, null, list), R.id.list2));

		// A null row view is accepted, and the click puts the whole list into the g_data_update
		// extra, as read back below.
		updates.onListItemClick(list, null, 0, 0);
		Intent details = shadowOf(updates).getNextStartedActivity();
		assertEquals(UpdateFragmentExpand.class.getName(), details.getComponent().getClassName());
		assertEquals("Saved", ((List<Application>) details.getSerializableExtra("g_data_update")).get(0).getTitle());
	}

	@Test
	public void unparsableAnswerIsAFailure() throws Exception {
		// A 200 answer that is not JSON makes the parser throw, so the result is INVALID rather
		// than UNREACHABLE.
		serve("<html>Service down</html>");
		final String[] failure = new String[1];
		new FetchDataTask(new FetchDataListener() {
			public void onFetchComplete(List<Application> data) {
				failure[0] = "completed";
			}

			public void onFetchFailure(String msg) {
				failure[0] = msg;
			}
		}).execute("http://updates.example" + URL);
		TestHost.settle();
		assertEquals(FetchJsonTask.INVALID, failure[0]);
	}

	@Test
	public void thumbnailsFollowTheFirstMatchingTypePrefix() {
		// Pairs with icons by index: 50 shares the icon of 5, 10 differs from 1, and x, which
		// matches nothing, gets the same icon as 1.
		String[] types = { "5", "50", "6", "10", "1", "7", "2", "a", "b", "x" };
		int[] icons = { R.drawable.update, R.drawable.update, R.drawable.notification, R.drawable.researchpublication,
				R.drawable.ic_pages, R.drawable.instituteevents, R.drawable.researchpublication, R.drawable.pres48,
				R.drawable.tax, R.drawable.ic_pages };
		List<Application> apps = new ArrayList<Application>();
		for (String type : types) {
			apps.add(update(type, type));
		}
		ApplicationAdapter adapter = new ApplicationAdapter(RuntimeEnvironment.getApplication(), apps);
		for (int i = 0; i < types.length; i++) {
			ImageView thumb = (ImageView) adapter.getView(i, null, null).findViewById(R.id.postThumb);
			assertEquals("type " + types[i], icons[i], shadowOf(thumb.getDrawable()).getCreatedFromResId());
		}
	}

	private static Application update(String id, String type) {
		Application app = new Application();
		app.setNews_id(id);
		app.setTitle("Title " + id);
		app.setPublishdate("2026-12-0" + id);
		app.setNews_type_id(type);
		// Each description holds a PDF link, so the details page has a link to follow.
		app.setDescription("<a href=\"http://members-body.example/a.pdf\">pdf</a> text " + id);
		return app;
	}

	@Test
	public void detailsStepThroughTheUpdatesAndStopAtTheEnds() {
		ArrayList<Application> data = new ArrayList<Application>();
		for (int i = 1; i <= 3; i++) {
			data.add(update(String.valueOf(i), "5"));
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), UpdateFragmentExpand.class);
		// INDX is the position to open first, here the first of three.
		intent.putExtra("INDX", 0);
		intent.putExtra("g_data_update", (Serializable) data);
		UpdateFragmentExpand details = Robolectric.buildActivity(UpdateFragmentExpand.class, intent).setup().get();
		WebView web = (WebView) details.findViewById(R.id.webView1);
		ShadowWebView shadow = shadowOf(web);
		String first = shadow.getLastLoadData().data;
		assertTrue(first, first.contains("<1/3> <br /><b>Title 1</b><br /><br /><i>2026-12-01</i><br /><hr />"));
		assertTrue(first, first.contains("text 1"));

		// Traced: prev at 1 stays, next goes to 2 and then 3, next at 3 stays, eprev jumps to 1,
		// enext jumps to 3, a second enext stays, then prev gives 2 and eprev gives 1.
		int[] buttons = { R.id.prev, R.id.next, R.id.next, R.id.next, R.id.eprev, R.id.enext, R.id.enext, R.id.prev, R.id.eprev };
		String[] shown = { "<1/3>", "<2/3>", "<3/3>", "<3/3>", "<1/3>", "<3/3>", "<3/3>", "<2/3>", "<1/3>" };
		for (int i = 0; i < buttons.length; i++) {
			// Only a down event is sent, so each button must act on touch-down.
			details.findViewById(buttons[i]).dispatchTouchEvent(
					MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
			// charAt(1) is the position digit, which matches the title number because update i is
			// titled Title i.
			assertTrue("step " + i, shadow.getLastLoadData().data.contains(shown[i] + " <br /><b>Title " + shown[i].charAt(1)));
		}

		String pdf = "http://members-body.example/a.pdf";
		// The PDF link is claimed and opened through an external viewer intent.
		assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, pdf));
		Intent view = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://docs.google.com/gview?embedded=true&url=" + pdf, view.getDataString());
		// Any other link loads in place in the same WebView.
		shadow.getWebViewClient().shouldOverrideUrlLoading(web, "http://members-body.example/page.php");
		assertEquals("http://members-body.example/page.php", shadow.getLastLoadedUrl());
	}
}
