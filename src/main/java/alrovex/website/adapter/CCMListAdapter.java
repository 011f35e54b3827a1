/*
 * Binds CCMList entries to rows of the fragment_ccm layout, filling the name and designation text
 * and a photo fetched through ImageThreadLoader. getView reuses a recycled row when one is given,
 * tags the row's ImageView with the photo path and asks the loader for the bitmap. A bitmap
 * returned at once is shown directly. A bitmap delivered later through the listener is set only if
 * the row still carries the same tag, so a reused row never shows another entry's photo.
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

import alrovex.website.CCMList;
import alrovex.website.ImageThreadLoader;
import alrovex.website.R;

import java.net.MalformedURLException;
import java.util.List;

public class CCMListAdapter extends ArrayAdapter<CCMList> {
	private static final String TAG = null;
	private List<CCMList> items;
	/**
	 * A single loader per adapter, shared by every row.
	 */
	private ImageThreadLoader imageLoader=new ImageThreadLoader();
	Bitmap bm;
	Context mContext;
	String updateType;

	public CCMListAdapter(Context context, List<CCMList> items) {
		super(context, R.layout.fragment_ccm, items);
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
        // Inflates only when the list offers no recycled row.
        if (convertView == null) {
            v = LayoutInflater.from(getContext()).inflate(R.layout.fragment_ccm, null);
        } else {
        	v= convertView;
        }

        CCMList app =  items.get(position);

        // A null entry leaves the row unchanged, including any text still there from its earlier
        // position.
        if (app != null) {
        	ImageView image = (ImageView) v.findViewById(R.id.ccmPhoto);
            TextView nameText = (TextView) v.findViewById(R.id.name);
            TextView designationText = (TextView) v.findViewById(R.id.designation);
            

            if (nameText != null) {
                nameText.setText(app.getName());
            }
            if (designationText != null) {
            	designationText.setText(app.getDesignation());
            }
           
            Bitmap cachedImage = null;
            // A recycled row keeps only the image for the path it shows now.
            final String path = app.getPhotopath();
            image.setTag(path);
            try {
                cachedImage = imageLoader.loadImage(app.getPhotopath() , new ImageThreadLoader.ImageLoadedListener() {

                    public void imageLoaded(Bitmap imageBitmap) {
                        if (path.equals(image.getTag())) {
                            image.setImageBitmap(imageBitmap);
                        }
                        // Asks the list to redraw after every load, even when the row has since
                        // moved to another path.
                        notifyDataSetChanged();
                    }
                });
            } catch (MalformedURLException e) {
                // A malformed path is logged, and the ImageView keeps whatever it already showed.
                Log.e(TAG, "Bad remote image URL: " + app.getPhotopath() , e);
            }
            // A bitmap returned directly is set now; null leaves the current image in place.
            if (cachedImage != null) {
                image.setImageBitmap(cachedImage);
            }
        }

        return v;
    }
}
