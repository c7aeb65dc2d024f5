/*
 * Declares typed references to the price layout's two views, the tvPrice TextView and the
 * vcvChange ValueChangeView, plus the static calls that create or attach a binding for
 * R.layout.view_price. Short overloads add DataBindingUtil's default component and forward to
 * deprecated ones that pass the layout id to ViewDataBinding.inflateInternal or bind.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenretia.wallet.gui.components.R;
import com.fenretia.wallet.gui.components.freeatoms.ValueChangeView;

public abstract class ViewPriceBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final ValueChangeView vcvChange;

    protected ViewPriceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvPrice, ValueChangeView vcvChange) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvPrice = tvPrice;
        this.vcvChange = vcvChange;
    }

    @NonNull
    public static ViewPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPriceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPriceBinding bind(@NonNull View view) {
        // Binds a view already inflated from view_price.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPriceBinding>inflateInternal(inflater, R.layout.view_price, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewPriceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and no attachment.
        return ViewDataBinding.<ViewPriceBinding>inflateInternal(inflater, R.layout.view_price, null, false, component);
    }

    @Deprecated
    public static ViewPriceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view came from view_price.
        return (ViewPriceBinding)bind(component, view, R.layout.view_price);
    }
}
