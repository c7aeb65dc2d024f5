/*
 * Contract for injecting a CryptoAcademyFragment's dependencies through one call.
 */
package com.fenretia.wallet.crypto.ui.regulatory;

public interface AcademyFragmentInjector {
    void injectAcademyFragment(CryptoAcademyFragment fragment);
}
