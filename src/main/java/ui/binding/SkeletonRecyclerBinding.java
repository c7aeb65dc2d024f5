/*
 * Binds a layout with two RecyclerViews, a skeleton view and an included sub-layout under a
 * ConstraintLayout root. The included part is not stored as a view but as an ImageTextBinding
 * built from the view found by id. inflate creates the layout and calls bind, which finds each
 * child in a fixed order and throws naming the first id it cannot find.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;

public final class SkeletonRecyclerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding object, not a view; it is built in bind from the view with id
   * included_binding.
   */
  @NonNull
  public final ImageTextBinding includedBinding;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TwoWaySkeletonView skeletonView;

  private SkeletonRecyclerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageTextBinding includedBinding, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView secondRecyclerView, @NonNull TwoWaySkeletonView skeletonView) {
    this.rootView = rootView;
    this.includedBinding = includedBinding;
    this.recyclerView = recyclerView;
    this.secondRecyclerView = secondRecyclerView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the parent's layout params while leaving attachment to addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(res.layout.skeleton_recycler_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = res.id.included_binding;
      // Typed as a plain View because it is only passed on to ImageTextBinding.bind.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by this nested bind leaves the
      // method before the recyclers and skeleton view are checked.
      ImageTextBinding binding_includedBinding = ImageTextBinding.bind(includedBinding);

      // The ids recyclerView and skeletonViewTwo are used as written; the skeletonView field is
      // bound to skeletonViewTwo.
      id = res.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = res.id.second_recycler_view;
      RecyclerView secondRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (secondRecyclerView == null) {
        break missingId;
      }

      id = res.id.skeletonViewTwo;
      TwoWaySkeletonView skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child was found.
      return new SkeletonRecyclerBinding((ConstraintLayout) rootView, binding_includedBinding,
          recyclerView, secondRecyclerView, skeletonView);
    }
    // id holds the last lookup tried, which is the one that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
