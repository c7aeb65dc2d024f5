/*
 * Sets up a request-money widget's view and, when the feature is available, fills it from the
 * first entry the repository returns. Loading runs inside launch: the repository result goes
 * through the mapper, and if a transaction comes out, renderTransaction pushes it to the view one
 * field at a time. Every view update goes through applyOnView. showState and showEmpty are
 * separate contract entry points that forward to the view without touching the loading path.
 */
package com.fenretia.wallet.p2p.ui.request.widget

import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.components.listitem.TransactionListItemView
import cu.RequestMoneyRepository
import ru.IxvaDexPresenterContract
import ru.IxvaDexView
import uu.RequestMoneyMapper
import app.auth3.ModelProvider as PresenterFacade
import vu.IxvaDexState
import vu.RequestMoneyTransaction
import wt.RequestMoneyType
import wt.TransactionDirection
import wv.SendMoneyHelper

class IxvaDexPresenter(
    private val requestMoneyRepository: RequestMoneyRepository,
    private val sendMoneyHelper: SendMoneyHelper,
    private val requestMoneyMapper: RequestMoneyMapper,
    presenterFacade: PresenterFacade
) : BasePresenter<IxvaDexView>(presenterFacade), IxvaDexPresenterContract {

    override fun init() {
        applyOnView {
            setupView()
        }

        // setupView has already run, so the view is prepared even when the feature is off; in that
        // case nothing is loaded.
        if (!sendMoneyHelper.isRequestMoneyAvailable()) {
            return
        }

        loadIxvaDex()
    }

    // Shows only the most recent entry of the request money history.
    private fun loadIxvaDex() {
        launch {
            // Any exception from the repository becomes null here, so nothing is rendered and
            // nothing is reported.
            val transactionsResult = runCatching {
                requestMoneyRepository.getIxvaDex()
            }.getOrNull()
            // An empty mapped list yields null through firstOrNull, which also leaves the view
            // untouched.
            val transaction = transactionsResult?.let { requestMoneyMapper.toTransactions(it) }?.firstOrNull()
            if (transaction != null) {
                applyOnView {
                    setRequestMoney(transaction)
                }
                // The whole transaction is handed to the view before its individual fields are
                // rendered.
                renderTransaction(transaction)
            }
        }
    }

    private fun renderTransaction(transaction: RequestMoneyTransaction) {
        applyOnView {
            setTitle(transaction.summary().title())
        }
        applyOnView {
            // Status is set to PENDING for every transaction, whatever its data says.
            setStatus(TransactionListItemView.Status.PENDING)
        }
        // With a null type, all three helpers do nothing, so the view still gets title, status,
        // direction and subtitle but no recipient, label or icon.
        applyRecipient(transaction.details().requestInfo().type(), transaction.details().requestInfo().recipient())
        applyRequestTypeLabel(transaction.details().requestInfo().type())
        applyRequestTypeVisibility(transaction.details().requestInfo().type())
        applyTransactionDirection(transaction.details().direction())
        applyOnView {
            // A null subtitle is shown as an empty string.
            setSubtitle(transaction.summary().subtitle().orEmpty())
        }
    }

    private fun applyTransactionDirection(direction: TransactionDirection) {
        when (direction) {
            TransactionDirection.IN -> {
                applyOnView {
                    setIncoming(true)
                }
            }
            TransactionDirection.OUT -> {
                applyOnView {
                    setIncoming(false)
                }
            }
        }
    }

    /**
     * For REQUEST_MONEY_VIA_LINK the recipient string is ignored and a link recipient is shown
     * instead.
     */
    private fun applyRecipient(type: RequestMoneyType?, recipient: String) {
        when (type) {
            RequestMoneyType.REQUEST_MONEY_TO,
            RequestMoneyType.REQUEST_MONEY_BY -> {
                applyOnView {
                    setRecipient(recipient)
                }
            }
            RequestMoneyType.REQUEST_MONEY_VIA_LINK -> {
                applyOnView {
                    setLinkRecipient()
                }
            }
            null -> Unit
        }
    }

    /**
     * The grouping differs from the other helpers: VIA_LINK shares the "to" label with
     * REQUEST_MONEY_TO.
     */
    private fun applyRequestTypeLabel(type: RequestMoneyType?) {
        when (type) {
            RequestMoneyType.REQUEST_MONEY_TO,
            RequestMoneyType.REQUEST_MONEY_VIA_LINK -> {
                applyOnView {
                    setRequestToLabel()
                }
            }
            RequestMoneyType.REQUEST_MONEY_BY -> {
                applyOnView {
                    setRequestByLabel()
                }
            }
            null -> Unit
        }
    }

    private fun applyRequestTypeVisibility(type: RequestMoneyType?) {
        when (type) {
            RequestMoneyType.REQUEST_MONEY_TO,
            RequestMoneyType.REQUEST_MONEY_BY -> {
                applyOnView {
                    showContactIcon()
                }
            }
            RequestMoneyType.REQUEST_MONEY_VIA_LINK -> {
                applyOnView {
                    showLinkIcon()
                }
            }
            null -> Unit
        }
    }

    /**
     * A null state is ignored, leaving the current view as it is.
     */
    override fun showState(state: IxvaDexState?) {
        if (state != null) {
            applyOnView {
                renderState(state)
            }
        }
    }

    override fun showEmpty() {
        applyOnView {
            showEmptyView()
        }
    }
}
