/*
 * Displays the coin portfolio for one quote currency, which is passed in through the launching
 * intent, and asks for a PIN. onCreate builds the list adapter and routes its coin-tap and
 * interval callbacks to the presenter. It then asks the presenter to load the portfolio, and the
 * presenter calls back into showPortfolio and openCoinInfo. Launch it through start, because
 * onCreate throws when the quote currency extra is absent.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoDashboard.portfolio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.solvibex.skrillpayments.R;
import com.solvibex.skrillpayments.databinding.ActivityCryptoPortfolioBinding;
import app.auth3.NextStep;
import com.solvibex.skrillpayments.v2.ui.BaseMvpActivity;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.CryptoInfoActivity;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.adapter.CryptoPortfolioAdapter;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.adapter.CryptoPortfolioView;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.model.PortfolioItem;
import com.solvibex.skrillpayments.v2.ui.cryptoDashboard.model.PortfolioSummary;

import java.util.List;

/**
 * Shows the user's crypto portfolio.
 */
public class CryptoPortfolioActivity extends BaseMvpActivity<PortfolioView, PortfolioPresenterContract>
		implements PortfolioView, CryptoPortfolioView
{
	/**
	 * Adapter that draws the list of coins.
	 */
	private CryptoPortfolioAdapter adapter;

	/**
	 * The presenter is looked up when each tap happens, not when the lambda in onCreate is
	 * created.
	 */
	private void forwardCoinClick(@NonNull final String baseCurrencyId, @NonNull final String quoteCurrencyId)
	{
		getPresenter().onCoinClicked(baseCurrencyId, quoteCurrencyId);
	}
	/**
	 * Launches the activity.
	 *
	 * @param context
	 * 		Context used to start the activity.
	 * @param quoteCurrencyId
	 * 		ID of the quote currency.
	 */
	public static void start(@NonNull final Context context, @NonNull final String quoteCurrencyId) {
		final Intent intent = new Intent(context, CryptoPortfolioActivity.class);
		// The key must match the one read in onCreate, because a missing extra makes onCreate
		// throw IllegalStateException.
		intent.putExtra("EXTRA_QUOTE_CURRENCY_ID", quoteCurrencyId);
		context.startActivity(intent);
	}

	@Override
	@NonNull
	protected Class<PortfolioPresenterContract> getPresenterClass()
	{
		return PortfolioPresenterContract.class;
	}

	@NonNull
	@Override
	public NextStep getAuthType() {
		// Tells the base activity that this screen needs the PIN step.
		return NextStep.PIN;
	}

	@Override
	public void onIntervalSelected(final int interval) {
		// Pushes the adapter's interval choice into the presenter, which then re-fetches prices
		// for that interval.
		getPresenter().setRefreshInterval(interval);
	}

	@Override
	public void showPortfolio(@NonNull final List<PortfolioItem> displayItems, @NonNull final PortfolioSummary summary)
	{
		// Replaces the rows and the summary in one call, and runs on each price update delivered
		// by the presenter.
		adapter.setItems(displayItems, summary);
	}

	@Override
	public void openCoinInfo(@NonNull final String baseCurrencyId, @NonNull final String quoteCurrencyId)
	{
		CryptoInfoActivity.start(this, baseCurrencyId, quoteCurrencyId);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		final ActivityCryptoPortfolioBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_crypto_portfolio);

		adapter = new CryptoPortfolioAdapter();
		adapter.setOnCoinClickListener((baseCurrencyId, quoteCurrencyId) -> forwardCoinClick(baseCurrencyId, quoteCurrencyId));
		// The activity receives interval picks itself, through onIntervalSelected.
		adapter.setIntervalListener(this);
		setupToolbar(R.id.toolbar, true);
		binding.recyclerView.setAdapter(adapter);
		// Keeps up to 15 off-screen rows bound so they are not rebound on every scroll back.
		binding.recyclerView.setItemViewCacheSize(15);

		final String currencyId = getIntent().getStringExtra("EXTRA_QUOTE_CURRENCY_ID");
		// This check runs after the view setup, so a missing extra fails before any load starts.
		if(currencyId == null) {
			throw new IllegalStateException("Missing currencyId extra. Use start(Context context, String currencyId) method");
		}
		// Loading starts only once the adapter exists, because showPortfolio writes into it.
		getPresenter().loadPortfolio(currencyId);
	}
}
