/*
 * Binds the card-with-progress layout, whose root is itself a CardView, to typed fields for its
 * action button, icon, links label, progress bar and title. inflate builds the view tree and
 * passes its root to bind, which finds each child by ID and throws naming the first one it cannot
 * find. getRoot and card both return that same root object. Instances are immutable and hold no
 * other state.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.progressbar.TitledProgressBarView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;

import app.res.ids.IdResources;
import app.res.ids.LayoutIds;

public final class CardProgressBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind passes this same object as card, so getRoot() and card are
     * one view.
     */
    @NonNull private final CardView rootView;
    @NonNull public final Button actionButton;
    @NonNull public final CardView card;
    @NonNull public final ImageView icon;

  /** Same view as {@link #icon}, under the name the view code uses. */
  @NonNull
  public final ImageView ivIcon;
    @NonNull public final LinksLabelView linksLabel;

  /** Same view as {@link #linksLabel}, under the name the view code uses. */
  @NonNull
  public final LinksLabelView llvDescription;
    @NonNull public final TitledProgressBarView progressBar;
    @NonNull public final TextView titleText;

    private CardProgressBinding(@NonNull CardView rootView,
                @NonNull Button actionButton,
                @NonNull CardView card,
                @NonNull ImageView icon,
                @NonNull LinksLabelView linksLabel,
                @NonNull TitledProgressBarView progressBar,
                @NonNull TextView titleText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.card = card;
        this.icon = icon;
        this.ivIcon = icon;
        this.linksLabel = linksLabel;
        this.llvDescription = linksLabel;
        this.progressBar = progressBar;
        this.titleText = titleText;
    }

    @Override @NonNull public CardView getRoot() { return rootView; }

    /**
     * parent only supplies layout params here; the root is attached by the addView below, and only
     * when attachToParent is true. parent may be null only when attachToParent is false, since
     * addView is called on it otherwise.
     */
    @NonNull public static CardProgressBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so the returned view is the layout's
        // own root rather than parent.
        View rootView = inflater.inflate(LayoutIds.card_progress, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    /**
     * Looks up the children in a fixed order and stops at the first null. id always holds the ID
     * of the latest lookup, so the exception names the view that is missing. A root that is not a
     * CardView fails with ClassCastException at the cast.
     */
    @NonNull public static CardProgressBinding bind(@NonNull View rootView) {
        int id;
        id = IdResources.action_button;
        Button actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
        // The card is the root itself, not a child lookup, so it needs no null check and id still
        // holds the action button's ID at this point.
        CardView card = (CardView) rootView;
        id = IdResources.icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
        id = IdResources.links_label;
        LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
        if (linksLabel != null) {
        id = IdResources.progress_bar;
        TitledProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
        if (progressBar != null) {
        id = IdResources.title_text;
        TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            return new CardProgressBinding(card, actionButton, card, icon, linksLabel, progressBar, titleText);
        }
        }
        }
        }
        }
        // getResourceName turns the numeric ID into its "package:type/name" form for the message.
        String missing = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
    }
}
