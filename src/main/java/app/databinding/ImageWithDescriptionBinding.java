/*
 * Binds a ConstraintLayout screen made of a button group, an image-with-description header and a
 * fragment container for content. Both inflate overloads end in bind. bind resolves the three
 * children by ID in order and returns the holder only when all are present; otherwise it throws a
 * NullPointerException with the missing ID's resource name. No included layouts are involved, so
 * every field is a direct view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;

public final class ImageWithDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroupView buttonGroup;

  /**
   * Found through a header-specific ID, not the ID that DetailsScreenBinding uses for its field of
   * the same name.
   */
  @NonNull
  public final ImageWithDescriptionView descriptionImage;

  /**
   * Resolved from a content-specific ID, distinct from the fragment container ID that
   * FragmentContainerBinding looks up.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  private ImageWithDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupView buttonGroup, @NonNull ImageWithDescriptionView descriptionImage,
      @NonNull FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.descriptionImage = descriptionImage;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageWithDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no parent layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageWithDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Resources.LayoutIds.imageWithDescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageWithDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // The order is button group, then header image, then fragment container. The first absent
    // child in that order is the one reported.
    missingId: {
      id = Resources.Ids.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = Resources.Ids.headerDescriptionImage;
      ImageWithDescriptionView descriptionImage = ViewBindings.findChildViewById(rootView, id);
      if (descriptionImage == null) {
        break missingId;
      }

      id = Resources.Ids.contentFragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      return new ImageWithDescriptionBinding((ConstraintLayout) rootView, buttonGroup,
          descriptionImage, fragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
