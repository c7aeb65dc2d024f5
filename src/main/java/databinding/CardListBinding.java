/*
 * Binds the card_list layout, a ConstraintLayout root with a button group, card, fragment
 * container, list item, image, list item container and an included app bar. inflate turns the
 * layout into views, and bind resolves each required child by id, wrapping the app bar in its own
 * AppBarToolbarBinding. Any absent view ends binding with a NullPointerException that names it.
 * Only the three-argument inflate exists here.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.components.listitem.ListItemContainerView;

import resource.ids.IdResources;
import resource.LayoutResources;

public final class CardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ButtonGroupView buttonGroup;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final CardView card;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ListItemContainerView listItemContainer;

  @NonNull
  public final AppBarToolbarBinding toolbarLayout;

  private CardListBinding(@NonNull ConstraintLayout root, @NonNull ButtonGroupView buttonGroup,
      @NonNull ConstraintLayout layoutContainer, @NonNull CardView card,
      @NonNull FragmentContainerView fragmentContainer, @NonNull GenericListItemView listItem,
      @NonNull ImageView itemImage, @NonNull ListItemContainerView listItemContainer,
      @NonNull AppBarToolbarBinding toolbarLayout) {
    this.root = root;
    this.buttonGroup = buttonGroup;
    this.layoutContainer = layoutContainer;
    this.card = card;
    this.fragmentContainer = fragmentContainer;
    this.listItem = listItem;
    this.itemImage = itemImage;
    this.listItemContainer = listItemContainer;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root. With attachToParent true the root
    // is added by hand, so parent must then be non-null.
    View root = inflater.inflate(LayoutResources.card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out leaves id on the view that was missing. For
    // example, if button_group and card are found but the fragment container is absent, id equals
    // IdResources.card_fragment_container.
    missingId: {
      id = IdResources.button_group;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      // layoutContainer is the root itself rather than a child lookup, so it and getRoot return
      // the same view, and a non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout layoutContainer = (ConstraintLayout) rootView;

      id = IdResources.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = IdResources.card_fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = IdResources.list_item;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }

      id = IdResources.item_image;
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = IdResources.list_item_container;
      ListItemContainerView listItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (listItemContainer == null) {
        break missingId;
      }

      id = IdResources.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Binding the include runs its own toolbar check, so an app bar lacking its toolbar fails
      // there with the toolbar's id instead.
      AppBarToolbarBinding binding_toolbarLayout = AppBarToolbarBinding.bind(toolbarLayout);

      return new CardListBinding((ConstraintLayout) rootView, buttonGroup, layoutContainer, card,
          fragmentContainer, listItem, itemImage, listItemContainer, binding_toolbarLayout);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
