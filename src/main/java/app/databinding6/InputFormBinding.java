/*
 * Binds the input form layout, whose root is a ScrollView. inflate builds the tree from
 * R.layout.input_form and passes it to bind, which resolves fourteen children by id into public
 * final fields. Among them are seven InputView fields, three RedirectionSelectView selectors and
 * two ConstraintLayout helpers. The binding only holds references; reading values from the views
 * or wiring listeners is left to whoever holds it after bind returns.
 */
package app.databinding6;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.freeatoms.LinksLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;

public final class InputFormBinding implements ViewBinding {
  /**
   * This field is exposed only through getRoot(). It is not found by id: it is the view passed to
   * bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button submitButton;

  /**
   * guideline and barrier are ConstraintLayout helpers that position other views. They are still
   * required, so a layout lacking either one makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView secondInput;

  @NonNull
  public final InputView thirdInput;

  @NonNull
  public final InputView fourthInput;

  @NonNull
  public final InputView fifthInput;

  @NonNull
  public final InputView sixthInput;

  @NonNull
  public final InputView seventhInput;

  @NonNull
  public final LinksLabelView linksLabel;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RedirectionSelectView firstRedirection;

  @NonNull
  public final RedirectionSelectView secondRedirection;

  @NonNull
  public final RedirectionSelectView thirdRedirection;

  /**
   * The constructor is private, so instances come only from bind, which passes an argument only
   * after finding it non-null.
   */
  private InputFormBinding(@NonNull ScrollView rootView, @NonNull Button submitButton,
      @NonNull Guideline guideline, @NonNull InputView firstInput, @NonNull InputView secondInput,
      @NonNull InputView thirdInput, @NonNull InputView fourthInput, @NonNull InputView fifthInput,
      @NonNull InputView sixthInput, @NonNull InputView seventhInput,
      @NonNull LinksLabelView linksLabel, @NonNull Barrier barrier,
      @NonNull RedirectionSelectView firstRedirection,
      @NonNull RedirectionSelectView secondRedirection,
      @NonNull RedirectionSelectView thirdRedirection) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.guideline = guideline;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.thirdInput = thirdInput;
    this.fourthInput = fourthInput;
    this.fifthInput = fifthInput;
    this.sixthInput = sixthInput;
    this.seventhInput = seventhInput;
    this.linksLabel = linksLabel;
    this.barrier = barrier;
    this.firstRedirection = firstRedirection;
    this.secondRedirection = secondRedirection;
    this.thirdRedirection = thirdRedirection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, which bind then binds;
    // adding to the parent is a separate step. Passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.input_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Each lookup first stores its id in id and then breaks out on null; the stored value is what
    // the code after the block reports. The fourteen lookups run in the order listed, so if
    // firstInput and linksLabel are both missing, only firstInput appears in the error.
    missingId: {
      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.firstInput;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = R.id.secondInput;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = R.id.thirdInput;
      InputView thirdInput = ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }

      id = R.id.fourthInput;
      InputView fourthInput = ViewBindings.findChildViewById(rootView, id);
      if (fourthInput == null) {
        break missingId;
      }

      id = R.id.fifthInput;
      InputView fifthInput = ViewBindings.findChildViewById(rootView, id);
      if (fifthInput == null) {
        break missingId;
      }

      id = R.id.sixthInput;
      InputView sixthInput = ViewBindings.findChildViewById(rootView, id);
      if (sixthInput == null) {
        break missingId;
      }

      id = R.id.seventhInput;
      InputView seventhInput = ViewBindings.findChildViewById(rootView, id);
      if (seventhInput == null) {
        break missingId;
      }

      id = R.id.linksLabel;
      LinksLabelView linksLabel = ViewBindings.findChildViewById(rootView, id);
      if (linksLabel == null) {
        break missingId;
      }

      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.firstRedirection;
      RedirectionSelectView firstRedirection = ViewBindings.findChildViewById(rootView, id);
      if (firstRedirection == null) {
        break missingId;
      }

      id = R.id.secondRedirection;
      RedirectionSelectView secondRedirection = ViewBindings.findChildViewById(rootView, id);
      if (secondRedirection == null) {
        break missingId;
      }

      id = R.id.thirdRedirection;
      RedirectionSelectView thirdRedirection = ViewBindings.findChildViewById(rootView, id);
      if (thirdRedirection == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all fourteen children are found. A root of another
      // type therefore passes every lookup and then throws ClassCastException here.
      return new InputFormBinding((ScrollView) rootView, submitButton, guideline, firstInput,
          secondInput, thirdInput, fourthInput, fifthInput, sixthInput, seventhInput, linksLabel,
          barrier, firstRedirection, secondRedirection, thirdRedirection);
    }
    // This is reached only through a break, so id names the one view that was missing.
    // getResourceName turns that number into a readable name for the message, such as
    // package:id/submitButton when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
