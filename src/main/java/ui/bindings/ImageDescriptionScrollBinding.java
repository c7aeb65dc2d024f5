/*
 * Binding with the same shape as ImageDescriptionBinding, built for the imageDescriptionScroll
 * layout: a button, an ImageWithDescriptionView, a ScrollView and a transparent toolbar on a
 * ConstraintLayout root. bind finds the button and the image view under scroll-prefixed IDs,
 * shares the descriptionScrollView and toolbar IDs with that binding, and wraps the toolbar view
 * in its own ToolbarTransparentLayoutBinding. Any child not found stops bind with an error naming
 * its ID.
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

public final class ImageDescriptionScrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested binding for the toolbar, not a view; built in bind from the view under the shared
   * toolbar ID.
   */
  @NonNull
  public final ToolbarTransparentLayoutBinding toolbar;

  private ImageDescriptionScrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull ImageWithDescriptionView imageDescription,
      @NonNull ScrollView scrollView, @NonNull ToolbarTransparentLayoutBinding toolbar) {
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
  public static ImageDescriptionScrollBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's XML layout attributes are dropped on inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDescriptionScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout root; attaching afterwards needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(ResourceIds.LayoutIds.imageDescriptionScroll, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button and image view use scroll-prefixed IDs, which keeps this binding distinct from
      // ImageDescriptionBinding even though both layouts share the scroll view and toolbar IDs.
      id = ResourceIds.ViewIds.scrollDescriptionButton;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ResourceIds.ViewIds.scrollImageDescription;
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
      // Runs only after the toolbar view was found, so the nested binding never receives null.
      ToolbarTransparentLayoutBinding binding_toolbar = ToolbarTransparentLayoutBinding.bind(toolbar
          );

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ImageDescriptionScrollBinding((ConstraintLayout) rootView, button,
          imageDescription, scrollView, binding_toolbar);
    }
    // The message carries the resource name of the last attempted ID, such as one ending in
    // id/scrollImageDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
