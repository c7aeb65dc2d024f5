/*
 * Top-level parcelable SegregationChoice that is not a SegregationMode, unlike the nested object
 * of the same name.
 */
package payment.confirmation

import kotlinx.parcelize.Parcelize

@Parcelize
data object WithSegregation : SegregationChoice
