package com.solvibex.skrillpayments.v2.ui.cryptoTriggers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.c;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.core.ui.adapters.CurrencyAdapter;
import activityresult.DecimalInputFilter;
import com.solvibex.skrillpayments.utils.KeyboardUtils;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.FlatFeesResponse;
import app.crypto.model.CryptoExchangeRate;
import com.solvibex.skrillpayments.v2.data.model.me.cryptoNotifications.CryptoTrigger;
import com.solvibex.skrillpayments.v2.ui.cryptoTriggers.cryptoorders.CryptoOrderPrefill;
import com.solvibex.skrillpayments.v2.ui.cryptoTriggers.cryptoorders.CryptoOrderInput;
import com.solvibex.skrillpayments.v2.ui.exchange.ExchangeFormatter;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.fenretia.wallet.gui.components.dialogs.MessageDialog;
import com.fenretia.wallet.gui.components.spinner.MaterialSpinner;
import com.fenretia.wallet.utils.DecimalFormatter;
import com.fenretia.wallet.utils.LimitValidator;
import com.fenretia.wallet.utils.TextUtils2;

import java.math.BigDecimal;
import java.util.List;

/**
 * Screen for creating a buy or sell crypto order. Each edit to the three amount fields is sent to
 * the presenter, which writes derived values back through setBaseAmount and setQuoteAmount. Which
 * field has focus decides which edit came from the user.
 */
public class CreateCryptoOrderActivity extends BaseMvpActivity<CreateCryptoOrderView, CreateCryptoOrderContract> implements CreateCryptoOrderView {

    /**
     * Intent keys read in onCreate and onStart; start is the only place shown that writes them.
     */
    private static final String EXTRA_CURRENCY_ID = "CreateCryptoOrderActivity#EXTRA_CURRENCY_ID";
    private static final String EXTRA_ORDER_TYPE = "CreateCryptoOrderActivity#EXTRA_ORDER_TYPE";

    private int orderType;

    private TextView toolbarBalance;
    private TextView toBalance;
    private TextView amountMinMax;

    private CurrencyAdapter baseCurrencyAdapter;
    private CurrencyAdapter quoteCurrencyAdapter;
    private CurrencyAdapter inCurrencyAdapter;

    private MaterialSpinner baseCurrencySpinner;
    private MaterialSpinner quoteCurrencySpinner;
    private MaterialSpinner inCurrencySpinner;

    private TextInputEditText baseAmountInput;
    private TextInputEditText quoteAmountInput;
    private TextInputEditText cryptoPriceInput;

    private TextView currentRate;
    private TextView amountError;

    private TextView orderFee;
    private TextView orderTotal;

    private Group sellPercentsGroup;
    private Group orderFeesGroup;
    private MaterialButton createOrderButton;
    private @Nullable CryptoExchangeRate exchangeRate;
    private BigDecimal availableAmount;
    private boolean quoteIsCrypto;

    private Currency defaultCurrency;
    private FlatFeesResponse flatFees;
    /**
     * True when the last focused edit was in the quote amount field. It changes only while one of
     * the two amount fields has focus, so text the presenter sets into an unfocused field leaves
     * it unchanged.
     */
    private boolean quoteEdited;

    private DecimalInputFilter cryptoDecimalFilter;
    private DecimalInputFilter quoteDecimalFilter;
    private DecimalInputFilter baseDecimalFilter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A value of 1 selects the buy layout. Any other value, including the default 0 when the
        // extra is missing, selects the sell layout. This local only picks the layout; the
        // orderType field passed to the presenter is assigned only in setOrderType.
        int orderType = getIntent().getIntExtra(EXTRA_ORDER_TYPE, 0);
        setContentView(orderType == 1 ? R.layout.activity_create_crypto_order_buy : R.layout.activity_create_crypto_order_sell);

        // Views must be bound before any setup step, because each step uses the fields assigned
        // here.
        bindViews();

        setupToolbar(R.id.toolbar_include, true);
        setupSpinners();
        // Creates the decimal filters that selectQuoteCurrency, selectInCurrency and the base
        // spinner listener later adjust, so it must run before the presenter can call those.
        setupAmountFields();

        setupSellPercentButtons();
        setupCreateButton();

        // init runs before loadOrderData so the presenter has the order type before any currency
        // or fee data arrives.
        getPresenter().init(orderType);
        getPresenter().loadOrderData(getIntent().getStringExtra(EXTRA_CURRENCY_ID), orderType);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reads the order type from the intent again rather than from the field. quoteIsCrypto
        // stays false until selectQuoteCurrency has run.
        getPresenter().onViewStarted(getIntent().getIntExtra(EXTRA_ORDER_TYPE, 0), quoteIsCrypto);
    }

    private void setupSpinners() {
        baseCurrencyAdapter = new CurrencyAdapter();
        quoteCurrencyAdapter = new CurrencyAdapter();
        inCurrencyAdapter = new CurrencyAdapter();

        baseCurrencySpinner.setAdapter(baseCurrencyAdapter);
        quoteCurrencySpinner.setAdapter(quoteCurrencyAdapter);
        inCurrencySpinner.setAdapter(inCurrencyAdapter);
        inCurrencySpinner.setEnabled(false);
    }

    private void setupAmountFields() {
        // Base amounts start at 8 decimals, and quote amounts and prices at 2. Each limit is
        // replaced by the selected currency's decimal places once a currency is picked.
        baseDecimalFilter = new DecimalInputFilter(10, 8);
        quoteDecimalFilter = new DecimalInputFilter(10, 2);
        cryptoDecimalFilter = new DecimalInputFilter(10, 2);

        KeyboardUtils.setDecimalFilter(baseAmountInput, baseDecimalFilter);
        KeyboardUtils.setDecimalFilter(quoteAmountInput, quoteDecimalFilter);
        KeyboardUtils.setDecimalFilter(cryptoPriceInput, cryptoDecimalFilter);

        baseAmountInput.addTextChangedListener(new TextWatcher() {

            /**
             * Called to notify you that the characters within `s` are about to be replaced by new text.
             * <p>
             * Unless specified otherwise by sub-interfaces, the callback methods in this interface are
             * called from the main thread of its process.
             *
             * @param s     the current text
             * @param start the character index at which the replaced text starts
             * @param count the length of the text to be replaced
             * @param after the replacement text length
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do here
            }

            /**
             * Called when the characters within `s` were just replaced with new text.
             * <p>
             * Unless specified otherwise by sub-interfaces, the callback methods in this interface are
             * called from the main thread of its process.
             *
             * @param s      the text with the replacement performed
             * @param start  the character index at which the replacement started
             * @param before the length of replaced text
             * @param count  the replacement text length
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing to do here
            }

            /**
             * Called after the replacement was performed.
             * <p>
             * Unless specified otherwise by sub-interfaces, the callback methods in this interface are
             * called from the main thread of its process.
             *
             * @param s the new text
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Only a focused edit counts as the user typing the base amount. Clearing
                // quoteEdited marks the base side as the one the user last entered.
                if (baseAmountInput.hasFocus())
                    quoteEdited = false;
                // The base watcher passes the quote currency's decimal places, the quote watcher
                // the base currency's, and the price watcher both.
                getPresenter().onBaseAmountChanged(orderType, getInputField(), new CryptoOrderInput(s.toString(), cryptoPriceInput.getText().toString(), quoteAmountInput.getText().toString()), getQuoteCurrency().isCrypto(), getQuoteCurrency().getDecimalPlaces(), quoteEdited);
            }
        });

        quoteAmountInput.addTextChangedListener(new TextWatcher() {

            /**
             * Called to notify you that the characters within `s` are about to be replaced by new text.
             * <p>
             * Unless specified otherwise by sub-interfaces, the callback methods in this interface are
             * called from the main thread of its process.
             *
             * @param s     the current text
             * @param start the character index at which the replaced text starts
             * @param count the length of the text to be replaced
             * @param after the replacement text length
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do here
            }

            /**
             * Called when the characters within `s` were just replaced with new text.
             * <p>
             * Unless specified otherwise by sub-interfaces, the callback methods in this interface are
             * called from the main thread of its process.
             *
             * @param s      the text with the replacement performed
             * @param start  the character index at which the replacement started
             * @param before the length of replaced text
             * @param count  the replacement text length
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing to do here
            }

            /**
             * Called after the replacement was performed.
             * <p>
             * Unless specified otherwise by sub-interfaces, the callback methods in this interface are
             * called from the main thread of its process.
             *
             * @param s the new text
             */
            @Override
            public void afterTextChanged(Editable s) {
                // Mirror of the base watcher: a focused edit here marks the quote amount as the
                // user's input.
                if (quoteAmountInput.hasFocus())
                    quoteEdited = true;
                getPresenter().onQuoteAmountChanged(orderType, getInputField(), new CryptoOrderInput(baseAmountInput.getText().toString(), cryptoPriceInput.getText().toString(), s.toString()), getQuoteCurrency().isCrypto(), getBaseCurrency().getDecimalPlaces(), quoteEdited);
            }
        });

        cryptoPriceInput.addTextChangedListener(new TextWatcher() {

            /**
             * Called to notify you that the characters within `s` are about to be replaced by new text.
             * <p>
             * Unless specified otherwise by sub-interfaces, the callback methods in this interface are
             * called from the main thread of its process.
             *
             * @param s     the current text
             * @param start the character index at which the replaced text starts
             * @param count the length of the text to be replaced
             * @param after the replacement text length
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Nothing to do here
            }

            /**
             * Called when the characters within `s` were just replaced with new text.
             * <p>
             * Unless specified otherwise by sub-interfaces, the callback methods in this interface are
             * called from the main thread of its process.
             *
             * @param s      the text with the replacement performed
             * @param start  the character index at which the replacement started
             * @param before the length of replaced text
             * @param count  the replacement text length
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Nothing to do here
            }

            /**
             * Called after the replacement was performed.
             * <p>
             * Unless specified otherwise by sub-interfaces, the callback methods in this interface are
             * called from the main thread of its process.
             *
             * @param s the new text
             */
            @Override
            public void afterTextChanged(Editable s) {
                // The price watcher never changes quoteEdited, so a price edit keeps whichever
                // amount the user last typed as the driving one.
                getPresenter().onCryptoPriceChanged(orderType, getInputField(), new CryptoOrderInput(baseAmountInput.getText().toString(), s.toString(), quoteAmountInput.getText().toString()), getQuoteCurrency().isCrypto(), getBaseCurrency().getDecimalPlaces(), getQuoteCurrency().getDecimalPlaces(), quoteEdited);
            }
        });
    }

    private void setupSellPercentButtons() {
        // Each button asks for a fixed share of availableAmount: 25, 50, 75 or 100 percent.
        c.w(findViewById(R.id.btn_sell_25), this::onSell25Clicked);
        c.w(findViewById(R.id.btn_sell_50), this::onSell50Clicked);
        c.w(findViewById(R.id.btn_sell_75), this::onSell75Clicked);
        c.w(findViewById(R.id.btn_sell_100), this::onSell100Clicked);
    }

    private void setupCreateButton() {
        // Stays zero until showBalance receives a crypto balance, so a percent button pressed
        // before that works on zero.
        availableAmount = BigDecimal.ZERO;
        c.w(createOrderButton, this::onCreateOrderClicked);
    }

    /**
     * baseCurrencyId may be null. An orderType of 1 opens the buy form; anything else opens the
     * sell form.
     */
    public static void start(@NonNull Context context, int orderType, @Nullable String baseCurrencyId) {
        Intent intent = new Intent(context, CreateCryptoOrderActivity.class);
        intent.putExtra(EXTRA_ORDER_TYPE, orderType);
        intent.putExtra(EXTRA_CURRENCY_ID, baseCurrencyId);
        context.startActivity(intent);
    }

    /**
     * Falls back to the first adapter item when nothing is selected, so the adapter must hold at
     * least one currency before this is called. The same holds for getQuoteCurrency.
     */
    @NonNull
    private Currency getBaseCurrency(){
        Currency currency = (Currency) baseCurrencySpinner.getSelectedItem();
        if (currency == null)
            currency = (Currency) baseCurrencySpinner.getAdapter().getItem(0);
        return currency;
    }

    @NonNull
    private Currency getQuoteCurrency(){
        Currency currency = (Currency) quoteCurrencySpinner.getSelectedItem();
        if (currency == null)
            currency = (Currency) quoteCurrencySpinner.getAdapter().getItem(0);
        return currency;
    }

    /**
     * Reports the input that currently has focus, or INPUT_OTHER when none of the three has it. A
     * change written by setBaseAmount or setQuoteAmount is therefore reported under the focused
     * field, not under the field that changed.
     */
    private InputField getInputField() {
        if (baseAmountInput.hasFocus())
            return InputField.INPUT_BASE_AMOUNT;
        if (quoteAmountInput.hasFocus())
            return InputField.INPUT_QUOTE_AMOUNT;
        if (cryptoPriceInput.hasFocus())
            return InputField.INPUT_CRYPTO_PRICE;
        return InputField.INPUT_OTHER;
    }

    private void bindViews() {
        toolbarBalance = findViewById(R.id.tv_toolbar_balance);
        toBalance = findViewById(R.id.tv_to_balance);
        amountMinMax = findViewById(R.id.tv_from_amount_min_max);

        baseCurrencySpinner = findViewById(R.id.spn_base_currency);
        quoteCurrencySpinner = findViewById(R.id.spn_quote_currency);
        inCurrencySpinner = findViewById(R.id.spn_in_currency);

        baseAmountInput = findViewById(R.id.et_order_base_amount);
        quoteAmountInput = findViewById(R.id.et_order_quote_amount);
        cryptoPriceInput = findViewById(R.id.et_order_crypto_price);

        currentRate = findViewById(R.id.tv_current_crypto_rate);
        amountError = findViewById(R.id.tv_amount_error);

        orderFee = findViewById(R.id.tv_order_fee);
        orderTotal = findViewById(R.id.tv_order_total);

        sellPercentsGroup = findViewById(R.id.sell_order_percents_group);
        orderFeesGroup = findViewById(R.id.order_fees_group);
        createOrderButton = findViewById(R.id.btn_create_order);
    }

    private void onMinLimitLinkClicked(@NonNull String minValue, @NonNull String linkText) {
        getPresenter().onLimitLinkClicked(minValue, orderType);
    }

    private void onMaxLimitLinkClicked(@NonNull String maxValue, @NonNull String linkText) {
        getPresenter().onLimitLinkClicked(maxValue, orderType);
    }

    private void onMinOnlyLinkClicked(@NonNull String minValue, @NonNull String linkText) {
        getPresenter().onLimitLinkClicked(minValue, orderType);
    }

    private void onSell25Clicked(@NonNull View button) {
        getPresenter().onSellPercentClicked(getBaseCurrency(), availableAmount, 25);
    }

    private void onSell50Clicked(@NonNull View button) {
        getPresenter().onSellPercentClicked(getBaseCurrency(), availableAmount, 50);
    }

    private void onSell75Clicked(@NonNull View button) {
        getPresenter().onSellPercentClicked(getBaseCurrency(), availableAmount, 75);
    }

    private void onSell100Clicked(@NonNull View button) {
        getPresenter().onSellPercentClicked(getBaseCurrency(), availableAmount, 100);
    }

    private void onCreateOrderClicked(@NonNull View button) {
        // Sends the raw base amount and price text; the quote amount field is not read here.
        // exchangeRate is still null if showExchangeRate has not run yet.
        getPresenter().createOrder(getQuoteCurrency().getId(), getBaseCurrency().getId(), baseAmountInput.getText().toString(), cryptoPriceInput.getText().toString(), exchangeRate, orderType, flatFees, quoteIsCrypto);
    }

    @Override
    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    @Override
    public void setQuoteCurrencies(@NonNull List<Currency> quoteCurrencies) {
        quoteCurrencyAdapter.setItems(quoteCurrencies);
    }

    @Override
    public void selectQuoteCurrency(@NonNull Currency currency) {
        quoteCurrencySpinner.setSelectedItem(currency);
        quoteDecimalFilter.setMaxDecimals(currency.getDecimalPlaces());
        // Kept so onStart and onCreateOrderClicked can see whether the selected quote currency is
        // crypto.
        quoteIsCrypto = currency.isCrypto();
    }

    @Override
    public void setInCurrencies(@NonNull List<Currency> inCurrencies) {
        inCurrencyAdapter.setItems(inCurrencies);
    }

    @Override
    public void selectInCurrency(@NonNull Currency currency) {
        inCurrencySpinner.setSelectedItem(currency);
        cryptoDecimalFilter.setMaxDecimals(currency.getDecimalPlaces());
        // Recalculates using the base currency and the in currency as the pair, whereas
        // onOrderDataLoaded passes the quote currency.
        getPresenter().onCurrenciesChanged(getBaseCurrency(), currency, orderType, flatFees);
    }

    @Override
    public void showExchangeRate(@NonNull CryptoExchangeRate exchangeRate) {
        // The rate is stamped with the ids of the current base and quote selections before it is
        // formatted, then kept for order creation.
        Currency baseCurrency = (Currency)baseCurrencySpinner.getSelectedItem();
        Currency quoteCurrency = (Currency)quoteCurrencySpinner.getSelectedItem();

        String baseCurrencyId = baseCurrency.getId();
        String quoteCurrencyId = quoteCurrency.getId();

        exchangeRate.setBaseCurrencyId(baseCurrencyId);
        exchangeRate.setQuoteCurrencyId(quoteCurrencyId);

        String rateText = ExchangeFormatter.formatRate(getString(R.string.crypto_alerts_rate_template), exchangeRate,true);
        currentRate.setText(rateText);
        this.exchangeRate = exchangeRate;
    }

    @Override
    public void showAmountLimits(@NonNull String minAmount, @NonNull String maxAmount) {
        String minMaxText = getString(R.string.amount_limit_format, minAmount, maxAmount);
        amountMinMax.setText(minMaxText);

        // Turns each limit value inside the text into a link; tapping a link passes that value to
        // the presenter.
        LimitValidator limitRedirector = new LimitValidator();
        limitRedirector.addLink(minAmount, (linkText) -> this.onMinLimitLinkClicked(minAmount, linkText));
        limitRedirector.addLink(maxAmount, (linkText) -> this.onMaxLimitLinkClicked(maxAmount, linkText));
        limitRedirector.applyTo(amountMinMax);
    }

    @Override
    public void showMinAmountLimit(@NonNull String minAmount) {
        String minMaxText = getString(R.string.min_limit_format, minAmount);
        amountMinMax.setText(minMaxText);

        LimitValidator limitRedirector = new LimitValidator();
        limitRedirector.addLink(minAmount, (linkText) -> this.onMinOnlyLinkClicked(minAmount, linkText));
        limitRedirector.applyTo(amountMinMax);
    }

    @Override
    public void showBalance(@NonNull final BigDecimal amount, @NonNull Currency currency) {
        // Only a crypto balance becomes availableAmount, which the sell percent buttons split. A
        // fiat balance is displayed but leaves availableAmount unchanged.
        if (currency.isCrypto()){
            availableAmount = amount;
        }
        String amountText = ExchangeFormatter.formatAmount(getString(R.string.exchange_preview_amount_format), currency, amount);
        toolbarBalance.setText(amountText);
    }

    @Override
    public void showToBalance(@NonNull final BigDecimal amount, @NonNull Currency currency) {
        String amountText = ExchangeFormatter.formatAmount(getString(R.string.exchange_preview_amount_format), currency, amount);
        String balanceText = String.format("%s: %s", getString(R.string.balance), amountText);
        toBalance.setText(balanceText);
    }

    @Override
    public void showAmountBelowMin(@NonNull BigDecimal minAmount, boolean fromBalance) {
        // Shows the error only when both the base amount and the price are filled. Otherwise the
        // error view keeps its current state.
        if (TextUtils2.isNotEmpty(baseAmountInput.getText().toString()) && TextUtils2.isNotEmpty(cryptoPriceInput.getText().toString())) {
            // With fromBalance the minimum is labelled with the base currency id; otherwise it is
            // labelled with the quote currency id.
            String currencyId = fromBalance ? getBaseCurrency().getId() : getQuoteCurrency().getId();
            String error = String.format(getString(R.string.crypto_orders_amount_below_min), currencyId + " " + minAmount);
            amountError.setText(error);
            amountError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showAmountAboveMax(@Nullable BigDecimal minAmount, boolean fromBalance) {
        // With fromBalance the message shows the given amount after the base currency's name.
        // Otherwise a fixed message without an amount is shown.
        if (fromBalance) {
            String currencyId = getBaseCurrency().getName();
            String error = getString(R.string.crypto_orders_amount_above_max_of, currencyId + " " + minAmount);
            amountError.setText(error);
        } else {
            amountError.setText(R.string.crypto_orders_amount_above_max);
        }

        amountError.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLimitsError(boolean error) {
        // The link color is set as well, because the limit values are links and would otherwise
        // keep their own color.
        int color = ContextCompat.getColor(this, error ? R.color.error : R.color.black_600);
        amountMinMax.setTextColor(color);
        amountMinMax.setLinkTextColor(color);
    }

    @Override
    public void hideAmountError() {
        amountError.setVisibility(View.GONE);
    }

    @Override
    public void showTriggersLimitReached() {
        MessageDialog.newOkDialog(this, R.string.error, R.string.crypto_triggers_limit_reached)
                .show(getSupportFragmentManager(), "ok_dialog");
    }

    @Override
    public void showOrderFees(@NonNull BigDecimal orderFee, @NonNull BigDecimal orderTotal) {
        // Fee and total are both formatted to the quote currency's decimal places.
        this.orderFee.setText(DecimalFormatter.format(orderFee, getQuoteCurrency().getDecimalPlaces()));
        this.orderTotal.setText(DecimalFormatter.format(orderTotal, getQuoteCurrency().getDecimalPlaces()));
        orderFeesGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCreateOrderEnabled(boolean enable) {
        createOrderButton.setEnabled(enable);
    }

    @Override
    public void hideOrderFees() {
        orderFeesGroup.setVisibility(View.GONE);
    }

    @Override
    public void setQuoteAmount(@NonNull final String text) {
        quoteAmountInput.setText(text);
    }

    @Override
    public void setBaseAmount(@NonNull final String text) {
        baseAmountInput.setText(text);
    }

    @Override
    public void onOrderCreated(@NonNull CryptoTrigger cryptoTrigger) {
        // Only an action equal to "BUY" gets the buy message; any other action gets the sell
        // message. This screen closes after starting the success screen.
        TriggerCreationSuccessActivity.start(this, cryptoTrigger.getAction().equals("BUY") ? R.string.crypto_orders_create_buy_success_message : R.string.crypto_orders_create_sell_success_message);
        finish();
    }

    @Override
    public void focusBaseAmount() {
        baseAmountInput.requestFocus();
    }

    @Override
    public void focusQuoteAmount() {
        quoteAmountInput.requestFocus();
    }

    @Override
    public void hideSellPercents() {
        sellPercentsGroup.setVisibility(View.GONE);
    }

    @Override
    public void showSellPercents() {
        sellPercentsGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public void setBaseCurrencies(@NonNull CryptoOrderPrefill cryptoOrderPrefill) {
        // set currencies list and selection
        baseCurrencyAdapter.setItems(cryptoOrderPrefill.getCurrencies());
        baseCurrencySpinner.setSelectedItemPosition(cryptoOrderPrefill.getSelectedPosition());
    }

    @Override
    public void onOrderDataLoaded(@NonNull Currency defaultCurrency, @NonNull FlatFeesResponse flatFeesResponse) {
        this.defaultCurrency = defaultCurrency;
        this.flatFees = flatFeesResponse;
        // Selection listeners are attached only once defaultCurrency and flatFees are set, because
        // both are passed to the presenter on each selection. Selections made before this point
        // reach no listener, so the presenter is told once here directly.
        setupBaseCurrencyListener();
        setupQuoteCurrencyListener();
        getPresenter().onCurrenciesChanged(getBaseCurrency(), getQuoteCurrency(), orderType, flatFeesResponse);
    }

    @Override
    public void resetForm() {
        // Reset before the text is cleared, because each setText below fires its watcher and those
        // callbacks read quoteEdited.
        quoteEdited = false;
        cryptoPriceInput.setText("");
        baseAmountInput.setText("");
        quoteAmountInput.setText("");
        // These run after the fields are cleared, so they override whatever the watcher callbacks
        // displayed. The form ends with no error, no fees and the create button disabled.
        setLimitsError(false);
        amountError.setVisibility(View.GONE);
        orderFeesGroup.setVisibility(View.GONE);
        createOrderButton.setEnabled(false);
    }

    private void setupBaseCurrencyListener() {
        baseCurrencySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Currency>() {

            @Override
            public void onItemSelected(Currency value) {
                getPresenter().onBaseCurrencySelected(value, defaultCurrency, orderType);
                // The base amount filter follows the selected currency's decimal places.
                baseDecimalFilter.setMaxDecimals(value.getDecimalPlaces());
            }
        });
    }

    private void setupQuoteCurrencyListener() {
        quoteCurrencySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Currency>() {
            @Override
            public void onItemSelected(Currency item) {
                getPresenter().onQuoteCurrencySelected(item, getBaseCurrency(), orderType, flatFees);
            }
        });
    }

    @NonNull
    @Override
    protected Class<CreateCryptoOrderContract> getPresenterClass() {
        return CreateCryptoOrderContract.class;
    }

    @NonNull
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }

    @Override
    public void setupToolbar(final int toolbarResId, boolean isHomeToClose) {
        super.setupToolbar(toolbarResId, isHomeToClose);
        // The toolbar shows no title text.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayShowTitleEnabled(false);
    }
}
