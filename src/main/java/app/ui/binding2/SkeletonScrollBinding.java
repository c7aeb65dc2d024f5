/*
 * Gives typed access to a layout whose NestedScrollView root holds a FragmentContainerView, a
 * RecyclerView, a TwoWaySkeletonView and a title TextView. inflate builds the tree and hands it to
 * bind, which resolves those four children by ID in that order and builds the binding only if none
 * is missing. The scrollView field and getRoot both refer to the root view.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;

public final class SkeletonScrollBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView root;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwoWaySkeletonView skeleton;

  @NonNull
  public final TextView titleText;

  private SkeletonScrollBinding(@NonNull NestedScrollView root,
      @NonNull FragmentContainerView fragmentContainer, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull TwoWaySkeletonView skeleton,
      @NonNull TextView titleText) {
    this.root = root;
    this.fragmentContainer = fragmentContainer;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.skeleton = skeleton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static SkeletonScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than the parent. It is added
    // to parent only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.r, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SkeletonScrollBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view so its ID can be reported.
    int id;
    missingId: {
      // The fragment container's lookup runs first, so if it is missing it is reported before
      // anything else.
      id = ResourceIds.A;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // scrollView is rootView cast, not a looked-up child, because findChildViewById never
      // returns the root itself. A root that is not a NestedScrollView throws ClassCastException
      // here, once the first lookup has passed.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = ResourceIds.p0;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ResourceIds.I0;
      TwoWaySkeletonView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = ResourceIds.S0;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SkeletonScrollBinding((NestedScrollView) rootView, fragmentContainer, scrollView, recyclerView, skeleton, titleText);
    }
    // id holds whichever ID was being searched when the block was left. For example, if only the
    // title TextView is absent, id holds the title's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
