package Ch

import com.fenretia.wallet.p2p.data.network.model.Options
import com.fenretia.wallet.p2p.data.network.model.SendPreviewResponse
import com.fenretia.wallet.p2p.ui.send.amount.content.UiState

/**
 * State of the fiat amount screen that the fragment hands to its presenter; the presenter reads
 * both states back in onPreviewStateChanged.
 */
data class AmountContentViewStateFiat(
    val optionsState: UiState<Options>,
    val previewState: UiState<SendPreviewResponse>
)
