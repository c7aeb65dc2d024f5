/*
 * Binds the card_details layout, a ConstraintLayout root holding a scroll area, a nested content
 * layout, card and prepaid card views, a status row, a disclaimer, a label button, a spacer and a
 * toolbar. inflate creates the view tree and hands its root to bind. bind resolves each child by
 * ID, wraps the toolbar view in its own binding and passes everything to the private constructor.
 * A missing child stops the lookups and turns into a NullPointerException naming the absent
 * resource.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.button.SquareLabelButtonView;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.disclaimer.CardDisclaimerView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;

import resources.LayoutIds;
import resources.ViewIds;

public final class CardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardDisclaimerView disclaimerView;

  @NonNull
  public final SquareLabelButtonView labelButton;

  /**
   * A ConstraintLayout nested inside the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final PrepaidCardConfigurableView prepaidCardView;

  @NonNull
  public final StatusActionListItemView statusListItem;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Space space;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private CardDetailsBinding(@NonNull ConstraintLayout root,
      @NonNull CardDisclaimerView disclaimerView, @NonNull SquareLabelButtonView labelButton,
      @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
      @NonNull PrepaidCardConfigurableView prepaidCardView,
      @NonNull StatusActionListItemView statusListItem, @NonNull ScrollView scrollView,
      @NonNull Space space, @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.disclaimerView = disclaimerView;
    this.labelButton = labelButton;
    this.contentLayout = contentLayout;
    this.cardView = cardView;
    this.prepaidCardView = prepaidCardView;
    this.statusListItem = statusListItem;
    this.scrollView = scrollView;
    this.space = space;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned View as the layout's root rather than
    // parent, which bind needs because it casts that root to ConstraintLayout.
    View root = inflater.inflate(LayoutIds.card_details, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in this fixed order, starting with space, so if several IDs are missing the
    // exception names the earliest one in this sequence.
    missingId: {
      id = ViewIds.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      // The field disclaimerView is filled from the cardDisclaimerView ID, so the field name and
      // the ID differ.
      id = ViewIds.cardDisclaimerView;
      CardDisclaimerView disclaimerView = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerView == null) {
        break missingId;
      }

      id = ViewIds.labelButton;
      SquareLabelButtonView labelButton = ViewBindings.findChildViewById(rootView, id);
      if (labelButton == null) {
        break missingId;
      }

      id = ViewIds.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = ViewIds.prepaidCardView;
      PrepaidCardConfigurableView prepaidCardView = ViewBindings.findChildViewById(rootView, id);
      if (prepaidCardView == null) {
        break missingId;
      }

      id = ViewIds.statusListItem;
      StatusActionListItemView statusListItem = ViewBindings.findChildViewById(rootView, id);
      if (statusListItem == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found toolbar view is handed to ToolbarLayoutBinding.bind, and the toolbar field
      // stores that result, not the raw view.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here instead of the missing-view exception.
      return new CardDetailsBinding((ConstraintLayout) rootView, disclaimerView, labelButton,
          contentLayout, cardView, prepaidCardView, statusListItem, scrollView, space,
          binding_toolbar);
    }
    // getResourceName turns the numeric id left by the failed lookup into its resource name, so
    // the message shows the layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
