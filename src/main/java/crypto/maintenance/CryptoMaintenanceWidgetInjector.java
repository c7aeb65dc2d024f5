package crypto.maintenance;

import com.fenretia.wallet.crypto.ui.dashboard.widget.maintenance.CryptoCurrencyMaintenanceWidgetFragment;

/**
 * Injects the CryptoCurrencyMaintenanceWidgetFragment.
 */
public interface CryptoMaintenanceWidgetInjector {

    /**
     * inject() casts generatedComponent() to this type and calls this method with this fragment.
     */
    void injectCryptoCurrencyMaintenanceWidgetFragment(CryptoCurrencyMaintenanceWidgetFragment fragment);

}
