package app.messagecenter

import app.messages3.UnreadCountProvider
import com.fenretia.wallet.messagecenter.domain.repository.MessageCenterRepository

/**
 * The unread (unseen) message count shown on the inbox badge, as the message-center server
 * reports it.
 */
class MessageCenterUnreadCountSource(
    private val messageCenterRepository: MessageCenterRepository
) : UnreadCountProvider {

    override suspend fun getUnreadCount(): Int? = messageCenterRepository.getUnseenMessageCount()
}
