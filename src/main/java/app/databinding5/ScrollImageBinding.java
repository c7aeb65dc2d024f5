/*
 * Binds a scrollable image screen: a ConstraintLayout root with two buttons, an
 * image-with-description view, a ScrollView and a nested toolbar binding. The inflate overloads
 * create the view tree and delegate to bind. bind resolves each child in a fixed order and throws
 * a NullPointerException naming the first missing id, or returns the complete binding.
 */
package app.databinding5;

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
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import res.LayoutIds;
import res.ViewIds;

/**
 * Field names differ from the ids they come from: cancelButton is bound from dismissButton and
 * confirmButton from ackButton.
 */
public final class ScrollImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ScrollImageBinding(@NonNull ConstraintLayout root, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull ImageWithDescriptionView imageDescription,
      @NonNull ScrollView scrollView, @NonNull ToolbarLayoutBinding toolbar) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.imageDescription = imageDescription;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if present, only shapes layout params; attaching happens below, and
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(LayoutIds.scrollImage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollImageBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      int dismissButtonId = ViewIds.dismissButton;
      // A layout that renames dismissButton fails here even though the field is called
      // cancelButton.
      Button cancelButton = ViewBindings.findChildViewById(rootView, dismissButtonId);
      if (cancelButton == null) {
        id = dismissButtonId;
        break missingId;
      }

      int ackButtonId = ViewIds.ackButton;
      // This is the same ackButton id that the acknowledge layout binds as its button field.
      Button confirmButton = ViewBindings.findChildViewById(rootView, ackButtonId);
      if (confirmButton == null) {
        id = ackButtonId;
        break missingId;
      }

      int scrollImageDescriptionId = ViewIds.scrollImageDescription;
      // The image view is found under scrollImageDescription, not the plain imageDescription id
      // used by the image-description layout.
      ImageWithDescriptionView imageDescription = ViewBindings.findChildViewById(rootView, scrollImageDescriptionId);
      if (imageDescription == null) {
        id = scrollImageDescriptionId;
        break missingId;
      }

      int scrollViewId = ViewIds.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, scrollViewId);
      if (scrollView == null) {
        id = scrollViewId;
        break missingId;
      }

      int toolbarId = ViewIds.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, toolbarId);
      if (toolbarView == null) {
        id = toolbarId;
        break missingId;
      }
      // The nested toolbar binding is built only after the toolbar view is found, just before the
      // binding is constructed.
      ToolbarLayoutBinding toolbar = ToolbarLayoutBinding.bind(toolbarView);

      // The root cast runs last; a root of another type is caught only after all five children
      // resolve.
      return new ScrollImageBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          imageDescription, scrollView, toolbar);
    }
    // The message uses the full resource name of the missing id, so it points at the exact absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
