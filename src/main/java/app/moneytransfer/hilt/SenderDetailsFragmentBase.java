package app.moneytransfer.hilt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferPersonDetailsFragment;
import com.fenretia.wallet.moneytransfer.ui.personaldetails.MoneyTransferSenderDetailsFragment;

import qr.g;

/**
 * Subclasses that override onAttach must call super, or injection and the context wrapper are
 * skipped.
 */
public abstract class SenderDetailsFragmentBase<V extends SenderDetailsView, P extends SenderDetailsPresenter<V>> extends MoneyTransferPersonDetailsFragment<V, P> implements tr.b_2 {
  private ContextWrapper contextWrapper;

  /**
   * Guards inject(), which both onAttach overloads call. The second call is a no-op.
   */
  private boolean injected = false;

  private final Object componentLock = new Object();

  /**
   * volatile is required for the double-checked locking in componentManager to publish a complete
   * object.
   */
  private volatile g componentManager;

  /**
   * Recorded once alongside the wrapper. It lets getContext return the wrapper after
   * super.getContext() becomes null.
   */
  private boolean hasHostContext;

  private void initializeContext() {
    if (contextWrapper == null) {
      contextWrapper = g.b(super.getContext(), this);
      hasHostContext = mr.a_2.a(super.getContext());
    }
  }

  public final g componentManager() {
    // Double-checked locking so the manager is created only once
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
      injected = true;
      ((SenderDetailsInjector) this.yM()).injectSenderDetails((MoneyTransferSenderDetailsFragment) tr.d.a(this));
    }
  }

  @Override
  public Context getContext() {
    // Returns null until attach. The wrapper is only built when there is a host context.
    if (super.getContext() == null && !hasHostContext) {
      return null;
    }
    initializeContext();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return pr.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(g.c(layoutInflater, this));
  }

  @Override
  public final Object yM() {
    return componentManager().yM();
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Runs before initializeContext, which keeps the first wrapper and would otherwise silently
    // reuse it for a different activity.
    tr.c_2.d(contextWrapper == null || g.d(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeContext();
    inject();
  }
}
