/*
 * Shows one information document on the DCC FAQ screen. Each instance captures a document and,
 * when applied, passes only its content to the contract.
 */
package com.fenretia.wallet.prepaid.ui.dccfaq

import com.fenretia.wallet.prepaid.data.network.model.PrepaidCardInformationDocument

internal class PrepaidCardDccFaqShowDocumentAction(private val document: PrepaidCardInformationDocument) : (PrepaidCardDccFaqContract) -> Unit {

    override fun invoke(view: PrepaidCardDccFaqContract) {
        view.showDccFaqContent(document.content)
    }

}
