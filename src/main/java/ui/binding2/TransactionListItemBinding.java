/*
 * Inflates or wraps a layout whose FrameLayout root holds a single required
 * TransactionListItemView. Only the inflate overload that takes a parent and an attach flag is
 * declared, and it passes the inflated tree to bind. bind finds the item view by id and throws
 * with the id's name if the view is absent.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.ResourceIdsPrimary;
import app.resource.LayoutIds;

import com.fenretia.wallet.components.listitem.TransactionListItemView;

public final class TransactionListItemBinding implements ViewBinding {
    /**
     * FrameLayout root, returned by getRoot with that type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TransactionListItemView transactionItem;

    private TransactionListItemBinding(@NonNull FrameLayout rootView,
            @NonNull TransactionListItemView transactionItem) {
        this.rootView = rootView;
        this.transactionItem = transactionItem;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TransactionListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here. With a parent, the root gets that parent's layout params
        // without being attached; attachToParent true adds it, and then parent must be non-null.
        View root = inflater.inflate(LayoutIds.transaction_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TransactionListItemBinding bind(@NonNull View rootView) {
        int id;
        // The only lookup; if transaction_item is not found, the break leads to the throw with id
        // equal to transaction_item.
        missingId: {
            id = ResourceIdsPrimary.transaction_item;
            TransactionListItemView transactionItem = ViewBindings.findChildViewById(rootView, id);
            if (transactionItem == null) {
                break missingId;
            }

            // The root must be a FrameLayout; any other type throws ClassCastException here.
            return new TransactionListItemBinding((FrameLayout) rootView, transactionItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
