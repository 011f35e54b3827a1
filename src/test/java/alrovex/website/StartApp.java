/*
 * A manual driver rather than an assertion test. It restores the saved databases and builds
 * MainActivity. For each tap label it walks the view tree, follows any started activity and prints
 * the new screen, and at the end it saves the databases back. The current screen is held in one
 * local, which is replaced only when a tap starts an explicit activity.
 */
package alrovex.website;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The host's part of the start, run only by name: mvn -q test -Dtest=StartApp -Dtap=Updates,1
 * Robolectric starts MainActivity with the app's HTTP pointed at the stub web service on 127.0.0.1
 * (port 8089, or -Dport), prints what it shows, then taps each label in -Dtap in turn (a view's
 * text, or a list row's number from 1) and prints each screen reached. The app's databases stay in
 * target/device between runs, as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		// Only the proxy is set here and no server is started, so the service must already be
		// listening on that port.
		TestHost.proxy(Integer.parseInt(System.getProperty("port", "8089")));
		// The parent of the path for updates.db is the app's database directory.
		File databases = RuntimeEnvironment.getApplication().getDatabasePath("updates.db").getParentFile();
		// Restoring before the first screen lets Updates find the rows saved by an earlier run.
		copy(new File("target/device"), databases);
		Activity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
		show(screen);
		for (String label : System.getProperty("tap", "").split(",")) {
			// An empty -Dtap splits into one empty label, which is skipped here.
			if (label.trim().isEmpty()) {
				continue;
			}
			System.out.println("> tap " + label.trim());
			if (!tap(screen.getWindow().getDecorView(), label.trim())) {
				System.out.println("not found: " + label.trim());
			}
			TestHost.settle();
			Intent next = shadowOf(screen).getNextStartedActivity();
			// An explicit component becomes the next screen, while an implicit intent such as a
			// document view is only printed and the screen stays as it was.
			if (next != null && next.getComponent() != null) {
				screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
			} else if (next != null) {
				System.out.println("started: " + next.getAction() + " " + next.getData());
			}
			show(screen);
		}
		copy(databases, new File("target/device"));
	}

	/**
	 * Copies files only, without recursing; a missing source yields null from listFiles and copies
	 * nothing.
	 */
	private static void copy(File from, File to) throws IOException {
		to.mkdirs();
		File[] files = from.listFiles();
		for (File file : files == null ? new File[0] : files) {
			Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	private static void show(Activity screen) throws InterruptedException {
		StringBuilder out = new StringBuilder();
		// The first pass starts the rows' image loads; the second prints them loaded.
		for (int pass = 0; pass < 2; pass++) {
			TestHost.settle();
			out.setLength(0);
			print(screen.getWindow().getDecorView(), out);
		}
		System.out.print("== " + screen.getClass().getSimpleName() + "\n" + out);
		if (ShadowToast.getTextOfLatestToast() != null) {
			System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	private static void print(View view, StringBuilder out) {
		// An invisible view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// ListView and WebView are checked before the ViewGroup branch because both are
		// ViewGroups; list rows are rebuilt from the adapter rather than read from the laid-out
		// children.
		if (view instanceof ListView) {
			ListView list = (ListView) view;
			for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
				out.append("row ").append(i + 1).append(":\n");
				print(list.getAdapter().getView(i, null, list), out);
			}
		} else if (view instanceof WebView) {
			ShadowWebView web = shadowOf((WebView) view);
			if (web.getLastLoadData() != null) {
				out.append("html: ").append(web.getLastLoadData().data).append('\n');
			}
			if (web.getLastLoadDataWithBaseURL() != null) {
				out.append("html: ").append(web.getLastLoadDataWithBaseURL().data).append('\n');
			}
			if (web.getLastLoadedUrl() != null) {
				out.append("url: ").append(web.getLastLoadedUrl()).append('\n');
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), out);
			}
		} else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			// Buttons are TextViews too, so their labels print here.
			out.append("  ").append(((TextView) view).getText()).append('\n');
		} else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			Drawable image = ((ImageView) view).getDrawable();
			// A nonzero id means the drawable came from a resource, so its name is printed; a
			// downloaded bitmap has none and prints only its size.
			int id = shadowOf(image).getCreatedFromResId();
			out.append("  [image ").append(id > 0 ? view.getResources().getResourceEntryName(id) + " " : "")
					.append(image.getIntrinsicWidth()).append('x').append(image.getIntrinsicHeight()).append("]\n");
		}
	}

	private static boolean tap(View view, String label) {
		// A numeric label on a ListView is a row counted from 1, so label 2 clicks row index 1.
		if (view instanceof ListView && label.matches("\\d+")) {
			ListView list = (ListView) view;
			int row = Integer.parseInt(label) - 1;
			return list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
		}
		if (view instanceof TextView && label.equalsIgnoreCase(((TextView) view).getText().toString())) {
			// A down and up pair at the same time makes the view run its click handling as a tap.
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
			view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			return true;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				// The search is depth-first and stops at the first match, so an earlier view with
				// the same text wins.
				if (tap(((ViewGroup) view).getChildAt(i), label)) {
					return true;
				}
			}
		}
		return false;
	}
}
