/*
 * Runs the crypto details screen. User taps become analytics events plus router or view calls. The
 * data load is one RxJava chain: the two currencies and the crypto id list are zipped into a
 * CryptoDetailsState, then wallet balance, FX rate, exchange rate and profit are added to it in
 * turn. That state is then re-emitted for every value of periodSubject, and each emission fetches
 * chart entries and maintenance before rendering on the main thread. The same mutable state object
 * flows through every step, and pendingDisplayEvent (armed in onAttach) limits the "displayed"
 * analytics event to the first render after each attach.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoDashboard;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.core.data.repository.AccountRepository;
import com.solvibex.skrillpayments.core.data.repository.BalanceRepository;
import com.solvibex.skrillpayments.core.data.repository.BalanceRepository2;
import com.solvibex.skrillpayments.core.data.repository.ChartRepository;
import com.solvibex.skrillpayments.core.data.repository.CryptoRepository;
import session.CurrencyRepository;
import com.solvibex.skrillpayments.core.data.repository.FxRateRepository;
import com.solvibex.skrillpayments.core.data.repository.RemoteConfigRepository;
import session.SessionStorage;
import com.solvibex.skrillpayments.utils.CryptoCurrencyCodes;
import com.solvibex.skrillpayments.utils.CurrencyIconUtils;
import com.solvibex.skrillpayments.v2.data.model.CryptoProfit;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoChartEntry;
import app.crypto.model.CryptoExchangeRate;
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoMaintenance;
import com.solvibex.skrillpayments.v2.data.model.exchange.CurrencyConvertResponse;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.analytics.ChartPeriodTracking;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.model.CryptoDetailsState;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.model.CryptoHeaderModel;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.DecimalFormatter;
import com.fenretia.wallet.utils.MoneyFormatter;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import io.reactivex.SingleSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class CryptoDetailsPresenter extends BasePresenter<CryptoDetailsView> implements CryptoDetailsContract {

    private final BalanceRepository optionsRepository;
    private final CryptoRepository priceRepository;
    private final CurrencyRepository currencyRepository;
    private final FxRateRepository exchangeRepository;
    private final BalanceRepository2 chartRepository;
    private final AccountRepository walletRepository;
    private final ChartRepository rateRepository;
    private final RemoteConfigRepository settingsRepository;
    private final SessionStorage fxRepository;
    /**
     * Seeded with 1, so the details stream starts at once with period 1 and any later subscriber
     * gets the latest selection. onPeriodSelected pushes new values.
     */
    private final io.reactivex.subjects.BehaviorSubject<Integer> periodSubject;
    /**
     * Holds only the loadDetails subscription, apart from the base class's addDisposable. Clearing
     * it at the start of each loadDetails keeps at most one details pipeline alive.
     */
    @NonNull
    private final CompositeDisposable disposables;

    /**
     * Armed by onAttach and reset by trackDisplayOnce after the first render, so
     * "crypto_details_displayed" is logged once per attach, not on every period change.
     */
    private boolean pendingDisplayEvent = false;

    CryptoDetailsPresenter(@NonNull AnalyticsHub tracker,
                           @NonNull BalanceRepository2 chartRepository,
                           @NonNull FxRateRepository exchangeRepository,
                           @NonNull ChartRepository rateRepository,
                           @NonNull AccountRepository walletRepository,
                           @NonNull CurrencyRepository currencyRepository,
                           @NonNull BalanceRepository optionsRepository,
                           @NonNull CryptoRepository priceRepository,
                           @NonNull RemoteConfigRepository settingsRepository,
                           @NonNull SessionStorage fxRepository) {
        super(tracker);
        disposables = new CompositeDisposable();
        periodSubject = io.reactivex.subjects.BehaviorSubject.createDefault(1);

        this.chartRepository = chartRepository;
        this.exchangeRepository = exchangeRepository;
        this.rateRepository = rateRepository;
        this.walletRepository = walletRepository;
        this.currencyRepository = currencyRepository;
        this.optionsRepository = optionsRepository;
        this.priceRepository = priceRepository;
        this.fxRepository = fxRepository;
        this.settingsRepository = settingsRepository;
    }

    // region Lifecycle

    @Override
    public void onAttach(@NonNull CryptoDetailsView view) {
        super.onAttach(view);
        pendingDisplayEvent = true;
    }

    // endregion

    // region Interactions

    @Override
    public void onSetAlertTapped(@NonNull String currencyId) {
        trackScreenEvent("crypto_details_set_alert_tapped", "currency", currencyId);
        withView(view -> view.showAlertDialog(currencyId));
    }

    @Override
    public void onSetReserveTapped(@NonNull String currencyId) {
        trackScreenEvent("crypto_details_set_reserve_tapped", "currency", currencyId);
        withView(view -> view.showReserveDialog(currencyId));
    }

    @Override
    public void onSellTapped(@NonNull String currencyId, @NonNull String fromOrTo) {
        trackScreenEvent("crypto_details_sell_tapped", "currency", currencyId);

        final String fromCurrencyId = currencyId;
        final String toCurrencyId = fromOrTo;

        // Opens the exchange from the viewed currency into fromOrTo, passing 2 where onBuyTapped
        // passes 1.
        getRouter().openExchange(fromCurrencyId, toCurrencyId, 2);
    }

    @Override
    public void onBuyTapped(@NonNull String currencyId, @NonNull String fromOrTo, boolean allowStraightBuy) {
        trackScreenEvent("crypto_details_buy_tapped", "currency", currencyId);

        final String fromCurrencyId;
        final String toCurrencyId;
        // A direct buy (fromOrTo into currencyId) happens when the currency is not in the
        // indirect-buy set, or when allowStraightBuy overrides it. Otherwise the route is from the
        // session default currency into "BTC". Example: currencyId in the set with
        // allowStraightBuy false gives from=default id, to="BTC".
        if (!CryptoCurrencyCodes.getIndirectBuyCurrencies().contains(currencyId) || allowStraightBuy) {
            fromCurrencyId = fromOrTo;
            toCurrencyId = currencyId;
        } else {
            fromCurrencyId = fxRepository.getDefaultCurrencyId();
            toCurrencyId = "BTC";
        }

        getRouter().openExchange(fromCurrencyId, toCurrencyId, 1);
    }

    @Override
    public void onWalletTapped() {
        withView(CryptoDetailsView::openWallet);
    }

    @Override
    public void onDisplayCurrencyChanged(@NonNull String currencyId) {
        withView(view -> {
            // Clears old info first so the previous currency's details are not left on screen.
            view.clearCurrencyInfo();
            view.showDisplayCurrency(currencyId);
        });
    }

    @Override
    public void onPeriodSelected(int period) {
        // The live details pipeline re-emits its state with this period. Its switchMapSingle drops
        // any chart fetch still running for the previous period.
        periodSubject.onNext(period);
    }

    @Override
    public void onNetCostGainTapped() {
        withView(CryptoDetailsView::openNetCostGain);

        trackEvent("crypto_details_net_cost_gain_tapped");
    }

    @Override
    public void onProfitLossTapped() {
        withView(CryptoDetailsView::openProfitLoss);

        trackEvent("crypto_details_profit_loss_tapped");
    }

    @Override
    public void onSendToFriendsTapped(@NonNull Currency currency) {
        withView(view -> view.sendToFriends(currency));

        trackEvent("crypto_details_send_to_friends_tapped");
    }

    @Override
    public void onChartPeriodChanged(int period) {
        // Only logs analytics; the data for a new period is driven through onPeriodSelected.
        String periodParam = ChartPeriodTracking.getPeriodName(period);
        trackScreenEvent("crypto_details_period_changed", "period", periodParam);
    }

    @Override
    public void onRetry() {
        // Retry only re-applies the display-currency setting from settingsRepository; it does not
        // restart loadDetails.
        withView(this::showSettingsCurrency);
    }

    @Override
    public void onCurrencyInfoTapped(@NonNull String currencyId) {
        withView(view -> {
            view.clearCurrencyInfo();
            view.showCurrencyInfo(currencyId);
        });
    }

    // endregion

    // region Data

    @Override
    public void loadConvertedPair(@NonNull String baseCurrency, @NonNull String displayCurrency, @NonNull String currency) {
        // Progress is shown before both currency fetches run in parallel. On success
        // showConvertedPair hides it and opens the converter; a failure of either fetch goes to
        // onError.
        withView(MvpView::showProgress);
        addDisposable(
                Single.zip(
                        currencyRepository.fetchCurrency(baseCurrency).toSingle(),
                        currencyRepository.fetchCurrency(displayCurrency).toSingle(),
                        Pair::new
                )
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                pair -> showConvertedPair(currency, pair),
                                this::onError
                        )
        );
    }

    @Override
    public void loadDetails(@NonNull String currencyId, @NonNull String displayCurrency) {
        // Disposing the previous pipeline here matters: otherwise an old pipeline would keep
        // reacting to period changes and render a stale currency.
        disposables.clear();
        // The flatMaps run strictly in sequence, each filling fields of the same state and
        // returning it. flatMapPublisher turns the single state into one emission per period. Any
        // error terminates the whole stream, so later period selections are ignored until
        // loadDetails is called again.
        disposables.add(
                Single.zip(
                        loadCurrency(currencyId),
                        loadCurrency(displayCurrency),
                        loadCurrencyCodes(),
                        CryptoDetailsState::new
                )
                        .flatMap(this::loadWalletBalance)
                        .flatMap(this::applyFxRate)
                        .flatMap(this::loadChartData)
                        .flatMap(this::loadProfit)
                        .flatMapPublisher(this::observePeriods)
                        .switchMapSingle(state -> loadRateInfo(state)
                                .flatMap(loaded -> fetchDetailsForCurrency(currencyId, loaded)))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                this::showDetails,
                                this::onError
                        )
        );
    }

    @NonNull
    private Single<CryptoDetailsState> loadStateForCurrency(@NonNull String currencyId, @NonNull CryptoDetailsState state) {
        // Only the maintenance info from the exchange options is copied onto the state; the rest
        // of the options is ignored.
        return exchangeRepository.getExchangeOptions(currencyId).map(options -> {
            state.setMaintenance(options.getMaintenance());
            return state;
        });
    }

    @NonNull
    private Single<Currency> loadCurrency(@NonNull String currencyId) {
        return currencyRepository
                .getCurrency(currencyId)
                .toSingle();
    }

    @NonNull
    private Single<CryptoDetailsState> loadWalletBalance(
            @NonNull CryptoDetailsState state
    ) {
        // Takes the first account whose currency id matches the base currency. With no match it
        // falls back to a new WalletAccount, whose balance then decides. The flag is true only for
        // a non-null balance above zero. Example: balance 0 gives false; balance 0.01 gives true.
        return walletRepository.getAccounts().flatMapPublisher(Flowable::fromIterable)
                .filter(account -> state.getBaseCurrency().getId().equals(account.getCurrency().getId()))
                .first(new WalletAccount())
                .map(account -> account.getBalance() != null && account.getBalance().compareTo(BigDecimal.ZERO) > 0)
                .map(state::setBalance);
    }

    @NonNull
    private Single<CryptoDetailsState> applyFxRate(
            @NonNull CryptoDetailsState state
    ) {
        // blockingGet waits on the current (io) thread for the primary account's currency before
        // the conversion of 1 EUR into it is requested. Only the FX rate of the response is kept.
        return currencyRepository.convert(BigDecimal.ONE, "EUR", loadWalletCurrency().blockingGet().getId())
                .map(CurrencyConvertResponse::getFxRate)
                .map(state::setFxRate);
    }

    @NonNull
    private Single<CryptoDetailsState> loadChartData(
            @NonNull CryptoDetailsState state
    ) {
        // Requests the pairs for the quote currency. mapChartData then runs only after getPairs
        // succeeds, so a getPairs failure ends the whole load.
        return chartRepository.getPairs(state.getQuoteCurrency().getId()).flatMap(
                data -> mapChartData(state, data)
        );
    }

    @NonNull
    private Single<CryptoDetailsState> loadProfit(
            @NonNull CryptoDetailsState state
    ) {
        // Profit is looked up for the base currency, not the display currency.
        return optionsRepository.getProfit(state.getBaseCurrency().getId()).map(profit -> {
            state.setProfit(profit);
            return state;
        });
    }


    @NonNull
    private Flowable<CryptoDetailsState> observePeriods(
            @NonNull
                    CryptoDetailsState state
    ) {
        // LATEST keeps only the newest period if downstream is still busy. Each period is written
        // into the same state instance; the stream then hops to the main thread to show progress
        // and back to io for the chart fetch.
        return periodSubject.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
                .map(state::setPeriod)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnNext(this::refreshView)
                .observeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @NonNull
    private Single<CryptoDetailsState> loadRateInfo(
            @NonNull
                    CryptoDetailsState state
    ) {
        // Chart entries depend on base, quote and the period just set, so this runs once per
        // period emission.
        return rateRepository
                .getChartEntries(state.getBaseCurrency().getId(), state.getQuoteCurrency().getId(), state.getPeriod())
                .map(state::setChartEntries);
    }

    @NonNull
    private Single<Currency> loadWalletCurrency() {
        // Used by applyFxRate as the conversion target.
        return walletRepository.getPrimaryAccount().map(WalletAccount::getCurrency);
    }

    @NonNull
    private Single<List<String>> loadCurrencyCodes() {
        return priceRepository.getCurrencyIds();
    }

    private void showDetails(@NonNull CryptoDetailsState state) {
        withView(view -> renderCryptoDetails(state, view));
    }

    // endregion

    // region View actions

    private void showConvertedPair(String currency, Pair pair) throws Exception {
        // The Pair is raw, so both elements are cast: first is the base currency and second the
        // display currency, in the zip order of loadConvertedPair.
        withView(
                view -> {
                    view.hideProgress();
                    view.openConverter((Currency) pair.first, (Currency) pair.second, currency, true);
                }
        );
    }

    private void showSettingsCurrency(CryptoDetailsView view) {
        view.setDisplayCurrencyFiat(settingsRepository.isDisplayCurrencyFiat());
    }

    @Override
    public void onLoadRequested(@NonNull String currencyId, boolean notifyLoadedTime) {
        // true takes the removeCurrency path, which ends with refreshing off. false takes the
        // addCurrency path, which ends with refreshing on. Both show progress first and hide it on
        // completion.
        if (notifyLoadedTime) {
            loadDetailsWithAlert(currencyId);
        } else {
            loadDetailsWithoutAlert(currencyId);
        }
    }

    private void loadDetailsWithoutAlert(@NonNull String currencyId) {
        withView(MvpView::showProgress);
        addDisposable(
                priceRepository.addCurrency(currencyId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                this::showLoadingFinished,
                                this::onError
                        )
        );
    }

    private void loadDetailsWithAlert(@NonNull String currencyId) {
        withView(MvpView::showProgress);
        addDisposable(
                priceRepository.removeCurrency(currencyId)
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                                this::showRefreshComplete,
                                this::onError
                        )
        );
    }

    private void showRefreshComplete() throws Exception {
        withView(view -> {
            view.setRefreshing(false);
            view.hideProgress();
        });
    }

    private void showLoadingFinished() throws Exception {
        withView(
                view -> {
                    view.setRefreshing(true);
                    view.hideProgress();
                }
        );
    }

    @Override
    protected void onError(@NonNull Throwable throwable) {
        // A 503 ApiException hides progress and shows the service-unavailable view; every other
        // error goes to BasePresenter's handling.
        if (throwable instanceof ApiException && ((ApiException) throwable).code == 503) {
            withView(view -> {
                view.hideProgress();
                view.showServiceUnavailable();
            });
        } else {
            super.onError(throwable);
        }
    }


    // endregion

    // region Rendering

    private void renderCryptoDetails(CryptoDetailsState state, CryptoDetailsView view) {
        // Analytics is fired after rendering, so the "displayed" event carries the base currency
        // that was actually shown.
        renderDetails(state, view);
        view.hideProgress();
        trackDisplayOnce(state.getBaseCurrency().getId());
    }

    private void renderDetails(@NonNull CryptoDetailsState state, @NonNull CryptoDetailsView view) {
        CryptoMaintenance maintenance = state.getMaintenance();
        // Active maintenance without rates shows the maintenance view only and returns before
        // chart, header and status are touched. Active maintenance with rates shows a banner and
        // renders the rest. Null or inactive maintenance clears it and shows the state's status.
        if (maintenance != null && maintenance.isActive()) {
            if (!maintenance.isHasRates()) {
                view.showMaintenanceOnly(state.getBaseCurrency().getId());
                return;
            }

            view.showMaintenanceWithRates();
        } else {
            view.clearMaintenance();
            view.showMaintenance(state.getStatus());
        }

        boolean isQuoteCrypto = state.getQuoteCurrency().isCrypto();

        // renderChartSection reads the first and last chart entries, so this non-empty check is
        // what keeps their get(0) calls valid.
        if (!state.getChartEntries().isEmpty()) {
            view.showChartLoading();

            int decimalPlaces = state.getQuoteCurrency().getDecimalPlaces();

            renderChartSection(state, view, decimalPlaces);

            List<CryptoChartEntry> rates = state.getChartEntries();
            view.renderChartRange(decimalPlaces, rates, state.getPeriod(), true,
                    state.getQuoteCurrency());
        } else {
            // With no chart entries, a header with its flag off and no values is shown, price
            // fields read "N/A" and the chart is cleared.
            view.setHeader(new CryptoHeaderModel(false, null, null, null, 0).toUiModel());
            view.setBuyVisible(!isQuoteCrypto);
            String baseCurrencyId = state.getBaseCurrency().getId();
            view.setChartData(CurrencyIconUtils.getIconRes(baseCurrencyId), baseCurrencyId,
                    "N/A", "N/A", "N/A", true);
            view.clearChart();
        }

        // Taken from the state, so it can override what setRefreshing calls from the load paths
        // set earlier.
        view.setRefreshing(state.isRefreshing());

        showBtcNote(state, view);

        view.updateStatus(state.getStatus(), state.getBaseCurrency());

        boolean isFiat = !isQuoteCrypto;

        // Taken from whether the quote currency is crypto here, not from settingsRepository as in
        // onRetry; whichever runs last wins.
        view.setDisplayCurrencyFiat(isFiat);
        view.setBaseCurrency(state.getBaseCurrency());
        view.setQuoteId(state.getQuoteCurrency().getId());
    }

    private void renderChartSection(@NonNull CryptoDetailsState state, @NonNull CryptoDetailsView view,
                                    int decimalPlaces) {
        String baseCurrencyId = state.getBaseCurrency().getId();
        // Read synchronously from the repository on each render. A null account leaves header and
        // buy visibility as the previous render set them, while chart data is still updated.
        WalletAccount account = walletRepository.getAccount(baseCurrencyId);
        if (account != null) {
            CryptoProfit profit = state.getProfit();
            BigDecimal balance = account.getBalance();

            view.setHeader(
                    new CryptoHeaderModel(
                            true,
                            profit,
                            balance,
                            state.getRate(),
                            decimalPlaces
                    ).toUiModel()
            );
            view.setBuyVisible(!state.getQuoteCurrency().isCrypto());
        }

        int iconId = CurrencyIconUtils.getIconRes(baseCurrencyId);
        String quoteCurrencyId = state.getQuoteCurrency().getId();
        // One digit count, derived from state.getRates(), the quote currency's decimal places and
        // its crypto flag, formats both the price and the diff text.
        int value = CryptoFormatUtils.getDisplayDecimalPlaces(state.getRates(), decimalPlaces, state.getQuoteCurrency().isCrypto());
        String price = MoneyFormatter.formatWithCurrency(state.getRates(), quoteCurrencyId, value);
        String diff = DecimalFormatter.format(state.getRates(), value);

        List<CryptoChartEntry> rates = state.getChartEntries();

        view.setChartData(
                iconId,
                baseCurrencyId,
                price,
                diff,
                formatChangePercent(rates),
                isChartRising(rates)
        );
    }

    private static String formatChangePercent(@NonNull List<CryptoChartEntry> rates) {
        // Relative change of buy price from first to last entry, with a zero first price giving 0.
        // Example: 200 to 210 is 0.05, formatted as "5.00% " with a trailing space and the default
        // locale's decimal separator.
        double first = rates.get(0).getBuyPrice().doubleValue();
        double last = rates.get(rates.size() - 1).getBuyPrice().doubleValue();
        double change = first != 0d ? (last - first) / first : 0d;
        return String.format(Locale.getDefault(), "%.2f%% ", change * 100d);
    }

    /**
     * An unchanged price (last equal to first) counts as rising.
     */
    private static boolean isChartRising(@NonNull List<CryptoChartEntry> rates) {
        BigDecimal first = rates.get(0).getBuyPrice();
        BigDecimal last = rates.get(rates.size() - 1).getBuyPrice();
        return last.compareTo(first) >= 0;
    }

    private void showBtcNote(@NonNull CryptoDetailsState state, @NonNull CryptoDetailsView view) {
        // Pinned state is set on every render. Because rendering repeats for each period, the BTC
        // note dialog can appear again on each render while the screen is unpinned with a BTC
        // quote.
        view.setPinnedState(state.isPinned());
        if (!state.isPinned() && "BTC".equals(state.getQuoteCurrency().getId())) {
            view.showBtcNoteDialog();
        }
    }

    // endregion

    // region Analytics

    private void trackEvent(@NonNull String screenName) {
        // The argument is used as the event name and no parameters are attached.
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
        builder.setEventName(screenName);
        tracker.logEvent(builder.build());
    }

    private void trackScreenEvent(@NonNull String eventName, @NonNull String param,
                                  @NonNull String value) {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.Builder builder = new AnalyticsEvent.Builder();
        builder.setEventName(eventName);
        builder.addParam(param, value);
        tracker.logEvent(builder.build());
    }

    private void trackDisplayOnce(@NonNull String baseCurrencyId) {
        // Checks and clears the flag on the main thread, where rendering runs, so one attach logs
        // at most one event.
        if (pendingDisplayEvent) {
            trackScreenEvent("crypto_details_displayed", "currency", baseCurrencyId);
            pendingDisplayEvent = false;
        }
    }

    // endregion

    // region Helpers

    private void refreshView(CryptoDetailsState state) throws Exception {
        // Only shows progress for the reload that follows a period change; the state argument is
        // not read.
        withView(MvpView::showProgress);
    }

    private CryptoDetailsState applyRate(CryptoDetailsState state, CryptoExchangeRate rate) {
        BigDecimal buy = rate.getBuyInfo().getRate();
        BigDecimal sell = rate.getSellInfo().getRate();

        state.setBuyRate(buy);
        state.setSellRate(sell);

        // The balance flag always comes from the "BTC" account, whatever the base currency. It is
        // true only when that account exists with a non-null balance above zero.
        WalletAccount account = walletRepository.getAccount("BTC");
        boolean hasBalance = account != null
                && account.getBalance() != null
                && account.getBalance().compareTo(BigDecimal.ZERO) > 0;
        state.setHasBalance(hasBalance);

        return state;
    }


    private Single<CryptoDetailsState> fetchDetailsForCurrency(@NonNull String currencyId, CryptoDetailsState state) {
        // currencyId is the id loadDetails was called with, so the maintenance info is for the
        // base currency.
        return loadStateForCurrency(currencyId, state);

    }

    // The fetched list is not used; only the exchange rate of the pair is applied to the state
    private SingleSource<? extends CryptoDetailsState> mapChartData(CryptoDetailsState state,
                                                          List<?> data) {
        // Needs the base and quote currencies already placed on the state by the zip step.
        return chartRepository.getExchangeRate(state.getBaseCurrency().getId(), state.getQuoteCurrency().getId())
                .map(rate -> applyRate(state, rate));
    }

    // endregion

    @Override
    public void onDestroy() {
        super.onDestroy();

        // loadDetails does not register through addDisposable, so its pipeline is cleared here
        // next to the base teardown.
        disposables.clear();
    }
}
