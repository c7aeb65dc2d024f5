/*
 * Stores the given launcher in the fragment's levelsInfoRouter field, letting injection code set
 * that field from outside.
 */
package app.hilt.vip;

import com.fenretia.wallet.levels.ui.levelvip.VipLevelFragment;

import levels.info.LevelsInfoLauncher;

public final class VipLevelFragmentUtil {

	public static void setVipLevelState(
			VipLevelFragment instance,
			LevelsInfoLauncher injectedLevelsInfoRouter
	) {
		instance.levelsInfoRouter = injectedLevelsInfoRouter;
	}

}
