/*
 * Binding for a layout holding two buttons, two generic list items, an icon and a text label on a
 * ConstraintLayout root. bind resolves each child by ID in a fixed order, breaking to a shared
 * error path that names the first one not found, and then builds the binding. contentLayout is not
 * looked up at all: it is the root view itself, so contentLayout and getRoot() return the same
 * object.
 */
package ui.bindings;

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

import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.corecomponents.button.Button;

public final class GenericListItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final GenericListItemView firstItem;

  @NonNull
  public final GenericListItemView secondItem;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Reached only from bind, once every looked-up child has been found.
   */
  private GenericListItemsBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull ConstraintLayout contentLayout,
      @NonNull GenericListItemView firstItem, @NonNull GenericListItemView secondItem,
      @NonNull ImageView icon, @NonNull TextView label) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.contentLayout = contentLayout;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.icon = icon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists here; callers without a parent pass null and false.
   */
  @NonNull
  public static GenericListItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root for bind; attaching happens
    // separately, and with attachToParent true a null parent throws NullPointerException.
    View root = inflater.inflate(ResourceIds.LayoutIds.genericListItems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericListItemsBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error message can name it after a break.
    int id;
    missingId: {
      id = ResourceIds.ViewIds.firstButton;
      Button firstButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.secondButton;
      Button secondButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // The root doubles as contentLayout; this cast runs before the remaining lookups, so a root
      // that is not a ConstraintLayout fails here with ClassCastException before any later missing
      // view could be reported.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = ResourceIds.ViewIds.firstItem;
      GenericListItemView firstItem = (GenericListItemView) ViewBindings.findChildViewById(rootView, id);
      if (firstItem == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.secondItem;
      GenericListItemView secondItem = (GenericListItemView) ViewBindings.findChildViewById(rootView, id);
      if (secondItem == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The label is bound from ResourceIds.ViewIds.textView, the same ID CardPaymentBinding uses
      // for fourthText.
      id = ResourceIds.ViewIds.textView;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new GenericListItemsBinding((ConstraintLayout) rootView, firstButton, secondButton,
          contentLayout, firstItem, secondItem, icon, label);
    }
    // Resolves the last attempted ID to its package:type/entry name, so a missing icon produces a
    // message ending in id/icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
