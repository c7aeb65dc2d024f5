/*
 * Gives typed access to a payment form laid out under a LinearLayout root, covering amount entry,
 * selectors, text inputs, a file picker, a disclaimer, ConstraintLayout helpers and a submit
 * button. inflate inflates the layout detached and passes it to bind. bind looks up each child by
 * id in the same order as the constructor's arguments and throws on the first one absent, so an
 * instance exists only when the whole form is present.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.gui.components.input.TextAreaView;
import com.fenretia.wallet.components.snowflakes.AmountInputView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.gui.legacycomponents.filepicker.FilePickerView;
import com.fenretia.wallet.gui.legacycomponents.spinner.RedirectionSelectView;
import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView;

import app.resourceids.ResourceIds;
import app.resourceids.ResourceLayouts;

public final class PaymentFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AmountInputView amountInput;

  /**
   * Barrier and the three Group fields are ConstraintLayout helpers, yet bind requires each of
   * them to exist somewhere below the LinearLayout root, exactly like the visible views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final DisclaimerView disclaimer;

  @NonNull
  public final FilePickerView filePicker;

  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final InputView firstInput;

  @NonNull
  public final InputView secondInput;

  /**
   * Found under ResourceIds.formScrollView, and textArea under ResourceIds.formTextArea; those ids
   * differ from the field names, so a rename in the layout must be matched in bind.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RedirectionSelectView redirectionSelect;

  @NonNull
  public final SelectView firstSelect;

  @NonNull
  public final SelectView secondSelect;

  @NonNull
  public final SelectView thirdSelect;

  @NonNull
  public final TextAreaView textArea;

  @NonNull
  public final TextView titleText;

  /**
   * Bound as a TextView, so the view under ResourceIds.separatorView must be a TextView or its
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView separatorView;

  /**
   * Private, so instances are built only by bind once all eighteen lookups have passed; it copies
   * references without checking them.
   */
  private PaymentFormBinding(@NonNull LinearLayout rootView, @NonNull AmountInputView amountInput,
      @NonNull Barrier barrier, @NonNull Button submitButton, @NonNull DisclaimerView disclaimer,
      @NonNull FilePickerView filePicker, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull Group thirdGroup, @NonNull InputView firstInput, @NonNull InputView secondInput,
      @NonNull NestedScrollView scrollView, @NonNull RedirectionSelectView redirectionSelect,
      @NonNull SelectView firstSelect, @NonNull SelectView secondSelect,
      @NonNull SelectView thirdSelect, @NonNull TextAreaView textArea,
      @NonNull TextView titleText, @NonNull TextView separatorView) {
    this.rootView = rootView;
    this.amountInput = amountInput;
    this.barrier = barrier;
    this.submitButton = submitButton;
    this.disclaimer = disclaimer;
    this.filePicker = filePicker;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.scrollView = scrollView;
    this.redirectionSelect = redirectionSelect;
    this.firstSelect = firstSelect;
    this.secondSelect = secondSelect;
    this.thirdSelect = thirdSelect;
    this.textArea = textArea;
    this.titleText = titleText;
    this.separatorView = separatorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_ attributes are not applied until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the LinearLayout root; attaching is done separately by addView
    // and needs a non-null parent.
    View root = inflater.inflate(ResourceLayouts.paymentForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentFormBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    // Each lookup sets id first, so a break leaves the failing id in place; for example, with both
    // amountInput and titleText missing, only the amount input is reported, since it is checked
    // first.
    missingId: {
      id = ResourceIds.amountInput;
      // findChildViewById searches below rootView and excludes the root itself, so the root's own
      // id never satisfies these lookups.
      AmountInputView amountInput = ViewBindings.findChildViewById(rootView, id);
      if (amountInput == null) {
        break missingId;
      }

      id = ResourceIds.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ResourceIds.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ResourceIds.disclaimer;
      DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ResourceIds.filePicker;
      FilePickerView filePicker = ViewBindings.findChildViewById(rootView, id);
      if (filePicker == null) {
        break missingId;
      }

      id = ResourceIds.firstGroup;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = ResourceIds.secondGroup;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = ResourceIds.thirdGroup;
      Group thirdGroup = ViewBindings.findChildViewById(rootView, id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = ResourceIds.firstInput;
      InputView firstInput = ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }

      id = ResourceIds.secondInput;
      InputView secondInput = ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }

      id = ResourceIds.formScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ResourceIds.redirectionSelect;
      RedirectionSelectView redirectionSelect = ViewBindings.findChildViewById(rootView, id);
      if (redirectionSelect == null) {
        break missingId;
      }

      id = ResourceIds.firstSelect;
      SelectView firstSelect = ViewBindings.findChildViewById(rootView, id);
      if (firstSelect == null) {
        break missingId;
      }

      id = ResourceIds.secondSelect;
      SelectView secondSelect = ViewBindings.findChildViewById(rootView, id);
      if (secondSelect == null) {
        break missingId;
      }

      id = ResourceIds.thirdSelect;
      SelectView thirdSelect = ViewBindings.findChildViewById(rootView, id);
      if (thirdSelect == null) {
        break missingId;
      }

      id = ResourceIds.formTextArea;
      TextAreaView textArea = ViewBindings.findChildViewById(rootView, id);
      if (textArea == null) {
        break missingId;
      }

      id = ResourceIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ResourceIds.separatorView;
      TextView separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and is reached only after every child
      // lookup has succeeded.
      return new PaymentFormBinding((LinearLayout) rootView, amountInput, barrier, submitButton,
          disclaimer, filePicker, firstGroup, secondGroup, thirdGroup, firstInput, secondInput,
          scrollView, redirectionSelect, firstSelect, secondSelect, thirdSelect, textArea,
          titleText, separatorView);
    }
    // Builds the package:type/entry name of the failed id for the exception message; this runs
    // only when a lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
