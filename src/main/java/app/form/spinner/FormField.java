package app.form.spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

/**
 * A form input that reports its field name, its current value, its default value and whether it is
 * required.
 */
public interface FormField {

    /**
     * Returns a field of this formField
     */
    @NonNull String getField();

    /**
     * Returns a map with a field and its selected value
     */
    @NonNull Map<String, String> getFieldWithValue();

    /**
     * Default value for the {@link FormField}.
     */
    @Nullable String getDefaultValue();

    /**
     * mandatory flag of field
     * return true - if field - mandatory
     */
    boolean isMandatory();
}
