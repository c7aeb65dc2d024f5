package app.torvidex.inject;

import com.fenretia.wallet.deposit.ui.torvidex.TorviDexFragment;

public interface TorviDexInjector {
  /**
   * inject casts generatedComponent() to this type; any other type throws ClassCastException.
   */
  void injectTorviDex(TorviDexFragment fragment);
}
