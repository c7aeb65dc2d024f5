/*
 * Carries two lists of VotesHistoryFilter, market and prediction, through a Parcel. Each list is
 * written as its count followed by that many filters, and each filter writes itself with its own
 * writeToParcel. CREATOR reads the counts and filters back in the same sequence, so the two
 * methods must stay in step.
 */
package app.betting

import android.os.Parcel
import android.os.Parcelable

data class VotesHistoryFilters(
    val marketFilters: List<VotesHistoryFilter>,
    val predictionFilters: List<VotesHistoryFilter>
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The count tells the reader where the first list ends; for example, 2 market filters and
        // 1 prediction filter are written as int 2, two filters, int 1, one filter.
        dest.writeInt(marketFilters.size)
        for (filter in marketFilters) {filter.writeToParcel(dest, flags)}
        dest.writeInt(predictionFilters.size)
        for (filter in predictionFilters) {filter.writeToParcel(dest, flags)}
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<VotesHistoryFilters> = VotesHistoryFiltersCreator()

        class VotesHistoryFiltersCreator : Parcelable.Creator<VotesHistoryFilters> {
            override fun newArray(size: Int): Array<VotesHistoryFilters?> = arrayOfNulls(size)
            override fun createFromParcel(parcel: Parcel): VotesHistoryFilters {
                val marketFilterSize = parcel.readInt()
                val marketFilters = ArrayList<VotesHistoryFilter>(marketFilterSize)
                for (i in 0 until marketFilterSize) {marketFilters.add(VotesHistoryFilter.CREATOR.createFromParcel(parcel))}
                val statFilterSize = parcel.readInt()
                val predictionFilters = ArrayList<VotesHistoryFilter>(statFilterSize)
                for (i in 0 until statFilterSize) {predictionFilters.add(VotesHistoryFilter.CREATOR.createFromParcel(parcel))}
                return VotesHistoryFilters(marketFilters, predictionFilters)
            }
        }
    }
}
