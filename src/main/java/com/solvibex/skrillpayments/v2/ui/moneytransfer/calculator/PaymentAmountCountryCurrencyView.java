/*
 * Builds an amount field with currency code, currency icon, country name, label and error line,
 * inflated into this ConstraintLayout through a binding. The last text is kept in formattedAmount.
 * The text watcher updates it on each edit and reports the change, with the direction string, to
 * an optional listener, while setAmount writes a formatted value into it. Programmatic writes
 * clear the input filters during the write and leave the field alone while it has focus. On focus
 * loss the pending formattedAmount is written in, and instance state saves it through a Parcelable
 * of its own.
 */
package com.solvibex.skrillpayments.v2.ui.moneytransfer.calculator;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvibex.skrillpayments.R;
import com.fenretia.wallet.gui.utils.CurrencyMapper;
import com.fenretia.wallet.gui.utils.KeyboardAndroidHelper;

import app.moneytransfer.model.MoneyTransferCountry;

import java.math.BigDecimal;
import java.util.Locale;

import app.ui.util.ThemeAttrsKt;
import app.ui.util.ViewClickHelper;

import appbinding.PaymentAmountBinding;

import extensions.DecimalFormatExtKt;
import activityresult.DecimalInputFilter;
import activityresult.EditTextFiltersKtKt;

/**
 * Amount input view with an additional country currency selector.
 */
public class PaymentAmountCountryCurrencyView extends ConstraintLayout {
    private PaymentAmountBinding binding;
    /**
     * One filter instance shared by every view of this class; setAmountInputFilter replaces it on
     * a given view.
     */
    private static final DecimalInputFilter amountFilter = new DecimalInputFilter(10, 2);
    private AmountChangeListener amountChangeListener;
    /**
     * Holds the latest typed text or the latest setAmount value, whichever came last. It is
     * written back on focus loss and saved in instance state, and while the field has focus it can
     * differ from the shown text.
     */
    private String formattedAmount;
    /**
     * Digits after the decimal point used by setAmount when it formats a value; taken from the
     * filter passed to setAmountInputFilter.
     */
    private int decimalPlaces = 2;
    /**
     * Passed unchanged to every AmountChangeListener call, so one listener can tell several of
     * these views apart.
     */
    private String direction = "S";

    public PaymentAmountCountryCurrencyView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PaymentAmountCountryCurrencyView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBinding(context);
    }

    private void initBinding(Context context) {
        binding = PaymentAmountBinding.inflate(LayoutInflater.from(context), this, true);
        // The field's own text saving is off because onSaveInstanceState stores formattedAmount
        // instead, so only that value comes back on restore.
        binding.amountInput.setSaveEnabled(false);
        setupEditText();
    }

    private void setupEditText() {
        // Read before the watcher is attached, so formattedAmount starts as the inflated text and
        // no listener call fires for it.
        formattedAmount = binding.amountInput.getText().toString();
        EditTextFiltersKtKt.addFilter(binding.amountInput, amountFilter);
        binding.amountInput.setSelection(binding.amountInput.getText().length());
        binding.amountInput.addTextChangedListener(textWatcher);
        binding.amountInput.setOnFocusChangeListener(this::onFocusChanged);
    }

    /**
     * On focus loss the field shows formattedAmount, which may hold a value set by setAmount while
     * the user was typing. Filters are removed so the formatted text is not cut or rejected. The
     * watcher is detached so this rewrite calls no listener, and both are put back afterwards.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        if (!hasFocus) {
            KeyboardAndroidHelper.hideKeyboard(view);
            InputFilter[] filters = binding.amountInput.getFilters();

            binding.amountInput.setFilters(new InputFilter[]{});
            binding.amountInput.removeTextChangedListener(textWatcher);
            binding.amountInput.setText(formattedAmount);
            binding.amountInput.addTextChangedListener(textWatcher);
            binding.amountInput.setFilters(filters);
        }
    }

    @NonNull
    public BigDecimal getAmount() {
        // Commas count as decimal points, so "12,5" parses to 12.5.
        String text = binding.amountInput.getText().toString().replace(",", ".");

        // Text that is empty or made only of separators, such as "." or ",", counts as zero. Any
        // other text goes to the BigDecimal constructor, which throws NumberFormatException when
        // it is not a valid decimal number.
        if (TextUtils.isEmpty(text.replace(".", ""))) {
            return BigDecimal.ZERO;
        } else {
            return new BigDecimal(text);
        }
    }

    @NonNull
    public View getCountryCurrencyView() {
        return binding.countryCurrency.getRoot();
    }

    @NonNull
    public String getDirection() {
        return direction;
    }

    public void hideCountryCurrencyIcon() {
        binding.countryCurrency.selectorIcon.setVisibility(INVISIBLE);
    }

    public void setAmount(@NonNull BigDecimal amount, boolean skipWatcher) {
        // Formatted with decimalPlaces, which is 2 unless setAmountInputFilter changed it.
        formattedAmount = DecimalFormatExtKt.formatDecimal(amount, decimalPlaces);

        // Will not update the text in editText if it is focused (because it can affect input)
        if (!binding.amountInput.hasFocus()) {
            InputFilter[] filters = binding.amountInput.getFilters();

            // Filters are cleared so they cannot alter the formatted text, and the saved array is
            // put back after the write.
            binding.amountInput.setFilters(new InputFilter[]{});

            // With skipWatcher the listener hears nothing of this change. In both branches
            // formattedAmount ends equal to the shown text, through this method or through the
            // watcher.
            if (skipWatcher) {
                binding.amountInput.removeTextChangedListener(textWatcher);
                binding.amountInput.setText(formattedAmount);
                binding.amountInput.addTextChangedListener(textWatcher);
            } else {
                binding.amountInput.setText(formattedAmount);
            }

            binding.amountInput.setFilters(filters);
        }
    }

    public void setCountryCurrency(@NonNull MoneyTransferCountry currency, @NonNull String countryName) {
        // Locale.ROOT keeps the upper-casing the same on every device locale. The upper-case code
        // both selects the icon and is the text shown.
        String currencyName = currency.getCurrency().toUpperCase(Locale.ROOT);
        int resId = CurrencyMapper.getIconResIdForCurrency(currencyName);

        binding.countryCurrency.currencyIcon.setImageResource(resId);
        binding.countryCurrency.currencyCode.setText(currencyName);
        binding.countryName.setText(countryName);
    }

    /*
     * Restores the amount text kept in the saved state.
     */
    @Override
    protected void onRestoreInstanceState(@NonNull Parcelable state) {
        // The cast expects the state built by onSaveInstanceState. Setting the text runs the
        // watcher, so formattedAmount is updated and an attached listener is told about the
        // restored amount.
        AmountViewSavedState savedState = (AmountViewSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        binding.amountInput.setText(savedState.getText());
    }

    /**
     * Saves the current amount text to support state restoration.
     */
    @Nullable
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        AmountViewSavedState savedState = new AmountViewSavedState(superState);
        // Saves formattedAmount rather than the field text, so a setAmount value that arrived
        // while the field had focus is kept.
        savedState.setText(formattedAmount);
        return savedState;
    }

    public void setAmountInputFilter(@NonNull DecimalInputFilter amountInputFilter) {
        // The given filter replaces every filter on the field, the shared amountFilter included,
        // and its decimal limit drives later setAmount formatting.
        decimalPlaces = amountInputFilter.getMaxAfterDecimal();
        binding.amountInput.setFilters(new InputFilter[]{amountInputFilter});
    }

    /**
     * Set the click listener on country currency field
     *
     * @param listener ignored when null
     */
    public void setCountryCurrencyOnClickListener(@Nullable View.OnClickListener listener) {
        // A null listener leaves the click area and its visibility as they were.
        if (listener != null) {
            ViewClickHelper.setClickListener(binding.countryCurrencyClickArea, listener);
            binding.countryCurrencyClickArea.setVisibility(VISIBLE);
        }
    }

    /**
     * Set the direction that is passed to the amount change listener
     *
     * @param direction the direction of this field
     */
    public void setDirection(@NonNull String direction) {
        this.direction = direction;
    }

    public void setError(@Nullable String error) {
        // Null and empty both count as no error. The text is set in both branches, so a null error
        // also clears the message.
        if (!TextUtils.isEmpty(error)) {
            binding.errorMessage.setVisibility(VISIBLE);
            binding.amountInput.setTextColor(ThemeAttrsKt.themeColorOf(getContext(), R.attr.foreground_special_negative));
            binding.helpIcon.setVisibility(VISIBLE);
        } else {
            binding.errorMessage.setVisibility(GONE);
            binding.amountInput.setTextColor(ThemeAttrsKt.themeColorOf(getContext(), R.attr.action_secondary_normal));
            binding.helpIcon.setVisibility(GONE);
        }
        binding.errorMessage.setText(error);
    }

    public void setErrorMessageMaxLines(int maxLines) {
        // setLines fixes the height of the message at exactly this many lines.
        binding.errorMessage.setLines(maxLines);
    }

    public void setLabelText(@StringRes int labelText) {
        binding.label.setText(labelText);
    }


    /**
     * Register a interface that is called when the amount is cleared or changed.
     *
     * @param listener can be null to disable the listener
     */
    public void setOnAmountChangeListener(@Nullable AmountChangeListener listener) {
        amountChangeListener = listener;
    }

    /**
     * Register a callback to be invoked when the help icon is clicked.
     *
     * @param listener nonNull
     */
    public void setOnHelpClickListener(@NonNull OnClickListener listener) {
        binding.helpIcon.setOnClickListener(listener);
    }

    /**  Component specific listeners  */

    public interface AmountChangeListener {
        void onAmountChanged(@NonNull String direction, @Nullable BigDecimal amount);

        void onAmountCleared(@NonNull String direction);
    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence newEditText, int start, int before, int count) {
            // Keeps formattedAmount in step with the typed text. The field already holds the new
            // text: an empty field reports a clear, and anything else reports getAmount, so a lone
            // "." reports zero.
            formattedAmount = newEditText.toString();
            if (amountChangeListener != null) {
                if (TextUtils.isEmpty(binding.amountInput.getText().toString())) {
                    amountChangeListener.onAmountCleared(direction);
                } else {
                    amountChangeListener.onAmountChanged(direction, getAmount());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**  Utility classes  */

    private static class AmountViewSavedState extends BaseSavedState {
        private String text;

        /**
         * Lets the framework rebuild the saved state from a Parcel through the private
         * constructor.
         */
        public static final Creator<AmountViewSavedState> CREATOR = new Creator<AmountViewSavedState>() {
            @Override
            public AmountViewSavedState createFromParcel(Parcel parcel) {
                return new AmountViewSavedState(parcel);
            }

            @Override
            public AmountViewSavedState[] newArray(int i) {
                return new AmountViewSavedState[i];
            }
        };

        String getText() {
            return text;
        }

        void setText(String text) {
            this.text = text;
        }

        AmountViewSavedState(Parcelable superState) {
            super(superState);
        }

        /**
         * Reads in the order writeToParcel writes: the super state first, then the text.
         */
        private AmountViewSavedState(Parcel in) {
            super(in);
            text = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(text);
        }
    }
}
