/*
 * Declares the single call that ObroViaBaseActivity.injectActivity makes after casting its
 * generated component.
 */
package com.fenretia.wallet.activation.ui.obrovia;

public interface ObroViaFaqComponent {
    void inject(ObroViaFaqActivity activity);
}
