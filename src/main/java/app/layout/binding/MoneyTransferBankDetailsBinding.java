/*
 * Wraps a layout of a button, a details list view, a toolbar, a scroll view and a text under a
 * ConstraintLayout root in a holder of typed references. Inflation goes through bind, which checks
 * the five children in the order button, list, toolbar, scroll view, text. The toolbar is turned
 * into a nested ToolbarLayoutBinding as soon as it is found, before the scroll view and text are
 * checked. If any lookup returns null the method throws with the first missing id's resource name
 * instead of returning a partial holder.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.fenretia.wallet.moneytransfer.ui.details.MoneyTransferBankDetailsListView;
import app.resources4.LayoutIds;
import app.resources4.ViewIds;

public final class MoneyTransferBankDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final MoneyTransferBankDetailsListView transferDetails;

  /**
   * Binding for the toolbar child rather than the view itself; the toolbar's own views are reached
   * through it.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView text;

  private MoneyTransferBankDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull MoneyTransferBankDetailsListView transferDetails,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull NestedScrollView scrollView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.button = button;
    this.transferDetails = transferDetails;
    this.toolbar = toolbar;
    this.scrollView = scrollView;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoneyTransferBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoneyTransferBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the inflater give the root the parent's layout
    // params; attaching happens below and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.moneyTransferBankDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoneyTransferBankDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = ViewIds.bankDetailsButton;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.bankDetailsList;
      MoneyTransferBankDetailsListView transferDetails = ViewBindings.findChildViewById(rootView, id);
      if (transferDetails == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is made before the remaining lookups, so it is created even when a
      // later view turns out to be missing and the method throws.
      ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.bankDetailsScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.bankDetailsText;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new MoneyTransferBankDetailsBinding((ConstraintLayout) rootView, button,
          transferDetails, binding, scrollView, text);
    }
    // Reached only through a break, so id holds the id that was just looked up and not found, e.g.
    // ViewIds.bankDetailsScrollView when only the scroll view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
