/*
 * Loads a portfolio for one quote currency and re-prices it whenever the chart interval changes.
 * loadPortfolio zips the currency, the crypto and fiat accounts and the FX rates into a
 * DashboardSnapshot, then adds balances. After that it fans out on each value of periodSubject.
 * Because switchMap is used, a price request still in flight is dropped when a newer interval
 * arrives. Each update is shown on the main thread, and any failure goes to handleError.
 * setRefreshInterval is the only writer to periodSubject after its default.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoDashboard.portfolio;

import androidx.annotation.NonNull;

import analytics.AnalyticsHub;
import com.solvibex.skrillpayments.domain.data.repository.AccountRepository;
import com.solvibex.skrillpayments.domain.data.repository.BalanceRepository2;
import com.solvibex.skrillpayments.domain.data.repository.ChartRepository;
import session.CurrencyRepository;
import com.solvibex.skrillpayments.domain.data.repository.FxRateRepository;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.model.DashboardSnapshot;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.model.DashboardUpdate;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import io.reactivex.Flowable;
import io.reactivex.Single;

/**
 * Presenter that loads a list of user's coins and their prices.
 */
public class CryptoPortfolioPresenter extends BasePresenter<PortfolioView> implements PortfolioPresenterContract
{
	private final CurrencyRepository portfolioRepo;
	private final AccountRepository priceRepo;
	private final BalanceRepository2 balanceRepo;
	private final FxRateRepository fxRateRepo;
	private final ChartRepository historyRepo;
	/**
	 * Starts at 1 so the price stage runs once without waiting for a user pick, and it replays the
	 * latest interval to the subscription made in loadPortfolio.
	 */
	private final io.reactivex.subjects.BehaviorSubject<Integer> periodSubject = io.reactivex.subjects.BehaviorSubject.createDefault(1);

	CryptoPortfolioPresenter(
			@NonNull final AnalyticsHub tracker,
			@NonNull final CurrencyRepository portfolioRepo,
			@NonNull final AccountRepository priceRepo,
			@NonNull final BalanceRepository2 balanceRepo,
			@NonNull final FxRateRepository fxRateRepo,
			@NonNull final ChartRepository historyRepo)
	{
		super(tracker);
		this.portfolioRepo = portfolioRepo;
		this.priceRepo = priceRepo;
		this.balanceRepo = balanceRepo;
		this.fxRateRepo = fxRateRepo;
		this.historyRepo = historyRepo;
	}

	@NonNull
	private Flowable<DashboardSnapshot> buildPortfolioStream(@NonNull final DashboardSnapshot snapshot) {
		// With LATEST, only the newest interval survives if several are pushed before downstream
		// is ready. Every interval is mapped against the same snapshot produced by the balance
		// stage.
		return periodSubject
				.toFlowable(io.reactivex.BackpressureStrategy.LATEST)
				.map(new PeriodMapper(snapshot))
				.observeOn(io.reactivex.schedulers.Schedulers.io());
	}

	private Single<DashboardSnapshot> buildPriceStream(@NonNull final DashboardSnapshot snapshot) {
		// Fetches chart data for the snapshot's currencies at the snapshot's interval, then folds
		// it into a new snapshot through PriceMapper.
		return historyRepo
				.getChart(snapshot.getCurrencies(), snapshot.getInterval())
				.map(new PriceMapper(snapshot));
	}

	private void deliverPortfolio(final DashboardUpdate item) throws Exception
	{
		// Goes through runOnView, so nothing happens without an attached view. The loading
		// indicator is hidden on every update, the first one included.
		runOnView(view -> {
			view.showPortfolio(item.getItems(), item.getSummary());
			view.hideLoading();
		});
	}

	private Single<DashboardSnapshot> buildBalanceStream(@NonNull final DashboardSnapshot item) {
		// Loads balances only for the currencies already in the zipped snapshot.
		return balanceRepo
				.loadBalances(item.getCurrencies())
				.map(new BalanceMapper(item));
	}

	@Override
	public void setRefreshInterval(final int refreshInterval) {
		// If loadPortfolio has subscribed, this new value makes switchMap drop any pending price
		// fetch for the previous interval.
		periodSubject.onNext(refreshInterval);
	}

	@Override
	public void onCoinClicked(@NonNull final String baseCurrencyId, @NonNull final String quoteCurrencyId)
	{
		// Logs the tap event before navigating, and calls getView() directly instead of going
		// through runOnView.
		final AnalyticsTracker tracker = getAnalyticsTracker();
		final AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
		builder.setEventName("crypto_portfolio_coin_tap");
		tracker.logEvent(builder.build());
		getView().openCoinInfo(baseCurrencyId, quoteCurrencyId);
	}

	@Override
	public void loadPortfolio(@NonNull final String currencyId) {
		runOnView(MvpView::showLoading);
		// zip waits for all four sources. If any of them fails, the whole chain ends in
		// handleError and the interval stream never starts. The subscription is registered with
		// addDisposable.
		addDisposable(Single
				.zip(
						portfolioRepo.loadCurrency(currencyId).toSingle(),
						priceRepo.getCryptoAccounts(),
						priceRepo.getFiatAccounts(),
						fxRateRepo.getFxRates(),
						DashboardSnapshot::new
				)
				.flatMap(this::buildBalanceStream)
				.flatMapPublisher(this::buildPortfolioStream)
				.switchMap(periodSnapshot -> buildPriceStream(periodSnapshot).toFlowable())
				.map(DashboardSnapshot::toUpdate)
				.subscribeOn(io.reactivex.schedulers.Schedulers.io())
				.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(this::deliverPortfolio, this::handleError));
	}
}
