/*
 * Base for ConnectedAppsAndServicesActivity that connects it to Dagger Hilt. One
 * ActivityComponentManager per instance is built lazily, and its component injects the activity's
 * fields once. Default view models go through Hilt's factory. The constructor's context listener
 * triggers injection, onCreate stores and prepares the manager's SavedStateHandleHolder, and
 * onDestroy clears it, so the manager, the injected flag and the holder tie these steps together.
 */
package com.fenretia.wallet.userprofile.ui.connectedappsandservices;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class InjectableConnectedAppsAndServicesActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
	/**
	 * Package-private, so only classes in this package can extend it; registering here puts the
	 * listener in place before any context becomes available.
	 */
	InjectableConnectedAppsAndServicesActivity() {
		registerContextListener();
	}

	private SavedStateHandleHolder viewModelHelper;

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener () {
			@Override
			public void onContextAvailable(Context context) {
				InjectableConnectedAppsAndServicesActivity.this.injectMembers();
			}
		});
	}

	private void injectIfNeeded() {
		// Runs only when the application implements GeneratedComponentManager. Otherwise viewModelHelper stays null and
		// onDestroy skips it.
		if (getApplication() instanceof GeneratedComponentManager) {
			// Goes through the same cached manager that injection uses, so the holder comes from
			// this activity's one component manager.
			viewModelHelper = getComponentManager().getSavedStateHandleHolder();
			// Hands the default view-model creation extras to the holder when it asks for them
			if (viewModelHelper.isInvalid()) {
				viewModelHelper.setExtras(getDefaultViewModelCreationExtras());
			}
		}
	}

	private volatile ActivityComponentManager componentManager;

	private final Object lock = new Object();

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	public final ActivityComponentManager getComponentManager() {
		// Double-checked locking: the volatile read skips the lock once the field is set, and the
		// re-check under the lock keeps racing threads from creating two managers.
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}

		return componentManager;
	}

	/**
	 * Overridable hook for the manager; reached only through getComponentManager, so it runs at
	 * most once per instance.
	 */
	protected ActivityComponentManager createComponentManager() {
		return new ActivityComponentManager(this);
	}

	private boolean injected = false;

	protected void injectMembers() {
		if (!injected) {
			// Set before inject, so a repeated or re-entrant callback does nothing and a failed
			// inject is not retried.
			injected = true;
			// Throws ClassCastException unless generatedComponent() returns a ConnectedAppsAndServicesInjector.
			ConnectedAppsAndServicesInjector activityInjector = ((ConnectedAppsAndServicesInjector)(generatedComponent()));
			// This cast fails with ClassCastException unless the runtime class is
			// ConnectedAppsAndServicesActivity.
			activityInjector.inject((ConnectedAppsAndServicesActivity) UnsafeCasts.unsafeCast(this));
		}
	}

  @Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// The superclass factory is kept as the delegate for view models Hilt's factory does not
		// handle.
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
		// Null when the application does not implement GeneratedComponentManager.
		if (viewModelHelper != null)
			viewModelHelper.clear();
	}
}
