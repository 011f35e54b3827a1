/*
 * Turns a list of Application items into rows of the fragment_update layout. Each row shows the
 * title, the publish date and a hidden id, and picks a thumbnail icon from the prefix of the
 * item's type id. A recycled row view is reused when the list supplies one.
 */
package alrovex.website;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class ApplicationAdapter extends ArrayAdapter<Application> {

	/**
	 * The same list passed to the superclass; getCount and getView read it directly.
	 */
	private List<Application> items;
	/**
	 * Type id of the row most recently bound, overwritten on every getView call.
	 */
	String updateType;

	public ApplicationAdapter(Context context, List<Application> items) {
		super(context, R.layout.fragment_update, items);
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			LayoutInflater vi = LayoutInflater.from(getContext());
			v = vi.inflate(R.layout.fragment_update, null);
		}

		Application app = items.get(position);
		if (app != null) {
			TextView dateText = (TextView) v.findViewById(R.id.list1);
			TextView titleText = (TextView) v.findViewById(R.id.list2);
			TextView hiddenText = (TextView) v.findViewById(R.id.hidden_value);
			if (titleText != null) {
				titleText.setText(app.getTitle());
			}
			if (dateText != null) {
				dateText.setText(app.getPublishdate());
			}
			if (hiddenText != null) {
				hiddenText.setText(app.getNews_id());
			}
			updateType = app.getNews_type_id();
			ImageView thumb_image = (ImageView) v.findViewById(R.id.postThumb);

			// Prefixes are tested in this order and the first match wins, so "57" shows the update
			// icon and "105" the research icon. "2" shares that research icon, and any other value
			// falls back to the pages icon.
			if (updateType.startsWith("5"))
				thumb_image.setImageResource(R.drawable.update);

			else if (updateType.startsWith("6"))
				thumb_image.setImageResource(R.drawable.notification);

			else if (updateType.startsWith("10"))
				thumb_image.setImageResource(R.drawable.researchpublication);

			else if (updateType.startsWith("7"))
				thumb_image.setImageResource(R.drawable.instituteevents);

			else if (updateType.startsWith("2"))
				thumb_image.setImageResource(R.drawable.researchpublication);

			else if (updateType.startsWith("a"))
				thumb_image.setImageResource(R.drawable.pres48);

			else if (updateType.startsWith("b"))
				thumb_image.setImageResource(R.drawable.tax);

			else
				thumb_image.setImageResource(R.drawable.ic_pages);

		}
		return v;
	}

}
