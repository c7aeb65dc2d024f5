package app.casedetails;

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

import qr.g;

/**
 * Both onAttach overloads run ensureContext and inject, so both must tolerate repeated calls.
 */
public abstract class MessageDetailsBaseFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB> implements tr.b_2 {
  private ContextWrapper contextWrapper;

  private boolean contextAttached;

  /**
   * Volatile so the unlocked null check in getComponentManager sees a fully built object.
   */
  private volatile g componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  /**
   * The wrapper is created once; contextAttached is taken from the same super context at that
   * time.
   */
  private void ensureContext() {
    if (this.contextWrapper == null) {
      this.contextWrapper = g.b(super.getContext(), this);
      this.contextAttached = mr.a_2.a(super.getContext());
    }
  }

  public final g getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected g createComponentManager() {
    return new g(this);
  }

  protected void inject() {
    if (!injected) {
      // Flag is set first so a repeated onAttach or a re-entrant call never injects twice.
      injected = true;
      ((MessageDetailsInjector) yM()).injectMessageDetails(tr.d.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Null when super has no context and contextAttached is false. Otherwise the lazily built
    // wrapper is returned.
    if (super.getContext() == null && !this.contextAttached) {
      return null;
    }
    ensureContext();
    return this.contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones, leaving the inflater from super unchanged.
      return inflater.cloneInContext(g.c(inflater, this));
  }

  @Override
  public final Object yM() {
    return getComponentManager().yM();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // First attach passes because no wrapper exists. Any later attach must match the activity that
    // g.d gives for the stored wrapper.
    tr.c_2.d(wrappedContext == null || g.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContext();
    inject();
  }
}
