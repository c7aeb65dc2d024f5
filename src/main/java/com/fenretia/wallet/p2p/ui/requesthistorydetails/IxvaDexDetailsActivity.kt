/*
 * Shows one request history entry and its actions. onCreate sets up the view binding and toolbar,
 * then passes whichever intent extra was supplied to the presenter. The presenter drives the
 * screen through the show* callbacks, which fill the header, detail rows and message box and add
 * action buttons. showDetails caches the model that the button handlers later read for id, key,
 * link and amount. The presenter's replies to those clicks come back as showKey (opens send
 * money), showLink (share sheet) or close.
 */
package com.fenretia.wallet.p2p.ui.requesthistorydetails

import activityresult.shareTextFiltered
import activityresult.bindContentView
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.IntentCompat
import annotations.MethodMarker
import app.resource.ResourceIdsPrimary
import app.resource.ResourceIdsSecondary
import app.auth3.NextStep
import com.fenretia.wallet.components.button.SquareLabelButtonView
import com.fenretia.wallet.components.imageview.StatusImageView
import com.fenretia.wallet.components.listitem.DetailsListItemView
import com.fenretia.wallet.components.tag.TagView
import com.fenretia.wallet.gui.components.ComponentResources
import com.fenretia.wallet.p2p.databinding.ActivityIxvaDexDetailsBinding
import ixvadex.IxvaDexItemDetailsUiModel
import sendmoney.SendMoneyNavigator

class IxvaDexDetailsActivity :
    IxvaDexDetailsInjectActivity<IxvaDexDetailsView, IxvaDexDetailsPresenterContract>(),
    IxvaDexDetailsView {

    /**
     * Tells the generic base activity which presenter contract type this screen uses.
     */
    override val presenterClass = IxvaDexDetailsPresenterContract::class.java

    /**
     * Never assigned in this class, so it must be set before showKey runs or reading this lateinit
     * property throws.
     */
    lateinit var sendMoneyFlow: SendMoneyNavigator

    private lateinit var binding: ActivityIxvaDexDetailsBinding
    /**
     * Set only in showDetails, and every click handler reads it. A tap before showDetails
     * therefore throws UninitializedPropertyAccessException.
     */
    private lateinit var details: IxvaDexItemDetailsUiModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before the presenter is called, because every show* callback
        // writes through it.
        binding = bindContentView(ActivityIxvaDexDetailsBinding::inflate)
        setupToolbar()
        // Either extra may be missing, depending on which start method opened the screen
        presenter.onDetailsAvailable(
            details = IntentCompat.getParcelableExtra(
                intent,
                EXTRA_DETAILS,
                IxvaDexItemDetailsUiModel::class.java
            ),
            historyItemKey = intent.getStringExtra(EXTRA_KEY)
        )
    }

    private fun setupToolbar() {
        setToolbarTitle(ResourceIdsPrimary.detailsTitle, true)
        // Zero elevation removes the bar's shadow, and the text title is hidden. The ?. call skips
        // both when no action bar is installed.
        supportActionBar?.apply {
            elevation = 0f
            setDisplayShowTitleEnabled(false)
        }
    }

    /**
     * The same formatted amount goes to both the header and the right label of the first details
     * row.
     */
    override fun showAmount(amount: String) {
        binding.titleHeader.setAmount(amount)
        binding.firstDetails.setRightLabel(amount)
    }

    override fun showDate(date: String) {
        binding.titleHeader.setDate(date)
    }

    override fun showLinkExpiryDate(date: String) {
        // date is the format argument of the linkExpired string, and the result becomes the second
        // row's left subtitle.
        val expiryDate = getString(ResourceIdsSecondary.linkExpired, date)
        binding.secondDetails.setLeftSubtitle(expiryDate)
    }

    override fun showRequestViaLink() {
        getString(ResourceIdsSecondary.requestViaLink).also { titleStr ->
            binding.titleHeader.setTitle(titleStr)
        }
    }

    /**
     * Matches showPersonLabel except for the icon; both place a pending badge at the bottom.
     */
    override fun showViaLinkLabel() {
        with(binding.titleHeader) {
            setIcon(ComponentResources.drawable.ic_transaction_request_money)
            setBadgeLocation(StatusImageView.BadgeLocation.BOTTOM)
            setBadgeType(StatusImageView.BadgeType.PENDING)
        }
    }

    override fun showLinkExpired() {
        // Turns the second row into a status row whose tag reads "expired" with the pending tag
        // style.
        with(binding.secondDetails) {
            setType(DetailsListItemView.Type.STATUS)
            setTagText(getString(ResourceIdsSecondary.expired))
            setTagStatus(TagView.Status.STATUS_PENDING)
        }
    }

    override fun showPersonLabel() {
        with(binding.titleHeader) {
            setIcon(ComponentResources.drawable.ic_transaction_send)
            setBadgeLocation(StatusImageView.BadgeLocation.BOTTOM)
            setBadgeType(StatusImageView.BadgeType.PENDING)
        }
    }

    override fun showRequestedBy(detail: String) {
        getString(ResourceIdsSecondary.requestedByie, detail).also { titleStr ->
            binding.titleHeader.setTitle(titleStr)
        }
    }

    override fun showRequestedTo(detail: String) {
        getString(ResourceIdsSecondary.requestedTo, detail).also { titleStr ->
            binding.titleHeader.setTitle(titleStr)
        }
    }

    override fun showMessage(message: String) {
        // Only this method makes messageBox visible; nothing in this class hides it again.
        with(binding.messageBox) {
            visibility = View.VISIBLE
            text = message
        }
    }

    override fun showCancelAction() {
        // All four action methods use the same secondary button style and differ only in label,
        // icon and click handler.
        binding.squareButtons.addSquareButton(
            label = ComponentResources.string.cancel,
            iconResource = ComponentResources.drawable.ic_ui_close,
            isEnable = true,
            buttonType = SquareLabelButtonView.SquareButtonType.SECONDARY,
            clickListener = ::onCancelClicked
        )
    }

    override fun showShareLinkAction() {
        binding.squareButtons.addSquareButton(
            label = ResourceIdsSecondary.shareLink,
            iconResource = ComponentResources.drawable.ic_ui_link,
            isEnable = true,
            buttonType = SquareLabelButtonView.SquareButtonType.SECONDARY,
            clickListener = ::onLinkClicked
        )
    }

    override fun showSendAction() {
        binding.squareButtons.addSquareButton(
            label = ResourceIdsSecondary.sendMoney,
            iconResource = ComponentResources.drawable.ic_ui_send_message,
            isEnable = true,
            buttonType = SquareLabelButtonView.SquareButtonType.SECONDARY,
            clickListener = ::onMessageClicked
        )
    }

    override fun showDeclineAction() {
        binding.squareButtons.addSquareButton(
            label = ResourceIdsSecondary.decline,
            iconResource = ComponentResources.drawable.ic_ui_close,
            isEnable = true,
            buttonType = SquareLabelButtonView.SquareButtonType.SECONDARY,
            clickListener = ::onCloseClicked
        )
    }

    override fun showDetails(details: IxvaDexItemDetailsUiModel) {
        this.details = details
    }

    override fun showKey(key: String) {
        // The key is handed directly to the send money navigator, with this activity as the
        // context.
        sendMoneyFlow.openSendMoneyByKey(this, key)
    }

    override fun getAuthType(): NextStep = NextStep.PIN

    override fun showLink(link: String, amount: String) {
        // amount and link fill requestMoneyShare in that order, and the text then goes to
        // shareTextFiltered.
        val message = getString(ResourceIdsSecondary.requestMoneyShare, amount, link)
        shareTextFiltered(this, message = message)
    }

    override fun close() {
        finish()
    }

    private fun onCloseClicked(view: View) {
        // Sends the cached entry id, so it requires showDetails to have run.
        presenter.onCancelButtonClicked(details.id)
    }

    private fun onCancelClicked(view: View) {
        presenter.onCancelButtonClicked(details.id)
    }

    private fun onMessageClicked(view: View) {
        // Forwards the cached key; showKey is the callback that opens send money with a key.
        presenter.onCopyClicked(details.key)
    }

    private fun onLinkClicked(view: View) {
        // Sends the cached link and amount, which come back through showLink for sharing.
        presenter.onShareLink(details.link, details.amount)
    }

    companion object {

        /**
         * Both start methods and onCreate share these keys, so renaming one side makes the lookup
         * return null.
         */
        private const val EXTRA_DETAILS = "extra_details"
        private const val EXTRA_KEY = "extra_key"

        @MethodMarker
        fun start(fromActivity: Activity, historyItemKey: String) {
            // Only the key extra is set, so onCreate passes null details to the presenter.
            Intent(fromActivity, IxvaDexDetailsActivity::class.java).apply {
                putExtra(EXTRA_KEY, historyItemKey)
                fromActivity.startActivity(this)
            }
        }

        @MethodMarker
        fun start(fromActivity: Activity, details: IxvaDexItemDetailsUiModel) {
            // Only the parcelable extra is set, so getStringExtra returns null for the key in
            // onCreate.
            Intent(fromActivity, IxvaDexDetailsActivity::class.java).apply {
                putExtra(EXTRA_DETAILS, details)
                fromActivity.startActivity(this)
            }
        }
    }
}
