/*
 * Drives the message center screen. It loads a paged message list from the repository, maps each
 * item to a display model and pushes it to the view. It also turns the adapter's load state into
 * progress, empty-state and error calls. A deeplink id first tries to open that message's details;
 * without one, or when that fetch fails, the list is loaded. List taps load details the same way
 * with the deeplink flag off.
 */
package com.fenretia.wallet.messagecenter.ui

import actions.ContentItem
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.map
import app.auth3.ModelProvider
import app.messages.MessageListItem
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.messagecenter.data.network.mapper.MessageOriginRequestMapper
import com.fenretia.wallet.messagecenter.domain.repository.MessageCenterRepository
import com.fenretia.wallet.messagecenter.ui.mapper.MessageDetailsUiModelMapper
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import notifications.mapping.NotificationItemMapper

class MessageCenterPresenter(
    private val messageCenterRepository: MessageCenterRepository,
    private val messagesUiModelMapper: NotificationItemMapper,
    private val messageDetailsMapper: MessageDetailsUiModelMapper,
    private val messageOriginRequestMapper: MessageOriginRequestMapper,
    presenterFacade: ModelProvider,
) : BasePresenter<MessageCenterView>(presenterFacade), MessageCenterPresenterContract {

    private fun showMessages(messages: PagingData<ContentItem>) {
        applyOnView {
            applyMessagesToView(messages, this)
        }
    }

    private fun applyMessagesToView(messages: PagingData<ContentItem>, view: MessageCenterView) {
        view.showMessages(messages)
    }

    private fun asUiModel(messages: PagingData<MessageListItem>): PagingData<ContentItem> {
        // PagingData.map converts each MessageListItem through the mapper as pages arrive, so
        // paging stays intact.
        return messages.map { messagesUiModelMapper.mapItem(it) }
    }

    private fun loadMessagesList() {
        launchFlow(
            messageCenterRepository.getPagedMessages()
                .onEach {
                    // Every emission is mapped and sent to the view, replacing the adapter's data.
                    showMessages(asUiModel(it))
                }
                .catch { onError(it) }
        )
    }

    override fun onLoadStateChanged(state: LoadState, itemCount: Int) {
        when (state) {
            is LoadState.Loading -> applyOnView(::showLoadingState)
            is LoadState.NotLoading -> {
                applyOnView(::showNotLoadingState)
                // Progress is hidden first in both cases. Then, for example, a finished refresh
                // with 0 rows shows the empty state and 5 rows show the list.
                if (itemCount == 0) {
                    applyOnView(::showEmptyStateOnView)
                } else {
                    applyOnView(::showContentOnView)
                }
            }

            is LoadState.Error -> {
                onError(state.error)
            }
        }
    }

    private fun showEmptyStateOnView(messageListView: MessageCenterView) {
        messageListView.showEmptyState()
    }

    private fun showContentOnView(messageListView: MessageCenterView) {
        messageListView.hideEmptyState()
    }

    private fun showNotLoadingState(messageListView: MessageCenterView) {
        messageListView.hideProgress()
    }

    private fun showLoadingState(messageListView: MessageCenterView) {
        messageListView.showProgress()
    }

    /**
     * Runs on every resume; a null id reloads the list each time.
     */
    override fun handleDeeplink(deeplinkMessageId: String?) {
        if (deeplinkMessageId != null) {
            onItemClicked(deeplinkMessageId, true)
        } else {
            loadMessagesList()
        }
    }

    override fun onItemClicked(itemId: String, isDeepLink: Boolean) {
        launch {
            // Any throwable from building the request, loading or mapping ends up in onFailure.
            runCatching {
                val originRequest = messageOriginRequestMapper.createOriginRequest(isDeepLink)
                val item = messageCenterRepository.loadMessageDetails(itemId, originRequest)
                messageDetailsMapper.map(item)
            }.onSuccess { messageDetails ->
                applyOnView {
                    openMessageDetails(messageDetails, isOpenedFromDeepLink = isDeepLink)
                }
            }.onFailure {
                // A failure shows the list if it is not loaded yet and is not passed to onError.
                if (isDeepLink) {
                    loadMessagesList()
                }
            }
        }
    }
}
