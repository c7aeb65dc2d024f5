/*
 * Inflates the balance card layout and resolves its six required child views into final fields, so
 * callers reach them without repeated lookups. Both inflate overloads end in bind, which looks up
 * each child by id inside the root and casts the root to ConstraintLayout. The lookups run in a
 * fixed order and stop at the first absent view, which is reported by resource name in a
 * NullPointerException. After construction the binding holds no other state, and its fields are
 * final.
 */
package app.viewbinding3;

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

import app.resources3.LayoutIds;
import app.resources3.ViewIds;
import com.fenretia.wallet.components.balance.BalanceView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;

public final class BalanceCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final BalanceView balance;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  private BalanceCardBinding(@NonNull ConstraintLayout root, @NonNull Button button,
      @NonNull BalanceView balance, @NonNull ImageView icon,
      @NonNull ImageWithDescriptionView imageWithDescription, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.root = root;
    this.button = button;
    this.balance = balance;
    this.icon = icon;
    this.imageWithDescription = imageWithDescription;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static BalanceCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the inflater has no container to take layout params from and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater returns the new view rather than the parent, which bind
    // needs. Attaching is left to the addView step, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(LayoutIds.balance_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceCardBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call. id always holds
    // the id of the view last sought, so the message names the one that was missing.
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.balance;
      BalanceView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = ViewIds.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.image_with_description;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new BalanceCardBinding((ConstraintLayout) rootView, button, balance, icon,
          imageWithDescription, titleText, subtitleText);
    }
    // getResourceName turns the numeric id into its qualified resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
