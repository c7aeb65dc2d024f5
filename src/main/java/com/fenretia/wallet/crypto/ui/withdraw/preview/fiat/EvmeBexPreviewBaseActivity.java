/*
 * Attaches an activity to Hilt's activity component and prepares the view-model machinery it
 * needs. The listener added in the constructor calls injectActivity, which obtains the component
 * through generatedComponent() and the lazily built manager, casts it to EvmeBexPreviewInjector
 * and injects this activity. onCreate, after its super call, stores the SavedStateHandleHolder and
 * fills its extras when it is invalid, and onDestroy clears the stored holder.
 * getDefaultViewModelProviderFactory wraps the inherited factory with Hilt's.
 */
package com.fenretia.wallet.crypto.ui.withdraw.preview.fiat;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.base.ui.BaseActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

import app.auth3.ProgressErrorView;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

public abstract class EvmeBexPreviewBaseActivity<V extends ProgressErrorView, P> extends BaseActivity<V, P> implements GeneratedComponentManager<Object> {
  /**
   * Volatile, so the unsynchronized first read in getComponentManager either sees null or a
   * completely constructed manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentLock = new Object();

  /**
   * Becomes true on the first injectActivity call and is never reset, so this activity instance is
   * injected at most once.
   */
  private boolean injectedFlag = false;

  private SavedStateHandleHolder retainedComponent;

  EvmeBexPreviewBaseActivity() {
    super();
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        // Any context passed in is ignored; the activity itself is what gets injected.
        injectActivity();
      }
    });
  }

  private void injectViewModelIfNeeded() {
    if (getApplication() instanceof GeneratedComponentManager) {
      // Assigned only for a GeneratedComponentManager application; otherwise it stays null for onDestroy.
      retainedComponent = getComponentManager().getSavedStateHandleHolder();
      if (retainedComponent.isInvalid()) {
        retainedComponent.setExtras(getDefaultViewModelCreationExtras());
      }
    }
  }

  // Lazily created with double-checked locking.
  public final ActivityComponentManager getComponentManager() {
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
   * Overridable factory method; the double-checked block in getComponentManager ensures it is
   * called at most once per activity.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Injects the activity once, as soon as a context is available.
  protected void injectActivity() {
    if (!injectedFlag) {
      injectedFlag = true;
      ((EvmeBexPreviewInjector) generatedComponent()).injectEvmeBexPreviewActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The inherited factory is passed to Hilt's activity factory, which delegates to it for view
    // models that Hilt does not provide.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, so the context listener has already injected the activity by this
    // point.
    injectViewModelIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Null when the application is not a GeneratedComponentManager.
    if (retainedComponent != null) {
      retainedComponent.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }
}
