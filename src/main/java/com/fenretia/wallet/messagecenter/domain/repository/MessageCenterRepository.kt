package com.fenretia.wallet.messagecenter.domain.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.fenretia.wallet.messagecenter.data.network.model.MessageOriginRequest
import app.messages.mapper.MessageGrouper
import kotlinx.coroutines.flow.Flow
import app.messagecenter.mapper.MessageDetailsMapper
import app.messagecenter.mapper.MessagesResponseMapper
import messagecenter.MessageCenterApi
import app.messages.MessageDetails
import app.messages.MessageListItem

class MessageCenterRepository(
    private val messageCenterService: MessageCenterApi,
    private val messagesResponseMapper: MessagesResponseMapper,
    private val messageGroupMapper: MessageGrouper,
    private val messageDetailsResponseMapper: MessageDetailsMapper
) {
    companion object {
        private const val DEFAULT_PAGE_SIZE = 100
    }

    fun getPagedMessages(): Flow<PagingData<MessageListItem>> {
        return Pager(
            config = PagingConfig(pageSize = DEFAULT_PAGE_SIZE, enablePlaceholders = false),
            pagingSourceFactory = {
                MessagesPagingSource(
                    messageCenterService,
                    DEFAULT_PAGE_SIZE,
                    messagesResponseMapper,
                    messageGroupMapper
                )
            }
        ).flow
    }

    suspend fun getUnseenMessageCount() =
        messageCenterService.getUnseenMessages().numberOfRecords

    /**
     * Network and mapping failures are not caught here and reach the caller.
     */
    suspend fun loadMessageDetails(id: String, origin: MessageOriginRequest): MessageDetails =
        messageDetailsResponseMapper.mapDetails(
            messageCenterService.getMessageDetails(id, origin)
        )
}
