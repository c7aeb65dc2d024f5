/*
 * Form field that shows a fixed, read-only "+prefix" beside an editable value and reports that
 * value under its field key. The constructor stores the field, default and required flag before
 * setup. setup then sets the hint, forwards each text change in the second input to an optional
 * listener, fills in the prefix and applies a non-blank default. getFieldWithValue returns a
 * one-entry map of the field to the second input's text, and setError shows errors on that same
 * input.
 */
package com.fenretia.wallet.moneytransfer.ui.view.remittancefields;

import app.form.spinner.ErrorListener;
import app.form.spinner.FormField;
import app.layout.binding.DoubleInputBinding;
import app.transfer.labels.TransferFieldLabels;
import app.ui.util3.PersonDetailsViewSetup;

import activityresult.ValidationUtils;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

public final class PrefixedFieldView extends ConstraintLayout implements FormField, ErrorListener {
  private final DoubleInputBinding binding;

  private final String field;

  private final String defaultValue;

  private final boolean required;

  private RemittanceFieldView.TextChangedListener listener;

  public PrefixedFieldView(@NonNull Context context, @NonNull String field,
      @Nullable String defaultValue, @NonNull String prefix, boolean required) {
    super(context);
    binding = DoubleInputBinding.inflate(LayoutInflater.from(context), this);
    this.field = field;
    this.defaultValue = defaultValue;
    this.required = required;

    // setup must follow the field assignments, since updateHint reads required and field.
    this.setup(defaultValue, prefix);
  }

  private void setup(String defaultValue, String prefix) {
    PersonDetailsViewSetup.setupPersonDetailsView(this);
    updateHint();
    binding.secondInput.afterTextChanged((text) -> {
      // The listener is read once into a local; until setAfterTextChangedListener is called it is
      // null and changes are dropped. The lambda returns Unit.INSTANCE to satisfy the Kotlin
      // callback type.
      RemittanceFieldView.TextChangedListener current = listener;
      if (current != null) {
        current.onTextChanged(text);
      }
      return Unit.INSTANCE;
    });
    // For prefix "44" this shows "+44"; the input is then disabled so the prefix can't be edited.
    binding.firstInput.setText(String.format("+%s", prefix));
    binding.firstInput.setEnabledState(false);
    // A null or blank default leaves the second input empty; no listener can be set before the
    // constructor returns, so this initial text never reaches one.
    if (ValidationUtils.isNonBlank(defaultValue)) {
      binding.secondInput.setText(defaultValue);
    }
  }

  private void updateHint() {
    // Required fields get the plain field label; optional ones get the label variant with a
    // suffix.
    String errorLabel = this.required ? TransferFieldLabels.getFieldLabel(this.getResources(), this.field)
        : TransferFieldLabels.getLabelWithSuffix(this.getResources(), this.field);
    binding.secondInput.setContainerHint(errorLabel);
  }

  @Override
  public boolean isMandatory() {
    return required;
  }

  @Override
  public void setError(@Nullable String errorMessage) {
    binding.secondInput.setError(errorMessage);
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
    // Only the second input is reported, without the prefix: prefix "44" with typed "7700" gives
    // {field="7700"}.
    Map<String, String> result = new HashMap<>();
    result.put(field, getText());
    return result;
  }

  private String getText() {
    return binding.secondInput.getText();
  }

  public void setAfterTextChangedListener(
      @NonNull RemittanceFieldView.TextChangedListener listener) {
    this.listener = listener;
  }
}
