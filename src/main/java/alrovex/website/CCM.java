/*
 * Lists records fetched from a web service and opens a detail page for the tapped one. onCreate
 * shows a loading dialog and starts FetchDataTaskCCM with this activity as listener. The task
 * reports back through onFetchCompleteCCM or onFetchFailureCCM, and each of them dismisses the
 * dialog. A successful fetch fills the list and stores the data in g_data, which the click handler
 * indexes by row position to build HTML for CCMDetails.
 */
package alrovex.website;

import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import alrovex.website.adapter.CCMListAdapter;

import java.util.ArrayList;
import java.util.List;

public class CCM extends ListActivity implements FetchDataListenerCCM {
	private ProgressDialog dialog;
	/**
	 * Same list the adapter shows, so a row position maps straight to its record; it is set only
	 * when a fetch succeeds.
	 */
	List<CCMList> g_data;
	
	/**
	 * Key under which the detail HTML travels in the Intent to CCMDetails.
	 */
	public final static String EXTRA_MESSAGE = "alrovex.website.MESSAGE";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ccm);
		initView();
	}

	private void initView() {
		// show progress dialog
		dialog = ProgressDialog.show(this, "", "Loading...");

		String url = "http://members-body.example/studentswebsite/webservice_andriod_ccm.php";

		// init AsyncTask
		FetchDataTaskCCM task = new FetchDataTaskCCM(this);

		// start fetching data
		task.execute(url);
	}
	
	@Override
	public void onFetchCompleteCCM(List<CCMList> data) {
		// dismiss the dialog after the data has been fetched
		if (dialog != null) {
			dialog.dismiss();
		}
		// display the data in UI
		CCMListAdapter adapter = new CCMListAdapter(this, data);
		
		g_data=data;
		setListAdapter(adapter);
		
	}
	

	@Override
	public void onFetchFailureCCM(String msg) {
		// dismiss the dialog if error occurs
		if (dialog != null) {
			dialog.dismiss();
		}
		// show failure message
		Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
	}
	
	@Override
    protected void onListItemClick(ListView l, View v, int position, long id)
	{
		CCMList appn=g_data.get(position);
		// Each field goes through htmlEncode, which escapes characters such as < and & so record
		// text cannot alter the surrounding markup.
		String selectedValue = "<img src=\""+TextUtils.htmlEncode(appn.getPhotopath().toString())+"\"alt=\"\" /><b><br />"+TextUtils.htmlEncode(appn.getName().toString())+"</b><br />" +
								"<i>"+TextUtils.htmlEncode(appn.getDesignation().toString())+"</i>" +
								"<br /><hr />" +
								"<b>Address : </b>"+TextUtils.htmlEncode(appn.getAddress().toString())+"<br />" +
								"<b>Email : </b>"+TextUtils.htmlEncode(appn.getEmail().toString())+"<br />" +
								"<b>Contact No. : </b>"+TextUtils.htmlEncode(appn.getContactno().toString())+"<br />" +
								"<b>Mobile No. : </b>"+TextUtils.htmlEncode(appn.getMobileno().toString())+"<br />";
		
		Intent intent = new Intent(this, CCMDetails.class);
		intent.putExtra(EXTRA_MESSAGE, selectedValue);
		startActivity(intent);
	}
	
	/**
	 * Installs an adapter over a new empty list, leaving the screen with no rows.
	 */
	private void sqlitecall() {
    	List<CCMList> apps=new ArrayList<CCMList>();
    	CCMListAdapter adapter = new CCMListAdapter(this, apps);
		setListAdapter(adapter);
		
	}
}
