/*
 * Binds a ConstraintLayout that holds a button group and an image-with-description view. It has
 * only bind and no inflate, so it works on a root inflated elsewhere. ScrollContentBinding2 calls
 * it for one of its child views.
 */
package app.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;

public final class ImageDescriptionGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroupView buttonGroup;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  private ImageDescriptionGroupBinding(@NonNull ConstraintLayout rootView,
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
  public static ImageDescriptionGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button group is checked first, so if both views are missing the exception names
      // buttonGroup.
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

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a wrong root type.
      return new ImageDescriptionGroupBinding((ConstraintLayout) rootView, buttonGroup,
          imageDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
