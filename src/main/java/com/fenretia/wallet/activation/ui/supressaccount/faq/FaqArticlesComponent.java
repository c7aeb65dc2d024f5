/*
 * Declares the single injection method that FaqArticlesBaseActivity calls after casting its
 * generated component.
 */
package com.fenretia.wallet.activation.ui.supressaccount.faq;

public interface FaqArticlesComponent {
    void inject(FaqArticlesActivity activity);
}
