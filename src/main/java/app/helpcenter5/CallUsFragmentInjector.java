package app.helpcenter5;

import com.fenretia.wallet.helpcenter.ui.callus.CallUsFragment;

/**
 * The base class casts generatedComponent() to this type, so a mismatch throws ClassCastException.
 */
public interface CallUsFragmentInjector {
  void inject(CallUsFragment fragment);
}
