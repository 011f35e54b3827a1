/*
 * Lists updates fetched from a web service and falls back to a local SQLite copy when the fetch
 * fails. onCreate creates the database helper and starts FetchDataTask, which calls back
 * onFetchComplete or onFetchFailure on this activity as its listener. A successful fetch replaces
 * every stored row with the new list, so the offline copy mirrors the last successful fetch. Both
 * paths set g_data, which a list click sends, together with the tapped position, to
 * UpdateFragmentExpand.
 */
package alrovex.website;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Updates extends ListActivity implements FetchDataListener{
	private ProgressDialog dialog;
	/**
	 * List behind the adapter, sent whole to the detail screen.
	 */
	List<Application> g_data;
	SQLiteDB sqlite_obj;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updates);

		sqlite_obj=new SQLiteDB(this);
		initView();
		
	}
	private void initView() {
		// The dialog stays up until one of the two callbacks dismisses it.
		dialog = ProgressDialog.show(this, "", "Loading...");
		String url = "http://updates.example/studentswebsite/webservice_andriod.php";
		FetchDataTask task = new FetchDataTask(this);
		task.execute(url);

	}
	@Override
	public void onFetchComplete(List<Application> data) {
		if (dialog != null) {
			dialog.dismiss();
		}
		ApplicationAdapter adapter = new ApplicationAdapter(this, data);
		g_data=data;
		
	
		
		sqlite_obj.open();
		// Clears the old rows before inserting, so rows from earlier fetches do not pile up.
		sqlite_obj.deleteAll();
		for(int i=0;i<data.size();i++){
			Application appn = data.get(i);
			sqlite_obj.insert(appn.getNews_id().toString(), appn.getTitle().toString(), appn.getPublishdate().toString(), appn.getNews_type_id().toString(), appn.getDescription().toString());
		}
		sqlite_obj.close();
		setListAdapter(adapter);
	}

	@Override
	public void onFetchFailure(String msg) {
		if (dialog != null) {
			dialog.dismiss();
		}
		sqlitecall();
		Toast.makeText(this, msg+" Loading Offline....", Toast.LENGTH_LONG).show();

	}

	@Override
	protected void onListItemClick(ListView l, View v, int position,long id) {
		Intent i = new Intent(this, UpdateFragmentExpand.class);
		Bundle extras=new Bundle();
		extras.putInt("INDX", position);
		// The whole list goes along with the position so that the detail screen can page through
		// it.
		extras.putSerializable("g_data_update",(Serializable)g_data);
		i.putExtras(extras);
		startActivity(i);
	}
	
	private void sqlitecall() {

		sqlite_obj.open();
		Cursor c=sqlite_obj.getAllData();
		List<Application> data=new ArrayList<Application>();
		ApplicationAdapter adapter=new ApplicationAdapter(this,data);
		// Rebuilds Application objects from cursor columns 0 to 4, in the same order that insert
		// takes them; an empty table yields an empty list and an empty screen.
		if (c.moveToFirst()) {
            do {
            	Application app=new Application();
            	app.setNews_id(c.getString(0));
            	app.setTitle(c.getString(1));
            	app.setPublishdate(c.getString(2));
            	app.setNews_type_id(c.getString(3));
            	app.setDescription(c.getString(4));
            	data.add(app);
            } while (c.moveToNext());
        }
		c.close();
		g_data=data;
		sqlite_obj.close();
		setListAdapter(adapter);

	}
}
