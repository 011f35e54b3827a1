/*
 * Fills each fragment_update row from three parallel string lists at the same position. The row
 * count comes from values2, the list given to the superclass, so values1 and values3 must be at
 * least that long or get throws. Every call inflates a new row and ignores convertView.
 */
package alrovex.website;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class ListViewAct extends ArrayAdapter<String> {
	private final Context context;
	private final List<String> values1;
	private final List<String> values2;
		private final List<String> values3;

	public ListViewAct(Context context, List<String> values, List<String> values2, List<String> values3) {
	super(context, R.layout.fragment_update, values2);
	this.context = context;
	this.values1 = values;
	this.values2 = values2;
	this.values3 = values3;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View rowView = inflater.inflate(R.layout.fragment_update, parent, false);
	TextView textView1 = (TextView) rowView.findViewById(R.id.list2);
	TextView textView2 = (TextView) rowView.findViewById(R.id.list1);
	// values1 fills the list2 view and values2 fills list1, so the lists and the ids are paired in
	// crossed order.
	TextView textView3 = (TextView) rowView.findViewById(R.id.hidden_value);
	textView1.setText(values1.get(position));
	textView2.setText(values2.get(position));
	textView3.setText(values3.get(position));
	return rowView;
	}
}
