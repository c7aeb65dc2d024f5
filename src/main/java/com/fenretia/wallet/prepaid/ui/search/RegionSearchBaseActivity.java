/*
 * Adds Hilt injection plumbing on top of the generic search activity, where the presenter works on
 * the same item type T and view V. A listener registered in the constructor calls inject() when
 * the context becomes available. inject() casts this to PrepaidCardRegionSearchActivity and
 * injects it through RegionSearchComponent. The lazily created ActivityComponentManager serves
 * both that injection and onCreate's SavedStateHandleHolder setup. onDestroy clears the holder.
 */
package com.fenretia.wallet.prepaid.ui.search;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.search.SearchActivity;
import com.fenretia.wallet.base.ui.search.SearchPresenter;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import app.search.SearchView;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class RegionSearchBaseActivity<V extends SearchView<T>, P extends SearchPresenter<T, V>, T> extends SearchActivity<V, P, T> implements
		GeneratedComponentManager<Object> {
	private SavedStateHandleHolder componentViewModel;
	/**
	 * Volatile so a reader outside the lock sees the manager only once it is fully constructed.
	 */
	private volatile ActivityComponentManager componentManager;

	/**
	 * Guards only the one-time creation of the manager.
	 */
	private final Object lock = new Object();
	private boolean injected = false;

	/**
	 * Package-private, so only classes in this package can extend it.
	 */
	RegionSearchBaseActivity() {
		super();
		registerOnContextAvailableListener();
	}

	/**
	 * Registered during construction so the context-available event cannot pass before the
	 * listener exists.
	 */
	private void registerOnContextAvailableListener() {
		addOnContextAvailableListener(
				new OnContextAvailableListener() {
					@Override
					public void onContextAvailable(Context context) {
						inject();
					}
				});
	}

	private void injectIfNeeded() {
		// When the application does not implement GeneratedComponentManager, componentViewModel stays null and onDestroy
		// skips its cleanup.
		if (getApplication() instanceof GeneratedComponentManager) {
			componentViewModel = componentManager().getSavedStateHandleHolder();
			if (componentViewModel.isInvalid()) {
				// Only an invalid holder receives the default creation extras.
				componentViewModel.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	public final ActivityComponentManager componentManager() {
		// The unlocked check skips synchronization after setup; the locked recheck stops two
		// threads from each creating a manager.
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	// Field injection runs only once, when the context first becomes available.
	protected void inject() {
		// Requires the concrete class to be PrepaidCardRegionSearchActivity, or the cast below
		// throws ClassCastException.
		if (!injected) {
			// Set ahead of the component call, so a throwing injection is not retried.
			injected = true;
			((RegionSearchComponent) generatedComponent()).injectRegionSearchActivity(
					((PrepaidCardRegionSearchActivity) UnsafeCasts.unsafeCast(this)));
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Hands the inherited factory to Hilt's activity factory as its delegate.
		return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	@CallSuper
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		injectIfNeeded();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (componentViewModel != null) {
			componentViewModel.clear();
		}
	}

	@Override
	public final Object generatedComponent() {
		// Builds the manager on demand if it does not exist yet.
		return componentManager().generatedComponent();
	}
}
