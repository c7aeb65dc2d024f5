package com.fenretia.wallet.messagecenter.domain.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.messages.mapper.MessageGrouper
import app.messagecenter.mapper.MessagesResponseMapper
import messagecenter.MessageCenterApi
import app.messages.MessageListItem
import pagination.nextPage

class MessagesPagingSource(
    private val messageCenterService: MessageCenterApi,
    private val pageSize: Int,
    private val messagesResponseMapper: MessagesResponseMapper,
    private val messageGroupMapper: MessageGrouper
) : PagingSource<Int, MessageListItem>() {
    /**
     * Returning null makes a refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, MessageListItem>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MessageListItem> {
        // A null key marks the initial load; pages count from 1.
        val page = params.key ?: 1
        return try {
            val messageList = messagesResponseMapper.mapResponse(
                messageCenterService.getMessages()
            )

            LoadResult.Page(
                data = messageGroupMapper.groupMessagesByDay(messageList.messages),
                prevKey = null,
                nextKey = nextPage(page, pageSize, messageList.numberOfMessages)
            )
        } catch (exception: Exception) {
            // Failures become an error result, shown as load state rather than thrown to the
            // collector.
            LoadResult.Error(exception)
        }
    }

    companion object
}
