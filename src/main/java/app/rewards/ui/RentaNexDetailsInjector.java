package app.rewards.ui;

import com.fenretia.wallet.rentanex.ui.details.RentaNexDetailsFragment;

/**
 * inject() casts generatedComponent() to this type, so the component must implement it.
 */
public interface RentaNexDetailsInjector {
  void injectDetails(RentaNexDetailsFragment fragment);
}
