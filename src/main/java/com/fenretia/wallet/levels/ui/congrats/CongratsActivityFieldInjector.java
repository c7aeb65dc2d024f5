/*
 * Writes a LevelsInfoLauncher into a LevelsCongratsActivity's levelsInfoRouter field through one
 * static call, so injection code can set it.
 */
package com.fenretia.wallet.levels.ui.congrats;

import androidx.annotation.NonNull;

import levels.info.LevelsInfoLauncher;

public final class CongratsActivityFieldInjector {

    public static void injectActivityField(LevelsCongratsActivity activity, @NonNull LevelsInfoLauncher propagatedActivityResultLauncher) {
        activity.levelsInfoRouter = propagatedActivityResultLauncher;
    }
}
