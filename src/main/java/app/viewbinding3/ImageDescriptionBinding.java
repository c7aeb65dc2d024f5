/*
 * Inflates or wraps a ConstraintLayout whose single required child is an image-with-description
 * view. bind finds that child by id and builds the binding. The container field is the root
 * itself, cast a second time, so root and container refer to the same object.
 */
package app.viewbinding3;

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

  /**
   * Same object as the root; set by casting rootView in bind, not found by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  private ImageDescriptionBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout container,
      @NonNull ImageWithDescriptionView imageWithDescription) {
    this.root = root;
    this.container = container;
    this.imageWithDescription = imageWithDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root that bind casts. parent only shapes its
    // LayoutParams, and attaching with true requires a non-null parent.
    View root = inflater.inflate(R.layout.image_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view when it is missing.
    int id;
    // A single lookup, so a break means image_with_description is absent, and id then names it for
    // the message.
    missingId: {
      id = R.id.image_with_description;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      // Both this cast and the root argument below need rootView to be a ConstraintLayout;
      // otherwise they throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new ImageDescriptionBinding((ConstraintLayout) rootView, container,
          imageWithDescription);
    }
    // Reached only by break; the numeric id becomes its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
