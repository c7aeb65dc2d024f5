/*
 * Binds the generic_card_list_item layout: a CardView root with a single GenericListItemView found
 * by id. inflate creates the views and delegates to bind, which either returns the binding or
 * throws naming the missing id.
 */
package app.ui.binding7;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.GenericListItemView;

import rk.LayoutIds;
import rk.ViewIds;

public final class GenericCardListItemBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final GenericListItemView genericListItem;

    private GenericCardListItemBinding(@NonNull CardView root, @NonNull GenericListItemView genericListItem) {
        this.root = root;
        this.genericListItem = genericListItem;
    }

    @NonNull
    public static GenericCardListItemBinding bind(@NonNull View view) {
        int i = ViewIds.generic_card_list_item_view;
        // Searches under the root for generic_card_list_item_view; a null result leads to the
        // NullPointerException below.
        GenericListItemView genericListItem = ViewBindings.findChildViewById(view, i);
        if (genericListItem != null) {
            // The root is cast to CardView, so any other top-level view fails here with
            // ClassCastException.
            return new GenericCardListItemBinding((CardView) view, genericListItem);
        } else {
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static GenericCardListItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Parent is used only for layout params during inflation. The add below needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(LayoutIds.generic_card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }
}
