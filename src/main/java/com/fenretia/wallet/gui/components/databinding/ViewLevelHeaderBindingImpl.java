/*
 * Binds the level-header layout to typed fields: the public constructor has mapBindings fill a
 * five-slot array, with slots 1 to 4 found through the IDs in sViewsWithIds and slot 0 holding the
 * ConstraintLayout container, and the private constructor casts each slot for the base class. The
 * layout declares no variables, so mDirtyFlags, guarded by synchronized(this), is the only state:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.fenretia.wallet.gui.components.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenretia.wallet.gui.components.R;
import com.fenretia.wallet.gui.components.progressbar.TitledProgressBarView;
import com.fenretia.wallet.gui.components.tag.TagView;

public class ViewLevelHeaderBindingImpl extends ViewLevelHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is the array slot the private constructor reads, e.g. R.id.tpb_progress -> 4
        // -> TitledProgressBarView; changing one without the other casts the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_header_background, 1);
        sViewsWithIds.put(R.id.iv_badge, 2);
        sViewsWithIds.put(R.id.tag_current_level, 3);
        sViewsWithIds.put(R.id.tpb_progress, 4);
    }

    public ViewLevelHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 sizes the array: the container's slot plus the four mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewLevelHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[1]
            , (TagView) bindings[3]
            , (TitledProgressBarView) bindings[4]
            );
        this.container.setTag(null);
        // Attaches this binding to root so it can be looked up again from that view.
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
     * Starts with every bit set; the constructor's invalidateAll lowers it to 0x1, and any nonzero
     * value counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
