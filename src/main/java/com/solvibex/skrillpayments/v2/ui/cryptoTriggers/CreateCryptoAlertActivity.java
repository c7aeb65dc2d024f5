/*
 * Form for creating a crypto rate alert. The user picks a base currency, then a quote currency,
 * sees the current rate and enters a target rate. Loading goes through the presenter in three
 * steps: loadInitialData fills the base spinner and stores the exchange options, a base selection
 * passes those options back so matching quote currencies can be listed, and a quote selection
 * loads the rate. The binding receives the presenter and the chosen ids and rates as variables.
 * Typing in the rate field makes the presenter enable or disable the create button, and success
 * opens a confirmation screen and finishes this one.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoTriggers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.core.widget.adapter.CurrencyAdapter;
import com.solvibex.skrillpayments.core.widget.adapter.CurrencyAdapter2;
import com.solvibex.skrillpayments.databinding.ActivityCreateCryptoAlertBinding;
import activityresult.DecimalInputFilter;
import com.solvibex.skrillpayments.util.KeyboardUtils;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoExchangeOptions;
import app.crypto.model.CryptoExchangeRate;
import com.solvibex.skrillpayments.v2.data.model.me.cryptoNotifications.CryptoTrigger;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.cryptoTriggers.prefill.CryptoOrderPrefill;
import com.solvibex.skrillpayments.v2.ui.exchange.ExchangeFormatter;
import com.fenretia.wallet.gui.components.dialog.InfoDialogFragment;
import com.fenretia.wallet.gui.components.spinner.MaterialSpinner;

import java.util.List;

public class CreateCryptoAlertActivity extends BaseMvpActivity<CreateCryptoAlertView, CreateCryptoAlertPresenterContract> implements CreateCryptoAlertView {

    /**
     * Created once and reused. Each time a quote currency is chosen, its decimal-place limit is
     * reset to that currency's decimal places.
     */
    private final DecimalInputFilter decimalFilter = new DecimalInputFilter(10, 2);
    protected ActivityCreateCryptoAlertBinding binding;
    private CurrencyAdapter sourceAdapter;
    private CurrencyAdapter2 targetAdapter;
    /**
     * Set by the presenter after the initial load and null until then. It is passed back to the
     * presenter on each base-currency selection.
     */
    private List<CryptoExchangeOptions> options;
    /**
     * Only afterTextChanged does work here.
     */
    private final TextWatcher amountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // The full text goes to the presenter after every edit. This includes the empty text
            // written when a quote currency is selected.
            getPresenter().onAmountChanged(s.toString());
        }
    };

    /**
     * currencyId may be null. It is handed to loadInitialData as the currency to preselect.
     */
    public static void start(@NonNull Context context, @Nullable String currencyId) {
        context.startActivity(new Intent(context, CreateCryptoAlertActivity.class)
            .putExtra("CreateCryptoAlertActivity#EXTRA_CURRENCY_ID", currencyId));
    }

    @Override
    @NonNull
    protected Class<CreateCryptoAlertPresenterContract> getPresenterClass() {
        return CreateCryptoAlertPresenterContract.class;
    }

    @Override
    public void applyOrderPrefill(@NonNull CryptoOrderPrefill prefill) {
        // The items are set before the position, so the position refers to the new list.
        sourceAdapter.setItems(prefill.getCurrencies());
        binding.baseCurrencySpinner.setSelectedItemPosition(prefill.getSelectedPosition());
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void setQuoteCurrency(@NonNull String currencyId) {
        binding.setQuoteCurrency(currencyId);
    }

    @Override
    public void onAlertCreated(@NonNull CryptoTrigger trigger) {
        // Finishing removes the form, so going back from the success screen does not return to it.
        TriggerCreationSuccessActivity.start(this, R.string.crypto_alerts_create_success_message);
        finish();
    }

    @Override
    public void showCurrencies(@NonNull List<Currency> targetCurrencies) {
        targetAdapter.setItems(targetCurrencies);
        // The preselected state is reset before the new list of quote currencies is used.
        binding.quoteCurrencySpinner.setPreselected(false);

        // Position 0 exists only in a non-empty list, so an empty result leaves nothing selected.
        if (!targetCurrencies.isEmpty()) {
            binding.quoteCurrencySpinner.setSelectedItemPosition(0);
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_crypto_alert);
        binding.setPresenter(getPresenter());

        setupToolbar(R.id.toolbar, true);

        sourceAdapter = new CurrencyAdapter();

        binding.baseCurrencySpinner.setAdapter(sourceAdapter);
        binding.baseCurrencySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                Currency currency = (Currency) item;
                // options is the list stored by setExchangeOptions, and the presenter filters it
                // by this base id.
                getPresenter().onSourceCurrencySelected(currency.getId(), options);
            }
        });

        targetAdapter = new CurrencyAdapter2();

        binding.quoteCurrencySpinner.setAdapter(targetAdapter);
        binding.quoteCurrencySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(Object item) {
                Currency currency = (Currency) item;
                // A typed target rate belonged to the previous quote currency, so the field is
                // cleared. The watcher then passes the empty text to the presenter.
                binding.rateInput.setText("");
                // For example, a currency with 8 decimal places lets the rate field accept up to 8
                // digits after the point.
                decimalFilter.setMaxDecimalPlaces(currency.getDecimalPlaces());
                // The base id is read from the binding variable that setBaseCurrency stored.
                getPresenter().onTargetCurrencySelected(currency.getId(), binding.getBaseCurrency());
            }
        });

        KeyboardUtils.applyInputFilter(binding.rateInput, decimalFilter);

        binding.rateInput.addTextChangedListener(amountWatcher);

        // Loading starts only after the adapters, listeners and filter exist, because the
        // presenter's callbacks fill those adapters.
        getPresenter().loadInitialData(getIntent().getStringExtra("CreateCryptoAlertActivity#EXTRA_CURRENCY_ID"));
    }

    @Override public void enableSubmit(@NonNull String rateValue) {
        // The raw text is stored on the binding as the new rate. The presenter calls this only
        // after parsing the text as a non-zero number.
        binding.setNewRate(rateValue);
        binding.createButton.setEnabled(true);
    }

    @Override public void showLimitReached() {
        InfoDialogFragment.newInstance(this, R.string.error, R.string.crypto_triggers_limit_reached)
            .show(getSupportFragmentManager(), "ok_dialog");
    }

    @Override
    public void setExchangeOptions(@NonNull List<CryptoExchangeOptions> options) {
        this.options = options;
    }

    @Override
    public void showRate(@NonNull CryptoExchangeRate rate) {
        String rateText = ExchangeFormatter.formatRate(getString(R.string.crypto_alerts_rate_template), rate, true);
        binding.rateText.setText(rateText);
        // The buy rate is stored as the current rate. buildCreateRequest compares the target rate
        // with it to choose ABOVE or BELOW.
        binding.setCurrentRate(rate.getBuyInfo().getRate());
    }

    @Override
    public void setBaseCurrency(@NonNull String baseCurrencyId) {
        binding.setBaseCurrency(baseCurrencyId);
    }

    @Override
    public void disableSubmit() {
        binding.createButton.setEnabled(false);
    }
}
