/*
 * Loads the data for the alert form, reacts to currency and rate changes, and submits the new
 * alert. loadInitialData fetches exchange options and currencies together, filters the currencies
 * against the options and sends a prefill to the view. Picking a base currency turns the matching
 * options into a list of quote currencies, picking a quote currency loads its exchange rate, and
 * onAmountChanged enables submit only for a parsable non-zero rate. onSubmit builds a request
 * whose direction, ABOVE or BELOW, comes from comparing the target rate with the current rate, and
 * a trigger-limit API error gets its own dialog instead of the generic handling.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoTriggers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.data.repository.BalanceRepository;
import com.solvibex.skrillpayments.core.data.repository.BalanceRepository2;
import session.CurrencyRepository;
import com.solvibex.skrillpayments.core.data.repository.TriggerRepository;
import com.solvibex.skrillpayments.core.network.error.ErrorType;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoExchangeOptions;
import app.crypto.model.CryptoExchangeRate;
import com.solvibex.skrillpayments.v2.data.model.me.cryptoNotifications.CryptoCreateTriggerRequest;
import com.solvibex.skrillpayments.v2.data.model.me.cryptoNotifications.CryptoTrigger;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.cryptoTriggers.prefill.CryptoOrderPrefill;
import com.solvibex.skrillpayments.v2.ui.cryptoTriggers.prefill.CurrencyFilter;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.DecimalFormatter;
import com.fenretia.wallet.utils.TextUtils2;
import com.fenretia.wallet.utils.analytics.AnalyticsEventBuilder;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.List;

public class CreateCryptoAlertPresenter extends BasePresenter<CreateCryptoAlertView> implements CreateCryptoAlertPresenterContract {

    /**
     * Source of the exchange options, read once in loadInitialData.
     */
    private final BalanceRepository optionsRepository;
    /**
     * Provides the full currency list and single currencies looked up by id.
     */
    private final CurrencyRepository rateRepository;
    /**
     * Used only to fetch the exchange rate for a base and quote pair.
     */
    private final BalanceRepository2 exchangeRepository;
    /**
     * Sends the create-trigger request.
     */
    private final TriggerRepository triggerRepository;

    CreateCryptoAlertPresenter(@NonNull AnalyticsHub tracker, @NonNull BalanceRepository optionsRepository,
                               @NonNull CurrencyRepository rateRepository, @NonNull BalanceRepository2 exchangeRepository,
                               @NonNull TriggerRepository triggerRepository) {
        super(tracker);
        this.optionsRepository = optionsRepository;
        this.rateRepository = rateRepository;
        this.exchangeRepository = exchangeRepository;
        this.triggerRepository = triggerRepository;
    }

    /**
     * After loading currencies
     * @param baseCurrencyId - selected base currency id
     * @param currencies - list of currencies that can be selected as target
     * @throws Exception - if something went wrong
     */
    private void onCurrenciesLoaded(String baseCurrencyId, List currencies) throws Exception {
        ifViewAttached(view -> {
            view.hideLoading();
            // The base id is stored on the view here, only once its quote currencies have loaded.
            view.setBaseCurrency(baseCurrencyId);
            view.showCurrencies(currencies);
        });
    }

    /**
     * After the rate for the selected currency is loaded
     * @param targetCurrencyId - currency id that was selected
     * @param rate - exchange rate from the base currency
     * @throws Exception - if something went wrong
     */
    private void onRateLoaded(String targetCurrencyId, CryptoExchangeRate rate) throws Exception {
        ifViewAttached(view -> {
            view.hideLoading();
            // The quote id is stored at the same moment as its rate, so the view's quote currency
            // and current rate always change together.
            view.setQuoteCurrency(targetCurrencyId);
            view.showRate(rate);
        });
    }

    @NonNull
    static CryptoCreateTriggerRequest buildCreateRequest(@NonNull String baseCurrencyId,
                                                         @NonNull String targetCurrencyId,
                                                         @NonNull String newRate,
                                                         @NonNull BigDecimal currentRate) {
        // Static and package-visible, so a request can be built without a view. new BigDecimal
        // throws NumberFormatException for text it cannot parse.
        CryptoCreateTriggerRequest request = new CryptoCreateTriggerRequest();
        request.setBaseCurrency(baseCurrencyId);
        request.setQuoteCurrency(targetCurrencyId);
        BigDecimal targetRate = new BigDecimal(newRate);
        request.setRate(targetRate);

        request.setSign(resolveSign(targetRate, currentRate));
        return request;
    }

    /**
     * Equal rates give BELOW: a new rate of 50000 against a current rate of 50000 compares to 0,
     * which is not greater than 0.
     */
    @NonNull
    private static String resolveSign(@NonNull BigDecimal newRate, @NonNull BigDecimal currentRate) {
        // if new rate > current rate - notify user if rate is ABOVE requested value
        // or else notify user if rate is BELOW value
        return newRate.compareTo(currentRate) > 0 ? "ABOVE" : "BELOW";
    }

    private void onTriggerCreated(CryptoTrigger cryptoTrigger) throws Exception {
        // This runs only while a view is attached, and the success event is logged inside
        // notifyTriggerCreated. So no success event is logged without a view.
        ifViewAttached(view -> notifyTriggerCreated(cryptoTrigger, view));
    }

    /**
     * After the exchange options and currencies are loaded
     * @param selectedCurrencyId - currency to preselect, may be null
     * @param alertData - loaded exchange options and currencies
     * @throws Exception - if something went wrong
     */
    private void onAlertDataLoaded(String selectedCurrencyId, AlertData alertData) throws Exception {
        // The currencies are filtered against the exchange options by CurrencyFilter before the
        // prefill is built.
        List<Currency> targetCurrencies = CurrencyFilter.filterCurrencies(
                alertData.currencies, alertData.options);

        ifViewAttached(view -> {
            view.setExchangeOptions(alertData.options);
            // The prefill takes the filtered list, the requested id (possibly null) and the ALERT
            // type. The view reads the list and the selection position from it.
            view.applyOrderPrefill(new CryptoOrderPrefill(targetCurrencies, selectedCurrencyId, "ALERT"));
            view.hideLoading();
        });

    }

    /**
     * Tracks the success screen and shows the created trigger
     * @param cryptoTrigger - new trigger
     * @param view - instance
     */
    private void notifyTriggerCreated(CryptoTrigger cryptoTrigger, CreateCryptoAlertView view) {
        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.setEventName("crypto_alert_create_success_screen_shown");
        getAnalyticsTracker().logEvent(builder.build());
        view.hideLoading();
        view.onAlertCreated(cryptoTrigger);
    }

    /**
     * Loads the quote currency of the given option
     * @param option - current option to use as source
     * @return - the quote currency
     * @throws Exception - if something went wrong
     */
    private org.reactivestreams.Publisher fetchRate(CryptoExchangeOptions option) throws Exception {
        // Looks up the option's quote currency by id and turns the single result into a one-item
        // stream, so flatMap can merge it.
        return rateRepository.getCurrency(option.getQuoteCurrencyId())
            .toFlowable();
    }

    @Override
    public void onSubmit(@NonNull String baseCurrencyId, @NonNull String targetCurrencyId,
                         @NonNull String newRate, @NonNull BigDecimal currentRate) {

        // Both ids must be non-empty. Otherwise the button is disabled and nothing is logged or
        // sent.
        if (TextUtils2.isEmpty(baseCurrencyId)
            || TextUtils2.isEmpty(targetCurrencyId)) {
            ifViewAttached(CreateCryptoAlertView::disableSubmit);
            return;
        }

        AnalyticsEventBuilder builder = new AnalyticsEventBuilder();
        builder.setEventName("crypto_alert_create_tapped");
        getAnalyticsTracker().logEvent(builder.build());

        ifViewAttached(MvpView::showLoading);

        CryptoCreateTriggerRequest request = buildCreateRequest(baseCurrencyId, targetCurrencyId, newRate, currentRate);

        // The ALERT type is passed along with the request. Success goes to onTriggerCreated, and
        // failures go to handleError, which covers the limit case.
        addDisposable(triggerRepository.createTrigger(request, "ALERT")
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onTriggerCreated, this::handleError));
    }

    @Override
    public void onTargetCurrencySelected(@NonNull String quoteCurrencyId, @NonNull String baseCurrencyId) {
        // Earlier subscriptions are cleared first, so a rate for a pair chosen before cannot
        // arrive after the new one.
        clearDisposables();
        ifViewAttached(MvpView::showLoading);

        addDisposable(exchangeRepository.getExchangeRate(baseCurrencyId, quoteCurrencyId)
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(rate -> onRateLoaded(quoteCurrencyId, rate), this::handleError));
    }

    @Override public void onSourceCurrencySelected(@NonNull String baseCurrencyId,
                                                 @NonNull List<CryptoExchangeOptions> options) {
        clearDisposables();
        ifViewAttached(MvpView::showLoading);

        // The options are streamed one by one, and only those whose base id equals baseCurrencyId
        // are kept. Each kept option is mapped to its quote currency, and the results are
        // collected into one list. For example, options BTC/EUR, BTC/USD and ETH/EUR with base BTC
        // give EUR and USD. equals is called on baseCurrencyId, so an option with a null base id
        // is skipped. flatMap does not promise that the options' order is kept.
        addDisposable(Single.just(options)
            .flatMapPublisher(Flowable::fromIterable)
            .filter(option -> baseCurrencyId.equals(option.getBaseCurrencyId()))
            .flatMap(this::fetchRate)
            .toList()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(currencies -> onCurrenciesLoaded( baseCurrencyId, currencies), this::handleError));
    }

    @Override
    protected void handleError(@NonNull Throwable t) {
        // Only the trigger-limit API error gets the dialog. Every other error, including other
        // ApiException types, goes to the base handling.
        if (t instanceof ApiException
            && ((ApiException) t).errorType == ErrorType.TRIGGERS_LIMIT_REACHED) {
            ifViewAttached(view -> {
                view.hideLoading();
                view.showLimitReached();
            });
        }
        else {
            super.handleError(t);
        }
    }

    @Override public void loadInitialData(@Nullable String currencyId) {
        ifViewAttached(MvpView::showLoading);

        // zip waits for both requests and combines their results into AlertData. If either request
        // fails, the combined result fails and handleError runs once.
        addDisposable(Single.zip(optionsRepository.getExchangeOptions(), rateRepository.getCurrencies(true), AlertData::new)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(alertData -> onAlertDataLoaded(currencyId, alertData), this::handleError));
    }

    @Override public void onAmountChanged(@NonNull String rateValue) {
        // parse may return null, which is checked below.
        final BigDecimal rate = DecimalFormatter.parse(rateValue);

        // Unparsable and zero values both disable submit. A zero such as 0.00 compares equal to
        // ZERO, because compareTo ignores scale. Any other parsable value, negatives included,
        // enables submit.
        if (rate == null || rate.compareTo(BigDecimal.ZERO) == 0) {
            ifViewAttached(CreateCryptoAlertView::disableSubmit);
        }
        else {
            ifViewAttached(view -> view.enableSubmit(rateValue));
        }
    }

    /**
     * Holds the two results of the zip in loadInitialData. The constructor's argument order
     * matches the zip order, with options first.
     */
    private static final class AlertData {
        private final List<CryptoExchangeOptions> options;
        private final List<Currency> currencies;

        AlertData(List<CryptoExchangeOptions> options, List<Currency> currencies) {
            this.options = options;
            this.currencies = currencies;
        }
    }
}
