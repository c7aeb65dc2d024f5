package com.fenretia.wallet.levels.ui.dashboard;

import androidx.annotation.NonNull;

/**
 * Injects a {@link LevelsActivity}.
 */
public interface LevelsActivityInjector {
    /**
     * InjectableLevelsActivity casts the object from generatedComponent() to this type.
     */
    void injectLevelsActivity(@NonNull LevelsActivity injectableActivity);
}
