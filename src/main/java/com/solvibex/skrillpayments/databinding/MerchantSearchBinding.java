/*
 * Wraps the merchant search layout, a FrameLayout root with a merchants RecyclerView and a
 * not-found image and label, so callers reach those views through final fields instead of repeated
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind resolves all
 * three children by id and is the only caller of the private constructor, so an instance exists
 * only when every view was found.
 */
package com.solvibex.skrillpayments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_merchant_search.xml: the views the callers use, looked up by id.
 */
public final class MerchantSearchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivMerchantNotFound;

  @NonNull
  public final RecyclerView rvMerchants;

  @NonNull
  public final TextView tvMerchantNotFound;

  private MerchantSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMerchantNotFound, @NonNull RecyclerView rvMerchants, @NonNull TextView tvMerchantNotFound) {
    this.rootView = rootView;
    this.ivMerchantNotFound = ivMerchantNotFound;
    this.rvMerchants = rvMerchants;
    this.tvMerchantNotFound = tvMerchantNotFound;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MerchantSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MerchantSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and the attaching
    // happens below instead. With attachToParent true, parent has to be non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_merchant_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MerchantSearchBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it naming the first missing view. If
    // the image is found but rvMerchants is not, the error ends with the resource name for
    // rvMerchants.
    missingId: {
      id = R.id.ivMerchantNotFound;
      ImageView ivMerchantNotFound = ViewBindings.findChildViewById(rootView, id);
      if (ivMerchantNotFound == null) {
        break missingId;
      }

      id = R.id.rvMerchants;
      RecyclerView rvMerchants = ViewBindings.findChildViewById(rootView, id);
      if (rvMerchants == null) {
        break missingId;
      }

      id = R.id.tvMerchantNotFound;
      TextView tvMerchantNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvMerchantNotFound == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root class throws
      // ClassCastException here.
      return new MerchantSearchBinding((FrameLayout) rootView, ivMerchantNotFound, rvMerchants, tvMerchantNotFound);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
