/*
 * Concrete binding for view_crypto_bonus_card that maps five tagged views into their fields and
 * tracks one dirty bit. The card declares no variables or bound expressions, so invalidateAll
 * schedules a rebind, executeBindings does nothing but clear the bit, and hasPendingBindings
 * reports true until it does.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewCryptoBonusCardBindingImpl extends ViewCryptoBonusCardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each of the five views has a binding tag, so no id table is needed.
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set, so the binding is pending from the moment it is created.
     */
    private long mDirtyFlags = -1L;

    public ViewCryptoBonusCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] root) {
        // Five slots are filled in tag order, matching the five views cast in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCryptoBonusCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot order differs from field order: the icon is slot 0, the title 1, the profit view 2,
        // the days-left tag 3 and the claim button 4.
        super(bindingComponent, root[0], 0
            , (com.fenretia.wallet.components.button.Button) bindings[4]
            , (com.fenretia.wallet.gui.components.tag.TagView) bindings[3]
            , (android.widget.ImageView) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.fenretia.wallet.gui.components.freeatoms.ValueChangeView) bindings[2]
            );
        // The binding tags are cleared on all five views once the mapping has read them.
        this.btnClaim.setTag(null);
        this.chDaysLeft.setTag(null);
        this.ivIcon.setTag(null);
        this.tvTitle.setTag(null);
        this.vcvProfit.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
            // Nothing is stored for any variableId, and the result is always true.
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
}
