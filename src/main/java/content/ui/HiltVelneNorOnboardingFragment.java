/*
 * Base class that hooks the onboarding fragment into dependency injection. When it is attached, it
 * wraps the host context in a ContextWrapper tied to this fragment. It then injects the fragment
 * once through VelneNorOnboardingInjector, using a component that a FragmentComponentManager
 * builds lazily on first use. getContext, the layout inflater and the default ViewModel factory
 * all return versions bound to that component.
 */
package content.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.onboarding.VelneNorOnboardingFragment;

import app.auth3.BaseBindingFragment;
import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltVelneNorOnboardingFragment<V extends ProgressErrorView, P, VB extends ViewBinding>
  extends BaseBindingFragment<V, P, VB> implements GeneratedComponentManager<Object> {
  private ContextWrapper contextWrapper;
  /**
   * Holds whether the context fix flag is disabled; when true, getContext keeps returning the
   * wrapper even after the host context is gone.
   */
  private boolean contextFlag;
  private volatile FragmentComponentManager componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  private void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager getComponentManager() {
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          // Double-checked under componentLock with a volatile field, so concurrent first calls
          // end up sharing one manager.
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  protected void injectFragment() {
    if (!this.injected) {
      // Set before injecting, so the second onAttach overload or a re-entrant call does not inject
      // twice.
      this.injected = true;
      ((VelneNorOnboardingInjector)this.generatedComponent()).inject((VelneNorOnboardingFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach the flag is still false, so null comes back; after detach null is returned
    // too, unless the fix is disabled.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContextWrapper();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a fragment-bound wrapper so views it inflates get a context tied to
    // this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.getComponentManager().generatedComponent();
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when the fragment is attached again to an activity other than the one the existing
    // wrapper was built from.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }
}
