/*
 * Models the three ways a region search can end.
 */
package app.prepaid.region

sealed class RegionSearchOutcome {
    data class Success(val regionName: String) : RegionSearchOutcome()
    object Cancelled : RegionSearchOutcome()
    object Failed : RegionSearchOutcome()
}
