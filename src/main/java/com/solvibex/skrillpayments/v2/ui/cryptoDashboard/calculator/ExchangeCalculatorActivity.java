/*
 * Runs a currency exchange calculator screen with a from and a to currency spinner, two amount
 * fields, limit text and balance displays, acting as the view for ExchangeCalculatorPresenter.
 * User events (typing, spinner selection, max buttons, refresh, menu) are forwarded to the
 * presenter, often wrapped in a ScreenContext built from this activity, and the presenter answers
 * through the show/set methods below. onCreate wires views and listeners, onResume posts a load of
 * the currency pair taken from the launch intent, and the presenter then fills the spinners
 * through showFromCurrencies and showToCurrencies. Notifications of selection changes are held
 * back until hasLoadedCurrencies is set by the first from-currency load.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoDashboard.calculator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appdynamics.eumagent.runtime.c;
import com.solvibex.skrillpayments.R;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.common.ui.adapter.CurrencySpinnerAdapter;
import com.solvibex.skrillpayments.databinding.ActivityExchangeCalculatorBinding;
import com.solvibex.skrillpayments.util.AmountInputUtils;
import activityresult.DecimalInputFilter;
import com.solvibex.skrillpayments.util.ViewUtils;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.common.Balance;
import com.solvibex.skrillpayments.v2.data.model.exchange.ExchangePreviewResponse;
import com.solvibex.skrillpayments.v2.data.model.exchange.TradeBalance;
import com.solvibex.skrillpayments.v2.data.model.exchange.TradeBalancesResponse;
import com.solvibex.skrillpayments.v2.data.model.me.transactionhistory.ExchangeRate;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.ui.exchange.ExchangeChartActivity;
import com.solvibex.skrillpayments.v2.ui.exchange.ExchangePreviewActivity;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.send.view.MeltaRioBottomSheet;
import com.fenretia.wallet.gui.components.dialog.AlertDialogFragment;
import com.fenretia.wallet.gui.components.spinner.MaterialSpinner;
import com.fenretia.wallet.utils.DecimalFormatter;
import com.fenretia.wallet.utils.LimitValidator;
import com.fenretia.wallet.utils.MessageFormatter;
import com.fenretia.wallet.utils.MoneyFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ExchangeCalculatorActivity
        extends BaseMvpActivity<ExchangeCalculatorViewImp, ExchangeCalculatorPresenter>
        implements ExchangeCalculatorViewImp
{

    /**
     * Intent extra keys written by start and read back in onResume, getExchangeType and the other
     * intent lookups.
     */
    private static final String EXTRA_FROM_CURRENCY_ID = "EXTRA_FROM_CURRENCY_ID";

    private static final String EXTRA_TO_CURRENCY_ID = "EXTRA_TO_CURRENCY_ID";

    private static final String EXTRA_EXCHANGE_TYPE = "EXTRA_EXCHANGE_TYPE";

    /**
     * Static, so one filter object is shared by every instance of this screen; its decimal places
     * are overwritten when a from currency is selected and when showWalletBalance runs, whichever
     * happens last.
     */
    private static final DecimalInputFilter AMOUNT_FILTER = new DecimalInputFilter(10, 2);

    /**
     * Set only in onCreateOptionsMenu and read by setBalancesMenuVisible.
     */
    private MenuItem balancesMenuItem;

    /**
     * Gates presenter notifications in updateSelectedToPosition; false until showFromCurrencies
     * has selected the initial from currency.
     */
    private boolean hasLoadedCurrencies;

    /**
     * Last known to-spinner position, -1 when the spinner reports no selection; showToCurrencies
     * uses it to restore the selection after the list is replaced.
     */
    private int selectedToPosition = 0;

    private CurrencySpinnerAdapter fromAdapter;

    private CurrencySpinnerAdapter toAdapter;

    private ActivityExchangeCalculatorBinding binding;

    /**
     * Created on the thread that builds the activity, so posted loads run on that thread's looper
     * after the current callback returns.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_calculator);

        setupToolbar(R.id.toolbar, true);
        binding.setPresenter(getPresenter());
        binding.executePendingBindings();

        // Cleared before the spinners get listeners and adapters, so any selection event during
        // setup only records the position and clears inputs without notifying the presenter.
        hasLoadedCurrencies = false;
        // The to spinner is set up first; the from spinner's listener reads the to spinner's
        // selected position.
        setupToSpinner();
        setupFromSpinner();
        // The input filter and the amount watchers are attached to the newly inflated views, on a
        // fresh start and when the activity is recreated from saved state.
        addAmountTextWatchers();

        SwipeRefreshLayout refreshLayout = binding.swipeRefreshLayout;
        View swipeRefreshChildView = refreshLayout.getChildAt(0);
        // The first child of the refresh layout is made fully transparent, keeping its place in
        // the layout while it is not visible.
        swipeRefreshChildView.setAlpha(0);
        refreshLayout.setOnRefreshListener(this::onRefresh);

        // Only the to field gets locale handling here; the from field gets the decimal filter in
        // addAmountTextWatchers instead.
        AmountInputUtils.applyLocale(
                binding.toAmountInput,
                MessageFormatter.getLocale()
        );
    }

    private void addAmountTextWatchers()
    {
        ViewUtils.applyInputFilter(binding.fromAmountInput, AMOUNT_FILTER);

        // Any text change, including programmatic setText from the presenter or clearInputs, fires
        // these watchers and reaches the presenter.
        binding.fromAmountInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(final Editable s)
            {
                getPresenter().onFromAmountChanged(ExchangeCalculatorPresenter.ScreenContext.of(ExchangeCalculatorActivity.this));
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
            {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
            {
            }
        });

        binding.toAmountInput.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void afterTextChanged(final Editable s)
            {
                getPresenter().onToAmountChanged(ExchangeCalculatorPresenter.ScreenContext.of(ExchangeCalculatorActivity.this));
            }

            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after)
            {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before, final int count)
            {
            }
        });
    }

    private void setupFromSpinner()
    {
        fromAdapter = new CurrencySpinnerAdapter();
        binding.fromCurrencySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Currency>()
        {
            @Override
            public void onItemSelected(final Currency currency)
            {
                // A new from currency also refreshes the stored to position, notifies the
                // presenter if loading is done, and clears both amounts.
                updateSelectedToPosition(binding.toCurrencySpinner.getSelectedItemPosition());
                // The amount field then accepts only as many decimals as the newly chosen from
                // currency uses.
                AMOUNT_FILTER.setDecimalPlaces(currency.getDecimalPlaces());
            }
        });

        binding.fromCurrencySpinner.setAdapter(fromAdapter);
    }

    private void setupToSpinner()
    {
        toAdapter = new CurrencySpinnerAdapter();
        binding.toCurrencySpinner.setOnTouchListener(this::onToSpinnerTouch);
        binding.toCurrencySpinner.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener<Currency>()
        {
            @Override
            public void onItemSelected(final Currency currency)
            {
                updateSelectedToPosition(binding.toCurrencySpinner.getSelectedItemPosition());
            }
        });

        binding.toCurrencySpinner.setAdapter(toAdapter);
    }

    /**
     * The handlers route to onFromMaxClick and onToMaxClick.
     */
    private void setupActionButtons()
    {
        // The max buttons are wired whatever the spinner state. This runs after every
        // from-currency load, so a later load sets the same handlers again.
        c.w(binding.fromMaxButton, this::onFromMaxClick);
        c.w(binding.toMaxButton, this::onToMaxClick);
    }

    private boolean onToSpinnerTouch(View view, MotionEvent event)
    {
        // Returning false leaves the touch unconsumed, so the spinner still opens normally;
        // performClick is called so the touch is reported as a click for accessibility.
        getPresenter().onToSpinnerTouched();
        view.performClick();
        return false;
    }

    private void onFromMaxClick(View view)
    {
        // The boolean tells the presenter which side's max was pressed: true for from, false for
        // to.
        getPresenter().onMaxClicked(true, getExchangeType());
    }

    private void onToMaxClick(View view)
    {
        getPresenter().onMaxClicked(false, getExchangeType());
    }

    private void onRefresh()
    {
        getPresenter().refresh();
    }

    private void loadCurrencyPair(String fromId, String toId, int exchangeType)
    {
        getPresenter().loadCurrencies(fromId, toId, exchangeType);
    }

    private void loadCurrencyPairFromIntent()
    {
        // Same lookup as onResume; used as the error dialog's callback, so dismissing it reloads
        // the pair from the launch intent and drops the user's current choices.
        String fromId = getIntent().getStringExtra(EXTRA_FROM_CURRENCY_ID);
        String toId = getIntent().getStringExtra(EXTRA_TO_CURRENCY_ID);
        // Missing extras give null ids and exchange type 0.
        int exchangeType = getIntent().getIntExtra(EXTRA_EXCHANGE_TYPE, 0);

        getPresenter().loadCurrencies(fromId, toId, exchangeType);
    }

    private void updateSelectedToPosition(@Nullable Integer selectedPosition)
    {
        // A null spinner position is stored as -1.
        selectedToPosition = (selectedPosition == null) ? -1 : selectedPosition;
        if (hasLoadedCurrencies) {
            getPresenter().onCurrencySelectionChanged(ExchangeCalculatorPresenter.ScreenContext.of(this));
        }

        // Runs whether or not the presenter was notified, so every selection change wipes both
        // amounts and the shown rate.
        clearInputs();
    }

    private void selectCurrencyInSpinner(
            @NonNull String id,
            @NonNull CurrencySpinnerAdapter adapter,
            @NonNull MaterialSpinner spinner
    )
    {
        // With more than one item the first currency whose id matches is selected; if none
        // matches, the spinner keeps its current selection and stays enabled.
        if (adapter.getCount() > 1) {
            for (int i = 0; i < adapter.getCount(); i++) {
                Currency currency = adapter.getItem(i);
                if (id.equals(currency.getId())) {
                    spinner.setSelectedItemPosition(i);
                    break;
                }
            }
        } else {
            // With one item (or none) position 0 is forced and the spinner is disabled; nothing in
            // this class re-enables the from spinner afterwards, while the to spinner can be
            // re-enabled via setToSpinnerEnabled.
            spinner.setSelectedItemPosition(0);
            spinner.setEnabled(false);
        }
    }

    private boolean isCurrencySelectionChanged(String newToId, String newFromId)
    {
        // True only if both currencies are selected and both ids differ from the given ones; for
        // example to "A" vs given "B" with from "C" vs given "C" yields false because the from
        // side did not change.
        return getToCurrency() != null && !getToCurrency().getId().equals(newToId) && getFromCurrency() != null && !getFromCurrency().getId().equals(newFromId);
    }

    @NonNull
    @Override
    protected Class<ExchangeCalculatorPresenter> getPresenterClass()
    {
        return ExchangeCalculatorPresenter.class;
    }

    @Override
    public void setupToolbar(final int id, final boolean isNavigationVisible)
    {
        super.setupToolbar(id, isNavigationVisible);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The toolbar title is hidden.
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(@NonNull final Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_crypto_exchange, menu);
        balancesMenuItem = menu.findItem(R.id.action_open_balances_info);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull final MenuItem item)
    {
        // The balances info item is handled here and returns true; all other items go to the
        // superclass.
        if (item.getItemId() == R.id.action_open_balances_info) {
            getPresenter().onBalancesInfoClicked();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        String fromId = getIntent().getStringExtra(EXTRA_FROM_CURRENCY_ID);
        String toId = getIntent().getStringExtra(EXTRA_TO_CURRENCY_ID);
        int exchangeType = getIntent().getIntExtra(EXTRA_EXCHANGE_TYPE, 0);

        // Posted rather than called directly, so the load starts after onResume finishes; it runs
        // on every resume, including returns from the chart or preview screens.
        handler.post(() -> loadCurrencyPair(fromId, toId, exchangeType));
    }

    @Override
    public void showMeltaRioDialog()
    {
        // The balances come from the binding variable set in showTradingBalance.
        TradeBalancesResponse balancesResponse = binding.getTradeBalances();
        MeltaRioBottomSheet.newInstance(
                R.string.exchange_calculator_bs_many_ineligible_balances_title,
                balancesResponse.getTradingBalance().getCurrency(),
                balancesResponse.getIneligibleBalances()
        ).show(getSupportFragmentManager(), "MeltaRioBottomSheet");
    }

    @Override
    public void openExchangeChart(
            @NonNull Currency from,
            @NonNull Currency to,
            @NonNull String type,
            boolean isEstimation
    )
    {
        ExchangeChartActivity.start(this, from, to, type, isEstimation);
    }

    @Override
    public void openExchangePreview(ExchangePreviewResponse initialPreviewResponse)
    {
        // The type comes from the launch intent, defaulting to 0, not from the preview response.
        int exchangeType = getIntent().getIntExtra(EXTRA_EXCHANGE_TYPE, 0);
        ExchangePreviewActivity.start(this, initialPreviewResponse, exchangeType);
    }

    @Override
    public void setFromAmountAndFocus(@NonNull String amount)
    {
        // Focus is requested before the text is set, so isFromAmountFocused already reports true
        // when the from watcher fires.
        binding.fromAmountInput.requestFocus();
        binding.fromAmountInput.setText(amount);
    }

    @Override
    public void setFromAmount(@NonNull String amount)
    {
        binding.fromAmountInput.setText(amount);
    }

    @Nullable
    @Override
    public String getFromAmountText()
    {
        return binding.fromAmountInput.getText().toString();
    }

    @Override
    public void setToAmount(@NonNull String amount)
    {
        binding.toAmountInput.setText(amount);
    }

    @Override
    public String getToAmountText()
    {
        return binding.toAmountInput.getText().toString();
    }

    @Override
    public void setRates(
            @NonNull BigDecimal fromRate,
            @NonNull BigDecimal toRate
    )
    {
        binding.setFromRate(fromRate);
        binding.setToRate(toRate);
    }

    @Override
    public void setToSpinnerEnabled(final boolean isEnabled)
    {
        binding.toCurrencySpinner.setEnabled(isEnabled);
    }

    @Override
    public void showExchangeRate(@NonNull final ExchangeRate exchangeRate)
    {
        binding.setExchangeRate(exchangeRate);
        // Bindings are executed immediately so the rate shows within this call instead of on the
        // next frame.
        binding.executePendingBindings();
    }

    @Override
    public void hideKeyboard()
    {
        ViewUtils.hideKeyboard(this, binding.getRoot());
    }

    @Override
    public int getExchangeType()
    {
        // Read from the intent on each call; defaults to 0 when the extra is absent.
        return getIntent().getIntExtra(EXTRA_EXCHANGE_TYPE, 0);
    }

    @Override
    public void showWalletBalance(@NonNull final WalletAccount wallet)
    {
        Currency currency = wallet.getCurrency();
        // Overrides the decimal places set by the from-spinner listener until the next from
        // selection.
        AMOUNT_FILTER.setDecimalPlaces(currency.getDecimalPlaces());

        binding.setWalletAccount(wallet);
        binding.executePendingBindings();
    }

    @Override
    public void showTradingBalance(@NonNull TradeBalancesResponse tradingBalance)
    {
        binding.setTradeBalances(tradingBalance);

        TradeBalance balance = tradingBalance.getTradingBalance();
        // The amount and currency come from the trading balance, but the decimal places come from
        // the selected from currency.
        String balanceString = MoneyFormatter.format(
                balance.getDisplayAmount(),
                balance.getCurrency(),
                getFromCurrency().getDecimalPlaces()
        );
        binding.balanceLayout.balanceText.setText(balanceString);
    }

    @Override
    public void showAvailableBalance(@NonNull WalletAccount account)
    {
        Currency currency = account.getCurrency();
        String balanceString = MoneyFormatter.format(account.getAvailable(), currency.getId(), currency.getDecimalPlaces());
        // Writes the same text view as showTradingBalance; whichever of the two runs last decides
        // what is shown.
        binding.balanceLayout.balanceText.setText(balanceString);
    }

    @Override
    public void setSwapEnabled(boolean isEnabled)
    {
        binding.swapButton.setEnabled(isEnabled);
    }

    @Override
    public void setLimitTextError(boolean isError)
    {
        int colorRes = isError ? R.color.error : R.color.black_900;
        final int color = ContextCompat.getColor(this, colorRes);

        binding.limitsText.setTextColor(color);
        // The link color is set too, so the clickable limit amounts change color along with the
        // rest of the text.
        binding.limitsText.setLinkTextColor(color);
    }

    @Override
    public void showErrorDialog()
    {
        AlertDialogFragment.newInstance(
                this,
                R.string.error,
                R.string.crypto_min_value_error_message,
                this::loadCurrencyPairFromIntent
        ).show(getSupportFragmentManager(), "ok_dialog");
    }

    @Override
    public void showLimits(
            @NonNull BigDecimal minAmount,
            @Nullable BigDecimal maxAmount
    )
    {
        // Limits are formatted with the from currency's decimal places.
        int decimalPlaces = getFromCurrency().getDecimalPlaces();
        LimitValidator limitValidator = new LimitValidator();

        // The minimum is rounded up and the maximum down, so both shown bounds lie inside the real
        // range; with 2 decimals a minimum of 0.123 shows as 0.13 and a maximum of 99.999 as
        // 99.99.
        String minAmountText = DecimalFormatter.format(minAmount, decimalPlaces, RoundingMode.UP);
        // Each formatted amount is registered as clickable text that calls the presenter's
        // onLimitAmountClicked.
        limitValidator.addClickableText(minAmountText, getPresenter()::onLimitAmountClicked);
        final String limits;

        // Without a maximum only the minimum format string is used and only the minimum is
        // clickable.
        if (maxAmount == null) {
            limits = getString(R.string.min_limit_format, minAmountText);
        } else {
            String maxAmountText = DecimalFormatter.format(maxAmount, decimalPlaces, RoundingMode.DOWN);
            limits = getString(R.string.amount_limit_format, minAmountText, maxAmountText);

            limitValidator.addClickableText(maxAmountText, getPresenter()::onLimitAmountClicked);
        }

        binding.limitsText.setText(limits);
        // Applied only after setText, so the validator works on the final limits string.
        limitValidator.applyTo(binding.limitsText);
    }

    @Override
    public void setBalancesIconVisible(final boolean isVisible)
    {
        binding.balancesIcon.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBalancesMenuVisible(@Nullable List<Balance> balances)
    {
        // Null or empty balances hide the menu item.
        boolean isVisible = (balances != null && !balances.isEmpty());
        balancesMenuItem.setVisible(isVisible);
    }

    @Override
    public boolean isFromAmountFocused()
    {
        return binding.fromAmountInput.hasFocus();
    }

    @Override
    public boolean isToAmountFocused()
    {
        return binding.toAmountInput.hasFocus();
    }

    @Override
    public void showFromCurrencies(@NonNull List<Currency> currencies, @NonNull String id)
    {
        fromAdapter.setItems(currencies);
        // The adapter is set again after its items are replaced.
        binding.fromCurrencySpinner.setAdapter(fromAdapter);

        selectCurrencyInSpinner(id, fromAdapter, binding.fromCurrencySpinner);

        // Set only after the initial selection, so that selection does not also notify through
        // updateSelectedToPosition; the presenter gets the explicit single call below instead.
        hasLoadedCurrencies = true;
        // Runs on every from-currency load.
        setupActionButtons();
        getPresenter().onCurrencySelectionChanged(ExchangeCalculatorPresenter.ScreenContext.of(this));
    }

    @Override
    public void showToCurrencies(@NonNull List<Currency> currencies)
    {
        // Reset to the first position if the stored one is out of range
        if (selectedToPosition >= currencies.size()) {
            selectedToPosition = 0;
        }

        // The current position is read before the items are replaced, and a null position counts
        // as -1.
        Integer currentPosition = binding.toCurrencySpinner.getSelectedItemPosition();
        currentPosition = (currentPosition == null) ? -1 : currentPosition;

        // Example: stored position 3 with a new list of 2 items resets it to 0; if the spinner was
        // already at 0, the selection is treated as unchanged and the presenter is notified
        // explicitly below.
        boolean didSelectionRemain = (selectedToPosition == currentPosition);

        toAdapter.setItems(currencies);
        binding.toCurrencySpinner.setSelectedItemPosition(selectedToPosition);

        // An empty list never triggers the notification, and when the position differs no
        // notification is made here.
        if (didSelectionRemain && !currencies.isEmpty()) {
            getPresenter().onCurrencySelectionChanged(ExchangeCalculatorPresenter.ScreenContext.of(this));
        }
    }

    @Override
    public void restoreToCurrency()
    {
        String oldToId = getIntent().getStringExtra(EXTRA_TO_CURRENCY_ID);
        String oldFromId = getIntent().getStringExtra(EXTRA_FROM_CURRENCY_ID);

        // The intent ids are passed as the new ids; only when both currently selected currencies
        // differ from them is the to currency put back and the presenter notified; the from
        // spinner is not touched.
        if (isCurrencySelectionChanged(oldToId, oldFromId)) {
            selectToCurrency(oldToId);
            getPresenter().onCurrencySelectionChanged(ExchangeCalculatorPresenter.ScreenContext.of(this));
        }
    }

    @Override
    public void selectToCurrency(@NonNull String id)
    {
        selectCurrencyInSpinner(id, toAdapter, binding.toCurrencySpinner);
    }

    /**
     * Gets the selected currency of the From field.
     * @return the current currency or {@code null} if none
     */
    @Nullable
    @Override
    public Currency getFromCurrency()
    {
        return (Currency)binding.fromCurrencySpinner.getSelectedItem();
    }

    /**
     * Gets the selected currency of the To field.
     * @return the current currency or {@code null} if none
     */
    @Nullable
    @Override
    public Currency getToCurrency()
    {
        return (Currency)binding.toCurrencySpinner.getSelectedItem();
    }

    @NonNull
    @Override
    public NextStep getAuthType()
    {
        // This screen always reports PIN as its authentication step.
        return NextStep.PIN;
    }

    public void clearInputs()
    {
        // The from field is only reset when it holds text, avoiding a watcher call for an already
        // empty field; the to field is always reset, so its watcher always fires.
        if (!TextUtils.isEmpty(binding.fromAmountInput.getText())) {
            binding.fromAmountInput.setText("");
        }
        binding.toAmountInput.setText("");

        // Clearing the bound rate removes the shown exchange rate until showExchangeRate is called
        // again.
        binding.setExchangeRate(null);
    }

    /**
     * Starts this activity.
     * @param context the context to start it from
     * @param fromId the primary/from currency to use initially
     * @param toId the secondary/to currency to use initially, may be {@code null}
     * @param exchangeType the exchange type
     */
    public static void start(
            @NonNull final Context context,
            @NonNull String fromId, @Nullable String toId,
            int exchangeType
    )
    {
        // A null toId is stored as is; onResume then passes null to the presenter as the to id.
        Intent intent = new Intent(context, ExchangeCalculatorActivity.class)
                .putExtra(EXTRA_FROM_CURRENCY_ID, fromId)
                .putExtra(EXTRA_TO_CURRENCY_ID, toId)
                .putExtra(EXTRA_EXCHANGE_TYPE, exchangeType);
        context.startActivity(intent);
    }
}
