/*
 * Binds a scroll layout whose ScrollView root holds a skeleton placeholder block, a RecyclerView
 * and an image-description group. Two of the children are included layouts. bind finds each of
 * their container views by ID and wraps it in its own binding, SkeletonContentBinding or
 * ImageDescriptionGroupBinding, so callers reach the inner views through nested fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class ScrollContentBinding2 implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SkeletonContentBinding skeletonLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageDescriptionGroupBinding imageDescriptionLayout;

  private ScrollContentBinding2(@NonNull ScrollView rootView,
      @NonNull SkeletonContentBinding skeletonLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageDescriptionGroupBinding imageDescriptionLayout) {
    this.rootView = rootView;
    this.skeletonLayout = skeletonLayout;
    this.recyclerView = recyclerView;
    this.imageDescriptionLayout = imageDescriptionLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.scrollContent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContentBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewResourceIds.skeletonLayout;
      // Typed as a plain View because it is handed straight to SkeletonContentBinding.bind rather
      // than stored.
      View skeletonLayout = ViewBindings.findChildViewById(rootView, id);
      if (skeletonLayout == null) {
        break missingId;
      }
      // Runs before the recycler view is looked up. If the skeleton layout lacks one of its own
      // views, the exception comes from the nested bind and names that inner ID, and the later
      // lookups here never run.
      SkeletonContentBinding binding_skeletonLayout = SkeletonContentBinding.bind(skeletonLayout);

      id = ViewResourceIds.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewResourceIds.imageDescriptionLayout;
      View imageDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageDescriptionLayout == null) {
        break missingId;
      }
      // Like the skeleton, this nested bind throws its own exception, naming buttonGroup or
      // imageDescription, if the group is incomplete.
      ImageDescriptionGroupBinding binding_imageDescriptionLayout = ImageDescriptionGroupBinding.bind(imageDescriptionLayout);

      // Only the root is cast here; the two nested bindings already validated their own roots as
      // ConstraintLayout.
      return new ScrollContentBinding2((ScrollView) rootView, binding_skeletonLayout, recyclerView,
          binding_imageDescriptionLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
