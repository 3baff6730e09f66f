package com.solvatro.mediaadvisor.library;

/**
 * Holds the page-change callback interface that SliderLayout accepts.
 */
public class ViewPagerEx {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
