/*
 * Presents one named form value as a labelled dropdown. The constructor inflates the spinner
 * layout into this vertical LinearLayout and sets the hint and preselection state. A caller then
 * supplies a SpinnerItemAdapter, which selects the item whose value matches the default, and
 * getFieldWithValue reports the current choice keyed by the field name.
 */
package app.form.spinner;

import app.resources4.LayoutIds;
import app.resources4.ViewIds;

import app.p2p.model.ValueChoice;

import activityresult.ValidationUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.transfer.labels.TransferFieldLabels;

import app.ui.util3.PersonDetailsViewSetup;

import com.fenretia.wallet.gui.legacycomponents.spinner.SelectView;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class SpinnerFormField extends LinearLayout implements FormField {

    /**
     * Found in the inflated layout by initView; getAdapter returns null while it is null.
     */
    private SelectView spinner;
    /**
     * Cleared to an empty string once setSpinnerAdapter selects it, so later default selection
     * does nothing.
     */
    private String defaultValue;
    private String fieldName;
    private boolean mandatory;

    public SpinnerFormField(@NonNull Context context,
                            @NonNull String fieldName,
                            @Nullable String defaultValue,
                            boolean mandatory) {
        super(context);
        LayoutInflater.from(context).inflate(LayoutIds.spinnerFormField, this);
        setOrientation(VERTICAL);
        this.fieldName = fieldName;
        this.defaultValue = defaultValue;
        this.mandatory = mandatory;
        // Must run after the fields are assigned, because the hint and preselection depend on
        // fieldName, mandatory and defaultValue.
        initView();
    }

    private void initView() {
        PersonDetailsViewSetup.setupPersonDetailsView(this);
        spinner = findViewById(ViewIds.spinner);
        applyHint();
        if (ValidationUtils.isNullOrBlank(defaultValue)) {
            spinner.setPreselected(false);
        }
    }

    private void applyHint() {
        // Mandatory fields get the plain label; optional ones get the label with a suffix from
        // TransferFieldLabels.
        String hint = (mandatory)
                ? TransferFieldLabels.getFieldLabel(getResources(), fieldName)
                : TransferFieldLabels.getLabelWithSuffix(getResources(), fieldName);
        spinner.setHint(hint);
    }

    /**
     * mandatory flag of field
     * return true - if field - mandatory
     */
    @Override
    public boolean isMandatory() {
        return mandatory;
    }

    /**
     * @return true, if field = nationality
     */
    public boolean isNationalityField() {
        return "nationality".equals(fieldName);
    }


    /**
     * Selects default from specified Spinner adapter.
     */
    public void selectDefaultValue() {
        SpinnerItemAdapter adapter = getAdapter();
        // Does nothing without an adapter or a non-blank default, and leaves the selection
        // unchanged when no item has that value.
        if (adapter != null && ValidationUtils.isNonBlank(defaultValue)) {
            Objects.requireNonNull(defaultValue);
            int index = adapter.indexOfValue(defaultValue);
            if (index != -1) {
                spinner.setSelectedItemPosition(index);
            }
        }
    }

    /**
     * Sets specified data adapter to the spinner.
     *
     */
    public void setSpinnerAdapter(@NonNull SpinnerItemAdapter adapter) {
        spinner.setAdapter(adapter);

        // set default value
        if (ValidationUtils.isNullOrBlank(defaultValue)) {
            return;
        }

        int index = adapter.indexOfValue(defaultValue);
        if (-1 != index) {
            spinner.setSelectedItemPosition(index);
            // Clearing the default after a match stops selectDefaultValue from reselecting it and
            // makes getDefaultValue return an empty string.
            defaultValue = "";
        } else {
            // With no matching item, preselection is turned off and the default is kept.
            spinner.setPreselected(false);
        }
    }

    /**
     * @return adapter used with spinner
     */
    public @Nullable
    SpinnerItemAdapter getAdapter() {
        // The cast expects the adapter set by setSpinnerAdapter; the result is null if the spinner
        // view was not found.
        return spinner != null ? (SpinnerItemAdapter) spinner.getAdapter() : null;
    }

    @Nullable
    public ValueChoice getSpinnerSelectedItem() {
        return (ValueChoice) spinner.getSelectedItem();
    }

    public void setSpinnerOnItemSelectedListener(@NonNull SelectView.OnItemSelectedListener<Object> onItemSelectedListener) {
        spinner.setOnItemSelectedListener(onItemSelectedListener);
    }

    @NonNull
    @Override
    public Map<String, String> getFieldWithValue() {
        // The map always has exactly one key, the field name; its value is null when nothing is
        // selected, e.g. field "nationality" with no choice gives {nationality=null}.
        Map<String, String> res = new HashMap<>();
        ValueChoice selected = getSpinnerSelectedItem();
        String value = selected != null ? selected.getValue() : null;
        res.put(fieldName, value);
        return res;
    }

    @NonNull
    @Override
    public String getField() {
        return fieldName;
    }

    @Nullable
    @Override
    public String getDefaultValue() {
        return defaultValue;
    }

    @NonNull
    public String getTitle() {
        return (spinner.getHint() != null) ? spinner.getHint().toString() : "";
    }
}
