/*
 * Spinner adapter that labels each KYC document type by its userFriendlyName, both in the dropdown
 * and in the closed view.
 */
package com.fenretia.wallet.risk.ui.kyc.restrictions

import kyc3.KycDocumentType
import com.fenretia.wallet.gui.legacycomponents.spinner.BaseMaterialSpinnerAdapter

internal class DocTypeSpinnerAdapter : BaseMaterialSpinnerAdapter<KycDocumentType>(DocTypeItemMapper()) {
    private class DocTypeItemMapper : BaseMaterialSpinnerAdapter.ItemMapper<KycDocumentType> {
        override fun getDropDownLabel(item: KycDocumentType): String {
            return item.userFriendlyName
        }

        override fun getViewLabel(item: KycDocumentType): String {
            return item.userFriendlyName
        }

        override fun getIcon(item: KycDocumentType): Int {
            // Every item gets 0 as its icon, which is not a valid Android resource id.
            return 0
        }
    }
}
