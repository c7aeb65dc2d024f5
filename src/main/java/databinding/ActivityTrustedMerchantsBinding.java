/*
 * Wraps a layout that holds a nested toolbar layout, an empty-state view and a RecyclerView,
 * without the data-binding runtime. bind looks up each id in turn under the root and wraps the
 * toolbar child in its own ToolbarLayoutBinding. The first absent id ends the search and is
 * reported in a NullPointerException. Otherwise the LinearLayout root and the three parts go into
 * the private constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_trusted_merchants.xml: the views the callers use, looked up by id.
 */
public final class ActivityTrustedMerchantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final View iwdvEmptyState;

  @NonNull
  public final RecyclerView rvTrustedMerchants;

  private ActivityTrustedMerchantsBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLayoutBinding toolbar, @NonNull View iwdvEmptyState, @NonNull RecyclerView rvTrustedMerchants) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.iwdvEmptyState = iwdvEmptyState;
    this.rvTrustedMerchants = rvTrustedMerchants;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrustedMerchantsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrustedMerchantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_trusted_merchants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrustedMerchantsBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is wrapped in its own binding here, before iwdvEmptyState and
      // rvTrustedMerchants are looked up.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = R.id.iwdvEmptyState;
      View iwdvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (iwdvEmptyState == null) {
        break missingId;
      }

      id = R.id.rvTrustedMerchants;
      RecyclerView rvTrustedMerchants = ViewBindings.findChildViewById(rootView, id);
      if (rvTrustedMerchants == null) {
        break missingId;
      }

      return new ActivityTrustedMerchantsBinding((LinearLayout) rootView, binding_toolbar, iwdvEmptyState, rvTrustedMerchants);
    }
    // Example: if toolbar and iwdvEmptyState are found but rvTrustedMerchants is absent, id stays
    // at R.id.rvTrustedMerchants and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
