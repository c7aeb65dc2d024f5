/*
 * Stateless action object telling the passed view to show its empty-attachments state.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

internal object CreateCaseShowEmptyAttachmentsAction : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showEmptyAttachments()
    }
}
