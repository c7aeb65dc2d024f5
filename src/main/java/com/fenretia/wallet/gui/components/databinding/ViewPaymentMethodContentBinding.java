/*
 * Declares typed references to the fourteen views of the payment-method content layout, including
 * four Guideline anchors and two ItemsContainerView fields from the freeatoms package. It also
 * declares the static calls that create or attach a binding for
 * R.layout.view_payment_method_content. Short inflate and bind overloads add DataBindingUtil's
 * default component and forward to deprecated ones that pass the layout id to
 * ViewDataBinding.inflateInternal or bind. A subclass casts each mapped view and hands it to the
 * protected constructor, which stores it in a final field.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenretia.wallet.gui.components.R;
import com.fenretia.wallet.components.freeatoms.itemscontainer.ItemsContainerView;

public abstract class ViewPaymentMethodContentBinding extends ViewDataBinding {
    /**
     * Typed as FrameLayout, not a button class, and kept apart from the ImageView
     * ivPaymentMethodInfo.
     */
    @NonNull
    public final FrameLayout btnPaymentMethodInfo;

    @NonNull
    public final ConstraintLayout clPaymentMethodDetails;

    /**
     * Both ItemsContainerView fields come from com.fenretia.wallet.components.freeatoms, a
     * different package from the rest of these views.
     */
    @NonNull
    public final ItemsContainerView icvPaymentMethodAcceptedInstruments;

    @NonNull
    public final ItemsContainerView icvPaymentMethodTags;

    @NonNull
    public final ImageView ivPaymentMethodIcon;

    @NonNull
    public final ImageView ivPaymentMethodInfo;

    /**
     * The four Guideline fields are plain layout anchors held like any other view.
     */
    @NonNull
    public final Guideline paymentMethodGuidelineBottom;

    @NonNull
    public final Guideline paymentMethodGuidelineEnd;

    @NonNull
    public final Guideline paymentMethodGuidelineStart;

    @NonNull
    public final Guideline paymentMethodGuidelineTop;

    /**
     * The limit label and its amount are separate TextViews.
     */
    @NonNull
    public final TextView tvPaymentMethodLimit;

    @NonNull
    public final TextView tvPaymentMethodLimitAmount;

    @NonNull
    public final TextView tvPaymentMethodSubtitle;

    @NonNull
    public final TextView tvPaymentMethodTitle;

    /**
     * Parameters come in alphabetical field order, not layout order. Four Guidelines and four
     * TextViews share types, so a misordered argument still compiles and binds the wrong view,
     * e.g. passing the top guideline where paymentMethodGuidelineBottom is expected.
     */
    protected ViewPaymentMethodContentBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FrameLayout btnPaymentMethodInfo,
            ConstraintLayout clPaymentMethodDetails,
            ItemsContainerView icvPaymentMethodAcceptedInstruments,
            ItemsContainerView icvPaymentMethodTags, ImageView ivPaymentMethodIcon,
            ImageView ivPaymentMethodInfo, Guideline paymentMethodGuidelineBottom,
            Guideline paymentMethodGuidelineEnd, Guideline paymentMethodGuidelineStart,
            Guideline paymentMethodGuidelineTop, TextView tvPaymentMethodLimit,
            TextView tvPaymentMethodLimitAmount, TextView tvPaymentMethodSubtitle,
            TextView tvPaymentMethodTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPaymentMethodInfo = btnPaymentMethodInfo;
        this.clPaymentMethodDetails = clPaymentMethodDetails;
        this.icvPaymentMethodAcceptedInstruments = icvPaymentMethodAcceptedInstruments;
        this.icvPaymentMethodTags = icvPaymentMethodTags;
        this.ivPaymentMethodIcon = ivPaymentMethodIcon;
        this.ivPaymentMethodInfo = ivPaymentMethodInfo;
        this.paymentMethodGuidelineBottom = paymentMethodGuidelineBottom;
        this.paymentMethodGuidelineEnd = paymentMethodGuidelineEnd;
        this.paymentMethodGuidelineStart = paymentMethodGuidelineStart;
        this.paymentMethodGuidelineTop = paymentMethodGuidelineTop;
        this.tvPaymentMethodLimit = tvPaymentMethodLimit;
        this.tvPaymentMethodLimitAmount = tvPaymentMethodLimitAmount;
        this.tvPaymentMethodSubtitle = tvPaymentMethodSubtitle;
        this.tvPaymentMethodTitle = tvPaymentMethodTitle;
    }

    @NonNull
    public static ViewPaymentMethodContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot false leaves root only supplying layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewPaymentMethodContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewPaymentMethodContentBinding bind(@NonNull View view) {
        // Binds an already inflated view instead of inflating.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewPaymentMethodContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPaymentMethodContentBinding>inflateInternal(inflater, R.layout.view_payment_method_content, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ViewPaymentMethodContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent and no attachment, the same as the four-argument form with null and false.
        return ViewDataBinding.<ViewPaymentMethodContentBinding>inflateInternal(inflater, R.layout.view_payment_method_content, null, false, component);
    }

    @Deprecated
    public static ViewPaymentMethodContentBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The cast assumes the view was inflated from view_payment_method_content.
        return (ViewPaymentMethodContentBinding)bind(component, view, R.layout.view_payment_method_content);
    }
}
