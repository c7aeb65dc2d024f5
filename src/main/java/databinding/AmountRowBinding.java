/*
 * Inflates a row layout straight into a required parent and binds its icon and three text views.
 * Because the layout is added to the parent, bind treats the parent itself as the root and
 * searches its children for each id in turn.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for amount_row.xml: the views the callers use, looked up by id.
 */
public final class AmountRowBinding implements ViewBinding {
  /**
   * A plain View because it is the caller's parent, not a root this layout defines.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView tvSubText;

  @NonNull
  public final TextView tvText;

  private AmountRowBinding(@NonNull View rootView, @NonNull ImageView icon, @NonNull TextView label, @NonNull TextView tvSubText, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.icon = icon;
    this.label = label;
    this.tvSubText = tvSubText;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AmountRowBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is mandatory: the layout is inflated into it and it becomes the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so there is no separate root
    // to return.
    inflater.inflate(R.layout.amount_row, parent);
    return bind(parent);
  }

  @NonNull
  public static AmountRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups search the parent's children in order, so views with these ids already in the
      // parent from an earlier inflate are found before the new ones.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.tvSubText;
      TextView tvSubText = ViewBindings.findChildViewById(rootView, id);
      if (tvSubText == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new AmountRowBinding(rootView, icon, label, tvSubText, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
