/*
 * Binds the card header layout, whose root is itself the card, to typed fields for its content
 * container and section header. inflate creates the layout from LayoutIds.cardHeader and delegates
 * to bind. bind casts the root and then requires both children, throwing a NullPointerException
 * that names the first missing ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class CardHeaderBinding implements ViewBinding {
    @NonNull
    private final CardView root;

    /**
     * Refers to the same view as root; bind passes the cast root for both.
     */
    @NonNull
    public final CardView card;

    @NonNull
    public final LinearLayout content;

    @NonNull
    public final SectionHeaderView header;

    private CardHeaderBinding(
        @NonNull CardView root,
        @NonNull CardView card,
        @NonNull LinearLayout content,
        @NonNull SectionHeaderView header
    ) {
        this.root = root;
        this.card = card;
        this.content = content;
        this.header = header;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static CardHeaderBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a CardView fails with
        // ClassCastException even if both children exist.
        CardView card = (CardView) rootView;
        int viewId = ViewResourceIds.cardContent;
        LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (content == null) {
            throw createMissingException(rootView, viewId);
        }
        viewId = ViewResourceIds.sectionHeader;
        // The header is looked up only after the content container is found, so when both are
        // absent the error names cardContent.
        SectionHeaderView header = (SectionHeaderView) ViewBindings.findChildViewById(rootView, viewId);
        if (header == null) {
            throw createMissingException(rootView, viewId);
        }
        return new CardHeaderBinding(card, card, content, header);
    }

    @NonNull
    public static CardHeaderBinding inflate(
        @NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent
    ) {
        // parent is used only for layout params during inflation; attaching happens separately and
        // needs a non-null parent when attachToParent is true.
        View rootView = inflater.inflate(LayoutIds.cardHeader, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    // Builds the error reported when a required child view is absent.
    @NonNull
    private static NullPointerException createMissingException(@NonNull View rootView, int viewId) {
        String resourceName = rootView.getResources().getResourceName(viewId);
        return new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
