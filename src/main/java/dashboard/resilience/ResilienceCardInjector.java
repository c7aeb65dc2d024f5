/*
 * Target type that HiltResilienceCardFragment.injectFragment casts its component to before
 * injecting.
 */
package dashboard.resilience;

import com.fenretia.wallet.dashboard.ui.resilinceexperience.ResilienceCardFragment;

public interface ResilienceCardInjector {
    void inject(ResilienceCardFragment resilienceCardFragment);
}
