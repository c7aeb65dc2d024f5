/*
 * Wraps the crypto_interest_card layout's root LinearLayout and its single CardView, reached
 * through inflate or bind. bind fails with a NullPointerException naming the id when bannerCard is
 * absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for crypto_interest_card.xml: the views the callers use, looked up by id.
 */
public final class CryptoInterestCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView bannerCard;

  private CryptoInterestCardBinding(@NonNull LinearLayout rootView, @NonNull CardView bannerCard) {
    this.rootView = rootView;
    this.bannerCard = bannerCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CryptoInterestCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CryptoInterestCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; the view is added below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.crypto_interest_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CryptoInterestCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerCard;
      CardView bannerCard = ViewBindings.findChildViewById(rootView, id);
      if (bannerCard == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; binding any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new CryptoInterestCardBinding((LinearLayout) rootView, bannerCard);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
