/*
 * Binds the list fragment layout: a ConstraintLayout root holding a fragment container, a
 * RecyclerView and a skeleton view. inflate creates the layout and calls bind. bind looks up the
 * three children in a fixed order and builds the binding only if all are found; otherwise it
 * throws, naming the first one missing.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;

public final class FragmentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwoWaySkeletonView skeletonView;

  private FragmentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull RecyclerView recyclerView,
      @NonNull TwoWaySkeletonView skeletonView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.recyclerView = recyclerView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails in addView below.
    View root = inflater.inflate(LayoutIds.fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id in id and breaks out of this block on null, so the code
    // after the block always knows which view was missing.
    missingId: {
      id = ViewIds.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // Example: if the container is found but this lookup returns null, id is
      // fragment_list_recycler_view and the skeleton lookup never runs.
      id = ViewIds.fragment_list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.fragmentListSkeletonView;
      TwoWaySkeletonView skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      // The root is cast only after all three children are found.
      return new FragmentListBinding((ConstraintLayout) rootView, fragmentContainer, recyclerView,
          skeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
