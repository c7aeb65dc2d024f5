/*
 * Binds a ConstraintLayout whose children are an ImageWithDescriptionView and an included toolbar,
 * the latter exposed as a nested ToolbarLayoutBinding. inflate creates the view tree and bind
 * resolves both children, throwing with the resource name of the first one not found.
 */
package app.layout.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ImageDescriptionToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ImageDescriptionToolbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageWithDescriptionView imageWithDescription,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.rootView = rootView;
    this.imageWithDescription = imageWithDescription;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDescriptionToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDescriptionToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent
    // while leaving the add to the explicit addView below.
    View root = inflater.inflate(LayoutIds.imageDescriptionToolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionToolbarBinding bind(@NonNull View rootView) {
    // Id of the view currently looked up; reported when it is missing
    int id;
    missingId: {
      id = ViewIds.imageWithDescription;
      // findChildViewById infers its result type from this assignment, so a view with this id but
      // another class fails with ClassCastException rather than the missing-view exception.
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view itself is not stored; only the binding wrapping it is kept.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ImageDescriptionToolbarBinding((ConstraintLayout) rootView, imageWithDescription,
          binding_toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
