/*
 * Converts a flat-fee response into a fee UI model and keeps each fee range whose type string
 * names a FeeType constant.
 */
package app.crypto

import app.crypto2.FeeDetailsUiModel
import app.crypto2.FeeType
import app.crypto2.FeesUiModel
import com.fenretia.wallet.crypto.data.network.model.FlatFeeDetails
import com.fenretia.wallet.crypto.data.network.model.FlatFeesResponse

class FlatFeeMapper {

    // Fees of an unknown type are skipped
    private fun mapDetails(feeDetails: FlatFeeDetails): FeeDetailsUiModel? {
        val type = try {
            // valueOf needs the exact constant name, including case. A name that does not match
            // throws, and the catch turns that into null.
            FeeType.valueOf(feeDetails.feeType)
        } catch (e: IllegalArgumentException) {
            null
        }
        return if (type != null) {
            FeeDetailsUiModel(feeDetails.from, feeDetails.to, feeDetails.value, type)
        } else {
            null
        }
    }

    /**
     * mapNotNull drops the skipped ranges and keeps the rest in their original order.
     */
    fun map(flatFees: FlatFeesResponse): FeesUiModel =
        FeesUiModel(flatFees.feeRanges.mapNotNull { mapDetails(it) })
}
