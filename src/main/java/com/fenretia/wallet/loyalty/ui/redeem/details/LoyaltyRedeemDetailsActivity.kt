/*
 * Shows the details of one loyalty purchase option and lets the user redeem it, acting as the view
 * half of a presenter pair. start() puts the option id and an optional image URL into the intent.
 * onCreate reads them back and asks the presenter to load the details. The presenter then answers
 * through showRedeemDetails, the show* result methods or the error dialog. Confirm and cancel
 * answers from the dialog go back to the presenter, while a positive-button click just finishes
 * the activity.
 */
package com.fenretia.wallet.loyalty.ui.redeem.details

import com.fenretia.wallet.corecomponents.util.ClickablePartsAndroidHelper
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import app.auth3.NextStep
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.loyalty.ui.redeem.success.LoyaltyRedeemSuccessActivity
import dagger.hilt.android.AndroidEntryPoint
import app.binding4.DetailsScreenBinding
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import dialog.listener.PositiveButtonListener
import javax.inject.Inject
import app.rewards.model.LabeledProgressBarUiModel
import app.rewards.model.RedeemDetailsUiModel
import app.navigation.Navigator
import rewards.redeem.RewardType
import app.resources7.ResourceIds
import app.resources2.ColorResources
import app.ui.util.getThemeColor
@AndroidEntryPoint
internal class LoyaltyRedeemDetailsActivity :
    RedeemDetailsBaseActivity<RedeemDetailsView, RedeemDetailsContract>(),
    RedeemDetailsView, DialogConfirmListener, PositiveButtonListener, DialogCancelListener{

    /**
     * Read only by navigateToDashboard.
     */
    @Inject
    lateinit var dashboardFlow: Navigator

    /**
     * Assigned in onCreate before the presenter is asked for anything, so view callbacks can touch
     * the layout; any earlier access would throw.
     */
    private lateinit var binding: DetailsScreenBinding

    override val presenterClass: Class<RedeemDetailsContract>
        get() = RedeemDetailsContract::class.java

    companion object {
        /**
         * The extra keys must match the ones onCreate reads. rewardImageUrl may be null and is
         * stored as a null extra.
         */
        fun start(from: Context, purchaseOptionId: String, rewardImageUrl: String?) {
            val extra = bundleOf(
                "EXTRA_PURCHASE_OPTION_ID" to purchaseOptionId,
                "EXTRA_REWARD_IMAGE_URL" to rewardImageUrl
            )
            val intent = Intent(from, LoyaltyRedeemDetailsActivity::class.java)
            intent.putExtras(extra)
            from.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupToolbar, because the toolbar is looked up by id
        // inside this content.
        binding = DetailsScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(R.id.toolbar, true)

        // A launch that skips start() has no id, so this throws at creation instead of loading an
        // empty screen.
        val purchaseOptionId = intent.getStringExtra("EXTRA_PURCHASE_OPTION_ID")
            ?: throw IllegalStateException("purchaseOptionId should not be null, please use start() method")
        val rewardImageUrl = intent.getStringExtra("EXTRA_REWARD_IMAGE_URL")
        // The image URL stays nullable and is passed on as is.
        presenter.loadRedeemDetails(purchaseOptionId, rewardImageUrl)
    }

    override fun getAuthenticationType(): NextStep {
        return NextStep.PIN
    }

    /**
     * Finds the dialog by the same tag that showErrorDialog uses. The safe call makes this do
     * nothing when no dialog is shown.
     */
    override fun dismissMessageDialog() {
        (supportFragmentManager.findFragmentByTag("MessageDialogFragment") as DialogFragment?)?.dismiss()
    }

    /**
     * Uri.parse does not validate the string, so a malformed URL only shows up when
     * startImplicitIntent tries to resolve it.
     */
    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startImplicitIntent(intent, this)
    }

    override fun navigateToDashboard() {
        dashboardFlow.openDashboard(this)
    }

    override fun onConfirmed(dialogId: Int) {
        presenter.onDialogConfirmed()
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onDialogCancelled()
    }

    override fun onPositiveClick(dialog: DialogInterface, dialogId: Int) {
        finish()
    }

    /**
     * Both the button's enabled state and the choice of button group come from the same redeemable
     * flag, so they always agree.
     */
    override fun showRedeemDetails(redeemDetailsUiModel: RedeemDetailsUiModel) {
        binding.button.setIsEnabled(redeemDetailsUiModel.redeemable)
        bindTitleHeader(redeemDetailsUiModel)
        binding.contentLayout.isVisible = true
        bindRedeemDetails(redeemDetailsUiModel)
        bindProgressBar(redeemDetailsUiModel.progressBar)
        showDescription(redeemDetailsUiModel.description, redeemDetailsUiModel.descriptionVisible)
        setTermsVisible(redeemDetailsUiModel.termsVisible)
        updateRedeemButtons(redeemDetailsUiModel.redeemable)
        // The listener captures this model, so a later render replaces it and clicks always use
        // the newest details.
        binding.button.setOnClickListener { onRedeemClicked(redeemDetailsUiModel) }
        // The clickable part is the same string as the whole label, so the entire label acts as
        // the terms link.
        binding.linksLabel.setClickableText(
            getString(ResourceIds.termsAndConditions),
            getString(ResourceIds.termsAndConditions),
            ClickablePartsAndroidHelper.ClickablePartAction {
                onTermsLinkClicked(redeemDetailsUiModel)
            }
        )
    }

    private fun bindTitleHeader(redeemDetails: RedeemDetailsUiModel) {
        binding.titleHeader.apply {
            setAmount(redeemDetails.headerPoints)
            setIconFromUrl(
                pictureUrl = redeemDetails.headerImageUrl,
                placeholder = R.drawable.ic_il_rewards_80x80,
                isRounded = false
            )
            // headerTitle fills the placeholder in the template resource that the model picks.
            title = getString(redeemDetails.headerTemplateResId, redeemDetails.headerTitle)
        }
    }

    private fun bindProgressBar(progressBar: LabeledProgressBarUiModel) {
        binding.progressBar.apply {
            setEndText(progressBar.endText)
            setProgressPercentage(progressBar.progress)
            setStartText(progressBar.startText)
        }
    }

    /**
     * Rows map as follows: first is current points, second is price, third is title, fourth is
     * remaining points. The fifth row shows the reward only when rewardVisible is true.
     */
    private fun bindRedeemDetails(redeemDetails: RedeemDetailsUiModel) {
        binding.thirdItem.setRightLabel(redeemDetails.title)
        binding.fifthItem.apply {
            setRightLabel(redeemDetails.reward)
            isVisible = redeemDetails.rewardVisible
        }
        binding.firstItem.setRightLabel(redeemDetails.currentPoints)
        binding.secondItem.setRightLabel(redeemDetails.priceInPoints)
        binding.fourthItem.setRightLabel(redeemDetails.remainingPoints)
    }

    /**
     * Exactly one of the two groups is shown. For example, redeemable = true hides firstGroup and
     * shows secondGroup.
     */
    private fun updateRedeemButtons(redeemable: Boolean) {
        if (redeemable) {
            binding.firstGroup.isGone = true
            binding.secondGroup.isVisible = true
        } else {
            binding.firstGroup.isVisible = true
            binding.secondGroup.isGone = true
        }
    }

    /**
     * Both texts share one visibility flag. The description is set even when hidden, so toggling
     * visibility alone would reveal the last text.
     */
    private fun showDescription(description: CharSequence?, descriptionVisible: Boolean) {
        binding.primaryText.isVisible = descriptionVisible
        binding.secondaryText.apply {
            text = description
            isVisible = descriptionVisible
        }
    }

    private fun setTermsVisible(termsVisible: Boolean) {
        binding.linksLabel.isVisible = termsVisible
    }

    /**
     * This is the only result path that gets non-null points plus a code and expiry date.
     */
    override fun showVoucherCode(updatedPoints: Long, code: String, voucherCodeExpiryDate: String) {
        LoyaltyRedeemSuccessActivity.startWithVoucherCode(this, updatedPoints, code, voucherCodeExpiryDate)
    }

    /**
     * This method and the next three differ only in the RewardType passed to the success screen.
     */
    override fun showSuccess(updatedPoints: Long?) {
        LoyaltyRedeemSuccessActivity.start(this, RewardType.SUCCESS, updatedPoints)
    }

    override fun showSweepstakeSuccess(updatedPoints: Long?) {
        LoyaltyRedeemSuccessActivity.start(this, RewardType.SWEEPSTAKE, updatedPoints)
    }

    override fun showDelayed(updatedPoints: Long?) {
        LoyaltyRedeemSuccessActivity.start(this, RewardType.DELAYED, updatedPoints)
    }

    override fun showPending(updatedPoints: Long?) {
        LoyaltyRedeemSuccessActivity.start(this, RewardType.PENDING, updatedPoints)
    }

    /**
     * The dialog id 1 is passed into the builder, but the listener methods here ignore dialogId.
     * The tag must stay equal to the one in dismissMessageDialog.
     */
    override fun showErrorDialog() {
        MessageDialogFragment.Builder(1)
            .withTitle(getString(ResourceIds.errorTitle))
            .withDescription(getString(ResourceIds.errorDescription))
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_trn_failure)
            .withPrimaryButtonText(getString(ResourceIds.errorPrimaryButton))
            .withSecondaryButtonText(getString(ResourceIds.errorSecondaryButton))
            .withPrimaryListenerActivity(this)
            .withSecondaryListenerActivity(this)
            .withStatusBarColor(this.getThemeColor(ColorResources.statusBarColor))
            .withCancelListenerActivity(this)
            .build()
            .show(supportFragmentManager, "MessageDialogFragment")
    }

    private fun onTermsLinkClicked(redeemDetails: RedeemDetailsUiModel) {
        presenter.onTermsClicked(redeemDetails.termsUrl)
    }

    /**
     * Forwards the model's id, fxTime and type unchanged to the presenter, which decides the
     * outcome callback.
     */
    private fun onRedeemClicked(redeemDetails: RedeemDetailsUiModel) {
        redeemDetails.apply {
            presenter.redeem(id, fxTime, type =  type)
        }
    }

}
