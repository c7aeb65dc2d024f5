/*
 * Holds the root LinearLayout and bvPromotion view of the promotion banner layout as a view
 * binding. inflate creates the layout unattached, optionally adds it to parent, and calls bind,
 * which finds bvPromotion or throws.
 */
package com.fenretia.wallet.promotions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_promotion_banner.xml: the views the callers use, looked up by id.
 */
public final class FragmentPromotionBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bvPromotion;

  /**
   * Private, so bind is the only way to build one, and it does so only once bvPromotion is found.
   */
  private FragmentPromotionBannerBinding(@NonNull LinearLayout rootView, @NonNull View bvPromotion) {
    this.rootView = rootView;
    this.bvPromotion = bvPromotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromotionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromotionBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_promotion_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromotionBannerBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block jumps to the throw below with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.bvPromotion;
      View bvPromotion = ViewBindings.findChildViewById(rootView, id);
      if (bvPromotion == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new FragmentPromotionBannerBinding((LinearLayout) rootView, bvPromotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
