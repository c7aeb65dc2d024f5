/*
 * Loads chart data for a currency pair and turns it into view updates. showCurrencyDetails formats
 * the header and hands the pair back to the view, which then calls loadChart. loadChart logs the
 * period and fetches entries from the repository on an I/O thread. On the main thread, renderChart
 * shows the percentage change between the first and last entries, then the chart or the empty
 * state, then hides loading; errors go to handleError.
 */
package com.solvibex.skrillpayments.v2.ui.exchange;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.utils.CurrencyIconUtils;
import com.solvibex.skrillpayments.core.network.repository.ChartRepository;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoChartEntry;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.fenretia.wallet.utils.DecimalFormatter;
import com.fenretia.wallet.utils.MoneyFormatter;
import com.fenretia.wallet.utils.PercentageFormatter;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExchangeChartPresenter extends BasePresenter<ExchangeChartView> implements ExchangeChartPresenterApi {

    /**
     * The division is rounded to 8 significant digits, half up, before scaling. Without a
     * MathContext, a non-terminating quotient such as 1/3 would throw ArithmeticException.
     */
    private static final MathContext mathContext = new MathContext(8, RoundingMode.HALF_UP);


    private final ChartRepository chartRepository;

    ExchangeChartPresenter(@NonNull AnalyticsHub tracker, @NonNull ChartRepository chartRepository) {
        super(tracker);
        this.chartRepository = chartRepository;
    }

    @Override
    public void loadChart(final int period, @NonNull final Currency baseCurrency,
                          @NonNull final Currency quoteCurrency, boolean loadedFromCache, final boolean isBuyTransaction) {

        // Loading is shown before the request; renderChart hides it once data arrives.
        withView(ExchangeChartView::showLoading);

        if (!loadedFromCache) {
            AnalyticsTracker tracker = getTracker();
            AnalyticsEvent.AnalyticsEventBuilder eventBuilder = new AnalyticsEvent.AnalyticsEventBuilder();
            eventBuilder.setEventName("fx_chart_period_changed");
            // Periods outside 1 to 3 have no entry in the map, so the event is sent with a null
            // period value.
            eventBuilder.setPeriodHours(getPeriodHoursMap().get(period));
            tracker.logEvent(eventBuilder.build());
        }
        // The subscription is registered with addDisposable. The repository call runs on the I/O
        // scheduler, and results are delivered on the main thread, where the view is updated.
        addDisposable(chartRepository.getChartData(baseCurrency.getId(), quoteCurrency.getId(), period)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> onChartLoaded(period, quoteCurrency, isBuyTransaction, list),
                        ExchangeChartPresenter.this::handleError));
    }

    private void onChartLoaded(final int period, final Currency quoteCurrency, final boolean isBuyTransaction,
                               final List<CryptoChartEntry> cryptoChartEntries) throws Exception {
        renderChart(cryptoChartEntries, period, quoteCurrency, isBuyTransaction);
    }

    @Override
    public void showCurrencyDetails(@NonNull final Currency baseCurrency,
                                    @NonNull final Currency quoteCurrency,
                                    @NonNull final String currencyValue,
                                    final boolean isCryptoBuy) {

        int currencyIcon = CurrencyIconUtils.getIconResId(quoteCurrency.getId());
        String price = formatPrice(currencyValue, baseCurrency);
        withView(exchangeChartView -> {
            exchangeChartView.setCurrencyName(quoteCurrency.getName());
            exchangeChartView.setCurrencyIcon(currencyIcon);
            exchangeChartView.setCurrencyId(quoteCurrency.getId());
            exchangeChartView.setRateText(price);
            exchangeChartView.onCurrencyPairSelected(baseCurrency, quoteCurrency, isCryptoBuy);
        });
    }

    @NonNull
    static String formatPrice(@NonNull final String currencyValue, @NonNull final Currency baseCurrency) {
        // Unparseable input yields N/A instead of an exception; otherwise the amount is formatted
        // with the base currency's id and decimal places.
        final BigDecimal price = DecimalFormatter.parse(currencyValue);
        if (price == null) {
            return "N/A";
        }

        return MoneyFormatter.format(price, baseCurrency.getId(), baseCurrency.getDecimalPlaces());
    }

    /**
     * Maps the chart period code to hours for analytics: 1 is 24, 2 is 168 (7 days) and 3 is 720
     * (30 days). A new map is built on each call.
     */
    private static Map<Integer, String> getPeriodHoursMap() {
        Map<Integer, String> periodHoursMap = new HashMap<>();
        periodHoursMap.put(1, "24");
        periodHoursMap.put(2, "168");
        periodHoursMap.put(3, "720");
        return periodHoursMap;
    }

    private void renderChart(@NonNull final List<CryptoChartEntry> chartData, final int days,
                             @NonNull final Currency quoteCurrency, final boolean isBuyTransaction) {
        // The change is shown first, so the header updates even when the list is empty and the
        // chart is hidden; hideLoading always comes last.
        BigDecimal changePercent = calculateChangePercent(chartData, isBuyTransaction);
        showChangePercent(changePercent);
        if (chartData.isEmpty()) {
            withView(ExchangeChartView::showEmptyState);
        } else {
            withView(exchangeChartView -> exchangeChartView.showChartData(chartData, days, isBuyTransaction, quoteCurrency));
        }
        withView(ExchangeChartView::hideLoading);
    }

    @Nullable
    @VisibleForTesting
    public BigDecimal calculateChangePercent(@NonNull final List<CryptoChartEntry> items, final boolean isBuyTransaction) {
        // Returns null for an empty list or a zero first price, and showChangePercent turns that
        // into the not-available message.
        if (items.isEmpty()) {
            return null;
        }
        final CryptoChartEntry firstEntry = items.get(0);
        final CryptoChartEntry lastEntry = items.get(items.size() - 1);

        // The buy or sell price column is chosen by the transaction side, so the same entries can
        // show different changes.
        BigDecimal firstPrice = isBuyTransaction ? firstEntry.getBuyPrice() : firstEntry.getSellPrice();
        BigDecimal lastPrice = isBuyTransaction ? lastEntry.getBuyPrice() : lastEntry.getSellPrice();

        if (BigDecimal.ZERO.compareTo(firstPrice) == 0) {
            return null;
        }

        // Example: first 3 and last 4 give 1/3 = 0.33333333, times 100 = 33.333333, scaled to
        // 33.33. First 200 and last 150 give -25.00.
        return lastPrice.subtract(firstPrice).divide(firstPrice, mathContext)
                .multiply(new BigDecimal(100)).setScale(2, RoundingMode.HALF_UP);
    }

    @VisibleForTesting
    public void showChangePercent(@Nullable final BigDecimal changePercentNullable) {

        if (changePercentNullable == null) {
            withView(ExchangeChartView::showStocksNotAvailable);
        } else {
            String percent = PercentageFormatter.format(changePercentNullable, 2);
            // Zero counts as a gain and gets the success colour; only negative values get the
            // error colour.
            int color = BigDecimal.ZERO.compareTo(changePercentNullable) <= 0 ? R.color.success : R.color.error;
            withView(exchangeChartView -> exchangeChartView.setPriceChange(percent, color));
        }
    }
}
