/*
 * Binds a requirements screen made of a button group, an image-with-description view, a fragment
 * container and a stepper. Both inflate overloads create the view tree and then call bind. bind
 * looks up the four children in a fixed order and returns one immutable holder with the root. The
 * first absent child ends binding with a NullPointerException that names its resource, and no
 * later children are looked up.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.gui.legacycomponents.stepper.RequirementsStepperView;

public final class StepperScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ButtonGroupView buttonGroup;

  @NonNull
  public final ImageWithDescriptionView imageDescription;

  /**
   * Only a reference to the fragment host. This binding places no fragments in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final RequirementsStepperView stepper;

  private StepperScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ButtonGroupView buttonGroup, @NonNull ImageWithDescriptionView imageDescription,
      @NonNull FragmentContainerView fragmentContainer, @NonNull RequirementsStepperView stepper) {
    this.rootView = rootView;
    this.buttonGroup = buttonGroup;
    this.imageDescription = imageDescription;
    this.fragmentContainer = fragmentContainer;
    this.stepper = stepper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens manually and needs a non-null
    // parent.
    View root = inflater.inflate(LayoutIds.stepper_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperScreenBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup means a break reports the view that failed. For example, if
    // stepper_container is missing, id is ResourceIdsPrimary.stepper_container and the stepper is
    // never looked up.
    missingId: {
      id = ResourceIdsPrimary.button_group;
      ButtonGroupView buttonGroup = (ButtonGroupView) ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.image_description;
      ImageWithDescriptionView imageDescription = (ImageWithDescriptionView) ViewBindings.findChildViewById(rootView, id);
      if (imageDescription == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.stepper_container;
      FragmentContainerView fragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ResourceIdsPrimary.stepper;
      RequirementsStepperView stepper = (RequirementsStepperView) ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded.
      return new StepperScreenBinding((ConstraintLayout) rootView, buttonGroup, imageDescription,
          fragmentContainer, stepper);
    }
    // Reached only through a break. It names the missing resource in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
