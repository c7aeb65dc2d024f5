/*
 * Gives typed access to the transactionItem layout, whose root TransactionListItemView is stored
 * twice, as transactionItem and as the root returned by getRoot; no children are searched.
 */
package app.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.TransactionListItemView;

import resources2.LayoutIds;

public final class TransactionItemBinding implements ViewBinding {
    @NonNull
    private final TransactionListItemView rootView;
    @NonNull
    public final TransactionListItemView transactionItem;

    private TransactionItemBinding(@NonNull TransactionListItemView rootView, @NonNull TransactionListItemView transactionItem) {
        this.rootView = rootView;
        this.transactionItem = transactionItem;
    }

    @NonNull
    public static TransactionItemBinding bind(@NonNull View view) {
        // The cast would let null through, so this check throws NullPointerException with message
        // rootView instead; any other non-matching type throws ClassCastException.
        if (view != null) {
            TransactionListItemView transactionListItemView = (TransactionListItemView) view;
            return new TransactionItemBinding(transactionListItemView, transactionListItemView);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static TransactionItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the item itself; addView then
        // attaches it when attachToParent is true, which requires a non-null viewGroup.
        View inflate = layoutInflater.inflate(LayoutIds.transactionItem, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public TransactionListItemView getRoot() {
        return this.rootView;
    }
}
