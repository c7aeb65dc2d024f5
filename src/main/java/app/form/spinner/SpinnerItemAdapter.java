/*
 * Supplies ValueChoice items to the material spinner and turns each into display text through a
 * private mapper, adding a value-to-index lookup used to select defaults. The mapper labels items
 * by country name from the resolver, or by a relationship resource label, falling back to the
 * title and then the value.
 */
package app.form.spinner;

import app.p2p.model.ValueChoice;

import activityresult.ValidationUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.transfer.labels.TransferFieldLabels;

import com.fenretia.wallet.gui.legacycomponents.spinner.BaseMaterialSpinnerAdapter;

import session.CountryResolver;

public class SpinnerItemAdapter extends BaseMaterialSpinnerAdapter<ValueChoice> {

    public SpinnerItemAdapter(@NonNull Context context,
                              boolean useOverrideValues,
                              @NonNull CountryResolver countryResolver) {
        super(new ItemLabelMapper(context, useOverrideValues, countryResolver));
    }

    /**
     * @param value item value to get index for
     * @return index in the given list or -1 if value not found
     */
    int indexOfValue(@NonNull String value) {
        // A linear scan that returns the first match, so duplicate values resolve to the lowest
        // index; calling equals on the argument means items with a null value never match.
        for (int i = 0; i < getCount(); i++) {
            if (value.equals(getItem(i).getValue())) {
                return i;
            }
        }
        return -1;
    }

    private static class ItemLabelMapper implements BaseMaterialSpinnerAdapter.ItemMapper<ValueChoice> {

        @NonNull
        private final Context context;
        private final CountryResolver labelResolver;
        private final boolean useOverrideLabel;

        ItemLabelMapper(@NonNull Context context, boolean useOverrideLabel, CountryResolver labelResolver) {
            this.context = context;
            this.useOverrideLabel = useOverrideLabel;
            this.labelResolver = labelResolver;
        }


        private String buildLabel(@NonNull ValueChoice item) {
            String value = item.getValue();
            String title = item.getTitle();
            String resourceKey = item.getKey();
            // A missing or empty key falls back to the value, e.g. key "" and value "A" looks up
            // the resource by "A".
            if (resourceKey == null || TextUtils.isEmpty(resourceKey)) {
                resourceKey = value;
            }
            return useOverrideLabel
                    ? resolveOverrideLabel(value, title)
                    : resolveResourceLabel(context, value, title, resourceKey);
        }


        private String resolveOverrideLabel(String value, String title) {
            String value1 = labelResolver.getCountryName(value);
            // A blank country name falls back to the title; the resource key is not used on this
            // path.
            return ValidationUtils.isNullOrBlank(value1) ? title : value1;
        }

        private String resolveResourceLabel(Context context, String value, String title, String resourceKey) {
            String resourceValue = null;
            // Tries the resource label first, then a non-empty title, then the raw value: with no
            // resource label and an empty title, value "A" is shown as "A".
            String resourceTitle = TransferFieldLabels.getRelationshipLabel(context.getResources(), resourceKey);
            if (resourceTitle != null) {
                resourceValue = resourceTitle;
            } else if (title != null && !TextUtils.isEmpty(title)) {
                resourceValue = title;
            }
            return resourceValue == null ? value : resourceValue;
        }

        @NonNull
        @Override
        public String getDropDownLabel(@NonNull ValueChoice item) {
            // Dropdown rows and the closed view show the same buildLabel text.
            return buildLabel(item);
        }

        @Override
        public int getIcon(@NonNull ValueChoice item) {
            return 0;
        }

        @NonNull
        @Override
        public String getViewLabel(@NonNull ValueChoice item) {
            return buildLabel(item);
        }
    }
}
