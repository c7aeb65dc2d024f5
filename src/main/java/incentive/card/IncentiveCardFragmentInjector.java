package incentive.card;

import com.fenretia.wallet.loyalty.ui.incentivecard.IncentiveCardFragment;

/**
 * Injector interface for IncentiveCardFragment (its view contracts live in this package); listed by
 * app.di3.BaseScreen2.
 */
public interface IncentiveCardFragmentInjector {
  void injectFragment(IncentiveCardFragment fragment);
}
