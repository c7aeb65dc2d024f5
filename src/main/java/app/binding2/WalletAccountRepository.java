/*
 * Gives typed access to a layout holding two card-with-disclaimer views and a nested toolbar
 * binding under a constraint layout root. inflate builds the view tree and hands it to bind. bind
 * finds the two cards and the toolbar by id and returns an instance only if all three exist.
 * Otherwise bind throws with the first missing id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.card.CardWithDisclaimerView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class WalletAccountRepository implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardWithDisclaimerView firstCard;

    @NonNull
    public final CardWithDisclaimerView secondCard;

    /**
     * A binding for the included toolbar layout rather than a view.
     */
    @NonNull
    public final ToolbarLayoutBinding toolbar;

    private WalletAccountRepository(@NonNull ConstraintLayout rootView,
                                    @NonNull CardWithDisclaimerView firstCard,
                                    @NonNull CardWithDisclaimerView secondCard,
                                    @NonNull ToolbarLayoutBinding toolbar) {
        this.rootView = rootView;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletAccountRepository inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletAccountRepository inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params. When attachToParent is true, parent must be
        // non-null, since addView is called on it directly.
        View root = inflater.inflate(LayoutIds2.walletAccountRepository, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletAccountRepository bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Setting id before each search leaves it naming the failed view when a break jumps
            // out of the block.
            id = ViewIds.firstCard;
            CardWithDisclaimerView firstCard = ViewBindings.findChildViewById(rootView, id);
            if (firstCard == null) {
                break missingId;
            }

            id = ViewIds.secondCard;
            CardWithDisclaimerView secondCard = ViewBindings.findChildViewById(rootView, id);
            if (secondCard == null) {
                break missingId;
            }

            id = ViewIds.toolbar;
            // The toolbar is an included layout, so it is found as a plain View and then given its
            // own binding.
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

            // The cast needs the layout root to be a ConstraintLayout; another root type throws
            // ClassCastException here.
            return new WalletAccountRepository((ConstraintLayout) rootView, firstCard, secondCard,
                    binding_toolbar);
        }
        // Reached only by a break. For example, if the first card is found but the second is not,
        // id is ViewIds.secondCard, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
