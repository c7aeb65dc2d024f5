package com.solvibex.skrillpayments.v2.ui.cryptoDashboard.portfolio;

import androidx.annotation.NonNull;

import com.solvibex.skrillpayments.domain.core.tracking.Tracker;
import com.solvibex.skrillpayments.domain.data.repository.AccountRepository;
import com.solvibex.skrillpayments.domain.data.repository.BalanceRepository2;
import com.solvibex.skrillpayments.domain.data.repository.ChartRepository;
import com.solvibex.skrillpayments.domain.data.repository.CurrencyRepository;
import com.solvibex.skrillpayments.domain.data.repository.FxRateRepository;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.model.DashboardSnapshot;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.model.DashboardUpdate;
import com.fenretia.wallet.mvp.MvpView;
import com.fenretia.wallet.utils.analytics.AnalyticsEvent;
import com.fenretia.wallet.utils.analytics.AnalyticsTracker;

import j.a.h_2;
import j.a.z;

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
	 * Holds the refresh interval chosen in the view. setRefreshInterval feeds each new value into
	 * it.
	 */
	private final j.a.q0.a<Integer> periodSubject = j.a.q0.a.e(1);

	/**
	 * Package-private, so only code in this package can create the presenter.
	 */
	CryptoPortfolioPresenter(
			@NonNull final Tracker tracker,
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
	private h_2<DashboardSnapshot> buildPortfolioStream(@NonNull final DashboardSnapshot snapshot) {
		return periodSubject
				.toFlowable(j.a.a.LATEST)
				.f0(new PeriodMapper(snapshot))
				.h0(j.a.p0.a.c());
	}

	/**
	 * Loads the chart for the snapshot's currencies at the snapshot's interval and merges the
	 * prices in through PriceMapper.
	 */
	private z<DashboardSnapshot> buildPriceStream(@NonNull final DashboardSnapshot snapshot) {
		return historyRepo
				.getChart(snapshot.getCurrencies(), snapshot.getInterval())
				.w(new PriceMapper(snapshot));
	}

	private void deliverPortfolio(final DashboardUpdate item) throws Exception
	{
		// Items and summary are drawn before the loading indicator is hidden.
		runOnView(view -> {
			view.showPortfolio(item.getItems(), item.getSummary());
			view.hideLoading();
		});
	}

	/**
	 * Loads balances only for the currencies already in the snapshot.
	 */
	private z<DashboardSnapshot> buildBalanceStream(@NonNull final DashboardSnapshot item) {
		return balanceRepo
				.loadBalances(item.getCurrencies())
				.w(new BalanceMapper(item));
	}

	@Override
	public void setRefreshInterval(final int refreshInterval) {
		periodSubject.onNext(refreshInterval);
	}

	@Override
	public void onCoinClicked(@NonNull final String baseCurrencyId, @NonNull final String quoteCurrencyId)
	{
		// The tap event is logged before the coin info screen opens.
		final AnalyticsTracker tracker = getAnalyticsTracker();
		final AnalyticsEvent.AnalyticsEventBuilder builder = new AnalyticsEvent.AnalyticsEventBuilder();
		builder.setEventName("crypto_portfolio_coin_tap");
		tracker.logEvent(builder.build());
		getView().openCoinInfo(baseCurrencyId, quoteCurrencyId);
	}

	@Override
	public void loadPortfolio(@NonNull final String currencyId) {
		// Loading is shown before the request starts. deliverPortfolio hides it once a result
		// arrives.
		runOnView(MvpView::showLoading);
		// The currency, crypto accounts, fiat accounts and FX rates form one DashboardSnapshot.
		// The snapshot then gains balances, period data and chart prices, in that order, before it
		// becomes an update. addDisposable ties the subscription to the presenter.
		addDisposable(z
				.K(
						portfolioRepo.loadCurrency(currencyId).D(),
						priceRepo.getCryptoAccounts(),
						priceRepo.getFiatAccounts(),
						fxRateRepo.getFxRates(),
						DashboardSnapshot::new
				)
				.p(this::buildBalanceStream)
				.s(this::buildPortfolioStream)
				.S(this::buildPriceStream)
				.f0(DashboardSnapshot::toUpdate)
				.C0(j.a.p0.a.c())
				.h0(j.a.e0.b.a.a())
				.y0(this::deliverPortfolio, this::handleError));
	}
}
