package com.fenretia.wallet.prepaid.ui.reviewanddetails;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import app.auth3.ProgressErrorView;

import qr.a_2;
import qr.h_2;

import tr.b_2;

public abstract class ReviewAndDetailsBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements
		b_2 {
	private h_2 componentViewModel;
	/**
	 * Volatile so the unlocked null check in componentManager() never sees a half-built instance.
	 */
	private volatile a_2 componentManager;

	private final Object lock = new Object();
	private boolean injected = false;

	/**
	 * Package-private constructor, so concrete subclasses must live in this package; the listener
	 * is registered before onCreate can run.
	 */
	ReviewAndDetailsBaseActivity() {
		super();
		registerOnContextAvailableListener();
	}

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
		if (getApplication() instanceof b_2) {
			componentViewModel = componentManager().b();
			if (componentViewModel.b()) {
				componentViewModel.c(getDefaultViewModelCreationExtras());
			}
		}
	}

	public final a_2 componentManager() {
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

	// Field injection runs only once, when the context first becomes available.
	protected void inject() {
		// The flag stops a second context-available dispatch from injecting the fields again.
		if (!injected) {
			injected = true;
			((ReviewAndDetailsComponent) yM()).injectReviewAndDetailsActivity(
					((PrepaidCardReviewAndDetailsActivity) tr.d.a(this)));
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
		// super.onCreate dispatches context-available listeners, so inject() has already run here.
		injectIfNeeded();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (componentViewModel != null) {
			componentViewModel.a();
		}
	}

	@Override
	public final Object yM() {
		return componentManager().yM();
	}
}
