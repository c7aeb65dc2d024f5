/*
 * Drives the request-money history screen. init first shows the initial state and then, only when
 * the profile setting is enabled, loads the request history in a coroutine. It maps the history to
 * UI models and binds just the first one to the view. The view is updated through applyOnView, and
 * the request method and direction of the item decide which labels and indicators appear. Opening
 * and closing the details are separate calls that only forward to the view.
 */
package p2p.hilt

import app.auth3.ModelProvider as PresenterFacade
import app.p2p.errors.SendMoneyAvailability
import app.p2p.repository.RequestMoneyRepository
import com.fenretia.wallet.base.ui.BasePresenter
import com.fenretia.wallet.components.listitem.TransactionListItemView
import consent.type.Direction
import consent.type.RequestMethod
import requestmoney.RequestMoneyMapper
import ixvadex.IxvaDexItemDetailsUiModel
import ixvadex.IxvaDexItemUiModel

class IxvaDexPresenterImpl : IxvaDexPresenter, BasePresenter<IxvaDexView> {

    private val requestMoneyRepository: RequestMoneyRepository
    private val sendMoneyHelper: SendMoneyAvailability
    private val requestMoneyMapper: RequestMoneyMapper

    constructor(
        requestMoneyRepository: RequestMoneyRepository,
        sendMoneyHelper: SendMoneyAvailability,
        requestMoneyMapper: RequestMoneyMapper,
        presenterFacade: PresenterFacade
    ) : super(presenterFacade) {
        this.requestMoneyRepository = requestMoneyRepository
        this.sendMoneyHelper = sendMoneyHelper
        this.requestMoneyMapper = requestMoneyMapper
    }

    /**
     * A failing history call is caught by runCatching and ignored, and an empty mapped list shows
     * nothing, so the view then stays in its initial state.
     */
    private fun loadIxvaDex() {
        launchCoroutine {
            val runCatching = runCatching { requestMoneyRepository.getRequestHistory() }
            if (runCatching.isSuccess) {
                val historyItemUiModels = requestMoneyMapper.mapResponseToItemUiModels(
                    runCatching.getOrThrow()
                )
                val historyItemUiModel = historyItemUiModels.firstOrNull()

                if (historyItemUiModel != null) {
                    applyOnView {
                        showRequestItem(historyItemUiModel)
                    }
                    // The item is shown first and then its individual fields are applied.
                    bindItem(historyItemUiModel)
                }
            }
        }
    }

    /**
     * The pending badge is set on every bound item, whatever its request method or direction. A
     * null date is shown as an empty string.
     */
    private fun bindItem(item: IxvaDexItemUiModel) {
        applyOnView {
            setAmount(item.rowUiModel.amount)
        }
        applyOnView { setBadge(TransactionListItemView.TransactionBadge.PENDING) }
        applyTransactionName(item.detailsUiModel.summary.translationKey, item.detailsUiModel.summary.displayDetail)

        applyStatusIcon(item.detailsUiModel.summary.translationKey)
        applySummaryKey(item.detailsUiModel.summary.translationKey)
        applyDirection(item.detailsUiModel.direction)
        applyOnView {
            setDate(item.rowUiModel.date ?: "")
        }
    }

    /**
     * A null or unlisted request method leaves the info area unchanged.
     */
    private fun applySummaryKey(summaryTranslationKey: RequestMethod?) {
        when (summaryTranslationKey) {
            RequestMethod.REQUEST_MONEY_TO, RequestMethod.REQUEST_MONEY_BY -> applyOnView {
                showDirectRequestInfo()
            }
            RequestMethod.REQUEST_MONEY_VIA_LINK -> applyOnView {
                showViaLinkRequest()
            }
            else -> Unit
        }
    }

    /**
     * IN shows the amount as positive and OUT shows it as negative.
     */
    private fun applyDirection(direction: Direction) {
        when (direction) {
            Direction.IN ->  applyOnView { setPositiveAmount(true) }
            Direction.OUT -> applyOnView { setPositiveAmount(false) }
        }
    }

    /**
     * For requests made via link the name is hidden, even if displayDetail holds a value.
     */
    private fun applyTransactionName(summaryTranslationKey: RequestMethod?, name: String?) {
        when (summaryTranslationKey) {
            RequestMethod.REQUEST_MONEY_TO, RequestMethod.REQUEST_MONEY_BY -> applyOnView { setTransactionName(name) }
            RequestMethod.REQUEST_MONEY_VIA_LINK -> applyOnView { hideTransactionName() }
            else -> Unit
        }
    }

    /**
     * Only REQUEST_MONEY_BY shows the summary; TO and via link both hide it.
     */
    private fun applyStatusIcon(summaryTranslationKey: RequestMethod?) {
        when (summaryTranslationKey) {
            RequestMethod.REQUEST_MONEY_TO -> applyOnView { setSummaryHidden() }
            RequestMethod.REQUEST_MONEY_BY -> applyOnView { setSummaryVisible() }
            RequestMethod.REQUEST_MONEY_VIA_LINK -> applyOnView { setSummaryHidden() }
            else -> Unit
        }
    }

    override fun onDetailsClosed() {
        applyOnView { hideDetails() }
    }

    /**
     * A null model is ignored, so the details panel stays as it was.
     */
    override fun showRequestDetails(detailsUiModel: IxvaDexItemDetailsUiModel?) {
        detailsUiModel?.let {
            applyOnView { showDetails(detailsUiModel) }
        }
    }

    override fun init() {
        applyOnView { showInitialState() }

        // Returns after the initial state is shown, so the history is never fetched while the
        // setting is off.
        if (!sendMoneyHelper.isProfileSettingEnabled()) return

        loadIxvaDex()
    }
}
