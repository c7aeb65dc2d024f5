/*
 * Binds a ConstraintLayout root holding a card, an included sub-layout and a Space, where the
 * sub-layout gets its own ImageLinksLabelBinding rather than a plain view reference. bind checks
 * the card, then the included view, then the spacer, throwing a NullPointerException that names
 * the first id it cannot find. inflate creates the view from the layout, adds it to parent only
 * when asked, and passes it to bind.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

import com.fenretia.wallet.components.card.CardView;

public final class CardSpacerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView card;

    /**
     * Nested binding built from the child found under the second id, giving access to the views of
     * the included layout.
     */
    @NonNull
    public final ImageLinksLabelBinding innerBinding;

    @NonNull
    public final Space spacer;

    @NonNull
    public final ConstraintLayout container;

    private CardSpacerBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card, @NonNull ImageLinksLabelBinding innerBinding, @NonNull Space spacer, @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.card = card;
        this.innerBinding = innerBinding;
        this.spacer = spacer;
        this.container = container;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSpacerBinding bind(@NonNull View v) {
        int id = IdResources.y;
        CardView card = ViewBindings.findChildViewById(v, id);
        if (card != null) {
            id = IdResources.z;
            View innerView = ViewBindings.findChildViewById(v, id);
            if (innerView != null) {
                // The inner bind runs before the spacer lookup, so any problem inside the included
                // layout comes from this call, not from the spacer check below.
                ImageLinksLabelBinding innerBinding = ImageLinksLabelBinding.bind(innerView);
                id = IdResources.A;
                Space spacer = ViewBindings.findChildViewById(v, id);
                if (spacer != null) {
                    // rootView and container both receive v cast to ConstraintLayout, so they are
                    // the same object; the cast happens only after all three lookups succeed.
                    ConstraintLayout container = (ConstraintLayout) v;
                    return new CardSpacerBinding((ConstraintLayout) v, card, innerBinding, spacer, container);
                }
            }
        }
        String msg = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(msg));
    }

    @NonNull
    public static CardSpacerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View v = inflater.inflate(LayoutIds.y, parent, false);
        // addView is reached only when attachToParent is true, and on that path parent must be
        // non-null.
        if (attachToParent) {
            parent.addView(v);
        }
        return bind(v);
    }
}
