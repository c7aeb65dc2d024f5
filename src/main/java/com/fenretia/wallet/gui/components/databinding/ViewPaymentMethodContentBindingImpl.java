/*
 * Wires the payment-method content layout from one root view: mapBindings fills fifteen slots,
 * with the fourteen IDs in sViewsWithIds taking slots 1 to 14, and the private constructor casts
 * them into the base class. Slot 0, a ConstraintLayout, is kept in a private field because the
 * base class has none for it. mDirtyFlags under synchronized(this) is the only binding state.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.wallet.gui.components.R;
import com.fenretia.wallet.components.freeatoms.itemscontainer.ItemsContainerView;

public class ViewPaymentMethodContentBindingImpl extends ViewPaymentMethodContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots follow listing order, e.g. R.id.payment_method_guideline_top -> 1 ->
        // paymentMethodGuidelineTop and R.id.icv_payment_method_tags -> 14 ->
        // icvPaymentMethodTags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.payment_method_guideline_top, 1);
        sViewsWithIds.put(R.id.payment_method_guideline_bottom, 2);
        sViewsWithIds.put(R.id.payment_method_guideline_start, 3);
        sViewsWithIds.put(R.id.payment_method_guideline_end, 4);
        sViewsWithIds.put(R.id.iv_payment_method_icon, 5);
        sViewsWithIds.put(R.id.btn_payment_method_info, 6);
        sViewsWithIds.put(R.id.iv_payment_method_info, 7);
        sViewsWithIds.put(R.id.cl_payment_method_details, 8);
        sViewsWithIds.put(R.id.tv_payment_method_title, 9);
        sViewsWithIds.put(R.id.tv_payment_method_subtitle, 10);
        sViewsWithIds.put(R.id.icv_payment_method_accepted_instruments, 11);
        sViewsWithIds.put(R.id.tv_payment_method_limit, 12);
        sViewsWithIds.put(R.id.tv_payment_method_limit_amount, 13);
        sViewsWithIds.put(R.id.icv_payment_method_tags, 14);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public ViewPaymentMethodContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 = slot 0 plus the fourteen mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ViewPaymentMethodContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in the base constructor's alphabetical order, hence the sequence 6, 8,
        // 11, 14, 5, 7, 2, 4, 3, 1, 12, 13, 10, 9.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (ConstraintLayout) bindings[8]
            , (ItemsContainerView) bindings[11]
            , (ItemsContainerView) bindings[14]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (Guideline) bindings[2]
            , (Guideline) bindings[4]
            , (Guideline) bindings[3]
            , (Guideline) bindings[1]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            );
        // Assigned after super, as Java forbids touching this before the superclass constructor
        // returns.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only slot 0's tag is reset; the fourteen ID-mapped views keep theirs.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id returns true and nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until the constructor's invalidateAll sets 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
