/*
 * Wraps one inflated screen layout and keeps a typed reference to each view it needs, so callers
 * reach each widget through a field instead of repeated lookups. Either inflate overload turns the
 * layout resource into a view tree and passes its root to bind. bind looks up every required child
 * by ID and wraps each included sub-layout (input form, radio form, text area form, section and
 * toolbar) in its own binding object. Only then does it call the private constructor. A binding
 * therefore exists only when every listed child was found; otherwise bind throws before any object
 * is built.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources3.LayoutIds;
import app.resources3.ViewIds;
import com.fenretia.wallet.components.button.AcknowledgeButton;
import com.fenretia.wallet.components.radiobutton.RadioGroupView;
import com.fenretia.wallet.components.radiobutton.RadioLabelView;
import com.fenretia.wallet.gui.components.input.InputView;
import com.fenretia.wallet.withdraw.databinding.SectionBinding;
public final class FullScreenBinding implements ViewBinding {
  /**
   * The view that bind received, held as its concrete layout type; getRoot returns this same
   * object.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AcknowledgeButton acknowledgeButton;

  @NonNull
  public final InputView fifthInputView;

  /**
   * A nested binding rather than a view, so its widgets are reached as firstInputForm.firstInput
   * and so on. They were looked up only inside the included sub-layout.
   */
  @NonNull
  public final InputFormBinding firstInputForm;

  @NonNull
  public final InputView firstInputView;

  @NonNull
  public final RadioLabelView firstRadioLabel;

  @NonNull
  public final RadioFormBinding firstRowRadioForm;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final InputView fourthInputView;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final RadioGroupView radioGroup;

  @NonNull
  public final TextView radioLabel;

  @NonNull
  public final InputView secondInputView;

  @NonNull
  public final RadioLabelView secondRadioLabel;

  @NonNull
  public final SectionBinding section;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextAreaFormBinding textAreaForm;

  @NonNull
  public final InputView thirdInputView;

  @NonNull
  public final TextView titleText;

  /**
   * Binding for the included toolbar layout; the toolbar's views are reached through this object's
   * own fields.
   */
  @NonNull
  public final com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding toolbar;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The constructor stores the references and does no lookups.
   */
  private FullScreenBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AcknowledgeButton acknowledgeButton, @NonNull InputView fifthInputView,
      @NonNull InputFormBinding firstInputForm, @NonNull InputView firstInputView,
      @NonNull RadioLabelView firstRadioLabel, @NonNull RadioFormBinding firstRowRadioForm,
      @NonNull TextView footerText, @NonNull InputView fourthInputView,
      @NonNull TextView noteText, @NonNull RadioGroupView radioGroup,
      @NonNull TextView radioLabel, @NonNull InputView secondInputView,
      @NonNull RadioLabelView secondRadioLabel, @NonNull SectionBinding section,
      @NonNull TextView subtitleText, @NonNull TextAreaFormBinding textAreaForm,
      @NonNull InputView thirdInputView, @NonNull TextView titleText,
      @NonNull com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding toolbar) {
    this.rootView = rootView;
    this.acknowledgeButton = acknowledgeButton;
    this.fifthInputView = fifthInputView;
    this.firstInputForm = firstInputForm;
    this.firstInputView = firstInputView;
    this.firstRadioLabel = firstRadioLabel;
    this.firstRowRadioForm = firstRowRadioForm;
    this.footerText = footerText;
    this.fourthInputView = fourthInputView;
    this.noteText = noteText;
    this.radioGroup = radioGroup;
    this.radioLabel = radioLabel;
    this.secondInputView = secondInputView;
    this.secondRadioLabel = secondRadioLabel;
    this.section = section;
    this.subtitleText = subtitleText;
    this.textAreaForm = textAreaForm;
    this.thirdInputView = thirdInputView;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container. The caller
   * must add it to one.
   */
  @NonNull
  public static FullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout parameters suited to
    // parent, while the attaching is left to the step below.
    View root = inflater.inflate(LayoutIds.fullScreenLayout, parent, false);
    // When attachToParent is true, parent must not be null, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stores its ID in id before searching, so when a break leaves the labelled block,
   * id still names the view that was not found. findChildViewById is generic, so a view that
   * exists under an ID but has another class fails with ClassCastException at the assignment, not
   * at the null check.
   */
  @NonNull
  public static FullScreenBinding bind(@NonNull View rootView) {
    // Breaks out to the error below on the first missing child view.
    int id;
    missingId: {
      id = ViewIds.fullScreenAcknowledgeButton;
      AcknowledgeButton acknowledgeButton = ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeButton == null) {
        break missingId;
      }

      id = ViewIds.fullScreenSection;
      View section = ViewBindings.findChildViewById(rootView, id);
      if (section == null) {
        break missingId;
      }
      // SectionBinding.bind searches only inside the included section view. It can throw its own
      // missing-view error, naming an ID of that sub-layout, before this method reaches the
      // remaining checks.
      SectionBinding binding_section = SectionBinding.bind(section);

      id = ViewIds.fullScreenFirstInput;
      InputView firstInputView = ViewBindings.findChildViewById(rootView, id);
      if (firstInputView == null) {
        break missingId;
      }

      id = ViewIds.fullScreenSecondInput;
      InputView secondInputView = ViewBindings.findChildViewById(rootView, id);
      if (secondInputView == null) {
        break missingId;
      }

      id = ViewIds.fullScreenThirdInput;
      InputView thirdInputView = ViewBindings.findChildViewById(rootView, id);
      if (thirdInputView == null) {
        break missingId;
      }

      id = ViewIds.fullScreenFourthInput;
      InputView fourthInputView = ViewBindings.findChildViewById(rootView, id);
      if (fourthInputView == null) {
        break missingId;
      }

      id = ViewIds.fullScreenFifthInput;
      InputView fifthInputView = ViewBindings.findChildViewById(rootView, id);
      if (fifthInputView == null) {
        break missingId;
      }

      id = ViewIds.fullScreenInputForm;
      View firstInputForm = ViewBindings.findChildViewById(rootView, id);
      if (firstInputForm == null) {
        break missingId;
      }
      // InputFormBinding.bind casts the included view to LinearLayoutCompat, so the included
      // layout's top view must be of that type or the cast throws here.
      InputFormBinding binding_firstInputForm = InputFormBinding.bind(firstInputForm);

      id = ViewIds.fullScreenFirstRadioLabel;
      RadioLabelView firstRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstRadioLabel == null) {
        break missingId;
      }

      id = ViewIds.fullScreenSecondRadioLabel;
      RadioLabelView secondRadioLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondRadioLabel == null) {
        break missingId;
      }

      id = ViewIds.fullScreenRadioGroup;
      RadioGroupView radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = ViewIds.fullScreenTextAreaForm;
      View textAreaForm = ViewBindings.findChildViewById(rootView, id);
      if (textAreaForm == null) {
        break missingId;
      }
      TextAreaFormBinding binding_textAreaForm = TextAreaFormBinding.bind(textAreaForm);

      id = ViewIds.fullScreenRadioForm;
      View firstRowRadioForm = ViewBindings.findChildViewById(rootView, id);
      if (firstRowRadioForm == null) {
        break missingId;
      }
      RadioFormBinding binding_firstRowRadioForm = RadioFormBinding.bind(firstRowRadioForm);

      id = ViewIds.fullScreenToolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding binding_toolbar = com.fenretia.wallet.gui.components.databinding.ToolbarTransparentLayoutBinding.bind(toolbar);

      id = ViewIds.fullScreenTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.fullScreenSubtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.fullScreenRadioLabel;
      TextView radioLabel = ViewBindings.findChildViewById(rootView, id);
      if (radioLabel == null) {
        break missingId;
      }

      id = ViewIds.fullScreenFooterText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = ViewIds.fullScreenNoteText;
      TextView noteText = ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat only here, after all children are found. A root of
      // another type therefore yields ClassCastException rather than the missing-view error.
      return new FullScreenBinding((LinearLayoutCompat) rootView, acknowledgeButton,
          fifthInputView, binding_firstInputForm, firstInputView, firstRadioLabel,
          binding_firstRowRadioForm, footerText, fourthInputView, noteText, radioGroup,
          radioLabel, secondInputView, secondRadioLabel, binding_section, subtitleText,
          binding_textAreaForm, thirdInputView, titleText, binding_toolbar);
    }
    // Example: if every lookup succeeds up to titleText and that one returns null, id still holds
    // ViewIds.fullScreenTitleText. The message then ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
