/*
 * Shows or hides a resilience banner on the home screen, driven by the presenter. Each time the
 * fragment resumes, it asks the presenter to show the card, and the presenter answers through
 * showCard or hideCard. Those two methods toggle the visibility of the whole binding root. Tapping
 * the banner opens a message dialog with this fragment as its listener. Cancelling the dialog
 * calls onCancelled, which asks the presenter again, so the card is re-evaluated after the dialog
 * closes.
 */
package com.fenretia.wallet.dashboard.ui.resilinceexperience

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import annotations.MethodMarker
import app.resilience.ResilienceExperienceCard
import app.resources2.ColorResources
import app.ui.util.getThemeColor
import com.fenretia.wallet.components.card.BannerView
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.dashboard.databinding.FragmentHomeCardsBinding
import com.fenretia.wallet.gui.components.R
import dashboard.resilience.HiltResilienceCardFragment
import dashboard.resilience.ResilienceView
import dashboard.resilience.ResiliencePresenter
import dialog.listener.DialogCancelListener

class ResilienceCardFragment :
    HiltResilienceCardFragment<ResilienceView, ResiliencePresenter, FragmentHomeCardsBinding>(),
    ResilienceView,
    DialogCancelListener {

    companion object {
        @MethodMarker
        fun newInstance() = ResilienceCardFragment()
    }

    /**
     * The binding's static inflate function, handed to the base class through
     * createViewBindingInflater.
     */
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHomeCardsBinding =
        FragmentHomeCardsBinding::inflate
    private val presenterType = ResiliencePresenter::class.java

    override fun createViewBindingInflater() = inflater

    /**
     * Tells the Hilt base class which presenter type backs this fragment.
     */
    override val presenterClass: Class<ResiliencePresenter> = presenterType

    override fun onResume() {
        super.onResume()
        presenter.showResilienceCard()
    }

    /**
     * dialogId is ignored, so a cancel of any dialog routed here, including the one with id 100,
     * refreshes the card the same way.
     */
    override fun onCancelled(dialogId: Int) {
        presenter.showResilienceCard()
    }

    override fun showCard(resilienceCard: ResilienceExperienceCard) {
        // The root is made visible again on each showCard, because an earlier hideCard set it to
        // GONE.
        viewBinding.root.visibility = View.VISIBLE

        viewBinding.bvInfocard.bindCard(resilienceCard)
    }

    override fun hideCard() {
        viewBinding.root.visibility = View.GONE
    }

    /**
     * Binding happens in a fixed order: outline style, image, texts, then the click action. It
     * runs again on every showCard, so a changed card replaces the earlier content.
     */
    private fun BannerView.bindCard(resilienceCard: ResilienceExperienceCard) {
        applyOutlineStyle()
        setImageResource(resilienceCard.imageResId)
        bindTexts(resilienceCard)
        bindActionClick()
    }

    private fun BannerView.bindTexts(resilienceCard: ResilienceExperienceCard) {
        setTitle(resilienceCard.titleText)
        setSubtitle(resilienceCard.messageText)
        setActionText(resilienceCard.actionTextResId)
    }

    private fun BannerView.bindActionClick() {
        // The whole banner is the click target, not only its action text.
        setOnClickListener {
            showInfoDialog()
        }
    }

    fun showInfoDialog() {
        // withPrimaryListenerFragment(this) is what routes the dialog's cancellation back to
        // onCancelled.
        MessageDialogFragment.Builder(dialogID = 100)
            .withTitleId(R.string.resilience_message_screen_title)
            .withDescriptionId(R.string.resilience_message_screen_message)
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_no_internet)
            .withStatusBarColor(
                getThemeColor(
                    requireContext(),
                    ColorResources.statusBarColorAttr
                )
            )
            .withPrimaryButtonText(getString(R.string.infocards_got_it))
            .withPrimaryListenerFragment(this)
            .withPrimaryButtonDismissal(true)
            .build()
            .show(parentFragmentManager, "MessageDialogFragment")
    }
}
