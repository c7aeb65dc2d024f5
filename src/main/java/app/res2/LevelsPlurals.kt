package app.res2

import androidx.annotation.PluralsRes
import com.solvibex.skrillpayments.R

/**
 * Plural resource ids of the levels screens, under the names their callers use.
 */
object LevelsPlurals {
    @PluralsRes
    val level_vip_days_left = R.plurals.level_vip_days_left

    // Shown as "promoted within N hours" once the VIP target is reached.
    @PluralsRes
    val level_vip_hours_to_promotion = R.plurals.level_vip_promoted_within

    @PluralsRes
    val remainingSteps = R.plurals.steps_left_count

    @PluralsRes
    val steps_left_count = R.plurals.steps_left_count

    @PluralsRes
    val level_of_levels = R.plurals.level_of_levels

    @PluralsRes
    val steps_count = R.plurals.steps_count

    @PluralsRes
    val steps_time_count = R.plurals.steps_time_count
}
