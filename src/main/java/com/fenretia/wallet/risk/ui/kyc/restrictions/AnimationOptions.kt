/*
 * Builds an activity-start options bundle with slide_up_slow as the enter animation and
 * do_not_move as the exit animation.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import android.app.Activity
import androidx.core.app.ActivityOptionsCompat
import com.fenretia.wallet.gui.components.R

fun createAnimationBundle(activity: Activity) = activity.buildAnimationBundle()

private fun Activity.buildAnimationBundle() =
    ActivityOptionsCompat.makeCustomAnimation(
        this,
        R.anim.slide_up_slow,
        R.anim.do_not_move
    ).toBundle()
