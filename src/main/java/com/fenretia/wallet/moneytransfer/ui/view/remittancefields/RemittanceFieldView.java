/*
 * Single-input form field that reports its text under a field key, with optional guideline helper
 * text and an optional help icon that opens a tooltip sheet. The constructor stores the field,
 * default and required flag. setup then sets the hint, forwards text changes to the listener,
 * applies a non-blank default and adds helper text when a guideline message exists. setupTooltip
 * is a separate call that needs a FragmentManager. clear, setError and getFieldWithValue all act
 * on the one input. The class also declares TextChangedListener, which PrefixedFieldView uses too.
 */
package com.fenretia.wallet.moneytransfer.ui.view.remittancefields;

import app.form.spinner.ErrorListener;
import app.form.spinner.FormField;
import app.layout.binding.InputPanelBinding;
import app.transfer.labels.TransferFieldLabels;
import app.ui.util3.PersonDetailsViewSetup;

import activityresult.ValidationUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.fenretia.wallet.gui.components.ComponentResources;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public final class RemittanceFieldView extends FrameLayout implements FormField, ErrorListener {
  private final InputPanelBinding binding;

  private final String field;

  private final String defaultValue;

  private final boolean required;

  private RemittanceFieldView.TextChangedListener listener;

  public RemittanceFieldView(@NonNull Context context, @NonNull String field,
      @Nullable String defaultValue, boolean required, @Nullable String remittanceGuidelineID) {
    super(context);
    binding = InputPanelBinding.inflate(LayoutInflater.from(context), this);
    this.field = field;
    this.defaultValue = defaultValue;
    this.required = required;
    // setup runs last because updateHint reads field and required.
    this.setup(defaultValue, remittanceGuidelineID);
  }

  private void setup(@Nullable String defaultValue, @Nullable String remittanceGuidelineID) {
    PersonDetailsViewSetup.setupPersonDetailsView(this);
    updateHint();

    binding.input.afterTextChanged((text) -> {
      // Copied to a local before the null check; text changes made before a listener is set are
      // dropped.
      TextChangedListener current = listener;
      if (current != null) {
        current.onTextChanged(text);
      }
      return Unit.INSTANCE;
    });

    // Null and blank defaults are skipped, leaving the input empty; the listener is still null
    // here, so the default is never forwarded.
    if (!ValidationUtils.INSTANCE.isNullOrBlank(defaultValue)) {
      binding.input.setText(defaultValue);
    }

    // A null guideline ID is passed straight through; helper text is set only when a message comes
    // back.
    String infoText = TransferFieldLabels.getGuidelineMessage(getResources(), remittanceGuidelineID);
    if (infoText != null) {
      binding.input.setHelperText(infoText);
    }
  }

  private static void showTooltip(TooltipBottomSheetDialogFragment dialogFragment,
      FragmentManager fragmentManager, View view) {
    // Tapping the icon while the sheet is already added does not add the same fragment a second
    // time.
    if (!dialogFragment.isAdded()) {
      dialogFragment.show(fragmentManager, "TooltipBottomSheetDialogFragment");
    }
  }

  private String getText() {
    return binding.input.getText();
  }

  private void updateHint() {
    // Required fields show the plain label, optional fields the suffixed label.
    String errorLabel = this.required ? TransferFieldLabels.getFieldLabel(this.getResources(), this.field)
        : TransferFieldLabels.getLabelWithSuffix(this.getResources(), this.field);
    binding.input.setContainerHint(errorLabel);
  }

  @Override
  public boolean isMandatory() {
    return required;
  }

  public void clear() {
    binding.input.setText(null);
  }

  @Override
  public void setError(@Nullable String errorMessage) {
    binding.input.setError(errorMessage);
  }

  public void setupTooltip(@NonNull FragmentManager fragmentManager) {
    String placeholder = TransferFieldLabels.getFieldPlaceholder(getResources(), field);
    // A field with no placeholder gets no tooltip and keeps its current end icon.
    if (placeholder == null) return;
    String label = TransferFieldLabels.getFieldTooltip(getResources(), field);

    // With no tooltip label the sheet gets only the placeholder; otherwise it gets both the label
    // and the placeholder.
    TooltipBottomSheetDialogFragment dialogFragment = (label == null)
        ? TooltipBottomSheetDialogFragment.newInstance(placeholder)
        : TooltipBottomSheetDialogFragment.newInstance(label, placeholder);

    binding.input.setEndIconMode(-1);
    binding.input.setImageEnd(ComponentResources.drawable.ic_ui_help);
    // One dialog instance is built per setupTooltip call and reused for every tap; calling
    // setupTooltip again replaces both the instance and the click listener.
    binding.input.setOnImageEndClickListener(view -> showTooltip(dialogFragment, fragmentManager, view));
  }

  @Override
  @Nullable
  public String getDefaultValue() {
    return defaultValue;
  }

  @Override
  @NonNull
  public String getField() {
    return field;
  }

  @Override
  @NonNull
  public Map<String,String> getFieldWithValue() {
    Map<String, String> result = new HashMap<>();
    // One-entry map of the field to the current input text; for field "city" with typed "Lyon"
    // this gives {city=Lyon}.
    result.put(field, getText());
    return result;
  }

  public void setAfterTextChangedListener(
      @NonNull RemittanceFieldView.TextChangedListener listener) {
    this.listener = listener;
  }

  /**
   * Receives the text after each change; both field views forward to it through
   * setAfterTextChangedListener.
   */
  public interface TextChangedListener {
    void onTextChanged(@NonNull String text);
  }
}
