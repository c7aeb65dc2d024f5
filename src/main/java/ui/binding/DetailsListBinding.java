/*
 * Binds a ConstraintLayout-rooted details screen to typed fields for three dividers, a button,
 * three DetailsListItemView rows, one GenericListItemView and a RecyclerView. inflate creates the
 * tree and passes it to bind. bind resolves all nine children by ID and either returns a binding
 * holding every one of them, or throws a NullPointerException naming the first child it could not
 * find. None of the fields is optional, so a layout lacking any of these IDs cannot be bound.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;

public final class DetailsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DividerView bottomDivider;

  @NonNull
  public final Button button;

  @NonNull
  public final DetailsListItemView firstDetailsItem;

  @NonNull
  public final DetailsListItemView secondDetailsItem;

  @NonNull
  public final DetailsListItemView thirdDetailsItem;

  @NonNull
  public final GenericListItemView genericItem;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final DividerView middleDivider;

  @NonNull
  public final DividerView topDivider;

  /**
   * The parameter order differs from the order in which bind resolves the views, so arguments must
   * be matched by name whenever a view is added or removed.
   */
  private DetailsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DividerView bottomDivider, @NonNull Button button,
      @NonNull DetailsListItemView firstDetailsItem,
      @NonNull DetailsListItemView secondDetailsItem,
      @NonNull DetailsListItemView thirdDetailsItem, @NonNull GenericListItemView genericItem,
      @NonNull RecyclerView itemList, @NonNull DividerView middleDivider,
      @NonNull DividerView topDivider) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.button = button;
    this.firstDetailsItem = firstDetailsItem;
    this.secondDetailsItem = secondDetailsItem;
    this.thirdDetailsItem = thirdDetailsItem;
    this.genericItem = genericItem;
    this.itemList = itemList;
    this.middleDivider = middleDivider;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the ConstraintLayout root rather than parent, while
    // parent still supplies layout params. addView below needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(com.solvibex.skrillpayments.R.layout.details_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailsListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it holding the failing ID. The checks run
    // bottom_divider, middle_divider, button, the three details items, generic_item, item_list,
    // and then top_divider. For example, if both middle_divider and top_divider are absent, the
    // message names middle_divider, because it is reached second and top_divider ninth.
    missingId: {
      id = com.solvibex.skrillpayments.R.id.bottom_divider;
      DividerView bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.middle_divider;
      DividerView middleDivider = ViewBindings.findChildViewById(rootView, id);
      if (middleDivider == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.first_details_item;
      DetailsListItemView firstDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (firstDetailsItem == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.second_details_item;
      DetailsListItemView secondDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (secondDetailsItem == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.third_details_item;
      DetailsListItemView thirdDetailsItem = ViewBindings.findChildViewById(rootView, id);
      if (thirdDetailsItem == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.generic_item;
      GenericListItemView genericItem = ViewBindings.findChildViewById(rootView, id);
      if (genericItem == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.item_list;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = com.solvibex.skrillpayments.R.id.top_divider;
      DividerView topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The arguments are rearranged to fit the constructor, which takes middleDivider and
      // topDivider last even though they were found second and ninth.
      return new DetailsListBinding((ConstraintLayout) rootView, bottomDivider, button,
          firstDetailsItem, secondDetailsItem, thirdDetailsItem, genericItem, itemList,
          middleDivider, topDivider);
    }
    // getResourceName converts the failing numeric ID into its package:type/name form for the
    // message. This lookup runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
