/*
 * Holds typed references to the views of the card_list_item layout: a card root, a button and a
 * generic list item inside it. Callers either go through inflate, which delegates to bind, or pass
 * an already inflated root straight to bind. Both paths end in the private constructor, so every
 * instance has all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.corecomponents.button.Button;

import resources.R;

public final class CardListItemBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final CardView card;

    @NonNull
    public final GenericListItemView listItem;

    /**
     * The root is passed twice, as rootView and card, so getRoot and the public card field refer
     * to the same object.
     */
    private CardListItemBinding(@NonNull CardView rootView, @NonNull Button button,
            @NonNull CardView card, @NonNull GenericListItemView listItem) {
        this.rootView = rootView;
        this.button = button;
        this.card = card;
        this.listItem = listItem;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CardListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the layout root rather than parent, which
        // is what bind needs. A true attachToParent requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.card_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardListItemBinding bind(@NonNull View rootView) {
        // Look up each required child; the first one missing is reported by its resource name.
        int id;
        // Each break leaves the block with id still set to the view that failed, skipping the
        // return so control reaches the throw below.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The cast comes after the button lookup, so a missing button is reported before a
            // wrong root type raises ClassCastException.
            CardView card = (CardView) rootView;

            id = R.id.cardListItem;
            GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
            if (listItem == null) {
                break missingId;
            }

            return new CardListItemBinding(card, button, card, listItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
