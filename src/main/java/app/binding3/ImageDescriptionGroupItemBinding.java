/*
 * Binds the image-description group item layout, with the same two children and lookup order as
 * ImageDescriptionGroupBinding but with an inflate method of its own. inflate builds the view from
 * the imageDescriptionGroupItem layout resource and attaches it to parent only on request. bind
 * then finds the button group and image-description views, throwing with the resource name of the
 * first one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;

public final class ImageDescriptionGroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroupView buttonGroup;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  private ImageDescriptionGroupItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupView buttonGroup,
      @NonNull ImageWithDescriptionView imageDescription) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.imageDescription = imageDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDescriptionGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false uses its layout parameters without attaching; the addView below
    // attaches only when asked.
    View root = inflater.inflate(LayoutIds.imageDescriptionGroupItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionGroupItemBinding bind(@NonNull View rootView) {
    // Holds whichever ID was tried last, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = ViewResourceIds.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = ViewResourceIds.imageDescription;
      ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ImageDescriptionGroupItemBinding((ConstraintLayout) rootView, buttonGroup,
          imageDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
