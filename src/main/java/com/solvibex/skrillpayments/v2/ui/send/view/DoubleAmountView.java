package com.solvibex.skrillpayments.v2.ui.send.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;

import com.solvibex.skrillpayments.ItemSettingsStyles;
import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.databinding.DoubleAmountViewBinding;
import com.fenretia.wallet.utils.TextUtils2;

/**
 * Shows a label with a primary text and an optional secondary text.
 */
public class DoubleAmountView extends ConstraintLayout {
    public DoubleAmountView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleAmountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflates and attaches the layout to this view. It must run before applyAttributes,
        // because every setter reads binding.
        binding = DoubleAmountViewBinding.inflate(LayoutInflater.from(context), this, true);

        applyAttributes(context, attrs);
    }

    private DoubleAmountViewBinding binding;

    /**
     * Get primary text
     * @return Primary text, or an empty string if there is none
     */
    @NonNull
    public String getPrimaryText() {
        String text = binding.primaryText.getText().toString();
        // Never returns null: null or empty text on the view comes back as "".
        return (TextUtils2.isNotEmpty(text)) ? text : "";
    }

    /**
     * Set visibility for the bottom separator
     * @param visible Visible?
     */
    public void setBottomSeparatorVisibility(boolean visible) {
        binding.bottomSeparator.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Set label text; empty text is ignored
     * @param text Text string to set
     */
    public void setLabelText(String text) {
        if (!TextUtils2.isEmpty(text)) {
            binding.labelText.setText(text);
        }
    }

    /**
     * Show label in the larger text appearance?
     * @param large Large?
     */
    public void setLabelTextAppearance(boolean large) {
        if (large) {
            TextViewCompat.setTextAppearance(binding.labelText, R.style.TextAppearance_Subtitle2_Black900);
        }
    }

    /**
     * Set primary text; empty text is ignored
     * @param text Text string to set
     */
    public void setPrimaryText(String text) {
        if (!TextUtils2.isEmpty(text)) {
            binding.primaryText.setText(text);
        }
    }

    /**
     * Set secondary text; the view is hidden when the text is empty
     * @param text Text string to set
     */
    public void setSecondaryText(String text) {
        if (!TextUtils2.isEmpty(text)) {
            binding.secondaryText.setVisibility(VISIBLE);
            binding.secondaryText.setText(text);
        } else {
            binding.secondaryText.setVisibility(GONE);
        }
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // The indices read below are positions in the ItemSettingsStyles.DOUBLE_AMOUNT_VIEW array,
        // so reordering that array changes which attribute each call reads.
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, ItemSettingsStyles.DOUBLE_AMOUNT_VIEW, 0, 0);
        try {
            // When an attribute is absent, the separator defaults to visible and the large label
            // appearance defaults to off.
            setBottomSeparatorVisibility(attributes.getBoolean(0, true));
            setLabelText(attributes.getString(2));
            setLabelTextAppearance(attributes.getBoolean(1, false));
            // A missing label or primary text attribute leaves the layout's text in place, because
            // the setters ignore empty values.
            setPrimaryText(attributes.getString(3));
            // A missing secondary text attribute hides the secondary text view.
            setSecondaryText(attributes.getString(4));
        } finally {
            // Recycled in finally so the TypedArray is released even if a setter throws.
            attributes.recycle();
        }
    }
}
