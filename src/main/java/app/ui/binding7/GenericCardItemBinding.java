/*
 * Binds the generic_card_item layout: a CardView root that wraps one GenericListItemView. bind
 * looks up that child by id and throws if it is absent; inflate produces the tree and passes it to
 * bind.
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

public final class GenericCardItemBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final GenericListItemView genericListItem;

    private GenericCardItemBinding(@NonNull CardView root, @NonNull GenericListItemView genericListItem) {
        this.root = root;
        this.genericListItem = genericListItem;
    }

    @NonNull
    public static GenericCardItemBinding bind(@NonNull View view) {
        int i = ViewIds.generic_card_item_view;
        // The child id generic_card_item_view is specific to this layout; null means it was not
        // found under the root.
        GenericListItemView genericListItem = ViewBindings.findChildViewById(view, i);
        if (genericListItem != null) {
            // Casting the root to CardView throws ClassCastException if the layout's top view is
            // another type.
            return new GenericCardItemBinding((CardView) view, genericListItem);
        } else {
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static GenericCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflated without attaching so bind always sees the new root; a true attachToParent with
        // a null parent throws at addView.
        View root = inflater.inflate(LayoutIds.generic_card_item, parent, false);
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
