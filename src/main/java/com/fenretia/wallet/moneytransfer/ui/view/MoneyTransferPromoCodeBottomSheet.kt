package com.fenretia.wallet.moneytransfer.ui.view

import com.fenretia.wallet.components.bottomsheet.BottomSheetInput

/**
 * The promo code input of the transfer summary: the text confirmed goes to the hosting fragment,
 * the sheet's OnConfirmClickListener.
 */
class MoneyTransferPromoCodeBottomSheet : BottomSheetInput() {

    companion object {
        fun newInstance() = MoneyTransferPromoCodeBottomSheet()
    }
}
