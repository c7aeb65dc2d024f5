/*
 * Wraps a list-item layout whose root is a LinearLayout that holds a CardView and a status action
 * item. inflate creates the tree and then calls bind. bind looks up the two children, and the root
 * is exposed twice, once through getRoot and once as container. A missing child produces a
 * NullPointerException that carries its resource name.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;

public final class CardStatusListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardView card;

    /**
     * Always the same object as rootView. bind assigns the root itself here, so no lookup can fail
     * for it.
     */
    @NonNull
    public final LinearLayout container;

    @NonNull
    public final StatusActionListItemView statusItem;

    private CardStatusListItemBinding(@NonNull LinearLayout rootView, @NonNull CardView card,
            @NonNull LinearLayout container, @NonNull StatusActionListItemView statusItem) {
        this.rootView = rootView;
        this.card = card;
        this.container = container;
        this.statusItem = statusItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardStatusListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false for the inflater. The manual addView needs a non-null
        // parent whenever attachToParent is true.
        final int layoutId = AppResources.LayoutIds.cardStatusListItem;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static CardStatusListItemBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = AppResources.ViewIds.card;
            CardView card = ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }

            LinearLayout container = (LinearLayout) rootView;

            id = AppResources.ViewIds.statusItem;
            StatusActionListItemView statusItem = ViewBindings.findChildViewById(rootView, id);
            if (statusItem == null) {
                break missingId;
            }

            return new CardStatusListItemBinding((LinearLayout) rootView, card, container,
                    statusItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
