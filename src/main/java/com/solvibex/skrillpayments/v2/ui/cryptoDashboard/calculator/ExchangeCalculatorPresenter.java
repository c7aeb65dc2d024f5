/*
 * Drives an exchange calculator screen between a crypto currency and other currencies, and turns
 * user input and live rates into view states. loadCalculator fills the screen once: it fetches
 * exchange options for the crypto side, finds the source account and builds the currency lists and
 * trade balances. Amount edits and rate updates are pushed into resultSubject. A 200 ms debounced
 * pipeline then loads options, rate, account, flat fees and trade balances and computes the
 * counter amount, limits and displayed rate. startDebouncedPreview must already be subscribed,
 * from onViewStarted, because a PublishProcessor drops items that arrive with no subscriber.
 * onCurrencyPairChanged swaps the pair-specific subscriptions held in disposables.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoDashboard.calculator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.solvibex.skrillpayments.util.PinFormatter;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.data.repository.AccountRepository;
import com.solvibex.skrillpayments.core.data.repository.ExchangeApi;
import com.solvibex.skrillpayments.core.data.repository.BalanceRepository;
import com.solvibex.skrillpayments.core.data.repository.BalanceRepository2;
import session.CurrencyRepository;
import analytics.AnalyticsHub;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.FlatFeesResponse;
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoExchangeOptions;
import app.crypto.model.CryptoExchangeRate;
import com.solvibex.skrillpayments.v2.data.model.exchange.ExchangePreviewResponse;
import com.solvibex.skrillpayments.v2.data.model.exchange.TradeBalance;
import com.solvibex.skrillpayments.v2.data.model.exchange.TradeBalancesResponse;
import com.solvibex.skrillpayments.v2.data.model.me.transactionhistory.ExchangeRate;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.CryptoAmountUtils;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.DecimalFormatter;
import com.fenretia.wallet.utils.OptionalValue;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;

import io.reactivex.SingleSource;
import io.reactivex.Flowable;
import io.reactivex.functions.Predicate;
import io.reactivex.Maybe;
import io.reactivex.processors.PublishProcessor;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

public class ExchangeCalculatorPresenter
        extends BasePresenter<ExchangeCalculatorView>
        implements ExchangeCalculatorPresenter2 {

    /**
     * Divisions and rate multiplications round to the significant digits of DECIMAL128, not to
     * decimal places. So large fiat amounts such as 123456.78 keep their cents.
     */
    private static final MathContext mathContext =
            new MathContext(MathContext.DECIMAL128.getPrecision(), RoundingMode.HALF_UP);

    private final AccountRepository accountRepository;
    /**
     * Supplies the flat fees, the one-shot exchange rate and the observed rate stream for a
     * currency pair.
     */
    private final BalanceRepository2 exchangeRepository;
    /**
     * Supplies the exchange options, either as a list for one crypto currency or as a single
     * option for a base and quote pair.
     */
    private final BalanceRepository cryptoOptionsRepository;
    private final CurrencyRepository currencyRepository;
    private final ExchangeApi previewService;
    /**
     * Only isCryptoExchangeEnabled is read from it; that flag gates both the loading indicator and
     * loadRates.
     */
    private final SessionStorage featureFlags;
    /**
     * Carries calculator states from amount edits and rate updates into the debounced pipeline. It
     * keeps no buffer, so states emitted before startDebouncedPreview subscribes are lost.
     */
    private final PublishProcessor<State> resultSubject;
    /**
     * Holds only the rate stream and the account-currency check for the current pair. It is
     * cleared on every pair change and on detach, separately from subscriptions added through
     * addDisposable.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;

    public ExchangeCalculatorPresenter(
            @NonNull AnalyticsHub tracker,
            @NonNull AccountRepository accountRepository,
            @NonNull BalanceRepository2 exchangeRepository,
            @NonNull BalanceRepository cryptoOptionsRepository,
            @NonNull CurrencyRepository currencyRepository,
            @NonNull ExchangeApi previewService,
            @NonNull SessionStorage featureFlags) {

        // The tracker goes to BasePresenter, which exposes it through getAnalyticsTracker.
        super(tracker);

        this.accountRepository = accountRepository;
        this.exchangeRepository = exchangeRepository;
        this.cryptoOptionsRepository = cryptoOptionsRepository;
        this.currencyRepository = currencyRepository;
        this.previewService = previewService;

        this.featureFlags = featureFlags;
        resultSubject = PublishProcessor.create();
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    protected void handleError(@NonNull Throwable t) {
        // A missing account is shown on the view as a generic error.
        if (t instanceof NoSuchElementException) {
            // This exception comes from firstOrError when no account matches the requested
            // currency, or from toSingle when a currency id resolves to nothing.
            runOnView(view -> {
                view.hideLoading();
                view.showError();
            });
            return;
        }
        if (t instanceof ApiException) {
            ApiException exception = (ApiException) t;
            if (exception.errorBody != null) {
                // Matches on the server's error text. An ApiException with a body lacking this
                // phrase, or with no body, falls through to the base handling, like every other
                // error type.
                if (exception.errorBody.toString().contains("is not higher than the minimum value")) {
                    runOnView(view -> {
                        view.hideLoading();
                        view.showMinimumAmountError();
                    });
                } else {
                    super.handleError(t);
                }
            } else {
                super.handleError(t);
            }
        } else {
            super.handleError(t);
        }
    }

    @Override
    public void attachView(@NonNull ExchangeCalculatorView view) {
        super.attachView(view);
        // Screen tracking needs a LifecycleOwner; a view that is not one attaches without it.
        if (view instanceof LifecycleOwner) {
            getAnalyticsTracker().trackScreen("fx_initial_screen_displayed", (LifecycleOwner) view);
        }
    }

    // region Screen Events

    @Override
    public void onPullToRefresh() {
        // Only logs the event; nothing is reloaded here.
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("fx_initial_screen_pull_down");
        getAnalyticsTracker().logEvent(builder.build());
    }

    // endregion

    // region View Actions

    @Override
    public void onCurrencySelectorTapped(boolean fromSource, int flow) {
        String key;

        // A flow of 1 picks the buy event names, and any other value picks the sell names.
        if (flow == 1) {
            key = fromSource ?
                    "crypto_btc_buy_from_tapped" :
                    "crypto_btc_buy_to_tapped";
        } else {
            key = fromSource ?
                    "crypto_btc_sell_from_tapped" :
                    "crypto_btc_sell_to_tapped";
        }

        trackEvent(key);
    }

    @Override
    public void onToCurrencyTapped() {
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("fx_to_currency_tapped");
        getAnalyticsTracker().logEvent(builder.build());

        // The event is logged before the picker opens, on every tap.
        runOnView(ExchangeCalculatorView::showToCurrencyPicker);
    }

    @Override
    public void onExchangeClicked(@NonNull ExchangeRate exchangeRate) {
        // Amounts and currencies are read from the view at the moment of the click, not from the
        // last computed view state. The rate passed is the displayed one, which buildExchangeRate
        // has already rounded.
        final State currentState = State.from(getView());
        addDisposable(
                previewService.getPreview(
                        currentState.getFromCurrency(),
                        currentState.getFromAmount(),
                        currentState.getToCurrency(),
                        currentState.getToAmount(),
                        exchangeRate.getRate()
                ).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::showPreview, this::handleError)
        );
    }

    @Override
    public void onViewStarted(@NonNull LifecycleOwner owner) {
        super.onViewStarted(owner);
        // Subscribes the debounced pipeline so that states pushed by amount edits and rate updates
        // get processed.
        startDebouncedPreview();

        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("fx_initial_screen_displayed");
        getAnalyticsTracker().logEvent(builder.build());
    }

    @Override
    public void loadCalculator(@NonNull String fromCurrencyId, @NonNull String toCurrencyId, int exchangeFlow) {
        // Goes through runOnView so that reloadRates can show loading on the view before the load
        // starts.
        runOnView(view -> reloadRates(fromCurrencyId, toCurrencyId, exchangeFlow, view));
    }

    @Override
    public void onInputChanged(@NonNull String input) {
        // Calls getView directly rather than through runOnView.
        getView().showInput(input);
    }

    //endregion

    //region Implicit Actions

    @Override
    public void onClose() {
        runOnView(ExchangeCalculatorView::close);
    }

    @Override
    public boolean isExchangeRateValid(@Nullable ExchangeRate exchangeRate) {
        // Only null is rejected; a rate of zero still counts as valid here.
        return exchangeRate != null;
    }

    // endregion

    //region States

    @Override
    public void onRateClicked(@NonNull BigDecimal fromAmount, @NonNull BigDecimal toAmount) {
        // The state is rebuilt from the view's current fields.
        final State currentState = State.from(getView());

        Currency fromCurrency;
        Currency toCurrency;

        // On sell the two currencies are swapped, so the chart always gets the buy-direction pair.
        if (currentState.isBuy()) {
            fromCurrency = currentState.getFromCurrency();
            toCurrency = currentState.getToCurrency();
        } else {
            fromCurrency = currentState.getToCurrency();
            toCurrency = currentState.getFromCurrency();
        }

        // Both amounts take their decimal places from the chart's target currency, not from their
        // own currencies.
        int fromDecimalPlaces = CryptoAmountUtils.getDecimalPlaces(fromAmount,
                toCurrency.getDecimalPlaces(), toCurrency.isCrypto());
        int toDecimalPlaces = CryptoAmountUtils.getDecimalPlaces(toAmount,
                toCurrency.getDecimalPlaces(), toCurrency.isCrypto());

        // get the proper amounts to display
        String fromAmountText = DecimalFormatter.format(fromAmount, fromDecimalPlaces);
        String toAmountText = DecimalFormatter.format(toAmount, toDecimalPlaces);

        // Buy shows the to-amount text and sell the from-amount text. The last argument passed to
        // openRateChart is true only on sell.
        String displayedAmount = currentState.isBuy() ?
                toAmountText : fromAmountText;

        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("fx_chart_opened_from_rate");
        getAnalyticsTracker().logEvent(builder.build());

        runOnView(view -> view.openRateChart(
                fromCurrency,
                toCurrency,
                displayedAmount,
                !currentState.isBuy())
        );
    }

    @Override
    public void onFromAmountChanged(@NonNull State action) {
        // Only a state flagged as a from-amount edit is pushed; all others are ignored here.
        if (action.isFromAmountEdited()) {
            emitState(action);
        }
    }

    @Override
    public void onToAmountChanged(@NonNull State action) {
        // Only a state flagged as a to-amount edit is pushed, which later makes buildViewState
        // recompute the from amount.
        if (action.isToAmountEdited()) {
            emitState(action);
        }
    }

    @Override
    public void onCurrencyPairChanged(@NonNull State action) {
        // Disposing the old pair's subscriptions first keeps rate updates for the previous pair
        // from reaching resultSubject.
        disposables.clear();
        disposables.addAll(
                fetchRateStream(action),
                observeAccountCurrency(action)
        );

        // Runs on the calling thread, because getAccount returns the account directly rather than
        // as a stream.
        selectAccount(action);
    }

    // endregion

    @Override
    public void detachView() {
        super.detachView();
        // Stops the pair-specific rate stream and account check when the view goes away.
        disposables.clear();
    }

    // region Private Method

    private void applyPrimaryFlag(Boolean isPrimaryAccount) throws Exception {
        // The flag is the result of observeAccountCurrency: true when any account's currency
        // equals the target currency.
        runOnView(view -> view.setHasToCurrencyAccount(isPrimaryAccount));
    }

    private SingleSource<WalletAccount> findAccounts(String currencyId, List<WalletAccount> accounts) throws Exception {
        return findAccountByCurrency(currencyId, accounts);
    }

    private SingleSource<ViewState> fetchPreviewForAccount(String fromCurrencyId, String toCurrencyId, int exchangeFlow, boolean onSell, List<String> currencies) throws Exception {
        // A null id makes findAccountByCurrency fall back to the last exchange account, or else to
        // the primary account.
        return loadAccountForCurrency(fromCurrencyId)
                .flatMap(account ->
                        buildResultForAccount(currencies, toCurrencyId, exchangeFlow, onSell, account));
    }

    private void showPreview(ExchangePreviewResponse response) throws Exception {
        runOnView(view -> view.showExchangePreview(response));
    }

    private void applyResult(ViewState result) throws Exception {
        // Hides the loading that reloadRates may have shown before applying the full initial
        // state.
        runOnView(
                view -> {
                    view.hideLoading();
                    result.applyTo(view);
                });
    }

    private void publishResult(ViewState result) throws Exception {
        // Used by the debounced pipeline; unlike applyResult, it does not hide loading.
        result.applyTo(getView());
    }

    private State createState(CryptoExchangeRate rate) throws Exception {
        // The rate value is ignored. A rate change only re-sends the view's current input, and
        // loadCalculatorData fetches the fresh rate itself.
        return State.from(getView());
    }

    private void reloadRates(
            @NonNull String fromCurrencyId,
            @NonNull String toCurrencyId,
            int exchangeFlow,
            ExchangeCalculatorView view) {
        // Loading is shown only when the crypto exchange feature flag is enabled.
        if (featureFlags.isCryptoExchangeEnabled()) {
            view.showLoading();
        }
        loadRates(fromCurrencyId, toCurrencyId, exchangeFlow);
    }

    private void loadRates(@NonNull final String fromCurrencyId, @NonNull final String toCurrencyId, int exchangeFlow) {
        // With the flag off, nothing is fetched, so the screen keeps whatever it already shows.
        if (!featureFlags.isCryptoExchangeEnabled()) {
            return;
        }

        // Flow 1 counts as a sell, and then the crypto id is the to currency. For example, flow 1
        // with from "EUR" and to "BTC" fetches options for "BTC"; any other flow with the same ids
        // fetches them for "EUR".
        final boolean onSell = 1 == exchangeFlow;
        final String cryptoCurrencyId = onSell ?
                toCurrencyId : fromCurrencyId;

        // Options become quote currency ids, then the account and the currency lists are loaded.
        // The work runs on io and the result is applied on the main thread.
        addDisposable(cryptoOptionsRepository.getExchangeOptions(cryptoCurrencyId)
                .map(this::extractQuoteCurrencyIds)
                .flatMap(currencies ->
                        fetchPreviewForAccount(fromCurrencyId, toCurrencyId, exchangeFlow, onSell, currencies))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::applyResult, this::handleError));
    }

    private void emitState(@NonNull State action) {
        // Exchange is disabled at once, before the 200 ms debounce and the data load, so a stale
        // preview can't be confirmed while amounts are recalculated.
        getView().setExchangeEnabled(false);
        resultSubject.onNext(action);
    }

    // endregion

    // region Data Manipulations

    @NonNull
    private SingleSource<FlatFeesResponse> fetchRateForAccount(WalletAccount account) throws Exception {
        // Fees are looked up by the account's currency code. loadCalculatorData passes the primary
        // account here, not the source account.
        return exchangeRepository.getFlatFees(account.getCurrencyCode());
    }

    @NonNull
    private io.reactivex.disposables.Disposable observeAccountCurrency(@NonNull State action) {
        // Emits a single boolean. any completes with true at the first matching account, or with
        // false when none match. Errors are swallowed, so the view's flag stays as it was.
        return accountRepository.getAccounts()
                .flatMapPublisher(Flowable::fromIterable)
                .any(query -> query.getCurrency().equals(action.getToCurrency()))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::applyPrimaryFlag, t -> {
                });
    }

    @NonNull
    private Single<OptionalValue<String>> currencyIdFilter(@Nullable String fromCurrencyId) {
        // A null id resolves to the last exchange account's currency id, or to an empty value when
        // there is no such account. An empty value later selects the primary account.
        return fromCurrencyId == null ?
                accountRepository
                        .getLastExchangeAccount()
                        .flatMap(account -> Maybe.just(OptionalValue.of(account.getCurrency().getId())))
                        .switchIfEmpty(Single.just(OptionalValue.<String>empty())) :
                Single.just(OptionalValue.of(fromCurrencyId));
    }

    @Nullable
    private static BigDecimal computeCounterAmount(
            @Nullable BigDecimal counterAmount,
            boolean onSell,
            @NonNull CryptoExchangeRate rate,
            @NonNull WalletAccount counterAccount,
            @NonNull CryptoExchangeOptions options,
            @NonNull FlatFeesResponse fees) {

        // avoid dividing by zero
        if (counterAmount == null ||
            rate.getBuyInfo().getRate().compareTo(BigDecimal.ZERO) == 0 ||
            rate.getSellInfo().getRate().compareTo(BigDecimal.ZERO) == 0) {

            return null;
        }

        BigDecimal result;

        // buildViewState passes action.isBuy() as this flag. True applies the sell rate minus a
        // fee. False divides by the buy rate, so 100 at a buy rate of 25000 gives 0.004.
        if (onSell) {
            result = computeBuyAmountWithFee(
                    counterAmount, rate, counterAccount, options, fees);
        } else {
            result = divideByBuyRate(counterAmount, rate);
        }

        return result;
    }

    @Nullable
    private static BigDecimal computeFromAmount(
            @NonNull State action,
            @NonNull CryptoExchangeRate rate,
            @NonNull CryptoExchangeOptions options,
            @NonNull FlatFeesResponse fees) {

        // avoid dividing by zero
        if (action.getToAmount() == null ||
            rate.getBuyInfo().getRate().compareTo(BigDecimal.ZERO) == 0 ||
            rate.getSellInfo().getRate().compareTo(BigDecimal.ZERO) == 0) {

            return null;
        }

        BigDecimal result;

        // On buy, the fee is added to the wanted amount and the sum is divided by the sell rate.
        // Otherwise the to amount is multiplied by the buy rate, so 0.004 at 25000 gives 100.
        if (action.isBuy()) {
            result = computeSellAmountWithFee(action, rate, options, fees);
        } else {
            result = multiplyByBuyRate(action.getToAmount(), rate);
        }

        return result;
    }

    @NonNull
    private Single<WalletAccount> loadAccountForCurrency(@Nullable String fromCurrencyId) {
        // Fails with NoSuchElementException when no account matches, which handleError shows as a
        // generic error.
        return accountRepository.getAccounts()
                .flatMap(accounts -> findAccounts(fromCurrencyId, accounts));
    }

    @NonNull
    private Single<ViewState> loadCalculatorData(@NonNull State action) {
        // All five sources run together, and any single failure fails the whole result. Fees come
        // from the primary account's currency, not the source account's.
        return Single.zip(
                cryptoOptionsRepository.getExchangeOption(action.getBaseCurrency().getId(), action.getQuoteCurrency().getId()),
                exchangeRepository.getExchangeRate(action.getBaseCurrency().getId(), action.getQuoteCurrency().getId()),
                loadAccountForCurrency(action.getFromCurrency().getId()),
                accountRepository.getPrimaryAccount()
                        .flatMap(this::fetchRateForAccount),
                getTradeBalances(),
                (cryptoExchangeOptions, exchangeRate,
                 account, flatFeesResponse,
                 tradeBalancesResponse) -> buildViewState(
                        action, cryptoExchangeOptions,
                        exchangeRate, account,
                        flatFeesResponse, tradeBalancesResponse)
        );
    }

    private void startDebouncedPreview() {
        // debounce passes only the last state after 200 ms without a new one. Each load turns its
        // own error into completion after handling it, so one failed load does not end the
        // pipeline for later edits.
        addDisposable(resultSubject
                .debounce(200L, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .flatMapMaybe(state -> loadCalculatorData(state)
                        .toMaybe()
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .doOnError(this::handleError)
                        .onErrorComplete())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::publishResult, this::handleError)
        );
    }

    @NonNull
    private static ViewState buildViewState(
            @NonNull State action,
            @NonNull CryptoExchangeOptions options,
            @NonNull CryptoExchangeRate rate,
            @NonNull WalletAccount counterAccount,
            @NonNull FlatFeesResponse fees,
            @NonNull TradeBalancesResponse balances) {

        // The from amount is recomputed only when the to field was edited; otherwise the user's
        // own from amount is used.
        final BigDecimal fromAmount = action.isToAmountEdited() ?
                computeFromAmount(action, rate, options, fees) : action.getFromAmount();

        // The buy flag is passed as forAccount's onSell parameter, which chooses between the
        // account balance and the trading balance.
        final AmountLimits limits = AmountLimits.forAccount(action.isBuy(), rate, counterAccount, options, fees, balances);

        final boolean validInput = limits.isWithinLimits(fromAmount);
        // Both rates must be strictly positive. Otherwise only the limits and the out-of-limits
        // flag are set, with no rate or amounts.
        final boolean validData = rate.getSellInfo().getRate().compareTo(BigDecimal.ZERO) > 0 &&
                rate.getBuyInfo().getRate().compareTo(BigDecimal.ZERO) > 0;

        ViewState.Builder builder = new ViewState.Builder();

        builder.setAmountOutOfLimits(!validInput);
        builder.setLimits(limits.min, limits.max);

        if (validData) {
            // isWithinLimits accepts null, so a missing amount needs this separate check to keep
            // the preview disabled.
            boolean validPreview = validInput && fromAmount != null;
            ExchangeRate exchangeRateResult = buildExchangeRate(action, rate);

            builder.setPreviewEnabled(validPreview);
            builder.setExchangeRate(exchangeRateResult);
            builder.setBuyRate(rate.getBuyInfo().getRate());
            builder.setSellRate(rate.getSellInfo().getRate());

            // Only the field the user did not edit gets new text, so the text being typed is never
            // overwritten.
            if (action.isToAmountEdited()) {
                String formattedFromAmount = fromAmount == null ? "" :
                        DecimalFormatter.format(
                                fromAmount,
                                action.getFromCurrency().getDecimalPlaces());

                builder.setFromAmountText(formattedFromAmount);
            } else {
                BigDecimal counterAmount = computeCounterAmount(fromAmount,
                        action.isBuy(), rate, counterAccount, options, fees);

                String formattedCounter = counterAmount == null ? "" :
                        DecimalFormatter.format(
                                counterAmount,
                                action.getToCurrency().getDecimalPlaces());

                builder.setToAmountText(formattedCounter);
            }
        }

        return builder.build();
    }

    @NonNull
    private static ExchangeRate buildExchangeRate(@NonNull State action, @NonNull CryptoExchangeRate rate) {
        ExchangeRate exchangeRate = new ExchangeRate();

        exchangeRate.setFromCurrency(action.getBaseCurrency().getId());
        exchangeRate.setToCurrency(action.getQuoteCurrency().getId());

        // Buy displays the sell rate and sell displays the buy rate.
        BigDecimal displayRate = (action.isBuy() ?
                rate.getSellInfo() : rate.getBuyInfo()).getRate();

        int decimalPlaces = CryptoAmountUtils.getDecimalPlaces(displayRate,
                action.getQuoteCurrency().getDecimalPlaces(), action.getQuoteCurrency().isCrypto());

        // Rounds half up to the computed places. If getDecimalPlaces returns 2, a rate of
        // 20000.125 becomes 20000.13.
        exchangeRate.setRate(
                displayRate.setScale(decimalPlaces, RoundingMode.HALF_UP));

        return exchangeRate;
    }

    @NonNull
    private Single<List<Currency>> loadSourceCurrencies(
            @NonNull List<String> availableCurrencies,
            @NonNull String destinationCurrencyId,
            int exchangeFlow) {

        // Flow 2 resolves every available id. Ids that give no currency are skipped, because
        // flatMapMaybe drops empty results.
        if (2 == exchangeFlow) {
            return Flowable
                    .just(availableCurrencies)
                    .flatMapIterable(currencyIds -> currencyIds)
                    .flatMapMaybe(currencyRepository::getCurrency)
                    .toList();
        }

        // Other flows list only the destination currency. If it is not found, toSingle fails with
        // NoSuchElementException.
        return currencyRepository
                .getCurrency(destinationCurrencyId)
                .map(Collections::singletonList)
                .toSingle();
    }

    @NonNull
    private Single<List<Currency>> loadTargetCurrencies(
            @NonNull List<String> availableCurrencies,
            @NonNull Currency sourceCurrency,
            int exchangeFlow) {

        if (1 == exchangeFlow) {
            // Flow 1 offers the currencies of the user's accounts whose currency code is among the
            // available ids, in account order.
            return accountRepository.getAccounts()
                    .flatMapPublisher(Flowable::fromIterable)
                    .filter(account -> availableCurrencies.contains(account.getCurrencyCode()))
                    .map(WalletAccount::getCurrency)
                    .toList();
        }

        // Other flows offer only the source account's currency.
        return Single.just(Collections.singletonList(sourceCurrency));
    }

    @Nullable
    private static BigDecimal computeSellAmountWithFee(
            @NonNull State action,
            @NonNull CryptoExchangeRate rate,
            @NonNull CryptoExchangeOptions options,
            @NonNull FlatFeesResponse fees) {

        BigDecimal amount = action.getToAmount();
        BigDecimal feeDeducted;

        // A crypto quote takes a proportional fee, amount times fee factor. Any other quote uses
        // the flat fee table.
        if (action.getQuoteCurrency().isCrypto()) {
            feeDeducted = amount.multiply(options.getFeeFactor());
        } else {
            feeDeducted = PinFormatter.calculateFlatFee(amount, fees);
        }

        // The fee is added because the entered amount is what the user should receive. For
        // example, 200 with a factor of 0.01 becomes 202, and at a sell rate of 20000 that gives
        // 0.0101.
        return amount
                .add(feeDeducted)
                .divide(rate.getSellInfo().getRate(), mathContext);
    }

    @Nullable
    private static BigDecimal multiplyByBuyRate(
            @NonNull BigDecimal fromAmount,
            @NonNull CryptoExchangeRate rate) {
        return fromAmount.multiply(rate.getBuyInfo().getRate(), mathContext);
    }

    @Nullable
    private static BigDecimal divideByBuyRate(
            @NonNull BigDecimal counterAmount,
            @NonNull CryptoExchangeRate rate) {
        return counterAmount.divide(rate.getBuyInfo().getRate(), mathContext);
    }

    @Nullable
    private static BigDecimal computeBuyAmountWithFee(
            @NonNull BigDecimal counterAmount,
            @NonNull CryptoExchangeRate rate,
            @NonNull WalletAccount counterAccount,
            @NonNull CryptoExchangeOptions options,
            @NonNull FlatFeesResponse fees) {

        BigDecimal result;
        BigDecimal feeDeducted;
        // The gross value is rounded to 34 significant digits before the fee is taken off.
        BigDecimal grossAmount = counterAmount.multiply(rate.getSellInfo().getRate(), mathContext);

        // For example, 0.01 at a sell rate of 20000 is 200 gross. A crypto account with a factor
        // of 0.01 then pays 2, leaving 198. A non-crypto account pays the flat fee instead.
        if (counterAccount.getCurrency().isCrypto()) {
            feeDeducted = grossAmount.multiply(options.getFeeFactor());
        } else {
            feeDeducted = PinFormatter.calculateFlatFee(grossAmount, fees);
        }

        result = grossAmount.subtract(feeDeducted);
        return result;
    }

    private List<String> extractQuoteCurrencyIds(@NonNull List<CryptoExchangeOptions> options) {
        // Keeps the order of the options and any duplicate ids.
        final List<String> currencyIds = new ArrayList<>();

        for (CryptoExchangeOptions option : options) {
            currencyIds.add(option.getQuoteCurrencyId());
        }

        return currencyIds;
    }

    private Single<WalletAccount> findAccountByCurrency(
            @Nullable String currencyId,
            @NonNull List<WalletAccount> accounts
    ) {

        return currencyIdFilter(currencyId)
                .flatMap(sensitiveCurrencyId -> {
                    // A present id matches on the account currency's id. An empty one selects the
                    // primary account.
                    Predicate<WalletAccount> filter = sensitiveCurrencyId.isPresent() ?
                            account -> sensitiveCurrencyId.get()
                                    .equals(account.getCurrency().getId()) :
                            WalletAccount::isPrimary;

                    // firstOrError takes the first match in list order and fails with
                    // NoSuchElementException when nothing matches.
                    return Flowable
                            .fromIterable(accounts)
                            .filter(filter)
                            .firstOrError();
                });
    }

    private SingleSource<ViewState> buildResultForAccount(List<String> currencies, String toCurrencyId, int exchangeFlow, boolean onSell, WalletAccount account) {
        // The three loads run together, and a failure in any one fails the initial state.
        return Single.zip(
                loadSourceCurrencies(currencies, toCurrencyId, exchangeFlow),
                loadTargetCurrencies(currencies, account.getCurrency(), exchangeFlow),
                getTradeBalances(),
                CalculatorSources::new
        ).map(sources -> {
            ViewState.Builder builder = new ViewState.Builder();
            builder.setAccount(account);
            builder.setSourceCurrencies(sources.fromCurrencies);
            builder.setTargetCurrencies(sources.toCurrencies, account.getCurrencyCode());
            // The balances are stored together with the sell flag worked out in loadRates.
            builder.setTradeBalances(sources.balances, onSell);
            return builder.build();
        });
    }

    private Single<TradeBalancesResponse> getTradeBalances() {
        return accountRepository.getTradeBalances();
    }

    /**
     * A null max marks a balance below the minimum, so no non-null amount fits.
     */
    private static final class AmountLimits {

        private final BigDecimal min;

        private final BigDecimal max;

        private AmountLimits(BigDecimal min, BigDecimal max) {
            this.min = min;
            this.max = max;
        }

        /**
         * A null amount always passes, and a null max makes every non-null amount fail. With min
         * 10 and max 50, 5 fails while 10, 30 and 50 pass.
         */
        private boolean isWithinLimits(@Nullable BigDecimal amount) {
            return amount == null ||
                    (max != null &&
                            amount.compareTo(min) >= 0 &&
                            amount.compareTo(max) <= 0);
        }

        private static AmountLimits forAccount(
                boolean onSell,
                @NonNull CryptoExchangeRate rate,
                @NonNull WalletAccount account,
                @NonNull CryptoExchangeOptions options,
                @NonNull FlatFeesResponse fees,
                @NonNull TradeBalancesResponse tradeBalancesResponse
        ) {
            final TradeBalance tradeBalance = tradeBalancesResponse.getTradingBalance();

            // When true, the account's available amount is used; otherwise the trading balance's
            // display amount.
            final BigDecimal availableInSrs = onSell ?
                    account.getAvailable() :
                    tradeBalance.getDisplayAmount();

            BigDecimal totalFees;

            // The fee is charged on the whole available balance: proportional for a crypto
            // account, and from the flat fee table otherwise.
            if (account.getCurrency().isCrypto()) {
                totalFees = availableInSrs.multiply(options.getFeeFactor());
            } else {
                totalFees = PinFormatter.calculateFlatFee(availableInSrs, fees);
            }

            BigDecimal min = (onSell ? rate.getSellInfo() : rate.getBuyInfo()).getMin();
            BigDecimal max;

            // Only the non-onSell case subtracts fees. With a trading balance of 1000 and a crypto
            // fee factor of 0.01, max is 990. A balance of 15 against a min of 20 gives a null
            // max.
            BigDecimal maxAmount = onSell ?
                    availableInSrs : availableInSrs.subtract(totalFees);

            if (availableInSrs.compareTo(min) < 0) {
                max = null;
            } else {
                max = maxAmount;
            }

            return new AmountLimits(min, max);
        }
    }

    /**
     * Gathers the three results of buildResultForAccount's zip so the map step can read them by
     * name.
     */
    private static final class CalculatorSources {

        private final List<Currency> fromCurrencies;

        private final List<Currency> toCurrencies;

        private final TradeBalancesResponse balances;

        CalculatorSources(
                List<Currency> fromCurrencies,
                List<Currency> toCurrencies,
                TradeBalancesResponse balances) {

            this.fromCurrencies = fromCurrencies;
            this.toCurrencies = toCurrencies;
            this.balances = balances;
        }
    }

    private void trackEvent(String id) {
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName(id);
        getAnalyticsTracker().logEvent(builder.build());
    }

    private void selectAccount(@NonNull State action) {
        // Looks up the account by the from currency's id directly, not as a stream.
        WalletAccount account = accountRepository
                .getAccount(action.getFromCurrency().getId());

        runOnView(view -> view.setSelectedAccount(account));
        // Balance details are shown only on buy.
        if (action.isBuy()) {
            showAccountDetails(account);
        }
    }

    private void showAccountDetails(WalletAccount account) {
        // An account without a currency is shown as a generic error instead of a balance.
        if (account.getCurrency() != null) {
            runOnView(view -> view.showAccountBalance(account));
        } else {
            runOnView(MvpView::showError);
        }
    }

    @NonNull
    private io.reactivex.disposables.Disposable fetchRateStream(@NonNull State action) {
        // Only changed rates pass distinctUntilChanged, and each one re-sends the view's current
        // state. retry resubscribes after every error without limit. This stream calls
        // resultSubject directly, not through emitState, so Exchange is not disabled first.
        return exchangeRepository
                .observeExchangeRate(action.getBaseCurrency().getId(), action.getQuoteCurrency().getId())
                .distinctUntilChanged()
                .map(this::createState)
                .retry()
                .subscribe(resultSubject::onNext);
    }

    // endregion
}
