/*
 * Binds a FrameLayout-rooted layout holding a card-with-container view and a LinearLayout for
 * content, and exposes both as public fields. inflate inflates LayoutIds.cardContainer2 and passes
 * the root to bind. bind resolves the card first and the content layout second, and stops at the
 * first one it cannot find.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.card.CardWithContainerView;

public final class CardContainerBinding2 implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CardWithContainerView cardContainer;

    @NonNull
    public final LinearLayout contentLayout;

    private CardContainerBinding2(@NonNull final FrameLayout rootView,
                                  @NonNull final CardWithContainerView cardContainer,
                                  @NonNull final LinearLayout contentLayout) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardContainerBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The view is attached only after inflation, and only when asked; a null parent combined
        // with attachToParent true ends in a NullPointerException from addView.
        View root = inflater.inflate(LayoutIds.cardContainer2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardContainerBinding2 bind(@NonNull View rootView) {
        int id;
        // findChildViewById searches below rootView, not rootView itself, and returns null on a
        // miss; any null skips the rest of the block with id still holding the missing ID.
        missingId: {
            id = ViewResourceIds.viewIdLowerX;
            CardWithContainerView cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer != null) {
                id = ViewResourceIds.viewIdLowerA0;
                LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
                if (contentLayout != null) {
                    // The cast assumes the root is a FrameLayout; any other root type throws
                    // ClassCastException here.
                    return new CardContainerBinding2((FrameLayout) rootView, cardContainer, contentLayout);
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the exception
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
