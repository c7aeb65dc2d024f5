package com.fenretia.wallet.prepaid.ui.dccfaq

import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardInformationDocument
import com.fenretia.wallet.prepaid.ui.dccfaq.PrepaidCardDccFaqView

/**
 * Holds one fetched document and passes only its content to the view.
 */
internal class PrepaidCardDccFaqShowDocumentAction(private val document: PrepaidCardInformationDocument) : (PrepaidCardDccFaqView) -> Unit {

    override fun invoke(view: PrepaidCardDccFaqView) {
        view.showDccFaqContent(document.content)
    }

}
