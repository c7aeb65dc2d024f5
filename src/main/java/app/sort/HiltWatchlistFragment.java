/*
 * Adds Hilt injection to a BaseBindingFragment. On the first attach it wraps the host context in a
 * wrapper tied to the fragment's component. It then injects once, by casting the generated
 * component to WatchlistFragmentInjector and passing itself as a CryptoWatchlistWidgetFragment, so
 * the concrete subclass must be that type. getContext, the layout inflater and the default
 * ViewModel factory all route through the component manager. The wrapper, the context flag and the
 * injected flag are set once and never reset.
 */
package app.sort;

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

import com.fenretia.wallet.crypto.ui.dashboard.widget.watchlist.CryptoWatchlistWidgetFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A Fragment with Hilt injection.
 */
public abstract class HiltWatchlistFragment<V extends ProgressErrorView, P, VB extends ViewBinding>
    extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManagerHolder {
  // Created lazily by componentManager().
  private volatile FragmentComponentManager componentManager;

  /**
   * Guards the one-time creation in componentManager(), so that two threads cannot build separate
   * managers.
   */
  private final Object componentLock = new Object();

  // Used as a check to ensure fragment not retained with a different context
  private ContextWrapper contextWrapper;

  /**
   * Copied once from the FragmentGetContextFix flag when the wrapper is first created. When it is
   * true, getContext keeps returning the wrapper after super.getContext() becomes null.
   */
  private boolean hasParentContext;

  /**
   * Both onAttach overloads call injectFragment, and the framework's onAttach(Context) can itself
   * invoke onAttach(Activity). This flag limits injection to one pass.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Returns a new FragmentComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Creates the component manager on first use and returns it.
   */
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later callers skip the lock, and the second
    // check inside the lock stops a racing thread from replacing a manager that was already built.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Inject this Fragment if it has not already been injected.
   */
  protected void injectFragment() {
    // The flag is set before the injector call, so if injection throws, a later attach does not
    // retry it.
    if (!injected) {
      injected = true;
      ((WatchlistFragmentInjector) generatedComponent())
              .injectWatchlistFragment(UnsafeCasts.<CryptoWatchlistWidgetFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix flag off, the fragment behaves like a plain one and returns
    // null instead of building a wrapper around nothing.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read from the original host context, not the wrapper, and only in the same step that
      // creates the wrapper.
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the fragment's own default factory, so that injected view models and plain ones come
    // from the same call.
    return DefaultViewModelFactories.getFragmentFactory(this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // On the first attach the wrapper is null and the check passes. On a later attach, a different
    // activity fails the check, which stops a retained fragment from keeping the old activity's
    // component.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                    + " not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  // Wraps the inflater's context with the component context.
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with the component-aware context, so that views inflated by this
    // fragment see the same wrapper that getContext returns.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
