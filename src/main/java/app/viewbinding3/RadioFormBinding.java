/*
 * Binds an included radio-form sub-layout to typed fields: two inputs, two radio labels, a radio
 * group, and title and subtitle text. FullScreenBinding builds it from its firstRowRadioForm
 * child. bind walks the IDs in a fixed order and stops at the first one that is absent; otherwise
 * it passes the found views to the private constructor.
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
public final class RadioFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Same object as rootView, exposed publicly under this name while rootView stays private behind
   * getRoot.
   */
  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final RadioLabelView firstRadioLabel;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final RadioLabelView secondRadioLabel;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private RadioFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull InputView firstInput,
      @NonNull RadioLabelView firstRadioLabel, @NonNull RadioGroupView radioGroup,
      @NonNull InputView secondInput, @NonNull RadioLabelView secondRadioLabel,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.container = container;
    this.firstInput = firstInput;
    this.firstRadioLabel = firstRadioLabel;
    this.radioGroup = radioGroup;
    this.secondInput = secondInput;
    this.secondRadioLabel = secondRadioLabel;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static RadioFormBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      id = ViewIds.radioFormFirstInput;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ViewIds.radioFormSecondInput;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ViewIds.radioFormFirstRadioLabel;
      RadioLabelView firstRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioLabel == null) {
        break missingId;
      }

      id = ViewIds.radioFormSecondRadioLabel;
      RadioLabelView secondRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioLabel == null) {
        break missingId;
      }

      id = ViewIds.radioFormRadioGroup;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // This cast runs after the input and radio checks but before the text lookups. A wrong root
      // type therefore surfaces as ClassCastException only when the first five views were found.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = ViewIds.radioFormTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.radioFormSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new RadioFormBinding((LinearLayoutCompat) rootView, container, firstInput,
          firstRadioLabel, radioGroup, secondInput, secondRadioLabel, subtitleText, titleText);
    }
    // getResourceName turns the stored ID into its full name. For instance, if only the subtitle
    // was absent, the message names the radioFormSubtitleText entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
