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
import tr.b_2;

public abstract class HiltBaseFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements b_2 {
  private ContextWrapper baseContext;

  /**
   * Set once with baseContext; when true, getContext() skips the early null return while detached.
   */
  private boolean disableGetContextFix;

  private volatile qr.g componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectIfNeeded(), and this flag keeps injection to a single run.
   */
  private boolean injected = false;

  private void initBaseContext() {
    if (baseContext == null) {
      baseContext = qr.g.b(super.getContext(), this);
      disableGetContextFix = mr.a_2.a(super.getContext());
    }
  }

  public final qr.g getComponentManager() {
    // Double-checked locking: the volatile read skips the lock once set, and the re-check inside
    // it ensures only one manager is created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected qr.g createComponentManager() {
    return new qr.g(this);
  }

  protected void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a throwing injection is not retried on a later attach.
      injected = true;
      ((CryptoAssessmentFailedInjector) yM()).injectFragment((CryptoAssessmentFailedFragment) tr.d.a(this));
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null rather than building or returning the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initBaseContext();
    return baseContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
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
    // The inflater is cloned, leaving the inflater from super unchanged.
    return inflater.cloneInContext(qr.g.c(inflater, this));
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = baseContext;
    // Despite its name, true means no conflict: nothing is wrapped yet, or the wrapped context
    // belongs to this activity.
    boolean activityMismatch = wrappedContext == null
        || qr.g.d(wrappedContext) == activity;
    tr.c_2.d(
        activityMismatch,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initBaseContext();
    injectIfNeeded();
  }
}
