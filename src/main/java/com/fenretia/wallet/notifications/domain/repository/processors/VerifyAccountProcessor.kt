/*
 * Parses push data into PendingTransactionParams and builds the verify-account notification. Both
 * steps go to a private PendingTransactionsDelegate, along with the injected Resources and a
 * default ReceiveMoneyVerifyAccount copy.
 */
package com.fenretia.wallet.notifications.domain.repository.processors

import android.content.res.Resources
import notification.parse.NotificationParser
import notifications.templates.PendingTransactionParams
internal class VerifyAccountProcessor(
    private val res: Resources
) : NotificationParser<PendingTransactionParams> {
    private val delegate = PendingTransactionsDelegate()

    override fun buildNotification(params: PendingTransactionParams) = delegate.buildNotification(params, res, NotificationCopy.ReceiveMoneyVerifyAccount())

    override fun extractParams(data: Map<String, String>) = delegate.parseParams(data)
}
