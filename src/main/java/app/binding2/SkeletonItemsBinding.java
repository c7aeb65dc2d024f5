/*
 * Binds the two skeleton item children of a LinearLayout-rooted layout. Only bind creates
 * instances, from a view that was inflated elsewhere.
 */
package app.binding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.ViewIds;
import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;

public final class SkeletonItemsBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, so callers need no cast.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final SkeletonBaseItemView firstSkeleton;

  @NonNull
  public final SkeletonBaseItemView secondSkeleton;

  private SkeletonItemsBinding(@NonNull LinearLayout root,
      @NonNull SkeletonBaseItemView firstSkeleton, @NonNull SkeletonBaseItemView secondSkeleton) {
    this.root = root;
    this.firstSkeleton = firstSkeleton;
    this.secondSkeleton = secondSkeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static SkeletonItemsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // If first_skeleton is missing, its ID is reported and second_skeleton is never searched.
    missingId: {
      id = ViewIds.first_skeleton;
      SkeletonBaseItemView firstSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (firstSkeleton == null) {
        break missingId;
      }

      id = ViewIds.second_skeleton;
      SkeletonBaseItemView secondSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (secondSkeleton == null) {
        break missingId;
      }

      // This throws ClassCastException if rootView is not a LinearLayout, even when both children
      // exist.
      return new SkeletonItemsBinding((LinearLayout) rootView, firstSkeleton, secondSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
