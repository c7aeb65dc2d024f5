/*
 * Displays a price chart for a currency pair. start packs both currencies, the current price and a
 * buy flag into the intent. onCreate checks them, configures the chart and asks the presenter to
 * fill the header, and the presenter calls back onCurrencyPairSelected, which loads the first
 * chart and wires the period buttons to reload it. Results come back through the view methods as a
 * price change, chart data or the empty state.
 */
package com.solvibex.skrillpayments.v2.ui.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.databinding.ActivityExchangeChartBinding;
import com.solvibex.skrillpayments.utils.CurrencyIconUtils;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoChartEntry;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.ChartPeriodMapper;

import java.util.List;

public class ExchangeChartActivity extends BaseMvpActivity<ExchangeChartView, ExchangeChartPresenterApi>
        implements ExchangeChartView {

    /**
     * Keys are prefixed with the simple class name, giving values such as
     * ExchangeChartActivity#KEY_BASE_CURRENCY_EXTRA.
     */
    private static final String KEY_BASE_CURRENCY_EXTRA = ExchangeChartActivity.class.getSimpleName() + "#KEY_BASE_CURRENCY_EXTRA";
    private static final String KEY_QUOTE_CURRENCY_EXTRA = ExchangeChartActivity.class.getSimpleName() + "#KEY_QUOTE_CURRENCY_EXTRA";
    private static final String KEY_CURRENT_PRICE_EXTRA = ExchangeChartActivity.class.getSimpleName() + "#KEY_CURRENT_PRICE_EXTRA";
    private static final String KEY_IS_CRYPTO_BUY_EXTRA = ExchangeChartActivity.class.getSimpleName() + "#KEY_IS_CRYPTO_BUY_EXTRA";

    private ActivityExchangeChartBinding binding;

    @SuppressWarnings("Duplicates")
    public static void start(@NonNull final Context context,
                             @NonNull final Currency baseCurrency,
                             @NonNull final Currency quoteCurrency,
                             @NonNull final String currentPrice,
                             final boolean isCryptoBuy) {
        Intent intent = new Intent(context, ExchangeChartActivity.class);
        intent.putExtra(KEY_BASE_CURRENCY_EXTRA, baseCurrency);
        intent.putExtra(KEY_QUOTE_CURRENCY_EXTRA, quoteCurrency);
        intent.putExtra(KEY_CURRENT_PRICE_EXTRA, currentPrice);
        intent.putExtra(KEY_IS_CRYPTO_BUY_EXTRA, isCryptoBuy);
        // CLEAR_TOP finishes any activities above an existing instance of this screen in the task
        // instead of stacking another copy on top of them.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_exchange_chart);
        setupToolbar(R.id.toolbar, true);

        Currency quoteCurrency = getIntent().getParcelableExtra(KEY_QUOTE_CURRENCY_EXTRA);
        Currency baseCurrency = getIntent().getParcelableExtra(KEY_BASE_CURRENCY_EXTRA);
        String currentPrice = getIntent().getStringExtra(KEY_CURRENT_PRICE_EXTRA);
        boolean isCryptoBuy = getIntent().getBooleanExtra(KEY_IS_CRYPTO_BUY_EXTRA, false);

        // The price and both currencies are required, so a launch that bypasses start fails here
        // with a clear message. The buy flag is not checked because it falls back to false.
        if (quoteCurrency == null || baseCurrency == null || currentPrice == null) {
            throw new IllegalStateException("Missing exchangeCalculator extra. Use start() method");
        }

        // The decimal places come from the quote currency, while the icon comes from the base
        // currency's id.
        binding.chart.setChartConfig(quoteCurrency.getDecimalPlaces(), 1, CurrencyIconUtils.getCurrencyIcon(this, baseCurrency.getId()), false);

        // Quote and base are passed in reverse of the presenter's parameter names. The presenter
        // echoes them back to onCurrencyPairSelected, which swaps them once more, so loadChart
        // receives the base extra as its base currency.
        getPresenter().showCurrencyDetails(quoteCurrency, baseCurrency, currentPrice, isCryptoBuy);

    }

    @Override
    public void setupToolbar(final int toolbarId, final boolean enableBackButton) {
        super.setupToolbar(toolbarId, enableBackButton);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void setCurrencyName(@NonNull final String currencyName) {
        binding.currencyName.setText(currencyName);
    }

    @Override
    public void setCurrencyId(@NonNull final String currencyId) {
        binding.currencyId.setText(currencyId);
    }

    @Override
    public void setRateText(@NonNull final String rateText) {
        binding.rateText.setText(rateText);
    }

    @Override
    public void setCurrencyIcon(@DrawableRes final int currencyIconRes) {
        binding.currencyIcon.setImageResource(currencyIconRes);
    }

    @Override
    public void setPriceChange(@NonNull final String changePercent, @ColorRes final int changePercentColor) {
        int color = ContextCompat.getColor(this, changePercentColor);
        binding.priceChange.setText(changePercent);
        binding.priceChange.setTextColor(color);
    }

    @Override
    public void showEmptyState() {
        binding.emptyState.setVisibility(View.VISIBLE);
        binding.chart.setVisibility(View.GONE);
    }

    /**
     * Reuses the price-change field, writing a fixed message in black, when the presenter has no
     * percentage because the data is empty or the first price is zero.
     */
    @Override
    public void showStocksNotAvailable() {
        int color = ContextCompat.getColor(this, R.color.black_900);
        binding.priceChange.setText(R.string.stocks_not_available);
        binding.priceChange.setTextColor(color);
    }

    @Override
    public void showChartData(@NonNull List<CryptoChartEntry> chartData, int days, boolean isBuyTransaction,
                              @NonNull Currency quoteCurrency) {
        binding.emptyState.setVisibility(View.GONE);
        binding.chart.setVisibility(View.VISIBLE);
        // Visibility switches at once, but the data is set 500 ms later on the UI thread, after
        // the presenter has already called hideLoading.
        binding.chart.postDelayed(() -> showChart(chartData, isBuyTransaction, quoteCurrency, days), 500);
    }

    private void showChart(final List<CryptoChartEntry> finalChartData, final boolean isBuyTransaction,
                           final Currency quoteCurrency, final int days) {
        binding.chart.setChartData(finalChartData, isBuyTransaction, quoteCurrency);
        binding.chart.setPeriodFormatter(days);
    }

    /**
     * Called back by the presenter with the pair still reversed, so both calls below swap it
     * again. The first load uses period 1, and loadedFromCache false means an analytics event is
     * logged even for this initial load.
     */
    @Override
    public void onCurrencyPairSelected(@NonNull final Currency baseCurrency, @NonNull final Currency quoteCurrency, final boolean isCryptoBuy) {
        getPresenter().loadChart(1, quoteCurrency, baseCurrency, false, isCryptoBuy);
        bindPeriodListener(quoteCurrency, baseCurrency, isCryptoBuy);
    }

    /**
     * Replaces any previous listener, so a new pair rebinds the period group. The captured
     * currencies stay fixed for the listener's lifetime.
     */
    private void bindPeriodListener(@NonNull final Currency baseCurrency, @NonNull final Currency quoteCurrency, final boolean isCryptoBuy) {
        binding.periodContainer.periodGroup.setOnCheckedChangeListener(
                (radioGroup, checkedId) -> onPeriodChecked(baseCurrency, quoteCurrency, isCryptoBuy, radioGroup, checkedId));
    }

    private void onPeriodChecked(@NonNull final Currency baseCurrency, @NonNull final Currency quoteCurrency, final boolean isCryptoBuy,
                                 @NonNull final RadioGroup radioGroup, final int checkedId) {
        // The mapped value is passed to loadChart as its period. The presenter reads it as a key
        // 1, 2 or 3 for analytics and also forwards it to the repository and to the chart's period
        // formatter.
        int days = ChartPeriodMapper.getPeriodHours(checkedId);
        getPresenter().loadChart(days, baseCurrency, quoteCurrency, false, isCryptoBuy);
    }

    @Override
    @NonNull
    protected Class<ExchangeChartPresenterApi> getPresenterClass() {
        return ExchangeChartPresenterApi.class;
    }

    /**
     * Declares PIN as this screen's authentication step.
     */
    @Override
    public NextStep getAuthType() {
        return NextStep.PIN;
    }
}
