/*
 * Wraps a LinearLayout root whose only bound child is a CardWithDisclaimerView. inflate creates
 * the tree and passes it to bind, which resolves that single child. If the child is missing, bind
 * throws a NullPointerException naming the absent id.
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

import com.fenretia.wallet.components.card.CardWithDisclaimerView;

public final class CardWithDisclaimerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CardWithDisclaimerView disclaimerCard;

    /**
     * Takes both views already resolved. Only bind calls it, after the lookup has succeeded.
     */
    private CardWithDisclaimerBinding(@NonNull LinearLayout rootView,
            @NonNull CardWithDisclaimerView disclaimerCard) {
        this.rootView = rootView;
        this.disclaimerCard = disclaimerCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardWithDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so it can supply LayoutParams. It is attached only through addView,
        // which needs a non-null parent when attachToParent is true.
        final int layoutId = AppResources.LayoutIds.cardWithDisclaimer;
        View view = inflater.inflate(layoutId, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }

        return bind(view);
    }

    @NonNull
    public static CardWithDisclaimerBinding bind(@NonNull View rootView) {
        int id;
        // With a single child, the block has one exit: id always holds the disclaimerCard id when
        // the message is built. A root that is not a LinearLayout throws ClassCastException at the
        // cast rather than reaching the message.
        missingId: {
            id = AppResources.ViewIds.disclaimerCard;
            CardWithDisclaimerView disclaimerCard = ViewBindings.findChildViewById(rootView, id);
            if (disclaimerCard == null) {
                break missingId;
            }

            return new CardWithDisclaimerBinding((LinearLayout) rootView, disclaimerCard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
