/*
 * Binds the image_description layout, a ConstraintLayout root holding one
 * ImageWithDescriptionView. inflate builds the tree without attaching, optionally adds it to
 * parent, then calls bind. bind finds the child by the image_with_description id, or throws a
 * NullPointerException carrying that id's resource name.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;


public final class ImageDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  private ImageDescriptionBinding(@NonNull ConstraintLayout root,
      @NonNull ImageWithDescriptionView imageWithDescription) {
    this.root = root;
    this.imageWithDescription = imageWithDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(app.fxrate.LayoutIds2.image_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = app.fxrate.ViewIds.image_with_description;
      // A null result here is the only path to the missing-view error; the root is never looked up
      // by id, only cast when the binding is built.
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new ImageDescriptionBinding((ConstraintLayout) rootView, imageWithDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
