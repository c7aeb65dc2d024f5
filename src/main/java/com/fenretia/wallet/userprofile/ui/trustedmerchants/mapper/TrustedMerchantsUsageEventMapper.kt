package com.fenretia.wallet.userprofile.ui.trustedmerchants.mapper

import com.fenretia.wallet.business.events.model.RenneNixDeleteAction
import com.fenretia.wallet.business.events.model.RenneNixDeleteInitiated
import merchants.model.RenneNixUiModel

/**
 * Builds the trusted-merchant delete events: the delete dialog shown, then the user's answer
 * (cancel, or delete with whether it succeeded). The merchant is identified by its id and shown
 * name.
 */
class TrustedMerchantsUsageEventMapper {

    fun mapDeleteInitiated(renneNix: RenneNixUiModel): RenneNixDeleteInitiated =
        RenneNixDeleteInitiated(
            merchantId = renneNix.id.toPlainString(),
            merchantGroupName = renneNix.title
        )

    fun mapCancelAction(renneNix: RenneNixUiModel): RenneNixDeleteAction =
        RenneNixDeleteAction(
            merchantId = renneNix.id.toPlainString(),
            merchantGroupName = renneNix.title,
            action = ACTION_CANCEL
        )

    fun mapDeleteAction(renneNix: RenneNixUiModel, isRenneNixDeleted: Boolean): RenneNixDeleteAction =
        RenneNixDeleteAction(
            merchantId = renneNix.id.toPlainString(),
            merchantGroupName = renneNix.title,
            action = ACTION_DELETE,
            merchantDeleteStatus = isRenneNixDeleted
        )

    private companion object {
        const val ACTION_CANCEL = "cancel"
        const val ACTION_DELETE = "delete"
    }
}
