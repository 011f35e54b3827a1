/*
 * Binds Image entries to rows of the fragment_image_album layout, filling header and description
 * text and a thumbnail fetched through ImageThreadLoader. getView reuses a recycled row when one
 * is given, tags the row's ImageView with the thumbnail path and asks the loader for the bitmap. A
 * bitmap returned at once is set immediately. A bitmap arriving later through the listener is
 * applied only while the tag still matches that path, which stops a scrolled, reused row from
 * showing an earlier entry's thumbnail.
 */
package alrovex.website.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import alrovex.website.Image;
import alrovex.website.ImageThreadLoader;
import alrovex.website.R;

import java.net.MalformedURLException;
import java.util.List;

public class ImageListAdapter extends ArrayAdapter<Image> {
	private static final String TAG = null;
	private List<Image> items;
	/**
	 * One loader per adapter, used by every row it draws.
	 */
	private ImageThreadLoader imageLoader=new ImageThreadLoader();
	Bitmap bm;
	Context mContext;
	String updateType;

	public ImageListAdapter(Context context, List<Image> items) {
		super(context, R.layout.fragment_image_album, items);
		this.items = items;
		this.mContext = context;
	}
	
	@Override
	public int getCount(){
		return items.size();
	}
	
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View v;
        // A fresh row is inflated only when there is none to recycle.
        if (convertView == null) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_image_album, null);
        } else {
        	v= convertView;
        }

        Image app =  items.get(position);

        // A null entry returns the row untouched, so a recycled row keeps its earlier text and
        // image.
        if (app != null) {
        	ImageView image = (ImageView) v.findViewById(R.id.Image);
            TextView headerText = (TextView) v.findViewById(R.id.imageheader);
            TextView descriptionText = (TextView) v.findViewById(R.id.imagedescription);
            

            if (headerText != null) {
            	headerText.setText(app.getHeader());
            }
            if (descriptionText != null) {
            	descriptionText.setText(app.getDescription());
            }
           
            Bitmap cachedImage = null;
            // A recycled row keeps only the image for the path it shows now.
            final String path = app.getThumbnailpath();
            image.setTag(path);
            try {
                cachedImage = imageLoader.loadImage(app.getThumbnailpath(), new ImageThreadLoader.ImageLoadedListener() {

                    public void imageLoaded(Bitmap imageBitmap) {
                        if (path.equals(image.getTag())) {
                            image.setImageBitmap(imageBitmap);
                        }
                        // Triggers a list redraw after each load, whether or not the tag still
                        // matched.
                        notifyDataSetChanged();
                    }
                });
            } catch (MalformedURLException e) {
                // A malformed thumbnail path is only logged, and the row goes on without a new
                // image.
                Log.e(TAG, "Bad remote image URL: " + app.getThumbnailpath(), e);
            }
            // Only a bitmap handed back directly is set here; null leaves the current image in
            // place.
            if (cachedImage != null) {
                image.setImageBitmap(cachedImage);
            }
        }

        return v;
    }
}
