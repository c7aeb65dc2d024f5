/*
 * Binds the details_form layout into typed fields: a linear container, a leading button, a nested
 * panel binding, four action buttons, a card, two generic list items, two list item containers, a
 * status item, a tag and a title. inflate creates the tree and calls bind. bind resolves the
 * children in declaration order, wraps the panel view in its own RelativeLayoutBinding, and throws
 * naming the first ID that is not found. Fields are final and the constructor is private, so a
 * DetailsFormBinding exists only after every required view was found.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.button.SquareLabelButtonView;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;
import com.fenretia.wallet.components.listitem.StatusActionListItemView;
import com.fenretia.wallet.components.tag.TagView;

import ni.R;

public final class DetailsFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final SquareLabelButtonView firstButton;

  /**
   * Holds a nested binding built from the panel view, not the view itself.
   */
  @NonNull
  public final RelativeLayoutBinding panel;

  @NonNull
  public final SquareLabelButtonView actionButtonOne;

  @NonNull
  public final SquareLabelButtonView actionButtonTwo;

  @NonNull
  public final SquareLabelButtonView actionButtonThree;

  @NonNull
  public final SquareLabelButtonView actionButtonFour;

  @NonNull
  public final CardView card;

  @NonNull
  public final GenericListItemView itemFirst;

  @NonNull
  public final GenericListItemView itemSecond;

  @NonNull
  public final ListItemContainerView containerFirst;

  @NonNull
  public final ListItemContainerView containerSecond;

  @NonNull
  public final StatusActionListItemView statusItem;

  @NonNull
  public final TagView tag;

  @NonNull
  public final TextView titleText;

  private DetailsFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearContainer, @NonNull SquareLabelButtonView firstButton,
      @NonNull RelativeLayoutBinding panel, @NonNull SquareLabelButtonView actionButtonOne,
      @NonNull SquareLabelButtonView actionButtonTwo,
      @NonNull SquareLabelButtonView actionButtonThree,
      @NonNull SquareLabelButtonView actionButtonFour, @NonNull CardView card,
      @NonNull GenericListItemView itemFirst, @NonNull GenericListItemView itemSecond,
      @NonNull ListItemContainerView containerFirst,
      @NonNull ListItemContainerView containerSecond,
      @NonNull StatusActionListItemView statusItem, @NonNull TagView tag,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.linearContainer = linearContainer;
    this.firstButton = firstButton;
    this.panel = panel;
    this.actionButtonOne = actionButtonOne;
    this.actionButtonTwo = actionButtonTwo;
    this.actionButtonThree = actionButtonThree;
    this.actionButtonFour = actionButtonFour;
    this.card = card;
    this.itemFirst = itemFirst;
    this.itemSecond = itemSecond;
    this.containerFirst = containerFirst;
    this.containerSecond = containerSecond;
    this.statusItem = statusItem;
    this.tag = tag;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root parent-derived layout params. The
    // later addView means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.details_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsFormBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so when a break exits the block it
    // identifies the first view that was not found.
    int id;
    missingId: {
      id = R.id.linearContainer;
      LinearLayout linearContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.firstButton;
      SquareLabelButtonView firstButton = ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.panel;
      // The panel is looked up as a plain View because it is only passed on to
      // RelativeLayoutBinding.bind.
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and nothing here catches its
      // exceptions. If it throws, that exception leaves this method unchanged and the action
      // buttons are never checked. The panel_ name avoids clashing with the local View named
      // panel.
      RelativeLayoutBinding panel_ = RelativeLayoutBinding.bind(panel);

      id = R.id.actionButtonOne;
      SquareLabelButtonView actionButtonOne = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonOne == null) {
        break missingId;
      }

      id = R.id.actionButtonTwo;
      SquareLabelButtonView actionButtonTwo = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonTwo == null) {
        break missingId;
      }

      id = R.id.actionButtonThree;
      SquareLabelButtonView actionButtonThree = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonThree == null) {
        break missingId;
      }

      id = R.id.actionButtonFour;
      SquareLabelButtonView actionButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonFour == null) {
        break missingId;
      }

      // Several IDs carry a form prefix that the field names drop: card comes from formCard,
      // statusItem from formStatusItem and titleText from formTitleText.
      id = R.id.formCard;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.itemFirst;
      GenericListItemView itemFirst = ViewBindings.findChildViewById(rootView, id);
      if (itemFirst == null) {
        break missingId;
      }

      id = R.id.itemSecond;
      GenericListItemView itemSecond = ViewBindings.findChildViewById(rootView, id);
      if (itemSecond == null) {
        break missingId;
      }

      id = R.id.containerFirst;
      ListItemContainerView containerFirst = ViewBindings.findChildViewById(rootView, id);
      if (containerFirst == null) {
        break missingId;
      }

      id = R.id.containerSecond;
      ListItemContainerView containerSecond = ViewBindings.findChildViewById(rootView, id);
      if (containerSecond == null) {
        break missingId;
      }

      id = R.id.formStatusItem;
      StatusActionListItemView statusItem = ViewBindings.findChildViewById(rootView, id);
      if (statusItem == null) {
        break missingId;
      }

      id = R.id.tag;
      // The tag is required like every other child, so a layout without it makes each bind call
      // throw.
      TagView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.formTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top-level element has another type
      // fails here with ClassCastException even though every child was found.
      return new DetailsFormBinding((ConstraintLayout) rootView, linearContainer, firstButton,
          panel_, actionButtonOne, actionButtonTwo, actionButtonThree, actionButtonFour, card,
          itemFirst, itemSecond, containerFirst, containerSecond, statusItem, tag, titleText);
    }
    // For example, if itemSecond is absent, the nine lookups before it succeed, id is left at
    // itemSecond, and the message ends with id/itemSecond after the package:type prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
