/*
 * Wraps an inflated prepaid_card3ds_accepted layout in an object whose final fields hold its six
 * child views, so callers read them without searching by id again. Both inflate overloads end in
 * bind, the one place the views are found and checked, and bind can also wrap a view inflated
 * elsewhere. A binding is built only when every required child is present, and the layout's root
 * must be a LinearLayout.
 */
package cx;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for prepaid_card3ds_accepted.xml: the views the callers use, looked up by id.
 */
public final class PrepaidCard3dsAcceptedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCardIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvLastFourDigits;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnGoToDashboard;

  private PrepaidCard3dsAcceptedBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCardIcon, @NonNull TextView tvAmount, @NonNull TextView tvLastFourDigits, @NonNull TextView tvMerchantName, @NonNull TextView tvTitle, @NonNull Button btnGoToDashboard) {
    this.rootView = rootView;
    this.ivCardIcon = ivCardIcon;
    this.tvAmount = tvAmount;
    this.tvLastFourDigits = tvLastFourDigits;
    this.tvMerchantName = tvMerchantName;
    this.tvTitle = tvTitle;
    this.btnGoToDashboard = btnGoToDashboard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrepaidCard3dsAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_* attributes on the XML root are not resolved against a
    // container, and the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrepaidCard3dsAcceptedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only supplies the root's layout params, and
    // attaching is done below by hand, so bind always receives the layout's own root rather than
    // the parent.
    View root = inflater.inflate(R.layout.prepaid_card3ds_accepted, parent, false);
    // If this flag is true and parent is null, addView throws NullPointerException, so callers
    // that attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrepaidCard3dsAcceptedBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the block it still holds the id
    // that failed. Checks run in field order, so when several views are absent only the first one
    // is reported.
    int id;
    missingId: {
      id = R.id.ivCardIcon;
      ImageView ivCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardIcon == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvLastFourDigits;
      TextView tvLastFourDigits = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFourDigits == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      TextView tvMerchantName = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btnGoToDashboard;
      Button btnGoToDashboard = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToDashboard == null) {
        break missingId;
      }

      // This line is reached only when all six lookups found a view. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new PrepaidCard3dsAcceptedBinding((LinearLayout) rootView, ivCardIcon, tvAmount, tvLastFourDigits, tvMerchantName, tvTitle, btnGoToDashboard);
    }
    // getResourceName turns the numeric id into its package:type/name text. For example, a layout
    // without ivCardIcon fails on that id before any other lookup, and the exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
