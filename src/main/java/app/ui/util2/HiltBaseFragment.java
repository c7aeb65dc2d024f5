/*
 * Base for fragments injected through a Hilt component. On attach it wraps the host context,
 * lazily creates a single component manager, and injects the fragment once through
 * CryptoAssessmentFailedInjector. getContext() and onGetLayoutInflater() hand out contexts wrapped
 * for this fragment, so lookups through them reach the fragment's component. Both onAttach
 * overloads call initBaseContext() and then injectIfNeeded().
 */
package app.ui.util2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.crypto.ui.regulatory.util.CryptoAssessmentFailedFragment;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltBaseFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
  private ContextWrapper baseContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private void initBaseContext() {
    // Runs only once: later calls keep the first wrapper and the flag read along with it, even if
    // the fragment is attached again.
    if (baseContext == null) {
      baseContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking. The volatile field lets the unlocked check see a fully built
    // manager, and the second check inside the lock stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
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
    // Both onAttach overloads reach this method, so the flag makes the component inject the
    // fragment only once per instance.
    if (!injected) {
      injected = true;
      ((CryptoAssessmentFailedInjector) generatedComponent()).injectFragment((CryptoAssessmentFailedFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext() is null, and null is returned unless the fix is disabled.
    // When the fix is disabled, initBaseContext() runs and the cached wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initBaseContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initBaseContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context means views inflated for this fragment see the
    // fragment-aware context rather than the plain host one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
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
    ContextWrapper wrappedContext = baseContext;
    // Despite its name, this value is true when the check passes: either no wrapper exists yet, or
    // the wrapper's activity is the one now attaching. A different activity makes checkState throw
    // IllegalStateException.
    boolean activityMismatch = wrappedContext == null
        || FragmentComponentManager.findActivity(wrappedContext) == activity;
    Preconditions.checkState(
        activityMismatch,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initBaseContext();
    injectIfNeeded();
  }
}
