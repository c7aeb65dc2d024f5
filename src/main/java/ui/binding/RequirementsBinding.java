/*
 * Binds the requirements screen under a ConstraintLayout root, exposing a button group, an
 * image-with-description view and a stepper. bind fetches the three children by id in that order
 * and throws NullPointerException naming the first absent one. The inflate overloads create the
 * view tree and pass it through bind, so every returned binding has all three fields non-null.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.imagewithdescription.ButtonGroupView;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.gui.legacycomponents.stepper.RequirementsStepperView;

public final class RequirementsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ButtonGroupView buttonGroup;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  /**
   * The field is named stepper, but the id it is looked up by is requirementsStepper. The error
   * message uses the id's name.
   */
  @NonNull
  public final RequirementsStepperView stepper;

  private RequirementsBinding(@NonNull ConstraintLayout root,
      @NonNull ButtonGroupView buttonGroup,
      @NonNull ImageWithDescriptionView imageWithDescription,
      @NonNull RequirementsStepperView stepper) {
    this.root = root;
    this.buttonGroup = buttonGroup;
    this.imageWithDescription = imageWithDescription;
    this.stepper = stepper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RequirementsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // With three lookups, a layout missing all of them reports only buttonGroup.
    missingId: {
      id = app.res3.ViewIds.buttonGroup;
      ButtonGroupView buttonGroup = ViewBindings.findChildViewById(rootView, id);
      if (buttonGroup == null) {
        break missingId;
      }

      id = app.res3.ViewIds.imageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      // The lookup uses requirementsStepper rather than an id named stepper, so renaming the field
      // does not change which view is bound.
      id = app.res3.ViewIds.requirementsStepper;
      RequirementsStepperView stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException rather than the
      // missing-view error.
      return new RequirementsBinding((ConstraintLayout) rootView, buttonGroup,
          imageWithDescription, stepper);
    }
    // id still holds the value set just before the failed lookup, which is how the message names
    // the right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RequirementsBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequirementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(resources.LayoutIds.requirements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
