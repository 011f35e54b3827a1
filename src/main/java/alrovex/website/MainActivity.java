/*
 * Binds each launcher button, in onCreate, to an explicit Intent for the activity at the same
 * index in SCREENS.
 */
package alrovex.website;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.View;

/**
 * The launcher: one button per screen, each opening it.
 */
public class MainActivity extends ActionBarActivity {
	/**
	 * Kept parallel with SCREENS: both must have the same length and order, or a button opens the
	 * wrong screen or the loop runs past the end of SCREENS.
	 */
	private static final int[] BUTTONS = { R.id.updates, R.id.ccm, R.id.image_album, R.id.about_us, R.id.contact_us, R.id.info };
	private static final Class<?>[] SCREENS = { Updates.class, CCM.class, ImageAlbum.class, AboutUs.class, ContactUs.class, Info.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		for (int i = 0; i < BUTTONS.length; i++) {
			// Read into a final local so each anonymous listener keeps its own class, not the
			// changing index.
			final Class<?> screen = SCREENS[i];
			findViewById(BUTTONS[i]).setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					startActivity(new Intent(MainActivity.this, screen));
				}
			});
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
