package com.fenretia.wallet.helpcenter.ui.faq;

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

import tr.b_2;
import tr.c_2;

public abstract class FaqSubcategoriesBaseFragment<V extends ProgressErrorView, P, VB extends ViewBinding> extends BaseBindingFragment<V, P, VB>
    implements b_2 {
  private ContextWrapper componentContext;

  private boolean usesBaseContext;

  /**
   * Volatile, so the double-checked creation below hands out a fully built manager.
   */
  private volatile g componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  // Wraps the host context once, on first use.
  private void ensureComponentContext() {
    // Built once; later attaches reuse this wrapper, so onAttach(Activity) rejects a different
    // activity.
    if (componentContext == null) {
      componentContext = g.b(super.getContext(), this);
      usesBaseContext = mr.a_2.a(super.getContext());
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

  /**
   * Injects this Fragment through the generated component, once.
   */
  protected void inject() {
    if (!injected) {
      // Set first: both onAttach overrides call inject, and only the first call injects.
      injected = true;
      // Throws ClassCastException unless yM returns a FaqSubcategoriesInjector and this is a
      // FaqSubcategoriesFragment.
      FaqSubcategoriesInjector injector = ((FaqSubcategoriesInjector) yM());
      injector.injectFaqSubcategoriesFragment((FaqSubcategoriesFragment) tr.d.a(this));
    }
  }

  @Override
  public Context getContext() {
    // usesBaseContext is false until the first wrap, so an unattached fragment returns null; once
    // true, the wrapper is returned even when detached.
    if (super.getContext() == null && !usesBaseContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.b(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // Fragment.onAttach(Context) also calls onAttach(Activity) when there is a host activity, so
    // both overrides can run for one attach.
    super.onAttach(context);
    ensureComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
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
    // Read before ensureComponentContext sets it; null means this is the first attach.
    ContextWrapper wrappedContext = componentContext;
    c_2.d(wrappedContext == null
            || g.d(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    inject();
  }
}
