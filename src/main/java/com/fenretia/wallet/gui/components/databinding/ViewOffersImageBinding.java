/*
 * Declares typed references to the seven views of the offers-image layout, plus the static calls
 * that create or attach its binding for R.layout.view_offers_image. Short overloads forward to the
 * deprecated ones with DataBindingUtil's default component, and those pass the layout id to
 * ViewDataBinding.inflateInternal or bind. The protected constructor stores the views a subclass
 * hands it.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenretia.wallet.gui.components.R;
import com.fenretia.wallet.gui.components.tag.TagView;

public abstract class ViewOffersImageBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Typed as TagView, not TextView, despite the tv prefix, so code reading it must use the
     * TagView API.
     */
    @NonNull
    public final TagView tvDate;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments follow alphabetical field order, so a subclass must cast its slots into this exact
     * sequence; swapping ivImage and ivStatus still compiles but binds the wrong image.
     */
    protected ViewOffersImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout clContainer, ImageView ivImage, ImageView ivStatus,
            ProgressBar progressBar, TagView tvDate, TextView tvDescription, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContainer = clContainer;
        this.ivImage = ivImage;
        this.ivStatus = ivStatus;
        this.progressBar = progressBar;
        this.tvDate = tvDate;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewOffersImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false lets root only supply layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewOffersImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewOffersImageBinding bind(@NonNull View view) {
        // For a view already inflated from view_offers_image; no inflation happens.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewOffersImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewOffersImageBinding>inflateInternal(inflater, R.layout.view_offers_image, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewOffersImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same as the four-argument form with no parent and attachToRoot false.
        return ViewDataBinding.<ViewOffersImageBinding>inflateInternal(inflater, R.layout.view_offers_image, null, false, component);
    }

    @Deprecated
    public static ViewOffersImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewOffersImageBinding)bind(component, view, R.layout.view_offers_image);
    }
}
