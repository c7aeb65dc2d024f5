/*
 * View binding for disclaimer.xml, whose root is a LinearLayout. inflate always inflates
 * unattached and adds the root to the parent only on request. bind finds the three required
 * children by id in a fixed order and casts the root to LinearLayout, throwing a
 * NullPointerException that names the first missing id.
 */
package cryptobinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.GenericListItemView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for disclaimer.xml: the views the callers use, looked up by id.
 */
public final class DisclaimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar coinNetworkItem;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final GenericListItemView item;

  /**
   * Private, so instances come only from bind, after each child has been found.
   */
  private DisclaimerBinding(@NonNull LinearLayout rootView, @NonNull Toolbar coinNetworkItem, @NonNull TextView disclaimer, @NonNull GenericListItemView item) {
    this.rootView = rootView;
    this.coinNetworkItem = coinNetworkItem;
    this.disclaimer = disclaimer;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DisclaimerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the layout itself. With attachToParent true, the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.disclaimer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisclaimerBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so the failure message after the block names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.coinNetworkItem;
      Toolbar coinNetworkItem = ViewBindings.findChildViewById(rootView, id);
      if (coinNetworkItem == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.item;
      GenericListItemView item = ViewBindings.findChildViewById(rootView, id);
      if (item == null) {
        break missingId;
      }

      // The cast requires bind to receive this layout's LinearLayout root; any other root type
      // throws ClassCastException here.
      return new DisclaimerBinding((LinearLayout) rootView, coinNetworkItem, disclaimer, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
