/*
 * Binds a layout with a FrameLayout root containing five skeleton item views, each found by its
 * own ID. `inflate` builds the tree and delegates to `bind`. `bind` searches for the items one by
 * one in order, stops at the first one not found, and throws with that ID's resource name. Only
 * when all five exist does it cast the root and build the binding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class SkeletonFrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final SkeletonBaseItemView skeletonItem1;

  @NonNull
  public final SkeletonBaseItemView skeletonItem2;

  @NonNull
  public final SkeletonBaseItemView skeletonItem3;

  @NonNull
  public final SkeletonBaseItemView skeletonItem4;

  @NonNull
  public final SkeletonBaseItemView skeletonItem5;

  private SkeletonFrameBinding(@NonNull FrameLayout root,
      @NonNull SkeletonBaseItemView skeletonItem1, @NonNull SkeletonBaseItemView skeletonItem2,
      @NonNull SkeletonBaseItemView skeletonItem3, @NonNull SkeletonBaseItemView skeletonItem4,
      @NonNull SkeletonBaseItemView skeletonItem5) {
    this.root = root;
    this.skeletonItem1 = skeletonItem1;
    this.skeletonItem2 = skeletonItem2;
    this.skeletonItem3 = skeletonItem3;
    this.skeletonItem4 = skeletonItem4;
    this.skeletonItem5 = skeletonItem5;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static SkeletonFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent during inflation, while attaching is left to the later
    // `addView`, so `attachToParent` must be false when `parent` is null.
    View root = inflater.inflate(LayoutIds.skeletonFrame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonFrameBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the single error path below. `id` is set before each search,
    // so it always holds the ID of the item being sought when the break happens.
    missingId: {
      id = ViewResourceIds.skeletonFrameItem1;
      SkeletonBaseItemView skeletonItem1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem1 == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonFrameItem2;
      SkeletonBaseItemView skeletonItem2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem2 == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonFrameItem3;
      SkeletonBaseItemView skeletonItem3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem3 == null) {
        break missingId;
      }

      // Worked case: items 1 to 3 found and item 4 missing. The block exits with `id` equal to
      // `ViewResourceIds.skeletonFrameItem4`, item 5 is never searched, and the exception names
      // item 4.
      id = ViewResourceIds.skeletonFrameItem4;
      SkeletonBaseItemView skeletonItem4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem4 == null) {
        break missingId;
      }

      // Last lookup; passing it means all five items are present.
      id = ViewResourceIds.skeletonFrameItem5;
      SkeletonBaseItemView skeletonItem5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem5 == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all five lookups. A root of another type therefore
      // fails with ClassCastException, not a missing-ID error.
      return new SkeletonFrameBinding((FrameLayout) rootView, skeletonItem1, skeletonItem2,
          skeletonItem3, skeletonItem4, skeletonItem5);
    }
    // Turns the numeric ID of the first missing item into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
