package com.fenretia.wallet.userprofile.ui.connectedappsandservices;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import qr.a_2;
import qr.h_2;
import tr.b_2;

import app.auth3.ProgressErrorView;

public abstract class InjectableConnectedAppsAndServicesActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements b_2 {
	InjectableConnectedAppsAndServicesActivity() {
		// Injection waits for the context-available callback, because the activity has no context
		// during construction.
		registerContextListener();
	}

	private h_2 viewModelHelper;

	private void registerContextListener() {
		addOnContextAvailableListener(new OnContextAvailableListener () {
			@Override
			public void onContextAvailable(Context context) {
				InjectableConnectedAppsAndServicesActivity.this.injectMembers();
			}
		});
	}

	private void injectIfNeeded() {
		// Runs only when the application implements b_2. Otherwise viewModelHelper stays null and
		// onDestroy skips it.
		if (getApplication() instanceof b_2) {
			viewModelHelper = getComponentManager().b();
			// Hands the default view-model creation extras to the holder when it asks for them
			if (viewModelHelper.b()) {
				viewModelHelper.c(getDefaultViewModelCreationExtras());
			}
		}
	}

	private volatile a_2 componentManager;

	private final Object lock = new Object();

	@Override
	public final Object yM() {
		return getComponentManager().yM();
	}

	public final a_2 getComponentManager() {
		// Double-checked locking. The volatile field publishes the instance built under the lock,
		// so createComponentManager runs at most once per activity.
		if (componentManager == null) {
			synchronized (lock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}

		return componentManager;
	}

	protected a_2 createComponentManager() {
		return new a_2(this);
	}

	private boolean injected = false;

	protected void injectMembers() {
		if (!injected) {
			// Set before the call, so a repeated or re-entrant callback does nothing.
			injected = true;
			// Throws ClassCastException unless yM() returns a ConnectedAppsAndServicesInjector.
			ConnectedAppsAndServicesInjector activityInjector = ((ConnectedAppsAndServicesInjector)(yM()));
			activityInjector.inject((ConnectedAppsAndServicesActivity) tr.d.a(this));
		}
	}

  @Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return pr.a_2.a(this, super.getDefaultViewModelProviderFactory());
	}

	@Override
	@CallSuper
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate. Because of @CallSuper, an override that skips super also
		// skips this step.
		injectIfNeeded();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Null when the application does not implement b_2.
		if (viewModelHelper != null)
			viewModelHelper.a();
	}
}
