/*
 * View binding for the case_message_list_item layout. Its root is itself the
 * CaseMessageListItemView, so getRoot and caseMessageItem return the same object. inflate builds
 * the view unattached and passes it to bind.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.binding2.LayoutRes2;

import com.fenretia.wallet.components.listitem.CaseMessageListItemView;

public final class CaseMessageListItemBinding implements ViewBinding {
    @NonNull
    private final CaseMessageListItemView rootView;

    @NonNull
    public final CaseMessageListItemView caseMessageItem;

    private CaseMessageListItemBinding(
            @NonNull CaseMessageListItemView rootView,
            @NonNull CaseMessageListItemView caseMessageItem
    ) {
        this.rootView = rootView;
        this.caseMessageItem = caseMessageItem;
    }

    @Override
    @NonNull
    public CaseMessageListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static CaseMessageListItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The view is always inflated unattached so that bind receives the layout root. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(LayoutRes2.case_message_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaseMessageListItemBinding bind(@NonNull View rootView) {
        // A null root fails here with the message rootView, since the annotation alone does not
        // stop null at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // No child lookup is needed. A root of any other type throws ClassCastException here.
        final CaseMessageListItemView caseMessageItem = (CaseMessageListItemView) rootView;

        return new CaseMessageListItemBinding(
                caseMessageItem,
                caseMessageItem
        );
    }
}
