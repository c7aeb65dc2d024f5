/*
 * Wraps an already inflated card layout, resolving its seven child views by resource ID once in
 * bind so callers reach them through final fields instead of repeated lookups. There is no inflate
 * method here, so the caller must supply a root view that is itself a CardView. bind casts that
 * root and stores it as both the root and the card field, and throws if any of the seven children
 * is absent.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.button.ButtonWithImageView;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.card.CardWithContainerView;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.components.imageview.EmptyStateImageView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;

public final class CardLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ButtonWithImageView button;

  @NonNull
  public final ContentSwitcherView contentSwitcher;

  /**
   * Holds the same object as rootView, because bind assigns the cast root view to both.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final CardWithContainerView cardWithContainer;

  @NonNull
  public final CardWithContainerView secondCardWithContainer;

  @NonNull
  public final EmptyStateImageView emptyStateImage;

  @NonNull
  public final SectionHeaderView sectionHeader;

  private CardLayoutBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull ButtonWithImageView button, @NonNull ContentSwitcherView contentSwitcher,
      @NonNull CardView card, @NonNull CardWithContainerView cardWithContainer,
      @NonNull CardWithContainerView secondCardWithContainer,
      @NonNull EmptyStateImageView emptyStateImage, @NonNull SectionHeaderView sectionHeader) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.button = button;
    this.contentSwitcher = contentSwitcher;
    this.card = card;
    this.cardWithContainer = cardWithContainer;
    this.secondCardWithContainer = secondCardWithContainer;
    this.emptyStateImage = emptyStateImage;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so when a lookup fails and control breaks out of the block
    // it still holds the ID of the view that was missing.
    int id;
    // Each break leaves this labeled block and falls through to the exception below; only the
    // return at its end avoids the throw. Lookups run in a fixed order, so when several views are
    // missing the message names the first one checked, barrier before button, and so on.
    missingId: {
      id = ViewResourceIds.barrier;
      // The generic lookup returns null when no view has this ID. A view that has the ID but a
      // different type fails the implicit cast with a ClassCastException instead.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewResourceIds.button;
      ButtonWithImageView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewResourceIds.contentSwitcher;
      ContentSwitcherView contentSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (contentSwitcher == null) {
        break missingId;
      }

      // The root needs no lookup; this cast throws ClassCastException if the supplied view is not
      // a CardView.
      CardView card = (CardView) rootView;

      id = ViewResourceIds.cardWithContainer;
      CardWithContainerView cardWithContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardWithContainer == null) {
        break missingId;
      }

      id = ViewResourceIds.secondCardWithContainer;
      CardWithContainerView secondCardWithContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondCardWithContainer == null) {
        break missingId;
      }

      id = ViewResourceIds.emptyStateImage;
      EmptyStateImageView emptyStateImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateImage == null) {
        break missingId;
      }

      id = ViewResourceIds.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      return new CardLayoutBinding((CardView) rootView, barrier, button, contentSwitcher, card,
          cardWithContainer, secondCardWithContainer, emptyStateImage, sectionHeader);
    }
    // Turns the numeric ID into its resource name for the message. For example, if only the
    // sectionHeader view is absent, the name of the sectionHeader ID is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
