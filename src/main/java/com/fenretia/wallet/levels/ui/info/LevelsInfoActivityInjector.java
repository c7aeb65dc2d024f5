package com.fenretia.wallet.levels.ui.info;

import androidx.annotation.NonNull;

/**
 * Injects a {@link LevelsInfoActivity}.
 */
public interface LevelsInfoActivityInjector {
    /**
     * InjectableLevelsInfoActivity casts the object from generatedComponent() to this type.
     */
    void injectLevelsInfoActivity(@NonNull LevelsInfoActivity injectableActivity);
}
