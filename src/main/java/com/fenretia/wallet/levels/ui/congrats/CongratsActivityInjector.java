package com.fenretia.wallet.levels.ui.congrats;

import androidx.annotation.NonNull;

/**
 * Injects a {@link LevelsCongratsActivity}.
 */
public interface CongratsActivityInjector {
    /**
     * InjectableCongratsActivity casts the object from generatedComponent() to this type.
     */
    void injectCongratsActivity(@NonNull LevelsCongratsActivity injectableActivity);
}
