/*
 * Full-screen viewer that steps through a list of images by horizontal swipes. onCreate reads the
 * serialized list and the starting index from the Intent extras, shows the caption and starts an
 * asynchronous load of the large image. Touches go to a GestureDetector whose fling listener calls
 * one of two handlers. Each handler moves idx by one within the list bounds, rewrites the caption,
 * hides the image, shows the progress bar and starts a new load. The data, idx and view fields are
 * state that onCreate sets up and the handlers update.
 */
package alrovex.website;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.net.MalformedURLException;
import java.util.List;

public class ImageAlbumSingle extends ActionBarActivity {
	/**
	 * The list and index arrive in the extras under "g_data" and "IDX", the keys ImageAlbum
	 * writes.
	 */
	List<Image> data;
	int idx;
	String description;
	String imgPath;
	TextView txtDesc;
	private GestureDetector gestureDetector;
	ImageView imgflag;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_image_album_single);
		
		gestureDetector = new GestureDetector(this,
			new OnSwipeGestureListener());

		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		data = (List<Image>) bundle.getSerializable("g_data");
		idx = bundle.getInt("IDX");
		
		Image appn=data.get(idx);
		// The caption puts the one-based position and the total before the text, so idx 0 of 12
		// items gives "<1/12>: " followed by the description.
		description="<"+(idx+1)+"/"+data.size()+">: "+appn.getDescription();
		imgPath=appn.getUrl_image_large();
		txtDesc = (TextView) findViewById(R.id.desc);
		txtDesc.setText(description);
		
		final ImageView my_image = (ImageView) findViewById(R.id.imgDisplay);
		final ProgressBar my_pb = (ProgressBar) findViewById(R.id.progress);
		
		// The image loads asynchronously. The callback shows the bitmap and hides the progress
		// bar, which stays visible until then, or until a malformed URL is caught.
		ImageThreadLoader imageLoader = new ImageThreadLoader();
		try {
			imageLoader.loadImage(imgPath, new ImageThreadLoader.ImageLoadedListener() {
			    public void imageLoaded(Bitmap imageBitmap) {
			    	my_image.setImageBitmap(imageBitmap);
			    	my_image.setVisibility(View.VISIBLE);
			    	my_pb.setVisibility(View.GONE);
			    }
			});
		} catch (MalformedURLException e) {
			e.printStackTrace();
			my_pb.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every touch event on the activity goes to the detector, and its return value says
		// whether the event was consumed.
		return gestureDetector.onTouchEvent(event);
	}

	private class OnSwipeGestureListener extends
			GestureDetector.SimpleOnGestureListener {
		// A fling changes the image only when it is mostly horizontal, at least this many pixels
		// long and this many pixels a second fast.
		private static final int SWIPE_THRESHOLD = 100;
		private static final int SWIPE_VELOCITY_THRESHOLD = 100;

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			boolean result = false;

			float diffX = e2.getX() - e1.getX();
			float diffY = e2.getY() - e1.getY();
			// A fling is rejected unless its horizontal travel reaches the threshold, outweighs
			// the vertical travel and is fast enough. For example, dx -150, dy 40 and vx -300
			// passes and counts as right-to-left, while dx 80 is ignored.
			if (Math.abs(diffX) < SWIPE_THRESHOLD || Math.abs(diffX) < Math.abs(diffY)
					|| Math.abs(velocityX) < SWIPE_VELOCITY_THRESHOLD) {
				result = false;
			}

			else {
				if (diffX < 0) {
					handleSwipeRightToLeft();
				}

				else {
					handleSwipeLeftToRight();
				}

				result = true;
			}

			return result;
		}
	}

	private void handleSwipeLeftToRight() {
		// At the first image a left-to-right swipe does nothing; otherwise it steps back one, so
		// idx 3 becomes 2 and the caption reads "<3/n>".
		if (idx>0)
		{
		idx=idx-1;
		Image appn=data.get(idx);
		
		description="<"+(idx+1)+"/"+data.size()+">: "+appn.getDescription();
		imgPath=appn.getUrl_image_large();
		
		txtDesc = (TextView) findViewById(R.id.desc);
		txtDesc.setText(description);
		final ImageView my_image = (ImageView) findViewById(R.id.imgDisplay);
		final ProgressBar my_pb = (ProgressBar) findViewById(R.id.progress);
		// Hiding the image and showing the bar makes the old picture vanish until the new bitmap
		// arrives in the callback.
		my_image.setVisibility(View.GONE);
		my_pb.setVisibility(View.VISIBLE);
		
		ImageThreadLoader imageLoader = new ImageThreadLoader();
		try {
			imageLoader.loadImage(imgPath, new ImageThreadLoader.ImageLoadedListener() {
			    public void imageLoaded(Bitmap imageBitmap) {
			    	my_image.setImageBitmap(imageBitmap);
			    	my_image.setVisibility(View.VISIBLE);
			    	my_pb.setVisibility(View.GONE);
			    }
			});
		} catch (MalformedURLException e) {
			e.printStackTrace();
			my_pb.setVisibility(View.GONE);
			
		}
				
		}
	}

	private void handleSwipeRightToLeft() {
		// Stops at the last item, where idx equals size minus 1; from idx 0 in a list of 5 it
		// moves to 1 and shows "<2/5>".
		if(idx<(data.size()-1))
		{
		idx=idx+1;
		
		Image appn=data.get(idx);
		description="<"+(idx+1)+"/"+data.size()+">: "+appn.getDescription();
		imgPath=appn.getUrl_image_large();
		
		txtDesc = (TextView) findViewById(R.id.desc);
		txtDesc.setText(description);
		
		final ImageView my_image = (ImageView) findViewById(R.id.imgDisplay);
		final ProgressBar my_pb = (ProgressBar) findViewById(R.id.progress);
		my_image.setVisibility(View.GONE);
		my_pb.setVisibility(View.VISIBLE);
		
		ImageThreadLoader imageLoader = new ImageThreadLoader();
		try {
			imageLoader.loadImage(imgPath, new ImageThreadLoader.ImageLoadedListener() {
			    public void imageLoaded(Bitmap imageBitmap) {
			    	my_image.setImageBitmap(imageBitmap);
			    	my_image.setVisibility(View.VISIBLE);
			    	my_pb.setVisibility(View.GONE);
			    }
			});
		} catch (MalformedURLException e) {
			e.printStackTrace();
			my_pb.setVisibility(View.GONE);
			
		}			
		}
	}
}
