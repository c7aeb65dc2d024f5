package app.cydeto;

import com.fenretia.wallet.crypto.ui.dashboard.widget.promotions.CryptoPromotionsWidgetFragment;

/**
 * Implemented by whatever generatedComponent() returns. HiltInjectableFragment casts to this type to inject
 * itself.
 */
public interface CryptoPromotionsWidgetInjector {

    void injectPromotionsWidget(CryptoPromotionsWidgetFragment fragment);

}
