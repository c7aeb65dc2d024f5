/*
 * Binds the balance layout: inflate builds the layout resource, and bind finds the balance view,
 * the button group and three buttons under the root LinearLayout and keeps them as final fields.
 * bind must find every required child, or it throws NullPointerException naming the first one
 * missing. The root itself doubles as the container field.
 */
package ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.balance.BalanceView;
import com.fenretia.wallet.components.button.SquareLabelButtonGroupView;
import com.fenretia.wallet.components.button.SquareLabelButtonView;

import res.LayoutIds;
import res.ViewIds;

public final class BalanceLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BalanceView balance;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SquareLabelButtonGroupView buttonGroup;

  @NonNull
  public final SquareLabelButtonView firstButton;

  @NonNull
  public final SquareLabelButtonView secondButton;

  @NonNull
  public final SquareLabelButtonView thirdButton;

  private BalanceLayoutBinding(@NonNull LinearLayout rootView, @NonNull BalanceView balance,
      @NonNull LinearLayout container, @NonNull SquareLabelButtonGroupView buttonGroup,
      @NonNull SquareLabelButtonView firstButton, @NonNull SquareLabelButtonView secondButton,
      @NonNull SquareLabelButtonView thirdButton) {
    this.rootView = rootView;
    this.balance = balance;
    this.container = container;
    this.buttonGroup = buttonGroup;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params, and the attach is
    // done separately below so that bind always receives the inflated root rather than the parent.
    View root = inflater.inflate(LayoutIds.balanceLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so any break out of this block leaves id holding the
    // view that was missing; lookups stop at the first failure, so later views are not searched.
    missingId: {
      id = ViewIds.balance;
      BalanceView balance = (BalanceView) ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      // The container is the root view itself, cast, so it needs no lookup or null check.
      LinearLayout container = (LinearLayout) rootView;

      id = ViewIds.buttonGroup;
      SquareLabelButtonGroupView buttonGroup = (SquareLabelButtonGroupView) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = ViewIds.firstButton;
      SquareLabelButtonView firstButton = (SquareLabelButtonView) ViewBindings.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondButton;
      SquareLabelButtonView secondButton = (SquareLabelButtonView) ViewBindings.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.thirdButton;
      SquareLabelButtonView thirdButton = (SquareLabelButtonView) ViewBindings.findChildViewById(rootView, id);
      if (thirdButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; a child whose class differs from the
      // expected one would already have failed its cast with ClassCastException.
      return new BalanceLayoutBinding((LinearLayout) rootView, balance, container, buttonGroup,
          firstButton, secondButton, thirdButton);
    }
    // getResourceName turns the numeric ID into its resource name for the message, so a missing
    // button group is reported by that resource's name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
