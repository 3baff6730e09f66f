package com.solvatro.mediaadvisor.library;

/**
 * Marker passed to SliderLayout.setCustomAnimation. Descriptions are shown without animation.
 */
public class DescriptionAnimation {
}
