/*
 * Builds each slide's view on demand from the fields BaseSliderView's setters filled: a frame with
 * the image underneath, an optional text strip over it, and a click handler that reports this
 * slide.
 */
package com.solvatro.mediaadvisor.library;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.solvatro.mediaadvisor.R;

/**
 * A slide showing the image, with the description (when not empty) in a strip along its bottom.
 */
public class TextSliderView extends BaseSliderView {

    public TextSliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        FrameLayout frame = new FrameLayout(mContext);

        ImageView imageView = new ImageView(mContext);
        // Any other scale type, or none, leaves the ImageView default, FIT_CENTER.
        if (mScaleType == ScaleType.Fit) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        frame.addView(imageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The logo stands in when the image cannot be loaded.
        Glide.with(mContext).load(mUrl).error(R.drawable.logo).into(imageView);

        // Null and "" both skip the strip, so a slide can show only its image.
        if (mDescription != null && mDescription.length() > 0) {
            TextView descriptionView = new TextView(mContext);
            descriptionView.setText(mDescription);
            descriptionView.setTextColor(Color.WHITE);
            // ARGB colour: black at alpha 0x77, about 47 percent, so the image shows through
            // behind the white text.
            descriptionView.setBackgroundColor(0x77000000);
            // 8 dp; at density 3.0 that is 24 px on every side.
            int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
            descriptionView.setPadding(padding, padding, padding, padding);
            frame.addView(descriptionView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after getView still applies; with
                // none set, a click does nothing.
                if (mOnSliderClickListener != null) {
                    mOnSliderClickListener.onSliderClick(TextSliderView.this);
                }
            }
        });
        return frame;
    }
}
