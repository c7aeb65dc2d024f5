/*
 * Binding for a layout whose root view is itself a TransactionListItemView, with no child views.
 * inflate creates the view and optionally attaches it, and bind only checks and casts the root.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.components.listitem.TransactionListItemView;

public final class TransactionListItemBinding implements ViewBinding {
    @NonNull
    private final TransactionListItemView rootView;

    private TransactionListItemBinding(@NonNull TransactionListItemView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TransactionListItemView getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so bind receives the root itself. When attachToParent is
        // true, parent must be non-null for addView.
        View root = inflater.inflate(ResourceLayouts.transactionListItem, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionListItemBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the root is not a TransactionListItemView, the cast throws ClassCastException.
        return new TransactionListItemBinding((TransactionListItemView) rootView);
    }
}
