/*
 * Binds an existing view tree with a LinearLayout root to two SkeletonBaseItemView children. There
 * is no inflate here, so the caller must supply a view already built from the layout. bind finds
 * firstSkeleton and then secondSkeleton, and throws a NullPointerException naming the first
 * missing ID.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;

import app.resources6.ViewResourceIds;

public final class SkeletonLoadingBinding implements ViewBinding {
  @NonNull
  public final SkeletonBaseItemView firstSkeleton;

  @NonNull
  public final SkeletonBaseItemView secondSkeleton;

  @NonNull
  private final LinearLayout rootView;

  private SkeletonLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull SkeletonBaseItemView firstSkeleton, @NonNull SkeletonBaseItemView secondSkeleton) {
    this.rootView = rootView;
    this.firstSkeleton = firstSkeleton;
    this.secondSkeleton = secondSkeleton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SkeletonLoadingBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so the error message names the view that failed; the
    // LinearLayout cast runs only once both skeletons are found.
    int id = ViewResourceIds.firstSkeleton;
    missingId: {
      SkeletonBaseItemView firstSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (firstSkeleton == null) {
        break missingId;
      }

      id = ViewResourceIds.secondSkeleton;
      SkeletonBaseItemView secondSkeleton = ViewBindings.findChildViewById(rootView, id);
      if (secondSkeleton == null) {
        break missingId;
      }

      return new SkeletonLoadingBinding((LinearLayout) rootView, firstSkeleton, secondSkeleton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
