/*
 * Binds the status_action_card layout: a CardView root holding a StatusActionListItemView found by
 * id. inflate creates the tree and hands it to bind, which returns the binding or throws naming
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
import com.fenretia.wallet.components.listitem.StatusActionListItemView;

import rk.LayoutIds;
import rk.ViewIds;

public final class StatusActionCardBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    @NonNull
    public final StatusActionListItemView statusAction;

    private StatusActionCardBinding(@NonNull CardView root, @NonNull StatusActionListItemView statusAction) {
        this.root = root;
        this.statusAction = statusAction;
    }

    @NonNull
    public static StatusActionCardBinding bind(@NonNull View view) {
        int i = ViewIds.status_action;
        // Searches the root's descendants for status_action; a null result goes to the
        // NullPointerException below.
        StatusActionListItemView statusAction = ViewBindings.findChildViewById(view, i);
        if (statusAction != null) {
            // Casting the root to CardView throws ClassCastException if the layout's top view is
            // another type.
            return new StatusActionCardBinding((CardView) view, statusAction);
        } else {
            String missingId = view.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }

    @NonNull
    public static StatusActionCardBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Inflated detached so bind sees the new root; a true attachToParent with a null parent
        // throws at addView.
        View root = inflater.inflate(LayoutIds.status_action_card, parent, false);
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
