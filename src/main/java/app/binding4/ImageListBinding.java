/*
 * Binds the image list layout, a ConstraintLayout root with an image-with-description view, a
 * RecyclerView and a skeleton view. inflate creates the layout, attaches it to parent only when
 * asked, and calls bind. bind resolves the three children by id in that order and returns the
 * binding only if every one exists.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;

public final class ImageListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageWithDescriptionView imageWithDescriptionView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwoWaySkeletonView skeletonView;

  private ImageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageWithDescriptionView imageWithDescriptionView,
      @NonNull RecyclerView recyclerView, @NonNull TwoWaySkeletonView skeletonView) {
    this.rootView = rootView;
    this.imageWithDescriptionView = imageWithDescriptionView;
    this.recyclerView = recyclerView;
    this.skeletonView = skeletonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.image_list, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageListBinding bind(@NonNull View rootView) {
    int id;
    // Each branch records its id before searching. A null result jumps past the return to the
    // throw below, which reports the resource name of that id.
    missingId: {
      id = ViewIds.image_with_description_view;
      ImageWithDescriptionView imageWithDescriptionView = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescriptionView == null) {
        break missingId;
      }

      id = ViewIds.image_list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Example: with the first two views present and this one absent, the thrown message names
      // skeletonView.
      id = ViewIds.skeletonView;
      TwoWaySkeletonView skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      // The root is cast after all lookups succeed, so a root that is not a ConstraintLayout fails
      // with ClassCastException.
      return new ImageListBinding((ConstraintLayout) rootView, imageWithDescriptionView,
          recyclerView, skeletonView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
