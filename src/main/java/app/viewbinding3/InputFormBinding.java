/*
 * Holds typed references to the views of an input-form sub-layout that another layout includes;
 * FullScreenBinding obtains it by passing the included view to bind. There is no inflate method,
 * so an instance comes only from binding an existing view tree. bind checks six inputs, two radio
 * labels, a radio group and three text views in a fixed order, and reports the first one it cannot
 * find. The root view also serves as the container field.
 */
package app.viewbinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ViewIds;
import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
public final class InputFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView: bind assigns both from casts of one view.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final InputView fifthInput;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final RadioLabelView firstRadioLabel;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final InputView fourthInput;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final RadioLabelView secondRadioLabel;

  @NonNull
  public final InputView sixthInput;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final TextView titleText;

  private InputFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull InputView fifthInput,
      @NonNull InputView firstInput, @NonNull RadioLabelView firstRadioLabel,
      @NonNull TextView footerText, @NonNull InputView fourthInput,
      @NonNull RadioGroupView radioGroup, @NonNull InputView secondInput,
      @NonNull RadioLabelView secondRadioLabel, @NonNull InputView sixthInput,
      @NonNull TextView subtitleText, @NonNull InputView thirdInput, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.fifthInput = fifthInput;
    this.firstInput = firstInput;
    this.firstRadioLabel = firstRadioLabel;
    this.footerText = footerText;
    this.fourthInput = fourthInput;
    this.radioGroup = radioGroup;
    this.secondInput = secondInput;
    this.secondRadioLabel = secondRadioLabel;
    this.sixthInput = sixthInput;
    this.subtitleText = subtitleText;
    this.thirdInput = thirdInput;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Lookups search only under rootView, so same-named views elsewhere on the screen are not
   * matched unless they sit inside this sub-tree.
   */
  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      id = ViewIds.inputFormFirstInput;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.inputFormSecondInput;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.inputFormThirdInput;
      InputView thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = ViewIds.inputFormFourthInput;
      InputView fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = ViewIds.inputFormFifthInput;
      InputView fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = ViewIds.inputFormSixthInput;
      InputView sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      // Unlike the other steps, this cast cannot break out. A root that is not a
      // LinearLayoutCompat throws ClassCastException here, before the radio and text lookups run.
      // So a layout with the wrong root and a missing title reports the cast, not the title.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = ViewIds.inputFormFirstRadioLabel;
      RadioLabelView firstRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioLabel == null) {
        break missingId;
      }

      id = ViewIds.inputFormSecondRadioLabel;
      RadioLabelView secondRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioLabel == null) {
        break missingId;
      }

      id = ViewIds.inputFormRadioGroup;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.inputFormTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.inputFormSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.inputFormFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView is cast a second time here; it is the same object already stored in container.
      return new InputFormBinding((LinearLayoutCompat) rootView, container, fifthInput, firstInput,
          firstRadioLabel, footerText, fourthInput, radioGroup, secondInput, secondRadioLabel,
          sixthInput, subtitleText, thirdInput, titleText);
    }
    // id holds the last ID tried. For example, a missing footerText leaves
    // ViewIds.inputFormFooterText, whose resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
