package app.privara.inject;

import com.fenretia.wallet.referafriend.ui.widget.PrivaRaFragment;

public interface PrivaRaInjector {
  /**
   * inject casts generatedComponent() to this type; any other type throws ClassCastException.
   */
  void injectPrivaRa(PrivaRaFragment fragment);
}
