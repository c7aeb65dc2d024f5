/*
 * Value holder pairing a BottomSheetMode with a ConfirmAction that may be null.
 */
package app.bottomsheet2

import com.fenretia.wallet.prepaid.ui.cancel.view.BottomSheetMode

data class BottomSheetDismissConfiguration(
    val mode: BottomSheetMode,
    val action: ConfirmAction?
)
