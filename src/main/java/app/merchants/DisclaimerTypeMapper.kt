/*
 * Maps a disclaimer type string to a merchant filter. Unknown strings give NON_GAMBLING, just like
 * non_gambling.
 */
package app.merchants

import app.merchant.MerchantFilter

class DisclaimerTypeMapper {

    fun parseType(type: String): MerchantFilter =
        when (type) {
            "full_list" -> MerchantFilter.FULL_LIST
            "us_specific" -> MerchantFilter.US_SPECIFIC
            "non_gambling" -> MerchantFilter.NON_GAMBLING
            else -> MerchantFilter.NON_GAMBLING
        }
}
