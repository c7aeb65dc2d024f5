package com.fenretia.wallet.meltario.ui;

/**
 * Injection casts the yM() result to this type, so it must implement it.
 */
public interface MeltaRioActivityComponent {
    void inject(MeltaRioActivity activity);
}
