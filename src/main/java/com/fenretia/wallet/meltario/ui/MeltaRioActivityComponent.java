package com.fenretia.wallet.meltario.ui;

/**
 * Injection casts the generatedComponent() result to this type, so it must implement it.
 */
public interface MeltaRioActivityComponent {
    void inject(MeltaRioActivity activity);
}
