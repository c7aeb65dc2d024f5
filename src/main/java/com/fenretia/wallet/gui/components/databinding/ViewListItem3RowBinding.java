/*
 * Declares typed references to the five views of the three-row list item, plus the static calls
 * that create or attach its binding for R.layout.view_list_item_3_row. The short inflate and bind
 * overloads add DataBindingUtil's default component and forward to the deprecated ones, which pass
 * the layout id to ViewDataBinding.inflateInternal or bind. A subclass supplies the views through
 * the protected constructor.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fenretia.wallet.gui.components.R;

public abstract class ViewListItem3RowBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LottieAnimationView lavAnimation;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvText;

    @NonNull
    public final TextView tvTitle;

    protected ViewListItem3RowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivImage, LottieAnimationView lavAnimation, TextView tvSubtitle,
            TextView tvText, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.lavAnimation = lavAnimation;
        this.tvSubtitle = tvSubtitle;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ViewListItem3RowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only lends layout parameters and the view is not added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewListItem3RowBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewListItem3RowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewListItem3RowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewListItem3RowBinding>inflateInternal(inflater, R.layout.view_list_item_3_row, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewListItem3RowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<ViewListItem3RowBinding>inflateInternal(inflater, R.layout.view_list_item_3_row, null, false, component);
    }

    @Deprecated
    public static ViewListItem3RowBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from view_list_item_3_row.
        return (ViewListItem3RowBinding)bind(component, view, R.layout.view_list_item_3_row);
    }
}
