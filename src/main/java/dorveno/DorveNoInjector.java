package dorveno;

import com.fenretia.wallet.loyalty.ui.dorveno.DorveNoFragment;

/**
 * inject() casts generatedComponent() to this type, so the component must implement it.
 */
public interface DorveNoInjector {
    void injectDorveNoFragment(DorveNoFragment fragment);
}
