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
import qr.g;
import tr.b_2;

/**
 * Both onAttach overloads share one context wrapper, one component manager and a single injection.
 */
public abstract class HiltVelneNorOnboardingFragment<V extends ProgressErrorView, P, VB extends ViewBinding>
  extends BaseBindingFragment<V, P, VB> implements b_2 {
  private ContextWrapper contextWrapper;
  private boolean contextFlag;
  private volatile g componentManager;
  private final Object componentLock = new Object();
  private boolean injected = false;

  /**
   * This runs once per instance. After the first call, the wrapper and contextFlag keep their
   * values even if the base context changes.
   */
  private void initContextWrapper() {
    if (this.contextWrapper == null) {
      this.contextWrapper = g.b(super.getContext(), this);
      this.contextFlag = mr.a_2.a(super.getContext());
    }
  }

  public final g getComponentManager() {
    // The volatile read skips the lock once set. The second check inside the lock stops two
    // threads from both calling createComponentManager.
    if (this.componentManager == null) {
      synchronized(this.componentLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  protected g createComponentManager() {
    return new g(this);
  }

  protected void injectFragment() {
    // The flag is set before inject runs. A second onAttach overload call therefore does not
    // inject again.
    if (!this.injected) {
      this.injected = true;
      ((VelneNorOnboardingInjector)this.yM()).inject((VelneNorOnboardingFragment) tr.d.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Before the first attach contextFlag is false, so a missing base context gives null here.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    initContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
    return inflater.cloneInContext(g.c(inflater, this));
  }

  @Override
  public final Object yM() {
    return this.getComponentManager().yM();
  }

  @Override
  @MainThread
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // This is captured before initContextWrapper, which would make it non-null; only a wrapper
    // from an earlier attach is checked against the activity.
    ContextWrapper wrapper = contextWrapper;
    tr.c_2.d(
        wrapper == null || g.d(wrapper) == activity,
        "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained.");
    initContextWrapper();
    injectFragment();
  }
}
