/*
 * Shows one update from a serialized list in a WebView and lets four buttons step through that
 * list. onCreate reads the list and the starting index from the launching intent's extras, renders
 * that item as an HTML page, and installs a WebViewClient that routes link clicks. The four touch
 * listeners share the idx field: each one changes it, rebuilds the same HTML from the item's
 * position, title, date and description, and loads it into the same WebView. The extras must carry
 * the list under g_data_update and an index inside it under INDX.
 */
package alrovex.website;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import java.util.List;

public class UpdateFragmentExpand extends ActionBarActivity {

	/**
	 * next and prev move one item at a time, while enext and eprev jump to the last and the first
	 * item.
	 */
	Button next,prev,enext,eprev;
	/**
	 * List received through the intent; the listeners read it but never change it.
	 */
	List<Application> data;
	WebView webView;
	/**
	 * Zero-based position of the item on screen, shown to the user as idx+1.
	 */
	int idx;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_update_fragment_expand);

		next=(Button)findViewById(R.id.next);
		prev=(Button)findViewById(R.id.prev);
		enext=(Button)findViewById(R.id.enext);
		eprev=(Button)findViewById(R.id.eprev);
		Intent i=getIntent();
		Bundle extras=i.getExtras();    
		// getSerializable returns null when the key is absent, and the data.get call below would
		// then fail.
		data=(List<Application>)extras.getSerializable("g_data_update");
		idx=extras.getInt("INDX");
		// An INDX outside 0 to size-1 makes this get throw, so the caller must pass a valid list
		// position.
		Application appn = data.get(idx);
		String message;	
		// The header shows position over count, so idx 2 in a list of 5 gives <3/5>, then the bold
		// title, the italic date and a rule, followed by the description inserted as raw HTML.
		message="<"+(idx+1)+"/"+data.size()+"> <br /><b>"+appn.getTitle().toString()+"</b><br /><br /><i>"+appn.getPublishdate().toString()+"</i><br /><hr />"+appn.getDescription().toString();
		webView = (WebView) findViewById(R.id.webView1);
	    webView.getSettings().setJavaScriptEnabled(true);
	    
   
	    webView.getSettings().setDefaultTextEncodingName("utf-8");
	    
	    // Wraps the fragment in a complete document before handing it to loadData.
	    message = "<html><head><title></title></head><body>"+message+"</body></html>";
	    webView.loadData(message, "text/html", "UTF-8");
	    webView.setWebViewClient(new WebViewClient() {
	            @Override
	            public boolean shouldOverrideUrlLoading(WebView view, String url) {
	                // PDF links are handed to another app through an ACTION_VIEW intent on a
	                // viewer address that wraps the original URL, and every other link loads in
	                // this WebView; returning true marks the click as handled.
	                if (url.endsWith(".pdf")) {
	                    String gDocs = "http://docs.google.com/gview?embedded=true&url=" + url;
	                    Intent intent = new Intent(Intent.ACTION_VIEW);
	                    intent.setDataAndType(Uri.parse(gDocs), "text/html");
	                    startActivity(intent);              
	                } else {
	                   view.loadUrl(url);
	                }
	                return true;
	            }     
	        });         
	    // Acts only on ACTION_DOWN, so one touch moves one step rather than one step per move or
	    // up event, and returning true consumes every event so the button's own touch handling
	    // does not run.
	    next.setOnTouchListener(new View.OnTouchListener() {
		        public boolean onTouch(View v, MotionEvent event) {
		                switch (event.getAction()) {
		                case MotionEvent.ACTION_DOWN:
		                	// On the last item, for example idx 4 of 5, nothing changes.
		                	if(idx<data.size()-1)
		                	{
		                		idx=idx+1;
		                		Application appn = data.get(idx);
		                		String message;	
		                     	message="<"+(idx+1)+"/"+data.size()+"> <br /><b>"+appn.getTitle().toString()+"</b><br /><br /><i>"+appn.getPublishdate().toString()+"</i><br /><hr />"+appn.getDescription().toString();
		                		webView = (WebView) findViewById(R.id.webView1);
		                		webView.getSettings().setJavaScriptEnabled(true);
		                		message = "<html><head><title></title></head><body>"+message+"</body></html>";
		                		webView.loadData(message, "text/html", "UTF-8");
		                		webView.reload();
		                	}
		                  break;
		                }
			     return true;
		        }
		     });
	    
	    enext.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	                switch (event.getAction()) {
	                case MotionEvent.ACTION_DOWN:
	                	
	                	// Jumps to size-1, and is skipped when that item is already showing so the
	                	// page is not rebuilt.
	                	if(idx!=data.size()-1)
	                	{
	                		idx=data.size()-1;
	                		Application appn = data.get(idx);
	                		String message;	
	                     	message="<"+(idx+1)+"/"+data.size()+"> <br /><b>"+appn.getTitle().toString()+"</b><br /><br /><i>"+appn.getPublishdate().toString()+"</i><br /><hr />"+appn.getDescription().toString();
	                		webView = (WebView) findViewById(R.id.webView1);
	                		webView.getSettings().setJavaScriptEnabled(true);
	                		
	                		message = "<html><head><title></title></head><body>"+message+"</body></html>";
	                		webView.loadData(message, "text/html", "UTF-8");
	                		webView.reload();
	                	}
	                  break;
	                }
		     return true;
	        }
	     });
	    prev.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	                switch (event.getAction()) {
	                case MotionEvent.ACTION_DOWN:
	                	// Stops at the first item, idx 0.
	                	if(idx>0)
	                	{
	                		idx=idx-1;
	                		Application appn = data.get(idx);
	                		String message;	
	                     	message="<"+(idx+1)+"/"+data.size()+"> <br /><b>"+appn.getTitle().toString()+"</b><br /><br /><i>"+appn.getPublishdate().toString()+"</i><br /><hr />"+appn.getDescription().toString();
	                		webView = (WebView) findViewById(R.id.webView1);
	                		webView.getSettings().setJavaScriptEnabled(true);
	                		
	                		
	                		message = "<html><head><title></title></head><body>"+message+"</body></html>";
	                		webView.loadData(message, "text/html", "UTF-8");
	                		webView.reload();
	                	}
	                  break;
	                }
		     return true;
	        }
	     });
	    
	    eprev.setOnTouchListener(new View.OnTouchListener() {
	        public boolean onTouch(View v, MotionEvent event) {
	                switch (event.getAction()) {
	                case MotionEvent.ACTION_DOWN:
	                	
	                	// Jumps to index 0 unless that item is already showing.
	                	if(idx!=0)
	                	{
	                		idx=0;
	                		Application appn = data.get(idx);
	                		String message;	
	                     	message="<"+(idx+1)+"/"+data.size()+"> <br /><b>"+appn.getTitle().toString()+"</b><br /><br /><i>"+appn.getPublishdate().toString()+"</i><br /><hr />"+appn.getDescription().toString();
	                		webView = (WebView) findViewById(R.id.webView1);
	                		webView.getSettings().setJavaScriptEnabled(true);
	                		
	                		
	                		message = "<html><head><title></title></head><body>"+message+"</body></html>";
	                		webView.loadData(message, "text/html", "UTF-8");
	                		webView.reload();
	                	}
	                  break;
	                }
		     return true;
	        }
	     });
		
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
