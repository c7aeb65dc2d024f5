package com.solvibex.skrillpayments.views;

import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.util.AttributeSet;
import android.view.autofill.AutofillValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * A text input that supports autofill of credit card data.
 */
public class CreditCardEditText extends TextInputEditText {

    private AutofillOptionListener autofillCallback;

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public int getAutofillType () {
        // Always declares a text autofill type, so only text values are expected in autofill().
        return AUTOFILL_TYPE_TEXT;
    }

    /**
     * Implementation of the autofill method; called by the framework when the system wants to autofill your view;
     * if the value is indeed supported method fill out your view with it and trigger a completion callback.
     *
     * @param value AutofillValue with the actual value.
     */
    @Override
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void autofill(AutofillValue value) {
        // Non-text values are not applied. They are recorded to Crashlytics instead of being
        // thrown, so autofill never crashes the view.
        if (value.isText()) {
            setText(value.getTextValue());
            Editable text = getText();
            if (text != null) {
                // Moves the cursor to the end of the filled value.
                Selection.setSelection(text, text.length());
            }
            // The callback fires only after a text value has been applied.
            if (autofillCallback != null) {
                autofillCallback.onAutofillOptionSelected();
            }
        } else {
            FirebaseCrashlytics.getInstance().recordException(new IllegalArgumentException(value + " could not be autofilled into " + this));
        }
    }

    /**
     * Returns the current autofill value of the view with all spaces removed.
     *
     * @return  text AutofillValue with the value of the view, or null if there is none.
     */
    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.O)
    public AutofillValue getAutofillValue() {
        AutofillValue autofillValue = super.getAutofillValue();
        // Strips spaces from the stored value, e.g. "1234 5678" becomes "12345678"; a null value
        // stays null.
        return autofillValue == null ? null : AutofillValue.forText(autofillValue.getTextValue().toString().replace(" ", ""));
    }

    public void setAutofillCallback (@NonNull AutofillOptionListener callback) {
        this.autofillCallback = callback;
    }

    /**
     *  Listener notified when an autofill option has been chosen.
     */
    @FunctionalInterface
    public interface AutofillOptionListener {
        void onAutofillOptionSelected();
    }
}
