/*
 * Assigns a supplied LevelsInfoLauncher to the levelsInfoRouter field of a BaseLevelFragment; the
 * static method keeps no state.
 */
package levels.inject;

import com.fenretia.wallet.levels.ui.levelbase.BaseLevelFragment;

import levels.info.LevelsInfoLauncher;

public final class LevelFragmentFieldInjector {
    public static void injectField(BaseLevelFragment instance,
        LevelsInfoLauncher levelsInfoRouter) {
        instance.levelsInfoRouter = levelsInfoRouter;
    }
}
