package app.matches2;

import com.fenretia.wallet.elsato.ui.league.matches.CydeToFragment;

/**
 * HiltBaseFragment casts the object from generatedComponent() to this type before injecting.
 */
public interface CydeToInjector {
    void injectCydeToFragment(CydeToFragment cydeToFragment);

}
