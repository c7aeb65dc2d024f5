/*
 * Shows a description on the crypto empty state each time the view starts, and closes the screen
 * when dismiss is tapped. Both actions go through runOnView, so they do nothing while no view is
 * attached.
 */
package com.solvibex.skrillpayments.v2.ui.cryptoEmptyState;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import analytics.AnalyticsHub;
import session.SessionStorage;
import com.solvibex.skrillpayments.v2.ui.BasePresenter;

/**
 * Presenter that loads the description shown in the crypto empty state.
 */
public class CryptoEmptyStatePresenter extends BasePresenter<CryptoEmptyStateView> implements CryptoEmptyStatePresenterContract
{
	private final SessionStorage resourceProvider;

	CryptoEmptyStatePresenter(@NonNull final AnalyticsHub tracker, @NonNull final SessionStorage resourceProvider) {
		super(tracker);
		this.resourceProvider = resourceProvider;
	}

	private void renderEmptyState(final CryptoEmptyStateView view) {
		view.showDescription(resourceProvider.getEmptyStateDescription());
	}

	public void loadEmptyState() {
		// The description is read from storage on every call, so each start shows the current
		// value.
		runOnView(this::renderEmptyState);
	}

	@Override
	public void onDismissClicked() {
		runOnView(CryptoEmptyStateView::dismiss);
	}

	@Override
	public void onViewStarted(@NonNull final LifecycleOwner owner)
	{
		super.onViewStarted(owner);
		// The base lifecycle handling runs first, before the view is filled in.
		loadEmptyState();
	}
}
