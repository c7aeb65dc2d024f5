/*
 * Groups an enter and an exit animation resource into a closed set of choices that callers pass
 * when starting an activity. Each object fixes both ids, mixing this module's R.anim resources
 * with platform android.R.anim ones.
 */
package com.fenretia.wallet.gui.utils

import androidx.annotation.AnimRes
import com.fenretia.wallet.gui.components.R

/**
 * Because the class is sealed, every allowed pair is one of the objects below, so a when over this
 * type can be exhaustive.
 */
sealed class ActivityAnimationType(
	@AnimRes val enterAnim: Int,
	@AnimRes val exitAnim: Int
) {

    data object SlideFromRightSlideFromRightExit: ActivityAnimationType(
        enterAnim = R.anim.slide_from_right,
        exitAnim = R.anim.slide_from_right_exit
    )

    data object DefaultAnimation: ActivityAnimationType(
        enterAnim = android.R.anim.slide_in_left,
        exitAnim = android.R.anim.slide_out_right
    )

    data object SlideFromRightToZeroDoNotMove: ActivityAnimationType(
        enterAnim = R.anim.slide_from_right_to_zero,
        exitAnim = R.anim.do_not_move
    )

    data object FadeInFadeOut: ActivityAnimationType(
        enterAnim = android.R.anim.fade_in,
        exitAnim = android.R.anim.fade_out
    )

    data object SlideUpSlowDoNotMove: ActivityAnimationType(
        enterAnim = R.anim.slide_up_slow,
        exitAnim = R.anim.do_not_move
    )

}
