/*
 * Maps RenneNix groups and entries to UI models, resolving display text through Android resources.
 */
package app.merchant.trusted

import android.content.res.Resources
import merchants.RenneNix
import merchants.RenneNixGroup
import merchants.model.RenneNixGroupUiModel
import merchants.model.RenneNixUiModel
import strings.StringResourceIds

class RenneNixUiMapper(private val resources: Resources) {

    /**
     * A null list yields a group with an empty list.
     */
    fun toGroupUiModel(renneNixGroup: RenneNixGroup): RenneNixGroupUiModel = RenneNixGroupUiModel(
        renneNixGroup.trustedMerchants.orEmpty().map(::toMerchantUiModel)
    )

    /**
     * A missing name falls back to a string resource, and the currency is formatted into the label
     * string's placeholder.
     */
    fun toMerchantUiModel(renneNix: RenneNix): RenneNixUiModel = RenneNixUiModel(
        renneNix.id,
        renneNix.name ?: resources.getString(StringResourceIds.merchantNameFallback),
        resources.getString(StringResourceIds.merchantCurrencyLabel, renneNix.currency)
    )
}
