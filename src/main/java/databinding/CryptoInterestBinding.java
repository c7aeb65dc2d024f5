/*
 * Holds the root LinearLayout of the crypto_interest layout together with its RecyclerView and
 * Button, so callers reach them without repeated id lookups. Callers either inflate the layout,
 * which then binds the new tree, or call bind on a tree they already have. Both paths end in the
 * private constructor, and a missing required view ends in a NullPointerException naming its id.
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
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for crypto_interest.xml: the views the callers use, looked up by id.
 */
public final class CryptoInterestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView interestList;

  @NonNull
  public final Button confirmButton;

  private CryptoInterestBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView interestList, @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.interestList = interestList;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CryptoInterestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CryptoInterestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root the parent's layout
    // params, while the next step decides whether to attach it.
    View root = inflater.inflate(R.layout.crypto_interest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CryptoInterestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id names the first view not
    // found. For example, with interestList present but confirmButton absent, the message ends
    // with confirmButton's resource name.
    missingId: {
      id = R.id.interestList;
      RecyclerView interestList = ViewBindings.findChildViewById(rootView, id);
      if (interestList == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      return new CryptoInterestBinding((LinearLayout) rootView, interestList, confirmButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
