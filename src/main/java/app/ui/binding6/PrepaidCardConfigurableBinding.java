/*
 * Wraps a linear-layout container that holds one prepaid card view found by id. inflate creates
 * the container from its layout, adds it to the parent only on request, and calls bind. bind
 * returns a binding or throws NullPointerException naming the missing id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.prepaid.ui.view.PrepaidCardConfigurableView;

import res.R;

/**
 * A view binding representing the structure of prepaid_card_configurable_view.
 */
public final class PrepaidCardConfigurableBinding implements ViewBinding {

  @NonNull
  private final LinearLayout root;

  @NonNull
  public final PrepaidCardConfigurableView prepaidCardView;

  private PrepaidCardConfigurableBinding(
      @NonNull LinearLayout root,
      @NonNull PrepaidCardConfigurableView prepaidCardView) {
    this.root = root;
    this.prepaidCardView = prepaidCardView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PrepaidCardConfigurableBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early only when the card view is missing, so id then holds
    // R.id.prepaidCardView.
    missingId: {
      id = R.id.prepaidCardView;
      PrepaidCardConfigurableView prepaidCardView = ViewBindings.findChildViewById(rootView, id);
      if (prepaidCardView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the child lookup, so a wrong root type
      // surfaces as ClassCastException only when the card view exists.
      return new PrepaidCardConfigurableBinding((LinearLayout) rootView, prepaidCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PrepaidCardConfigurableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.prepaid_card_configurable_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
