/*
 * Wraps the skeleton_layout layout, which has a LinearLayout root and one ConstraintLayout child
 * under the id clSkeletonContainer. Both inflate overloads end in bind. bind returns an instance
 * only when that child exists beneath the given root, and otherwise throws naming the id.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for skeleton_layout.xml: the views the callers use, looked up by id.
 */
public final class SkeletonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSkeletonContainer;

  private SkeletonLayoutBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clSkeletonContainer) {
    this.rootView = rootView;
    this.clSkeletonContainer = clSkeletonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SkeletonLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the value passed to bind is always the layout root,
    // even when a parent is given.
    View root = inflater.inflate(R.layout.skeleton_layout, parent, false);
    // addView on parent means attachToParent true with a null parent fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clSkeletonContainer;
      // The search covers only the subtree under rootView, so the container must sit inside this
      // layout.
      ConstraintLayout clSkeletonContainer = ViewBindings.findChildViewById(rootView, id);
      if (clSkeletonContainer == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new SkeletonLayoutBinding((LinearLayout) rootView, clSkeletonContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
