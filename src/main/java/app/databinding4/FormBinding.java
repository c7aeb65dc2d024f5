/*
 * Binds the form layout, built by inflate from LayoutIds.form, to eleven typed child fields and
 * its ConstraintLayout root. bind looks up a button, two checkbox labels, an image, three input
 * views, a scroll view and three text views in that fixed order, each by a FlowFormField ID. It
 * builds the binding only once all eleven are found. The first absent child stops the search and
 * is reported by its resource name, so the lookup order decides which ID appears in the error. The
 * private constructor assigns each field once, and all are final.
 */
package app.databinding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ralvilor.FlowFormField;
import app.ralvilor.LayoutIds;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.checkbox.CheckboxLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
public final class FormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CheckboxLabelView firstCheckbox;

  @NonNull
  public final CheckboxLabelView secondCheckbox;

  @NonNull
  public final ImageView image;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private FormBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull CheckboxLabelView firstCheckbox, @NonNull CheckboxLabelView secondCheckbox,
      @NonNull ImageView image, @NonNull InputView firstInput, @NonNull InputView secondInput,
      @NonNull InputView thirdInput, @NonNull ScrollView scrollView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.button = button;
    this.firstCheckbox = firstCheckbox;
    this.secondCheckbox = secondCheckbox;
    this.image = image;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes inflate return the form root itself, which bind needs; the addView below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = FlowFormField.buttonId;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = FlowFormField.firstCheckboxId;
      CheckboxLabelView firstCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (firstCheckbox == null) {
        break missingId;
      }

      id = FlowFormField.secondCheckboxId;
      CheckboxLabelView secondCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (secondCheckbox == null) {
        break missingId;
      }

      // The image and the three text views use form-prefixed IDs, while the button uses the same
      // FlowFormField.buttonId as the button-image-list layout.
      id = FlowFormField.formImageId;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = FlowFormField.firstInputId;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = FlowFormField.secondInputId;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = FlowFormField.thirdInputId;
      InputView thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = FlowFormField.scrollViewId;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = FlowFormField.formFirstTextId;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = FlowFormField.formSecondTextId;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = FlowFormField.formThirdTextId;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The three InputView parameters
      // share a type, and so do the three TextView parameters, so swapping two of them would still
      // compile but bind the wrong views.
      return new FormBinding((ConstraintLayout) rootView, button, firstCheckbox, secondCheckbox,
          image, firstInput, secondInput, thirdInput, scrollView, firstText, secondText, thirdText);
    }
    // Example: if both thirdInput and scrollView are absent, the break at the thirdInput check
    // leaves id as thirdInputId, so only that ID is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
