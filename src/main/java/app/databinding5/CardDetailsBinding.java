/*
 * Binds the card-details layout to typed references for its ten required child views. Callers
 * either use one of the inflate overloads, which always end in bind, or hand an existing view tree
 * straight to bind. bind looks up each ID in a fixed order and builds the object through the
 * private constructor only when all ten are found, so every public field is set once and is never
 * null. The first lookup that returns null stops the chain, and the method throws with that ID's
 * resource name.
 */
package app.databinding5;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.corecomponents.button.Button;

import resources.LayoutIds;
import resources.ViewIds;

public final class CardDetailsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button firstButton;

    @NonNull
    public final Button secondButton;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final AppCompatImageView arrowIcon;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ScrollView contentScroll;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final TextView footerText;

    /**
     * Private, so bind is the only way to create an instance, and it passes only views that have
     * already passed their null checks.
     */
    private CardDetailsBinding(@NonNull ConstraintLayout root, @NonNull Button firstButton,
            @NonNull Button secondButton, @NonNull CardView cardView,
            @NonNull ImageView logoImage, @NonNull AppCompatImageView arrowIcon,
            @NonNull ImageView iconImage, @NonNull ScrollView contentScroll,
            @NonNull TextView titleText, @NonNull TextView bodyText, @NonNull TextView footerText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.cardView = cardView;
        this.logoImage = logoImage;
        this.arrowIcon = arrowIcon;
        this.iconImage = iconImage;
        this.contentScroll = contentScroll;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    /**
     * Narrows the return type from View to ConstraintLayout, so callers get the root's real type
     * without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root has no container to give it layout params and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root. The
        // inflater is never asked to attach the view, because attaching is done by the next step.
        View root = inflater.inflate(LayoutIds.cardDetails, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it. The
        // view is added before bind runs, so if bind throws, the view is already in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardDetailsBinding bind(@NonNull View rootView) {
        // Holds the ID currently being looked up. After a failed lookup it still names that ID,
        // and the error message below depends on this.
        int id;
        // The labeled block gives every failure a single exit: success returns from the innermost
        // branch, and any null falls through to the break and on to the throw.
        missingId: {
            id = ViewIds.cardFirstButton;
            // Each lookup's type is inferred from the local variable. A view that has this ID but
            // a different class therefore fails here with ClassCastException, not with the
            // missing-view message.
            Button firstButton = ViewBindings.findChildViewById(rootView, id);
            if (firstButton != null) {
                id = ViewIds.cardSecondButton;
                Button secondButton = ViewBindings.findChildViewById(rootView, id);
                if (secondButton != null) {
                    id = ViewIds.cardView;
                    CardView cardView = ViewBindings.findChildViewById(rootView, id);
                    if (cardView != null) {
                        id = ViewIds.logoImage;
                        ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
                        if (logoImage != null) {
                            id = ViewIds.arrowIcon;
                            AppCompatImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
                            if (arrowIcon != null) {
                                id = ViewIds.iconImage;
                                ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
                                if (iconImage != null) {
                                    id = ViewIds.contentScroll;
                                    ScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
                                    if (contentScroll != null) {
                                        id = ViewIds.titleText;
                                        TextView titleText = ViewBindings.findChildViewById(rootView, id);
                                        if (titleText != null) {
                                            id = ViewIds.bodyText;
                                            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
                                            if (bodyText != null) {
                                                id = ViewIds.footerText;
                                                TextView footerText = ViewBindings.findChildViewById(rootView, id);
                                                if (footerText != null) {
                                                    // Casts the root to ConstraintLayout. A root of
                                                    // another type throws ClassCastException even though
                                                    // every child was found.
                                                    return new CardDetailsBinding((ConstraintLayout) rootView, firstButton, secondButton, cardView, logoImage, arrowIcon, iconImage, contentScroll, titleText, bodyText, footerText);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // Reached only after a lookup returned null. For example, if both the logo and the footer
        // are missing, the chain stops at logoImage: the message names that ID, and footerText is
        // never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
