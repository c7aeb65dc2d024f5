/*
 * Binds a layout whose root is a skeleton view that must contain seven skeleton items, each found
 * by its own ID. `inflate` builds the tree and passes it to `bind`. `bind` casts the root first,
 * then searches for items 1 through 7 in order, throwing with the resource name of the first one
 * absent. The result exposes the root twice, as `root` and `skeletonView`, along with the seven
 * items.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;
import com.fenretia.wallet.components.skeleton.SkeletonView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class SkeletonListBinding implements ViewBinding {
  @NonNull
  private final SkeletonView root;

  @NonNull
  public final SkeletonView skeletonView;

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

  @NonNull
  public final SkeletonBaseItemView skeletonItem6;

  @NonNull
  public final SkeletonBaseItemView skeletonItem7;

  private SkeletonListBinding(@NonNull SkeletonView root, @NonNull SkeletonView skeletonView,
      @NonNull SkeletonBaseItemView skeletonItem1, @NonNull SkeletonBaseItemView skeletonItem2,
      @NonNull SkeletonBaseItemView skeletonItem3, @NonNull SkeletonBaseItemView skeletonItem4,
      @NonNull SkeletonBaseItemView skeletonItem5, @NonNull SkeletonBaseItemView skeletonItem6,
      @NonNull SkeletonBaseItemView skeletonItem7) {
    this.root = root;
    this.skeletonView = skeletonView;
    this.skeletonItem1 = skeletonItem1;
    this.skeletonItem2 = skeletonItem2;
    this.skeletonItem3 = skeletonItem3;
    this.skeletonItem4 = skeletonItem4;
    this.skeletonItem5 = skeletonItem5;
    this.skeletonItem6 = skeletonItem6;
    this.skeletonItem7 = skeletonItem7;
  }

  @Override
  @NonNull
  public SkeletonView getRoot() {
    return root;
  }

  @NonNull
  public static SkeletonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params during inflation without attaching. The explicit `addView`
    // runs only when asked, and a null parent is valid only when `attachToParent` is false.
    View root = inflater.inflate(LayoutIds.skeletonList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonListBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups share this labeled block, so a miss at any step jumps straight to the
    // error after the block. `id` identifies which step failed.
    missingId: {
      // This cast runs before any lookup. A root that is not a SkeletonView throws
      // ClassCastException before any missing-ID check, unlike the bindings that cast last.
      SkeletonView skeletonView = (SkeletonView) rootView;

      // Each search is preceded by storing its ID. The reported ID is therefore always the
      // lowest-numbered item that is missing.
      id = ViewResourceIds.skeletonListItem1;
      SkeletonBaseItemView skeletonItem1 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem1 == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonListItem2;
      SkeletonBaseItemView skeletonItem2 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem2 == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonListItem3;
      SkeletonBaseItemView skeletonItem3 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem3 == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonListItem4;
      SkeletonBaseItemView skeletonItem4 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem4 == null) {
        break missingId;
      }

      id = ViewResourceIds.skeletonListItem5;
      SkeletonBaseItemView skeletonItem5 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem5 == null) {
        break missingId;
      }

      // Worked case: items 1 to 5 found and item 6 missing. The block breaks with `id` equal to
      // `ViewResourceIds.skeletonListItem6`, item 7 is not searched, and the message names item 6
      // only.
      id = ViewResourceIds.skeletonListItem6;
      SkeletonBaseItemView skeletonItem6 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem6 == null) {
        break missingId;
      }

      // Reaching this lookup means items 1 to 6 were all found.
      id = ViewResourceIds.skeletonListItem7;
      SkeletonBaseItemView skeletonItem7 = ViewBindings.findChildViewById(rootView, id);
      if (skeletonItem7 == null) {
        break missingId;
      }

      // The root is cast again to the same type, so `root` and `skeletonView` refer to one object.
      return new SkeletonListBinding((SkeletonView) rootView, skeletonView, skeletonItem1,
          skeletonItem2, skeletonItem3, skeletonItem4, skeletonItem5, skeletonItem6, skeletonItem7);
    }
    // The resource name of the failing item's ID becomes the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
