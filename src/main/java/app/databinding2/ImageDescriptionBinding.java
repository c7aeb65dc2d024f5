/*
 * Binds a layout with an image-with-description view and a progress bar under a ConstraintLayout
 * root. The single inflate overload needs an explicit parent argument; it creates the layout,
 * optionally attaches it, and passes the root to bind. bind looks up both children by ID in order
 * and returns the holder only if both exist; otherwise it throws, naming the first missing ID.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;

public final class ImageDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved first, from the image_with_description ID; if it is missing, the progress bar is
   * never looked up.
   */
  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final ProgressBar progressBar;

  private ImageDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageWithDescriptionView imageWithDescription, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.imageWithDescription = imageWithDescription;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root layout params from it without
    // attaching; attaching happens only through addView below.
    View root = inflater.inflate(res.Layouts.image_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be named in the exception.
    int id;
    missingId: {
      id = res.Ids.image_with_description;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = res.Ids.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ImageDescriptionBinding((ConstraintLayout) rootView, imageWithDescription,
          progressBar);
    }
    // id holds whichever of the two lookups broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
