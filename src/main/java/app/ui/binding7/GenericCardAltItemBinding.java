/*
 * Binds the generic_card_alt_item layout: a CardView root wrapping one GenericListItemView found
 * by id. inflate creates the tree and hands it to bind, which returns the binding or throws naming
 * the missing id.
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

public final class GenericCardAltItemBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final GenericListItemView genericListItem;

    private GenericCardAltItemBinding(@NonNull CardView root, @NonNull GenericListItemView genericListItem) {
        this.root = root;
        this.genericListItem = genericListItem;
    }

    @NonNull
    public static GenericCardAltItemBinding bind(@NonNull View view) {
        int i = ViewIds.generic_card_alt_item_view;
        // Searches the root's descendants for generic_card_alt_item_view; a null result sends
        // control to the throw below.
        GenericListItemView genericListItem = ViewBindings.findChildViewById(view, i);
        if (genericListItem != null) {
            // The root is cast to CardView, so a layout with a different top view fails here with
            // ClassCastException.
            return new GenericCardAltItemBinding((CardView) view, genericListItem);
        } else {
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static GenericCardAltItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Parent supplies only layout params here; a true attachToParent with a null parent throws
        // at addView below.
        View root = inflater.inflate(LayoutIds.generic_card_alt_item, parent, false);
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
