/*
 * Drives the crypto dashboard: loadDashboard fetches maintenance status, the fx-enabled flag, the
 * primary account and all accounts in parallel, adds exchange rates for the primary account's
 * currency, and applyDashboard then picks one of three outcomes. An active maintenance shows the
 * maintenance view. Otherwise an enabled flag starts two independent Rx chains: loadFxDashboard,
 * which assembles a DashboardSnapshot of reserves, info cards, rates and a chart, and
 * loadAccountDetails, which fills a DashboardState with balances, sorted account rows, rates and
 * maintenance flags. When neither holds, the user's country decides between a coming-soon and a
 * not-available message. Requests run on the io scheduler and results return to the main thread
 * before they touch the view; the remaining methods answer taps with analytics events and
 * navigation.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoDashboard;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.core.util.Pair;

import com.solvibex.skrillpayments.util.AccountUtils;
import com.solvibex.skrillpayments.util.CryptoCurrencyCodes;
import com.solvibex.skrillpayments.data.AppPreferences;
import com.solvibex.skrillpayments.core.data.ApiException;
import com.solvibex.skrillpayments.data.remote.repository.AccountRepository;
import com.solvibex.skrillpayments.data.remote.repository.AdsRepository;
import com.solvibex.skrillpayments.data.remote.repository.BalanceRepository;
import com.solvibex.skrillpayments.data.remote.repository.BalanceRepository2;
import com.solvibex.skrillpayments.data.remote.repository.ChartRepository;
import com.solvibex.skrillpayments.data.remote.repository.ConsentRepository;
import com.solvibex.skrillpayments.data.remote.repository.CryptoRepository;
import com.solvibex.skrillpayments.data.remote.repository.DepositMethodsUseCase;
import com.solvibex.skrillpayments.data.remote.repository.FxRateRepository;
import com.solvibex.skrillpayments.data.remote.repository.MaintenanceRepository;
import session.CurrencyRepository;
import com.solvibex.skrillpayments.data.remote.repository.RemoteConfigRepository;
import com.solvibex.skrillpayments.data.local.AccountDataRepository;
import session.SessionStorage;
import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.v2.data.model.Currency;
import com.solvibex.skrillpayments.v2.data.model.DashboardCardMessageInfo;
import com.solvibex.skrillpayments.v2.data.model.ads.AdsEventType;
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoChartEntry;
import app.crypto.model.CryptoExchangeRate;
import com.solvibex.skrillpayments.v2.data.model.exchange.CryptoMaintenance;
import com.solvibex.skrillpayments.v2.data.model.maintenance.CryptoMaintenanceResponse;
import wallet.model.WalletAccount;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.model.CryptoAccountRow;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.model.DashboardChart;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.model.DashboardSnapshot;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.model.DashboardUpdate;
import com.solvibex.skrillpayments.v2.ui.dashboard.multiCurrency.CarouselItemFactory;
import com.solvibex.skrillpayments.v2.ui.infocard.InfoCard;
import com.fenretia.wallet.gui.components.carousel.CarouselItem;
import com.fenretia.wallet.gui.components.fastchart.FastChartEntry;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import io.reactivex.SingleSource;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Every subscription is handed to addDisposable, and errors from the dashboard chains reach the
 * overridden handleError below.
 */
public class CryptoDashboardPresenter extends BasePresenter<CryptoDashboardView> implements CryptoDashboardContract {


    /**
     * Source of the maintenance response read first in loadDashboard; its failures are turned into
     * an empty response rather than an error.
     */
    @NonNull
    private final MaintenanceRepository maintenanceRepository;

    /**
     * Only used for the fx-enabled flag that decides whether the dashboard content loads.
     */
    @NonNull
    private final ConsentRepository exchangeRateRepository;

    /**
     * Supplies the exchange rates for the primary account's currency, fetched after the initial
     * zip.
     */
    @NonNull
    private final BalanceRepository2 rateHistoryRepository;

    /**
     * Used both for the chart stored on the fx snapshot and for the on-demand exchange chart.
     */
    @NonNull
    private final ChartRepository chartRepository;

    @NonNull
    private final AccountRepository accountRepository;

    /**
     * Only called with the maintenance map in loadMaintenance.
     */
    @NonNull
    private final CurrencyRepository marketRepository;

    /**
     * Builds info card lists from a query of the crypto-account flag, the refer-friend switch and
     * optional banner info.
     */
    @NonNull
    private final DepositMethodsUseCase infoCardRepository;

    /**
     * Read for the refer-friend and alerts-disabled switches.
     */
    @NonNull
    private final RemoteConfigRepository featureToggles;

    /**
     * Supplies the per-currency maintenance map used to flag account rows.
     */
    @NonNull
    private final BalanceRepository balanceRepository;

    /**
     * Supplies the reserves that seed each DashboardSnapshot.
     */
    @NonNull
    private final FxRateRepository reserveRepository;

    /**
     * Sends banner events and supplies the optional crypto banner; failures of all three calls are
     * swallowed or replaced.
     */
    @NonNull
    private final AdsRepository adsRepository;

    /**
     * Supplies the list of crypto currency codes that become account rows.
     */
    @NonNull
    private final CryptoRepository cryptoRepository;

    @NonNull
    private final AppPreferences appPreferences;

    /**
     * Stores a campaign name with a date when a banner card is tapped or dismissed.
     */
    @NonNull
    private final AccountDataRepository bannerTracker;

    /**
     * Only read for the user's country.
     */
    @NonNull
    private final SessionStorage remoteConfig;

    /**
     * Keeps every collaborator; none is called until a load method or tap handler runs.
     */
    CryptoDashboardPresenter(@NonNull AnalyticsHub tracker,
                             @NonNull MaintenanceRepository maintenanceRepository,
                             @NonNull ConsentRepository exchangeRateRepository,
                             @NonNull BalanceRepository2 rateHistoryRepository,
                             @NonNull ChartRepository chartRepository,
                             @NonNull AccountRepository accountRepository,
                             @NonNull CurrencyRepository marketRepository,
                             @NonNull DepositMethodsUseCase infoCardRepository,
                             @NonNull RemoteConfigRepository featureToggles,
                             @NonNull BalanceRepository balanceRepository,
                             @NonNull FxRateRepository reserveRepository,
                             @NonNull AdsRepository adsRepository,
                             @NonNull CryptoRepository cryptoRepository,
                             @NonNull AppPreferences appPreferences,
                             @NonNull AccountDataRepository bannerTracker,
                             @NonNull SessionStorage remoteConfig) {
        super(tracker);
        this.maintenanceRepository = maintenanceRepository;
        this.exchangeRateRepository = exchangeRateRepository;
        this.rateHistoryRepository = rateHistoryRepository;
        this.chartRepository = chartRepository;
        this.accountRepository = accountRepository;
        this.marketRepository = marketRepository;
        this.infoCardRepository = infoCardRepository;
        this.featureToggles = featureToggles;
        this.balanceRepository = balanceRepository;
        this.reserveRepository = reserveRepository;
        this.adsRepository = adsRepository;
        this.cryptoRepository = cryptoRepository;
        this.appPreferences = appPreferences;
        this.bannerTracker = bannerTracker;
        this.remoteConfig = remoteConfig;
    }

    /**
     * Adds one row per currency code in sorted order, quoting BTC-quoted codes in BTC and all
     * others in the account currency. Balances must already be filled, since each row's
     * zero-balance flag reads state.balances when the row is created.
     */
    private DashboardState appendAccountRows(DashboardState state, List<String> accounts) {
        // Sorts the caller's list in place, so the list emitted by the repository is reordered
        // too.
        Collections.sort(accounts);
        for (String currency : accounts) {
            CryptoAccountRow row = new CryptoAccountRow();
            row.setCurrencyId(currency);
            if (CryptoCurrencyCodes.getBtcQuotedCurrencies().contains(currency)) {
                row.setQuoteCurrency("BTC");
            } else {
                row.setQuoteCurrency(state.currency.getId());
            }
            // A code missing from balances counts as zero, e.g. no entry for the code gives
            // setZeroBalance(true).
            row.setZeroBalance(!hasPositiveBalance(currency, state.balances));
            state.rows.add(row);
        }
        return state;
    }

    /**
     * Fetches rates keyed by the primary account's currency id and stores them on the same result
     * object, which is then passed on.
     */
    private SingleSource fetchRatesFor(DashboardLoadResult data) throws Exception {
        return rateHistoryRepository.getExchangeRates(data.account.getCurrency().getId()).map(r -> storeRates(data, r));
    }

    /**
     * Starts an empty state whose currency is the account's currency; rows and balances are filled
     * by later steps.
     */
    @NonNull
    private DashboardState createState(@NonNull WalletAccount account) {
        DashboardState state = new DashboardState();
        state.currency = account.getCurrency();
        return state;
    }

    /**
     * Builds a chart from buy prices; an empty entry list yields a chart with no entries, sign or
     * change text set.
     */
    @NonNull
    private DashboardChart buildChart(@NonNull List<CryptoChartEntry> chartEntries) {
        DashboardChart chart = new DashboardChart();
        if (!chartEntries.isEmpty()) {
            chart.setEntries(CryptoDashboardPresenter.toFastChartEntries(chartEntries));
            final double change = this.calculateChange(chartEntries);
            // A zero change counts as positive, so a flat series, or one starting at a zero price,
            // is shown as non-negative.
            chart.setPositive(change >= 0);
            chart.setChange(RateFormatter.formatChange(change));
        }
        return chart;
    }

    private void showChart(String currency, DashboardChart chart) throws Exception {
        runOnView(v -> v.displayChart(currency, chart));
    }

    /**
     * Maps each account's currency id to its available amount; a later account with the same
     * currency id overwrites an earlier one.
     */
    @NonNull
    private DashboardState fillBalances(@NonNull DashboardState state, @NonNull List<WalletAccount> accounts) {
        for (WalletAccount account : accounts) {
            state.balances.put(account.getCurrency().getId(), account.getAvailable());
        }
        return state;
    }

    /**
     * Used for both tapped and dismissed banner cards; a card without content, message info or
     * campaign name is ignored, so nothing is stored or sent for it.
     */
    private void handleBannerClick(InfoCard infoCard) {
        if (infoCard.getContent() != null && infoCard.getContent().getMessageInfo() != null
                && infoCard.getContent().getMessageInfo().getCampaignName() != null) {
            DashboardCardMessageInfo cardMessageInfo = infoCard.getContent().getMessageInfo();
            this.saveBannerCampaign(cardMessageInfo);
            trackBannerEvent(cardMessageInfo, AdsEventType.BANNER_CLICKED);
        }
    }

    /**
     * Wraps the accounts already loaded with the dashboard in a Single so the balances step can
     * join the flatMap chain.
     */
    private SingleSource mapBalances(List list, DashboardState it) throws Exception {
        return Single.just(list).map(a -> applyBalances(it, a));
    }

    /**
     * Sets the fetched crypto account as selected before navigating, so the send screen starts
     * with that account; a failed fetch goes to handleError and does not navigate.
     */
    private void openSendCrypto() {
        addDisposable(accountRepository.fetchCryptoAccount().flatMap(this::saveAccount).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::notifyAccountSaved, this::handleError));
    }

    /**
     * Fire-and-forget: errors are turned into completion, so a failed banner report never reaches
     * handleError or the view.
     */
    private void trackBannerEvent(DashboardCardMessageInfo dashboardCardMessageInfo, AdsEventType event) {
        addDisposable(adsRepository.sendBannerEvent(dashboardCardMessageInfo, event)
                .onErrorComplete()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe()
        );
    }

    /**
     * Fetches crypto currency codes and turns them into account rows on the given state.
     */
    private SingleSource loadReserves(DashboardState it) throws Exception {
        return cryptoRepository.getCryptoCurrencies().map(list -> applyAccountRows(it, list));
    }

    /**
     * Logs the named event with the currency code as its only parameter.
     */
    private void trackFxEvent(String eventName, String currencyCode) {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName(eventName);
        builder.addParameter("currency", currencyCode);
        tracker.logEvent(builder.build());
    }

    /**
     * Like trackBannerEvent but sends a plain event name; subscription and observation both stay
     * on the io scheduler, as nothing reaches the view.
     */
    private void logBannerEvent(String event) {
        addDisposable(adsRepository.sendEvent(event)
                .onErrorComplete()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe()
        );
    }

    /**
     * Wraps the rates already fetched in loadDashboard so they can be attached to rows without
     * another request.
     */
    private SingleSource loadRates(List list, DashboardState it) throws Exception {
        return Single.just(list).map(r -> applyRates(it, r));
    }

    /**
     * Records the banner campaign name with the date read from preferences.
     */
    private void saveBannerCampaign(DashboardCardMessageInfo cardMessageInfo) {
        String campaignName = cardMessageInfo.getCampaignName();
        long date = appPreferences.getDate();
        bannerTracker.storeCampaign(date, campaignName);
    }

    /**
     * Fetches the per-currency maintenance map and hands it, with the state, to loadMaintenance;
     * balances are not touched here.
     */
    private SingleSource loadBalances(DashboardState it) throws Exception {
        return balanceRepository.getCryptoMaintenances().flatMap(b -> loadMaintenance(it, b));
    }

    /**
     * Runs after the account-details chain ends either way, so progress is hidden even when the
     * chain fails.
     */
    private void hideLoading() throws Exception {
        runOnView(MvpView::hideProgress);
    }

    /**
     * Shows the finished rows; progress is hidden here and again by the chain's terminate hook.
     */
    private void showDashboard(DashboardState it) throws Exception {
        runOnView(v -> {
            v.displayAccountRows(it.rows);
            v.hideProgress();
        });
    }

    /**
     * Requests the chart for the account currency id and stores it on the snapshot for the next
     * step.
     */
    private SingleSource loadWalletDetails(Currency currency, DashboardSnapshot snapshot) throws Exception {
        return chartRepository.getChart(currency.getId(), 1).map(snapshot::setChart);
    }

    /**
     * Hides progress before handing the finished update to the view.
     */
    private void showFxUpdate(DashboardUpdate result) throws Exception {
        runOnView(view -> {
            view.hideProgress();
            view.displayFxUpdate(result, false);
        });
    }

    private SingleSource loadInfoCards(DashboardSnapshot it) throws Exception {
        return loadInfoCardList().map(it::setInfoCards);
    }

    /**
     * These adapters cast raw lists and maps from the Rx chains to typed ones without checks, so
     * the upstream element types must match.
     */
    private DashboardLoadResult storeRates(DashboardLoadResult it, List list) throws Exception {
        return setRates((List<CryptoExchangeRate>) list, it);
    }

    private DashboardState applyBalances(DashboardState state, List list) throws Exception {
        return fillBalances(state, (List<WalletAccount>) list);
    }

    private DashboardState applyAccountRows(DashboardState it, List list) throws Exception {
        return appendAccountRows(it, (List<String>) list);
    }

    private DashboardState applyRates(DashboardState it, List list) throws Exception {
        return attachRates(it, (List<CryptoExchangeRate>) list);
    }

    /**
     * The list emitted by updateMaintenance is ignored; rows are marked from the map alone.
     */
    private DashboardState applyMaintenance(DashboardState it, Map map, List list) throws Exception {
        return markMaintenance(it, (Map<String, CryptoMaintenance>) map);
    }

    /**
     * Marking waits for updateMaintenance to emit, so a failure there fails the whole
     * account-details chain.
     */
    private SingleSource loadMaintenance(DashboardState it, Map map) throws Exception {
        return marketRepository.updateMaintenance(map).map(list -> applyMaintenance(it, map, list));
    }

    /**
     * Relative change from the first to the last buy price, e.g. 100 then 110 gives (110 - 100) /
     * 100 = 0.1; a zero first price returns 0 instead of dividing by zero. Needs a non-empty list,
     * which buildChart ensures.
     */
    private double calculateChange(@NonNull List<CryptoChartEntry> chartEntries) {
        final double left = chartEntries.get(0).getBuyPrice().doubleValue();
        final double right = chartEntries.get(chartEntries.size() - 1).getBuyPrice().doubleValue();
        return left != 0 ? (right - left) / left : 0;
    }

    /**
     * Zips whether the crypto account can be fetched, with failure read as false, and the optional
     * banner, with failure read as no banner, so neither error stops the info cards.
     */
    private Single<List<InfoCard>> loadInfoCardList() {
        return Single.zip(accountRepository.fetchCryptoAccount().map(account -> true).onErrorReturn(e -> false),
                adsRepository.getCryptoBanner().onErrorReturn(e -> Maybe.empty()),
                Pair::new)
                .map(a -> buildInfoCards(a));
    }

    /**
     * Chooses one outcome per load: maintenance first, then fx content, then a country-based
     * message; only the fx branch starts further requests.
     */
    private void applyDashboard(@NonNull DashboardLoadResult result) {
        CryptoMaintenanceResponse maintenanceInfo = result.maintenance;
        Boolean fxEnabled = result.fxEnabled;
        WalletAccount account = result.account;
        List<WalletAccount> balances = result.accounts;
        List<CryptoExchangeRate> rates = result.rates;
        // An active maintenance wins even when fx is enabled, and nothing more is loaded.
        if (maintenanceInfo.isActive()) {
            runOnView(v -> {
                v.hideProgress();
                v.displayMaintenance(maintenanceInfo);
            });
        } else if (fxEnabled) {
            AnalyticsTracker tracker = getAnalyticsTracker();
            AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
            builder.setEventName("fx_dashboard_displayed");
            tracker.logEvent(builder.build());
            CarouselItem item = CarouselItemFactory.create(account);
            // The header is set on the view before the two loads start.
            runOnView(v -> showFxCarousel(account, item, v));
            // The fx snapshot and the account rows load as two separate subscriptions, so either
            // can finish first and each reports its own errors.
            loadFxDashboard(account, balances, rates);
            loadAccountDetails(account, balances, rates);
        } else {
            // Progress is hidden before the country check, since nothing else will load.
            runOnView(MvpView::hideProgress);
            if (AccountUtils.isCryptoCountry(remoteConfig.getCountry())) {
                runOnView(CryptoDashboardView::displayCryptoComingSoon);
            } else {
                runOnView(CryptoDashboardView::displayCryptoNotAvailable);
            }
        }
    }

    /**
     * Side effect inside flatMap: the account is set as selected, then emitted unchanged.
     */
    private SingleSource saveAccount(WalletAccount account) throws Exception {
        accountRepository.setSelectedAccount(account);
        return Single.just(account);
    }

    /**
     * The account value is not needed; only its arrival triggers navigation.
     */
    private void notifyAccountSaved(WalletAccount a) throws Exception {
        runOnView(CryptoDashboardView::navigateToSendCrypto);
    }

    /**
     * The pair holds the crypto-account flag first and a Maybe banner second; a present banner is
     * reported as shown and then included in the cards.
     */
    private List buildInfoCards(Pair pair) throws Exception {
        List<InfoCard> cardList;
        if (!(Boolean) ((Maybe) pair.second).isEmpty().blockingGet()) {
            DashboardCardMessageInfo dashboardCardMessageInfo = (DashboardCardMessageInfo) ((Maybe) pair.second).blockingGet();
            trackBannerEvent(dashboardCardMessageInfo, AdsEventType.BANNER_SHOWN);
            cardList = buildInfoCardsWithBanner((boolean) pair.first, dashboardCardMessageInfo);
        } else {
            cardList = buildDefaultInfoCards((boolean) pair.first);
        }
        return cardList;
    }

    /**
     * Builds default info cards.
     *
     * @param isMultiCurrency true if the crypto account could be loaded.
     * @return A list of info cards.
     */
    @NonNull
    private List<InfoCard> buildDefaultInfoCards(boolean isMultiCurrency) {
        DepositMethodsUseCase.InfoCardQuery.InfoCardQueryBuilder builder = new DepositMethodsUseCase.InfoCardQuery.InfoCardQueryBuilder();
        builder.setHasCryptoAccount(isMultiCurrency);
        builder.setReferFriendEnabled(featureToggles.isReferFriendEnabled());
        DepositMethodsUseCase.InfoCardQuery query = builder.build();

        return infoCardRepository.getInfoCards(query);
    }

    /**
     * Builds info cards with banner.
     *
     * @param isMultiCurrency true if the crypto account could be loaded.
     * @param cardMessageInfo Banner message info.
     * @return A list of info cards consisting of a banner and the defaults.
     */
    @NonNull
    private List<InfoCard> buildInfoCardsWithBanner(boolean isMultiCurrency, DashboardCardMessageInfo cardMessageInfo) {
        DepositMethodsUseCase.InfoCardQuery.InfoCardQueryBuilder builder = new DepositMethodsUseCase.InfoCardQuery.InfoCardQueryBuilder();
        builder.setHasCryptoAccount(isMultiCurrency);
        builder.setReferFriendEnabled(featureToggles.isReferFriendEnabled());
        // The banner info is the only difference from the default query.
        builder.setBannerInfo(cardMessageInfo);
        DepositMethodsUseCase.InfoCardQuery query = builder.build();

        return infoCardRepository.getInfoCards(query);
    }

    /**
     * Converts a list of {@link CryptoChartEntry} to a list of {@link FastChartEntry}.
     *
     * @param chartEntries the {@link CryptoChartEntry} to convert.
     * @return the equivalent {@link FastChartEntry}s.
     */
    @NonNull
    @VisibleForTesting
    static List<FastChartEntry> toFastChartEntries(@NonNull List<CryptoChartEntry> chartEntries) {
        List<FastChartEntry> fastChartEntries = new ArrayList<>(chartEntries.size());
        for (CryptoChartEntry chartEntry : chartEntries) {
            // Keeps the input order and carries only the date and buy price of each entry.
            fastChartEntries.add(new FastChartEntry(chartEntry.getDate(), chartEntry.getBuyPrice()));
        }
        return fastChartEntries;
    }

    /**
     * Encapsulated routine to work out whether a currency account has a positive balance.
     *
     * @param currencyCode The ID of the currency to check the balance of.
     * @param balances     A map of all balances.
     * @return true if the balance of the given currency is positive; false otherwise.
     */
    @VisibleForTesting
    boolean hasPositiveBalance(@NonNull String currencyCode, @NonNull Map<String, BigDecimal> balances) {
        // A missing entry and a zero or negative amount both give false, e.g. 0.00 compares equal
        // to zero and is not positive.
        BigDecimal balance = balances.get(currencyCode);
        return balance != null && balance.compareTo(BigDecimal.ZERO) > 0;
    }

    /**
     * Mark rows with maintenance details.
     *
     * @param state       The dashboard state.
     * @param maintenance Maintenance details.
     * @return The dashboard state with the maintenance info included.
     */
    @NonNull
    private DashboardState markMaintenance(@NonNull DashboardState state, @NonNull Map<String, CryptoMaintenance> maintenance) {
        // Rows not in the map are reset to not in maintenance with rates available, so every row's
        // flags are set on each pass.
        for (CryptoAccountRow row : state.rows) {
            if (maintenance.containsKey(row.getCurrencyId())) {
                row.setInMaintenance(true);
                // A row in maintenance takes its has-rates flag from the entry, so a currency can
                // be in maintenance yet still show rates.
                row.setHasRates(Objects.requireNonNull(maintenance.get(row.getCurrencyId())).isHasRates());
            } else {
                row.setInMaintenance(false);
                row.setHasRates(true);
            }
        }

        return state;
    }

    /**
     * Loads the crypto account rows for the given account and shows them.
     *
     * @param account The account we would like updated details for.
     * @param balances The list of accounts containing their balances.
     * @param rates    The list of rates it can use to populate details.
     */
    @VisibleForTesting
    void loadAccountDetails(@NonNull WalletAccount account, @NonNull List<WalletAccount> balances, @NonNull List<CryptoExchangeRate> rates) {
        // The steps must stay in this order: balances before rows, because each row's zero-balance
        // flag is computed when the row is created, and rows before rates and maintenance, which
        // only update existing rows.
        addDisposable(Single.just(account)
                .map(a -> {
                    return createState((WalletAccount) a);
                })
                .flatMap(s -> {
                    return mapBalances(balances, s);
                })
                .flatMap(s -> {
                    return loadReserves(s);
                })
                .flatMap(s -> {
                    return loadRates(rates, s);
                })
                .flatMap(s -> {
                    // Maintenance flags are set last, after attachRates has re-sorted the rows.
                    return loadBalances(s);
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doAfterTerminate(() -> {
                    hideLoading();
                })
                .subscribe(s -> {

                            showDashboard(s);
                        },
                        this::handleError));
    }

    /**
     * Sets currency, carousel item and alerts visibility; alerts show unless the remote toggle
     * disables them.
     */
    private void showFxCarousel(WalletAccount account, CarouselItem carouselItem, CryptoDashboardView view) {
        view.setCurrency(account.getCurrency());
        view.setCarouselItem(carouselItem);
        view.setAlertsVisible(!featureToggles.isAlertsDisabled());
    }

    /**
     * Load the dashboard with FX specific details.
     *
     * @param account  The account to use the data for.
     * @param balances The list of balances from all accounts.
     * @param rates    A list of all known rates.
     */
    @VisibleForTesting
    void loadFxDashboard(@NonNull WalletAccount account, @NonNull List<WalletAccount> balances, @NonNull List<CryptoExchangeRate> rates) {
        // Reserves are the only new request in the zip; currency, account and balances are already
        // known.
        Currency currency = account.getCurrency();
        addDisposable(Single.zip(Single.just(currency), Single.just(account), Single.just(balances), reserveRepository.getReserves(), DashboardSnapshot::new)
                .flatMap(s -> {
                    return loadInfoCards(s);
                })
                .flatMap(s -> {
                    // Rates come from the dashboard load rather than a new request.
                    return Single.just(rates).map(s::setRates);
                })
                .flatMap(s -> loadWalletDetails(currency, s))
                .map(DashboardSnapshot::toUpdate)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    showFxUpdate(result);
                }, this::handleError));
    }

    /**
     * Sets the rates on the data.
     *
     * @param rates       The rates to set.
     * @param dataAccount The data to set the rates for.
     * @return The data with the rates set.
     */
    @NonNull
    private DashboardLoadResult setRates(@NonNull List<CryptoExchangeRate> rates, @NonNull DashboardLoadResult dataAccount) {
        // Mutates and returns the same result object, filling the one field its constructor leaves
        // unset.
        dataAccount.rates = rates;
        return dataAccount;
    }

    /**
     * Attach rates to all account rows.
     *
     * @param dashboardState The current dashboard state.
     * @param rates          The rates to use.
     * @return The dashboard state with the rates set.
     */
    @NonNull
    private DashboardState attachRates(@NonNull DashboardState dashboardState, @NonNull List<CryptoExchangeRate> rates) {
        // Each rate goes to the first row whose currency id equals the rate's base currency,
        // formatted from the buy rate in the account currency; rows with no matching rate keep
        // whatever rate they had, and rates with no row are dropped.
        for (CryptoExchangeRate rate : rates) {
            for (CryptoAccountRow row : dashboardState.rows) {
                if (row.getCurrencyId().equals(rate.getBaseCurrencyId())) {
                    row.setRate(RateFormatter.formatRate(rate.getBuyInfo().getRate(), dashboardState.currency));
                    break;
                }
            }
        }

        // Rows are re-sorted by their own ordering after rates are set, which may differ from the
        // alphabetical order built by appendAccountRows.
        Collections.sort(dashboardState.rows);

        return dashboardState;
    }

    /**
     * Known actions log an event and navigate; a null or unknown action does nothing here. The
     * banner check below runs separately, so a banner card can both run its action and be
     * reported.
     */
    @Override
    public void onInfoCardTapped(int position, @NonNull InfoCard card) {
        String action = card.getContent().getAction();
        if (action != null) {
            switch (action) {
                case "open_crypto_refer_a_friend": {
                    AnalyticsTracker tracker = getAnalyticsTracker();
                    AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
                    builder.setEventName("card_refer_friend_tapped");
                    tracker.logEvent(builder.build());
                    getView().navigateToReferFriend(position, card.getType());
                    break;
                }
                case "open_send_crypto": {
                    AnalyticsTracker tracker = getAnalyticsTracker();
                    AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
                    builder.setEventName("card_send_crypto_tapped");
                    tracker.logEvent(builder.build());
                    openSendCrypto();
                    break;
                }
            }
        }

        // 2048 is the banner card type
        if (2048 == card.getType()) {
            // Sends the plain click event, then the campaign storage and BANNER_CLICKED event when
            // the card carries campaign info.
            logBannerEvent("crypto_banner_click");
            handleBannerClick(card);
        }
    }

    /**
     * Loads chart entries for the currency pair and shows the built chart under the requested
     * currency; errors go to handleError.
     */
    @Override
    public void loadExchangeChart(@NonNull String currency, @NonNull String accountCurrency) {
        addDisposable(chartRepository.getChartEntries(currency, accountCurrency, 1)
                .map(this::buildChart)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(chart -> {
                            showChart(currency, chart);
                        },
                        this::handleError));
    }

    /**
     * The preference flag chooses between opening reserves and showing the reserves intro; the tap
     * is logged either way.
     */
    @Override
    public void onViewReservesTapped() {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("fx_dashboard_view_reserves_tapped");
        tracker.logEvent(builder.build());
        if (appPreferences.hasReservesAccess()) {
            getView().navigateToReserves();
        } else {
            getView().displayReservesIntro();
        }
    }

    @Override
    public void onViewAlertsTapped() {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("fx_dashboard_view_alerts_tapped");
        tracker.logEvent(builder.build());
        getView().navigateToAlerts();

    }

    /**
     * Sell passes the crypto code first and the account currency second, the reverse of
     * onBuyTapped, with the argument 2.
     */
    @Override
    public void onSellTapped(@NonNull String currencyCode, @NonNull String accountCurrency) {
        trackFxEvent("fx_dashboard_sell_tapped", currencyCode);
        getView().navigateToTrade(currencyCode, accountCurrency, 2);
    }

    /**
     * Logs the error to analytics only; the view is not changed.
     */
    @Override
    public void reportError(@NonNull Exception e) {
        getAnalyticsTracker().logError(e);
    }

    /**
     * Shows progress, loads four sources in parallel and then the rates for the primary currency,
     * after which applyDashboard chooses the screen.
     */
    @Override
    public void loadDashboard() {
        runOnView(MvpView::showProgress);

        // A failed maintenance fetch becomes an empty response so the dashboard still loads;
        // failures of the other three sources, or of the rates fetch, go to handleError.
        addDisposable(Single.zip(maintenanceRepository.getCryptoMaintenance().onErrorReturn(f -> {
                            return new CryptoMaintenanceResponse();
                        }),
                exchangeRateRepository.isFxEnabled(),
                accountRepository.getPrimaryAccount(),
                accountRepository.getAccounts(),
                DashboardLoadResult::new)
                .flatMap(this::fetchRatesFor)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> applyDashboard(result), this::handleError));
    }

    /**
     * A 503 ApiException hides progress and shows the service-unavailable view; any other error
     * goes to the base handler.
     */
    @Override
    protected void handleError(@NonNull Throwable error) {
        if (error instanceof ApiException && ((ApiException) error).statusCode == 503) {
            runOnView(v -> {
                v.hideProgress();
                v.displayServiceUnavailable();
            });
        } else {
            super.handleError(error);
        }
    }

    /**
     * Carries the four zipped results in constructor order (maintenance, fx flag, primary account,
     * accounts); rates is the only mutable field and is set afterwards by setRates.
     */
    static final class DashboardLoadResult {

        private final WalletAccount account;

        private final List<WalletAccount> accounts;

        private final CryptoMaintenanceResponse maintenance;

        private final Boolean fxEnabled;

        private List<CryptoExchangeRate> rates;

        public DashboardLoadResult(CryptoMaintenanceResponse maintenance, Boolean fxEnabled, WalletAccount account, List<WalletAccount> accounts) {
            this.maintenance = maintenance;
            this.fxEnabled = fxEnabled;
            this.account = account;
            this.accounts = accounts;
        }
    }

    /**
     * Mutable accumulator passed through the account-details chain; each step updates it in place
     * and returns the same instance.
     */
    static class DashboardState {

        /**
         * Account rows in display order, built by appendAccountRows and updated by later steps.
         */
        final List<CryptoAccountRow> rows;

        final Map<String, BigDecimal> balances;

        /**
         * Account currency, used as the quote for non-BTC rows and for formatting rates.
         */
        Currency currency;

        private DashboardState() {
            this.rows = new ArrayList<>();
            this.balances = new HashMap<>();
        }
    }

    /**
     * Buy passes the account currency first and the crypto code second, with the argument 1.
     */
    @Override
    public void onBuyTapped(@NonNull String currencyCode, @NonNull String accountCurrency) {
        trackFxEvent("fx_dashboard_buy_tapped", currencyCode);
        getView().navigateToTrade(accountCurrency, currencyCode, 1);
    }

    /**
     * Logs the tap without the symbol, then navigates to that symbol's portfolio.
     */
    @Override
    public void onPortfolioCardTapped(@NonNull String symbol) {
        final AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("crypto_portfolio_card_tapped");
        tracker.logEvent(builder.build());
        runOnView(v -> v.navigateToPortfolio(symbol));
    }

    /**
     * Dismissing a banner card sends the dismissal event and then the same campaign storage and
     * BANNER_CLICKED event as a tap.
     */
    @Override
    public void onInfoCardDismissed(@NonNull InfoCard infoCard) {
        // 2048 is the banner card type
        if (2048 == infoCard.getType()) {
            logBannerEvent("crypto_banner_dismissal");
            handleBannerClick(infoCard);
        }
    }

    /**
     * Logs the tap with the currency code, then opens the chart for the pair.
     */
    @Override
    public void onChartTapped(@NonNull String currencyCode, @NonNull String accountCurrency) {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("fx_dashboard_chart_tapped");
        builder.addParameter("currency", currencyCode);
        tracker.logEvent(builder.build());
        getView().navigateToChart(currencyCode, accountCurrency);
    }

    @Override
    public void onSearchTapped() {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("fx_dashboard_view_search_tapped");
        tracker.logEvent(builder.build());
        getView().navigateToSearch();
    }

    @Override
    public void onViewOrdersTapped() {
        AnalyticsTracker tracker = getAnalyticsTracker();
        AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
        builder.setEventName("fx_dashboard_view_orders_tapped");
        tracker.logEvent(builder.build());
        getView().navigateToOrders();
    }
}
