/*
 * Binds fragment_crypto_general_maintenance, which exposes a single ImageWithDescriptionView below
 * a LinearLayout root. Inflating and binding share one path: both inflate overloads call bind on
 * the new root. bind performs the one lookup and either builds the binding or throws.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_crypto_general_maintenance.xml: the views the callers use, looked up by id.
 */
public final class FragmentCryptoGeneralMaintenanceBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the top view of the inflated tree, cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  private FragmentCryptoGeneralMaintenanceBinding(@NonNull LinearLayout rootView, @NonNull ImageWithDescriptionView imageWithDescription) {
    this.rootView = rootView;
    this.imageWithDescription = imageWithDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoGeneralMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoGeneralMaintenanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; attaching is done by addView below, so bind
    // always receives the inflated root itself rather than parent.
    View root = inflater.inflate(R.layout.fragment_crypto_general_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoGeneralMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      return new FragmentCryptoGeneralMaintenanceBinding((LinearLayout) rootView, imageWithDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name that getResourceName returns
    // for the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
