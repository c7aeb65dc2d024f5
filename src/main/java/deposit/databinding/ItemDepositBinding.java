/*
 * Links the inflated item_deposit tree to typed fields. inflate builds the tree and hands its root
 * to bind, which looks up each required child by id in a fixed order. It builds the binding only
 * when all seven lookups succeed. contentLayout and the private root field are both the root view
 * cast to ConstraintLayout, so getRoot and contentLayout return the same object. The first missing
 * child ends the lookups with a NullPointerException.
 */
package deposit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.freeatoms.itemscontainer.ItemsContainerView;
import com.fenretia.wallet.components.imageview.StatusImageView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.corecomponents.button.Button;
import resources.ids.ConstantResourceIds;
import resources.ids.ViewIds;

/**
 * View binding for the {@code item_deposit} layout.
 */
public final class ItemDepositBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final ItemsContainerView itemsContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView card;

  @NonNull
  public final StatusImageView statusImage;

  @NonNull
  public final TextView titleText;

  private ItemDepositBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button actionButton,
      @NonNull ConstraintLayout contentLayout, @NonNull GenericListItemView listItem,
      @NonNull ItemsContainerView itemsContainer, @NonNull ImageView icon, @NonNull CardView card,
      @NonNull StatusImageView statusImage, @NonNull TextView titleText) {
    this.rootLayout = rootLayout;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.listItem = listItem;
    this.itemsContainer = itemsContainer;
    this.icon = icon;
    this.card = card;
    this.statusImage = statusImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the layout's own root rather than parent, so bind
    // gets the view it expects; parent is still used for layout params.
    View root = inflater.inflate(ConstantResourceIds.item_deposit, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositBinding bind(@NonNull View rootView) {
    // id always holds the most recent id looked up, so after a break it names the child that
    // failed.
    int id;
    missingId: {
      // Lookups stop at the first failure. If action_button is present but list_item and icon are
      // both absent, the message names only list_item.
      id = ViewIds.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      // The root itself becomes contentLayout; a root of any other type throws ClassCastException
      // here, before the remaining lookups run.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ViewIds.list_item;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = ViewIds.items_container;
      ItemsContainerView itemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemsContainer == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.status_image;
      StatusImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only reached once every lookup returned a view, so each field meets its NonNull
      // annotation.
      return new ItemDepositBinding((ConstraintLayout) rootView, actionButton, contentLayout,
          listItem, itemsContainer, icon, card, statusImage, titleText);
    }
    // The label block is left only by a break, so this line runs only when a required child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
