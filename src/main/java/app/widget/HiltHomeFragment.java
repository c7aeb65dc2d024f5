/*
 * Gives HomeFragment's base class Hilt injection. It mirrors the watchlist fragment's wiring, but
 * casts the component to HomeFragmentInjector and hands itself over as HomeFragment, so subclasses
 * must be that type. Attach creates the context wrapper first and then injects. getContext, the
 * inflater and the ViewModel factory then all use the lazily built component manager, and the
 * wrapper and flags stay fixed once set.
 */
package app.widget;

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

import com.fenretia.wallet.dashboard.ui.home.HomeFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * A Fragment with Hilt injection.
 */
public abstract class HiltHomeFragment<V extends ProgressErrorView, P, VB extends ViewBinding>
    extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManagerHolder {
  // Created lazily by componentManager().
  private volatile FragmentComponentManager componentManager;

  /**
   * The lock object for the lazy creation of componentManager; it is used only inside
   * componentManager().
   */
  private final Object componentLock = new Object();

  // Used as a check to ensure fragment not retained with a different context
  private ContextWrapper contextWrapper;

  /**
   * Taken once from FragmentGetContextFix when the wrapper is built. If it is true, getContext
   * still returns the wrapper once super.getContext() is null.
   */
  private boolean hasParentContext;

  /**
   * Keeps injection to one run. The framework's onAttach(Context) may call onAttach(Activity), and
   * both overloads reach injectFragment.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Return a new FragmentComponentManager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Creates the {@link FragmentComponentManager} on first use and returns it.
   */
  public final FragmentComponentManager componentManager() {
    // Checks once without the lock and again inside it. Because the field is volatile, a manager
    // built by one thread is visible to the others.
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
   * Inject this fragment if it has not already been injected.
   */
  protected void injectFragment() {
    // The flag flips before the component is called, so a failed injection is not attempted again
    // on a later attach.
    if (!injected) {
      injected = true;
      ((HomeFragmentInjector) generatedComponent())
              .injectHomeFragment(UnsafeCasts.<HomeFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, or after detach while the fix flag is off, this returns null just as a
    // fragment without Hilt would.
    if (super.getContext() == null && !hasParentContext) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Evaluated against the host context, and only together with the first creation of the
      // wrapper.
      hasParentContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory receives the superclass default, so view models that are not injected still
    // resolve through that fallback.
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
    // Passes on the first attach because the wrapper is still null. A reattach to a different
    // activity throws, since the wrapper would still point at the old one.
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
    // The cloned inflater carries the component context, so that inflated views resolve the same
    // component the fragment uses.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
