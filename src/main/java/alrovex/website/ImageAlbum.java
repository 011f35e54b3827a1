/*
 * Lists images fetched from a web service and opens a viewer for a tapped entry. onCreate shows a
 * loading dialog and starts FetchDataTaskImageAlbum. Its callbacks dismiss the dialog and then
 * either fill the list and g_data or show the error in a toast. The viewer receives the whole
 * list, so it can swipe between entries.
 */
package alrovex.website;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import alrovex.website.adapter.ImageListAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageAlbum extends ListActivity implements FetchDataListenerImage {
	private ProgressDialog dialog;
	/**
	 * Fetched list kept for clicks; it stays null until a fetch succeeds.
	 */
	List<Image> g_data;
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id)
	{
		Intent intent = new Intent(this, ImageAlbumSingle.class);
		Bundle bundle = new Bundle();
		bundle.putInt("IDX", position);
		// The cast requires the list object to be Serializable, and bundling it needs each Image
		// to be serializable too. ImageAlbumSingle reads both extras back by these same keys.
		bundle.putSerializable("g_data", (Serializable) g_data);
		intent.putExtras(bundle);
		startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_album);
		initView();
	}

	private void initView() {
		
		// show progress dialog
		dialog = ProgressDialog.show(this, "", "Loading...");

		String url = "http://members-body.example/studentswebsite/webservice_andriod_imageMaster.php";

		// init AsyncTask
		FetchDataTaskImageAlbum task = new FetchDataTaskImageAlbum(this);

		// start fetching data
		task.execute(url);
	}	
	
	@Override
	public void onFetchCompleteImage(List<Image> data) {
		// dismiss the dialog after the data has been fetched
		if (dialog != null) {
			dialog.dismiss();
		}
		// display the data in UI
		ImageListAdapter adapter = new ImageListAdapter(this, data);
		g_data=data;
		setListAdapter(adapter);
		
	}
	

	@Override
	public void onFetchFailureImage(String msg) {
		// dismiss the dialog if error occurs
		if (dialog != null) {
			dialog.dismiss();
		}
		// show failure message
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	/**
	 * Installs an adapter over a new empty list.
	 */
	private void sqlitecall() {
		List<Image> apps=new ArrayList<Image>();
    	
    	ImageListAdapter adapter = new ImageListAdapter(this, apps);
		setListAdapter(adapter);
		
	}
	
}
