/*
 * Turns a network preview response into the TransferPreview model. Amounts, rate, timestamp,
 * limits and block flags are copied field by field. Payment options, delivery times and
 * announcements go through the three injected mappers.
 */
package moneytransfer.mapper

import app.moneytransfer.model.TransferPreview
import com.fenretia.wallet.moneytransfer.data.network.model.PreviewResponse

internal class PreviewMapper(
    private val announcementMapper: AnnouncementMapper,
    private val paymentOptionMapper: PaymentOptionMapper,
    private val deliveryTimeMapper: DeliveryTimeMapper
) {

    fun mapPreview(response: PreviewResponse): TransferPreview {
        // Each payment option is converted separately with mapOption. An empty list yields an
        // empty list.
        val paymentOptions = response.paymentOptions.map(paymentOptionMapper::mapOption)
        // The whole delivery-times value goes to mapTime in one call rather than element by
        // element.
        val deliveryTimes = deliveryTimeMapper.mapTime(response.deliveryTimes)
        // Announcements are nullable. When the response has none, null passes through to
        // TransferPreview instead of an empty list.
        val announcements = response.announcements?.map(announcementMapper::mapAnnouncement)
        return TransferPreview(
            senderAmount = response.senderAmount,
            feeAmount = response.feeAmount,
            totalAmount = response.totalAmount,
            recipientAmount = response.recipientAmount,
            fxRate = response.fxRate,
            timestamp = response.timestamp,
            maxSenderAmount = response.maxSenderAmount,
            minSenderAmount = response.minSenderAmount,
            maxRecipientAmount = response.maxRecipientAmount,
            minRecipientAmount = response.minRecipientAmount,
            blockSend = response.blockSend,
            blockReceive = response.blockReceive,
            paymentOptions = paymentOptions,
            deliveryTimes = deliveryTimes,
            announcements = announcements
        )
    }

}
