/*
 * Wraps fragment_dashboard: a RecyclerView and an included skeleton block below a LinearLayout
 * root. inflate creates the tree and hands its root to bind, which finds the list, passes the
 * skeleton view to SkeletonBinding.bind, and returns both with the root.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_dashboard.xml: the views the callers use, looked up by id.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * A binding wrapping the included skeleton view, not the view itself; its root is reached
   * through its own getRoot().
   */
  @NonNull
  public final SkeletonBinding skeleton;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler, @NonNull SkeletonBinding skeleton) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.skeleton = skeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach; the caller places getRoot() itself.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recycler is looked up first, so if both are missing the message names recycler.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.skeleton;
      // Found as a plain View because its wrapper type comes from SkeletonBinding.bind on the next
      // step.
      View skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }
      SkeletonBinding binding_skeleton = SkeletonBinding.bind(skeleton);

      return new FragmentDashboardBinding((LinearLayout) rootView, recycler, binding_skeleton);
    }
    // Reached only by break; id holds R.id.recycler or R.id.skeleton, whichever was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
