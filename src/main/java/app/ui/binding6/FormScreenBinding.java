/*
 * Binds a LinearLayout form with two buttons, a checkbox and six input views, giving each a typed
 * final field. inflate builds the layout from LayoutIds.formScreen and hands the root to bind.
 * bind looks up all nine children in a fixed order and builds the object only once every one is
 * present. A missing child ends the lookup early and raises a NullPointerException carrying the
 * resource name of that child's id.
 */
package app.ui.binding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import resources.LayoutIds;
import resources.ViewIds;

public final class FormScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckboxLabelView checkbox;

  @NonNull
  public final InputView inputOne;

  @NonNull
  public final InputView inputThree;

  @NonNull
  public final InputView inputTwo;

  @NonNull
  public final InputView inputFour;

  @NonNull
  public final InputView inputFive;

  @NonNull
  public final InputView inputSix;

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final Button secondaryButton;

  /**
   * Parameters come in lookup order (buttons, checkbox, then inputs), not in field declaration
   * order, and callers must match it. Six parameters share the InputView type, so swapping two of
   * them would still compile but would store the wrong inputs in the fields.
   */
  private FormScreenBinding(@NonNull LinearLayout rootView, @NonNull Button primaryButton,
      @NonNull Button secondaryButton, @NonNull CheckboxLabelView checkbox,
      @NonNull InputView inputOne, @NonNull InputView inputTwo,
      @NonNull InputView inputThree, @NonNull InputView inputFour,
      @NonNull InputView inputFive, @NonNull InputView inputSix) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.inputThree = inputThree;
    this.inputFour = inputFour;
    this.inputFive = inputFive;
    this.inputSix = inputSix;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params, while the false flag defers attaching to the
    // addView below. That addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(LayoutIds.formScreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // The order of these checks decides which id is reported. If both the checkbox and inputOne
      // are absent, id holds ViewIds.formCheckbox when the block is left, because that check comes
      // third and stops the lookup.
      id = ViewIds.formPrimaryButton;
      Button primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = ViewIds.formSecondaryButton;
      Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      id = ViewIds.formCheckbox;
      CheckboxLabelView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = ViewIds.formInputOne;
      InputView inputOne = ViewBindings.findChildViewById(rootView, id);
      if (inputOne == null) {
        break missingId;
      }

      id = ViewIds.formInputTwo;
      InputView inputTwo = ViewBindings.findChildViewById(rootView, id);
      if (inputTwo == null) {
        break missingId;
      }

      id = ViewIds.formInputThree;
      InputView inputThree = ViewBindings.findChildViewById(rootView, id);
      if (inputThree == null) {
        break missingId;
      }

      id = ViewIds.formInputFour;
      InputView inputFour = ViewBindings.findChildViewById(rootView, id);
      if (inputFour == null) {
        break missingId;
      }

      id = ViewIds.formInputFive;
      InputView inputFive = ViewBindings.findChildViewById(rootView, id);
      if (inputFive == null) {
        break missingId;
      }

      id = ViewIds.formInputSix;
      InputView inputSix = ViewBindings.findChildViewById(rootView, id);
      if (inputSix == null) {
        break missingId;
      }

      // The cast happens only after all nine children are found. A ViewGroup root that is not a
      // LinearLayout therefore passes every lookup and then fails with a ClassCastException rather
      // than the missing-view message.
      return new FormScreenBinding((LinearLayout) rootView, primaryButton, secondaryButton,
          checkbox, inputOne, inputTwo, inputThree, inputFour, inputFive, inputSix);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
