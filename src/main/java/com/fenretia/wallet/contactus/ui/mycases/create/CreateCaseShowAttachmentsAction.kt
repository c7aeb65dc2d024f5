/*
 * Holds the attachment URIs given at construction and passes that same list to showAttachments on
 * every invoke.
 */
package com.fenretia.wallet.contactus.ui.mycases.create

import android.net.Uri

internal class CreateCaseShowAttachmentsAction(
    private val attachments: List<Uri>,
) : (CreateCaseView) -> Unit {

    override fun invoke(view: CreateCaseView) {
        view.showAttachments(attachments)
    }
}
