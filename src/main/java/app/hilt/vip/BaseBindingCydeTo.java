/*
 * Connects a view-binding fragment to Hilt: it wraps the fragment's context in a Hilt context
 * wrapper, creates the component manager lazily, and injects the fragment once through
 * VipLevelFragmentInjector. Both onAttach overloads build the wrapper before injecting, and
 * getContext and onGetLayoutInflater hand out that wrapper, so inflated views and lookups see the
 * fragment's component.
 */
package app.hilt.vip;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseBindingCydeTo<V extends ProgressErrorView, P, VB extends ViewBinding> extends
		BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
	private ContextWrapper contextWrapper;
	private boolean hasCustomContext;

	/**
	 * Builds the wrapper only on the first call and records at that moment whether the getContext
	 * fix is disabled, a flag getContext later reads when the fragment has no host context.
	 */
	private void initContextWrapper() {
		if (contextWrapper == null) {
			contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			hasCustomContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	private volatile FragmentComponentManager componentManager;
	private final Object componentLock = new Object();

	/**
	 * Double-checked locking: the volatile field lets the unlocked read see a fully built manager,
	 * and the lock keeps two threads from creating two.
	 */
	public final FragmentComponentManager componentManager() {
		if (componentManager == null) {
			synchronized (componentLock) {
				if (componentManager == null) {
					componentManager = createComponentManager();
				}
			}
		}
		return componentManager;
	}

	protected FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	protected void injectIfNeeded() {
		// The flag makes injection run once even though both onAttach overloads call this; the
		// casts require the concrete fragment to be a VipLevelFragment.
		if (!injected) {
			injected = true;
			((VipLevelFragmentInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
		}
	}

	@Override
	public Context getContext() {
		// A detached fragment gets null unless the fix is disabled, in which case the wrapper is
		// returned anyway.
		if (super.getContext() == null && !hasCustomContext) {
			return null;
		}
		initContextWrapper();
		return contextWrapper;
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}

	@CallSuper
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		initContextWrapper();
		injectIfNeeded();
	}

	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
		return result.cloneInContext(
				FragmentComponentManager.createContextWrapper(result, this));
	}

	private boolean injected = false;


	@Override
	public final Object generatedComponent() {
		return componentManager().generatedComponent();
	}

	@CallSuper
	@MainThread
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// An existing context wrapper must still belong to the same activity.
		Preconditions.checkState(
				contextWrapper == null
						|| FragmentComponentManager.findActivity(contextWrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initContextWrapper();
		injectIfNeeded();
	}
}
