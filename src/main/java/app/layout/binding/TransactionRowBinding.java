/*
 * Binds the transaction-row layout: bind looks under the root for the icon, title, amount and date
 * views in that order, and builds the binding only when all four are found. Otherwise it stops at
 * the first absent view and throws a NullPointerException with that view's resource name.
 */
package app.layout.binding;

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

import app.layout.R;

public final class TransactionRowBinding implements ViewBinding {
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView icon;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  private TransactionRowBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ImageView icon,
      @NonNull TextView titleText,
      @NonNull TextView amountText,
      @NonNull TextView dateText
  ) {
    this.rootView = rootView;
    this.icon = icon;
    this.titleText = titleText;
    this.amountText = amountText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransactionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout parameters; attachToParent true requires a
    // non-null parent, as addView is called on it.
    View root = inflater.inflate(R.layout.layout_transaction_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransactionRowBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so breaking out leaves id on the view that failed; for
    // example, a missing date view reports transaction_date.
    missingId: {
      id = R.id.transaction_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.transaction_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.transaction_amount;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }
      id = R.id.transaction_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }
      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new TransactionRowBinding((ConstraintLayout) rootView, icon, titleText, amountText,
          dateText);
    }
    // getResourceName turns the numeric ID into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
