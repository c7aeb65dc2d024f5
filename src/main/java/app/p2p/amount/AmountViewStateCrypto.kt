/*
 * Amount screen state: separate load states for the options and the send preview, plus the entered
 * amount, which may be null.
 */
package app.p2p.amount

import com.fenretia.wallet.p2p.data.network.model.Options
import com.fenretia.wallet.p2p.data.network.model.SendPreviewResponse
import com.fenretia.wallet.p2p.ui.send.amount.content.UiState

data class AmountViewStateCrypto(
    val optionsState: UiState<Options>,
    val previewState: UiState<SendPreviewResponse>,
    val amount: String?
) {
    override fun toString(): String {
        return "AmountContentViewStateCrypto(optionsState=$optionsState, previewState=$previewState, amount=$amount)"
    }
}
