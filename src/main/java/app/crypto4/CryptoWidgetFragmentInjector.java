package app.crypto4;

import com.fenretia.wallet.crypto.ui.widget.CryptoWidgetFragment;

/**
 * The base class casts generatedComponent() to this type, so a mismatch throws ClassCastException.
 */
public interface CryptoWidgetFragmentInjector {
  void inject(CryptoWidgetFragment fragment);
}
