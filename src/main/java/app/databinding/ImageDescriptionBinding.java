/*
 * Binds the image_description layout, giving typed access to its button, FragmentContainerView,
 * ImageWithDescriptionView, ScrollView and toolbar binding under a ConstraintLayout root. bind
 * resolves the five views in that order and builds the instance only when all are present. inflate
 * and its one-argument shorthand create the tree first and then call bind, so every instance
 * passes the same checks.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

import resources.Ids;
import resources.LayoutIds;

public final class ImageDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Button button;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  private ImageDescriptionBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull FragmentContainerView fragmentContainer,
      @NonNull ImageWithDescriptionView imageDescription, @NonNull ScrollView scrollView,
      @NonNull ToolbarLayoutBinding toolbar) {
    this.root = rootView;
    this.button = button;
    this.fragmentContainer = fragmentContainer;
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
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the new root comes back rather than parent. When
    // attachToParent is true the view is added manually, and a null parent then throws a
    // NullPointerException.
    View root = inflater.inflate(LayoutIds.image_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id first, and a null result breaks out with that id. If both
    // scroll_view and toolbar were missing, scroll_view is reported because it is checked earlier.
    missingId: {
      id = Ids.action_button;
      // The button comes from action_button, the same id used by the two checkbox layouts.
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = Ids.fragment_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = Ids.image_description;
      ImageWithDescriptionView imageDescription = (ImageWithDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = Ids.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = Ids.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar view is passed to ToolbarLayoutBinding.bind, and the field keeps that binding.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      return new ImageDescriptionBinding((ConstraintLayout) rootView, button, fragmentContainer,
          imageDescription, scrollView, binding_toolbar);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
