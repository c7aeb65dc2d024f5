/*
 * Turns a region search activity's result code and intent into a RegionSearchOutcome. On success,
 * it reads the chosen region name from a parcelable extra.
 */
package app.prepaid.region

import android.app.Activity
import android.content.Intent
import androidx.core.content.IntentCompat
import activityresult.ActivityResultMapper

class RegionSearchResultContract : ActivityResultMapper<RegionSearchOutcome> {

    override fun parseResult(resultCode: Int, intent: Intent?): RegionSearchOutcome {
        return when (resultCode) {
            // An OK result whose intent is null or lacks the extra throws, rather than mapping to
            // Failed.
            Activity.RESULT_OK -> RegionSearchOutcome.Success(extractRegion(intent).regionName)
            Activity.RESULT_CANCELED -> RegionSearchOutcome.Cancelled
            else -> RegionSearchOutcome.Failed
        }
    }

    /**
     * Reads the PrepaidCardRegionSearchResult stored under "extra_item".
     */
    private fun extractRegion(data: Intent?): PrepaidCardRegionSearchResult {
        return data?.let {
            IntentCompat.getParcelableExtra(it, "extra_item", PrepaidCardRegionSearchResult::class.java)
        } ?: throw IllegalStateException("Missing region!")
    }
}
