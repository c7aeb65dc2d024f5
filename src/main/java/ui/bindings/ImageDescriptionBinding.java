/*
 * Binding for the image-with-description layout: a button, an ImageWithDescriptionView, a
 * ScrollView and a transparent toolbar on a ConstraintLayout root. bind resolves the four children
 * by ID in order, turns the toolbar view into its own ToolbarTransparentLayoutBinding, and throws
 * with the name of the first ID that has no matching view. Once built, every field is final and
 * points at the views of that one inflated layout.
 */
package ui.bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding;

public final class ImageDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The toolbar's own binding rather than a view, built in bind from the view under the toolbar
   * ID.
   */
  @NonNull
  public final ToolbarTransparentLayoutBinding toolbar;

  private ImageDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageWithDescriptionView imageDescription, @NonNull ScrollView scrollView,
      @NonNull ToolbarTransparentLayoutBinding toolbar) {
    this.rootView = rootView;
    this.button = button;
    this.imageDescription = imageDescription;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; bind needs the layout root, so attaching is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(ResourceIds.LayoutIds.imageDescription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the IDs: button comes from descriptionButton and scrollView from
      // descriptionScrollView.
      id = ResourceIds.ViewIds.descriptionButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.imageDescription;
      ImageWithDescriptionView imageDescription = (ImageWithDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.descriptionScrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Created only after the null check, so the nested binding always gets a real toolbar view.
      ToolbarTransparentLayoutBinding binding_toolbar = ToolbarTransparentLayoutBinding.bind(toolbar
          );

      // Requires the layout root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new ImageDescriptionBinding((ConstraintLayout) rootView, button, imageDescription,
          scrollView, binding_toolbar);
    }
    // Names the last attempted ID, so a missing toolbar gives a message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
