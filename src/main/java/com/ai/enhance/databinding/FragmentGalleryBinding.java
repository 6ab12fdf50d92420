/*
 * Holds the gallery screen's views as public fields, all set once by the public constructor. This
 * class has no inflate or bind method, so the caller must pass in views it has already found in
 * the layout.
 */
package com.ai.enhance.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.ItemMediaBinding;

import com.addisonelliott.segmentedbutton.SegmentedButtonGroup;

/**
 * The gallery screen's views: the segment selector, the toolbar, the "open gallery" button and the
 * pager of the photos and demo tabs.
 */
public final class FragmentGalleryBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final SegmentedButtonGroup positionSelector;
    public final ItemMediaBinding toolbar;
    public final TextView tvGalleryOpenGallery;
    public final ViewPager2 viewPager;

    /**
     * Arguments are stored by position, whatever their names: the second becomes positionSelector,
     * the third toolbar, the fourth tvGalleryOpenGallery and the fifth viewPager. None of them is
     * checked for null.
     */
    public FragmentGalleryBinding(ConstraintLayout rootView, SegmentedButtonGroup optionsSegment,
            ItemMediaBinding galleryItem, TextView tvTitle, ViewPager2 viewPagerFeatures) {
        this.rootView = rootView;
        this.positionSelector = optionsSegment;
        this.toolbar = galleryItem;
        this.tvGalleryOpenGallery = tvTitle;
        this.viewPager = viewPagerFeatures;
    }

    /**
     * Returning ConstraintLayout instead of View lets callers use the root as a layout without a
     * cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
