/*
 * Binds a text-area form sub-layout to typed fields: a multi-line input with its label, plus a
 * radio group and two radio labels. FullScreenBinding creates it from its textAreaForm child. bind
 * checks five IDs in order and either builds the binding or throws for the first one that is
 * absent.
 */
package app.viewbinding3;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.ViewIds;
import com.fenretia.wallet.gui.components.input.TextAreaView;
import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;

public final class TextAreaFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat container;

  @NonNull
  public final RadioLabelView firstRadioLabel;

  @NonNull
  public final TextAreaView input;

  @NonNull
  public final TextView label;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final RadioLabelView secondRadioLabel;

  private TextAreaFormBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat container, @NonNull RadioLabelView firstRadioLabel,
      @NonNull TextAreaView input, @NonNull TextView label, @NonNull RadioGroupView radioGroup,
      @NonNull RadioLabelView secondRadioLabel) {
    this.rootView = rootView;
    this.container = container;
    this.firstRadioLabel = firstRadioLabel;
    this.input = input;
    this.label = label;
    this.radioGroup = radioGroup;
    this.secondRadioLabel = secondRadioLabel;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TextAreaFormBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of the wrong type fails with
      // ClassCastException even when every child exists.
      LinearLayoutCompat container = (LinearLayoutCompat) rootView;

      id = ViewIds.textAreaFormFirstRadioLabel;
      RadioLabelView firstRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioLabel == null) {
        break missingId;
      }

      id = ViewIds.textAreaFormSecondRadioLabel;
      RadioLabelView secondRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioLabel == null) {
        break missingId;
      }

      id = ViewIds.textAreaFormRadioGroup;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // input is a TextAreaView, not the InputView the other forms use. A view of another class
      // under this ID fails the generic cast at this assignment.
      id = ViewIds.textAreaFormInput;
      TextAreaView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = ViewIds.textAreaFormLabel;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new TextAreaFormBinding((LinearLayoutCompat) rootView, container, firstRadioLabel,
          input, label, radioGroup, secondRadioLabel);
    }
    // Reached only through a break, so id always names a view that was looked up. A missing label,
    // the last check, leaves ViewIds.textAreaFormLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
