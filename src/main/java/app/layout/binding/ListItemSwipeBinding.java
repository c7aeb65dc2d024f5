/*
 * Binds the swipeable list-item layout: bind finds the list item, the swipe background and the
 * extra container by ID. It wraps the background view in its own
 * LayoutSwipeableItemBackgroundBinding, so the background's children are reached through the
 * nested binding. A missing view ends binding with a NullPointerException naming that view's
 * resource ID.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.layout.R;

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.gui.components.databinding.LayoutSwipeableItemBackgroundBinding;

public final class ListItemSwipeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout extraContainer;

  @NonNull
  public final GenericListItemView listItem;

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the swipe background, not a plain view; getRoot() on it reaches the view
   * itself.
   */
  @NonNull
  public final LayoutSwipeableItemBackgroundBinding swipeBackground;

  private ListItemSwipeBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull GenericListItemView listItem,
      @NonNull LayoutSwipeableItemBackgroundBinding swipeBackground,
      @NonNull LinearLayout extraContainer
  ) {
    this.rootView = rootView;
    this.listItem = listItem;
    this.swipeBackground = swipeBackground;
    this.extraContainer = extraContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemSwipeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent supplies layout parameters; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_list_item_swipe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemSwipeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_item;
      GenericListItemView listItem = ViewBindings.findChildViewById(rootView, id);
      if (listItem == null) {
        break missingId;
      }
      id = R.id.swipe_background;
      View swipeBackground = ViewBindings.findChildViewById(rootView, id);
      if (swipeBackground == null) {
        break missingId;
      }
      // The nested bind runs before extra_container is searched, so a failure inside it surfaces
      // before a missing extra container would be reported.
      LayoutSwipeableItemBackgroundBinding binding_swipeBackground = LayoutSwipeableItemBackgroundBinding.bind(swipeBackground);

      id = R.id.extra_container;
      LinearLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraContainer == null) {
        break missingId;
      }
      return new ListItemSwipeBinding((ConstraintLayout) rootView, listItem, binding_swipeBackground, extraContainer);
    }
    // id still holds the ID of the failed lookup, because each step sets it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
