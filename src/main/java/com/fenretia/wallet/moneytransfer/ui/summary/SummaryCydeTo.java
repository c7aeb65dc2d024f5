/*
 * Gives a money-transfer fragment base class access to a dependency component and injects it once
 * when it is attached. getComponentManager lazily builds a single FragmentComponentManager, and
 * generatedComponent reads the component from it. On attach, initContextWrapper wraps the host
 * context. inject then hands the fragment, cast to MoneyTransferSummaryFragment, to the
 * component's SummaryFragmentInjector. getContext and onGetLayoutInflater return the wrapped
 * context instead of the raw one, so the wrapper must be built in onAttach before either is relied
 * on.
 */
package com.fenretia.wallet.moneytransfer.ui.summary;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import app.moneytransfer.base.MoneyTransferFragment;
import app.moneytransfer.base.MoneyTransferPresenter;
import app.moneytransfer.base.MoneyTransferView;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class SummaryCydeTo<V extends MoneyTransferView, P extends MoneyTransferPresenter<V>, VB extends ViewBinding> extends MoneyTransferFragment<V, P, VB> implements GeneratedComponentManager {
  /**
   * Built once from the host context on the first attach and kept for later attaches;
   * onAttach(Activity) checks that a reused wrapper belongs to the new activity.
   */
  private ContextWrapper generatedContext;

  private boolean contextInjected;

  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  private void initContextWrapper() {
    if (generatedContext == null) {
      generatedContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // When true, getContext keeps returning the wrapper even after super.getContext() becomes
      // null, as happens after detach.
      contextInjected = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets reads skip the lock once it is set, and the
    // second check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public Context getContext() {
    // An unattached fragment returns null here unless contextInjected is set, rather than a
    // wrapper around a host that is gone.
    if (super.getContext() == null && !contextInjected) {
      return null;
    }
    initContextWrapper();
    return generatedContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Runs after super.onAttach so super.getContext() is non-null when the wrapper is built, and
    // before inject.
    initContextWrapper();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each inflater is cloned with a fresh wrapper around it, so views inflated for this fragment
    // resolve through the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Create a new component manager. Subclasses can override this to provide a custom manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Inject the Fragment when the Fragment is first attached.
   */
  protected void inject() {
    // Both onAttach overloads call this, and the framework's onAttach(Context) also invokes
    // onAttach(Activity), so the flag limits injection to the first call.
    if (!injected) {
      injected = true;
      ((SummaryFragmentInjector) generatedComponent()).inject((MoneyTransferSummaryFragment) UnsafeCasts.<SummaryCydeTo>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = generatedContext;
    // A wrapper left from an earlier attach must point to the same activity; a different activity
    // fails this check with the message below.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContextWrapper();
    inject();
  }
}
