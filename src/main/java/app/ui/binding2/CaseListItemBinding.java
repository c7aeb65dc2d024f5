/*
 * Binding for a layout whose root view is itself a CaseListItemView, so getRoot() and the
 * caseListItem field return the same object. inflate creates the view and hands it to bind, which
 * looks up no children and only checks and casts the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.components.listitem.CaseListItemView;

public final class CaseListItemBinding implements ViewBinding {
    @NonNull
    private final CaseListItemView rootView;

    @NonNull
    public final CaseListItemView caseListItem;

    private CaseListItemBinding(@NonNull CaseListItemView rootView,
        @NonNull CaseListItemView caseListItem) {
        this.rootView = rootView;
        this.caseListItem = caseListItem;
    }

    @Override
    @NonNull
    public CaseListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attach set to false and added afterwards, so the value passed
        // to bind is always the inflated root. When attachToParent is true, parent must be
        // non-null.
        View root = inflater.inflate(ResourceLayouts.caseListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseListItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the root is not a CaseListItemView, this cast throws ClassCastException.
        CaseListItemView caseListItem = (CaseListItemView) rootView;

        return new CaseListItemBinding((CaseListItemView) rootView, caseListItem);
    }
}
