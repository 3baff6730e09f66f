/*
 * Runs a full-screen image gallery. Callers pass an ArrayList of image sources under the "images"
 * extra, and a ViewPager shows one zoomable page per entry above a strip of thumbnails.
 * GalleryPagerAdapter inflates each page, adds that page's thumbnail to the strip in image order
 * if it is missing, and uses Glide to load the bitmap into both the page's
 * SubsamplingScaleImageView and the thumbnail. The adapter reads _images and the activity's views
 * directly, so onCreate must set them before the pager gets its adapter.
 */
package com.solvatro.mediaadvisor.Activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.solvatro.mediaadvisor.R;

import java.util.ArrayList;

import junit.framework.Assert;

public class Gallery_Images extends AppCompatActivity {

    /**
     * Intent extra key. Its value must be a Serializable ArrayList of strings, because onCreate
     * casts it to that type.
     */
    public static final String EXTRA_NAME = "images";

    public static final String TAG = "GalleryActivity";
    private GalleryPagerAdapter _adapter;
    private ArrayList<String> _images;
    ViewPager _pager;
    LinearLayout _thumbnails;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_images);

        _pager = (ViewPager) findViewById(R.id.pager);
        _thumbnails = (LinearLayout) findViewById(R.id.thumbnails);

        // read the image list from the intent
        Intent intent = getIntent();
        _images = (ArrayList<String>) intent.getSerializableExtra(EXTRA_NAME);
        // A missing extra fails here with an AssertionFailedError rather than later in getCount.
        Assert.assertNotNull(_images);

        _adapter = new GalleryPagerAdapter(this);
        _pager.setAdapter(_adapter);
        // Pages up to six away from the current one are built and kept. Opening at page 0
        // therefore builds pages 0 to 6, with their thumbnails and image loads, straight away.
        _pager.setOffscreenPageLimit(6);
    }

    class GalleryPagerAdapter extends PagerAdapter {

        Context _context;
        LayoutInflater _inflater;

        public GalleryPagerAdapter(Context context) {
            _context = context;
            _inflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return _images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The pager item object is the inflated page itself, so the page layout's root must be
            // a LinearLayout, as destroyItem's cast also expects.
            return view == ((LinearLayout) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = _inflater.inflate(R.layout.pager_gallery_item, container, false);
            container.addView(view);

            // thumbnail
            int padding = _thumbnails.getPaddingTop();
            // Thumbnails are squares that fill the pager's bottom margin minus the strip's padding
            // on both sides. For example, a margin of 100 px and padding of 10 px give 80×80
            // thumbnails, each with 10 px to its right. The cast requires the pager to sit in a
            // FrameLayout.
            int thumbHeight = ((FrameLayout.LayoutParams) _pager.getLayoutParams()).bottomMargin - padding * 2;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(thumbHeight, thumbHeight);
            params.setMargins(0, 0, padding, 0);
            final ImageView thumbView = new ImageView(_context);
            thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            thumbView.setLayoutParams(params);
            thumbView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.d(TAG, "Thumbnail clicked");
                    // Jumps the pager to the page this thumbnail was created for.
                    _pager.setCurrentItem(position);
                }
                });
            // One thumbnail per image, in image order: a page rebuilt after being destroyed keeps
            // the one it added the first time.
            if (_thumbnails.findViewWithTag(position) == null) {
                int index = 0;
                // Finds the first thumbnail whose tag is not below this position. For example,
                // with tags 0, 1, 2 and 6 and position 3, the loop stops at index 3, keeping the
                // strip sorted. Every child must carry an Integer tag.
                while (index < _thumbnails.getChildCount() && (Integer) _thumbnails.getChildAt(index).getTag() < position) {
                    index++;
                }
                thumbView.setTag(position);
                _thumbnails.addView(thumbView, index);
            }


            // subsampling image
            final SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) view.findViewById(R.id.image);

            // Loads asynchronously and fills both the page and the thumbnail when the bitmap is
            // ready; clearing the load leaves both views untouched.
            Glide.with(_context)
                    .asBitmap()
                    .load(_images.get(position))
                    .into(new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) { }

                @Override
                public void onResourceReady(Bitmap resource,  Transition<? super Bitmap> transition) {
                    imageView.setImage(ImageSource.bitmap(resource));
                    thumbView.setImageBitmap(resource);
                    }
                });

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the page, so its thumbnail stays in the strip.
            container.removeView((LinearLayout) object);
        }
    }
}
