/*
 * Slides live in one list that an inner PagerAdapter serves to a ViewPager, and the dot row is
 * rebuilt from that list whenever a slide is added or a page is selected. Automatic advance is a
 * Runnable on a main-looper Handler that reposts itself after each move; attaching to a window
 * starts it, detaching removes it, and setDuration restarts it with the new delay. Callers add
 * slides with addSlider and may add their own page listeners, which see swipes and automatic moves
 * alike.
 */
package com.solvatro.mediaadvisor.library;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

/**
 * Image slider: a ViewPager of slides with a row of indicator dots over its bottom edge. While
 * attached to a window it moves to the next slide every duration milliseconds, wrapping to the
 * first.
 */
public class SliderLayout extends FrameLayout {

    public enum Transformer {
        Accordion
    }

    public enum PresetIndicators {
        Center_Bottom
    }

    /**
     * List order is page order; the adapter, the cycle and the dots all read this list, and within
     * this class slides are only appended.
     */
    private final ArrayList<BaseSliderView> mSliders = new ArrayList<>();
    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    /**
     * Bound to the main looper, so the cycle runs on the UI thread where the pager may be changed.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Delay between automatic moves, in milliseconds.
     */
    private long mDuration = 4000;

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mSliders.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The key object for each page is its view, as instantiateItem returns the view
            // itself.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // TextSliderView builds a new view on every call, so a page dropped by destroyItem and
            // shown again gets a fresh view and a fresh image load.
            View view = mSliders.get(position).getView();
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Lets the pager drop pages that fall outside its offscreen limit.
            container.removeView((View) object);
        }
    };

    private final Runnable mCycle = new Runnable() {
        @Override
        public void run() {
            // With zero or one slide there is nowhere to move, but the runnable still reposts
            // below, so cycling begins once more slides are added.
            if (mSliders.size() > 1) {
                // Example with 3 slides: from page 2, (2 + 1) % 3 = 0, so the pager wraps back to
                // the first slide.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mSliders.size());
            }
            // Reposting keeps the cycle alive until removeCallbacks cancels it; mDuration is read
            // on each run, so a changed delay applies from the next post.
            mHandler.postDelayed(this, mDuration);
        }
    };

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        mPager.setAdapter(mAdapter);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with swipes as well as with the automatic cycle.
                updateIndicator();
            }
        });
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        // Added after the pager so it draws on top of the slides; until setPresetIndicator sets
        // its gravity it sits at the top start corner.
        addView(mIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setPresetTransformer(Transformer transformer) {
        // Accordion: the page folds towards its outer edge as it leaves.
        mPager.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // position is the page's offset from centre in page widths: a page off to the left
                // (negative) pivots on its left edge, one off to the right on its right edge.
                page.setPivotX(position < 0 ? 0 : page.getWidth());
                // Example: at -0.25 and at 0.25 the scale is 0.75; at 0 the page is full width and
                // at -1 or 1 it is squeezed to nothing.
                page.setScaleX(position < 0 ? 1f + position : 1f - position);
            }
        });
    }

    public void setPresetIndicator(PresetIndicators presetIndicator) {
        // Center_Bottom is the only preset.
        ((LayoutParams) mIndicator.getLayoutParams()).gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        // The cast holds because the constructor added the indicator with FrameLayout params;
        // requestLayout makes the new gravity take effect.
        mIndicator.requestLayout();
    }

    public void setCustomAnimation(DescriptionAnimation animation) {
        // Descriptions are shown without animation.
    }

    /**
     * Removing first keeps at most one pending cycle, so the slider never advances twice per
     * interval; while detached nothing is posted and onAttachedToWindow starts it later.
     */
    public void setDuration(long duration) {
        mDuration = duration;
        mHandler.removeCallbacks(mCycle);
        if (isAttachedToWindow()) {
            mHandler.postDelayed(mCycle, mDuration);
        }
    }

    /**
     * Each of the three ViewPager callbacks is forwarded unchanged, alongside the dot listener
     * added in the constructor.
     */
    public void addOnPageChangeListener(final ViewPagerEx.OnPageChangeListener listener) {
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                listener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                listener.onPageScrollStateChanged(state);
            }
        });
    }

    public void addSlider(BaseSliderView slider) {
        mSliders.add(slider);
        // notifyDataSetChanged makes the pager read getCount again and show the new page; the dots
        // are rebuilt right away rather than on the next page change.
        mAdapter.notifyDataSetChanged();
        updateIndicator();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clearing first stops a reattach from queuing a second cycle.
        mHandler.removeCallbacks(mCycle);
        mHandler.postDelayed(mCycle, mDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle so the handler no longer posts to a view that has left the window.
        mHandler.removeCallbacks(mCycle);
        super.onDetachedFromWindow();
    }

    /** One dot per slide, white for the current one and grey for the others. */
    private void updateIndicator() {
        mIndicator.removeAllViews();
        // 8 dp in pixels; at density 2.0 each dot is 16 px with 8 px side margins and 16 px above
        // and below.
        int size = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mSliders.size(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Example: with 3 slides and page 1 current, dot 1 is white and dots 0 and 2 are grey.
            dot.setColor(i == mPager.getCurrentItem() ? Color.WHITE : Color.GRAY);
            View dotView = new View(getContext());
            dotView.setBackground(dot);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            mIndicator.addView(dotView, params);
        }
    }
}
