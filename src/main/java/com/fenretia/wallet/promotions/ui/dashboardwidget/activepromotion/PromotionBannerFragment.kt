/*
 * Shows a single promotion banner on the dashboard, and hides the whole fragment view when the
 * presenter calls hideBanner. The presenter drives the view through showBanner, hideBanner and
 * openLink. Taps on the banner and on its close icon go back to the presenter, carrying the banner
 * url or the campaign id. Presenter init runs on every resume and again when a dialog reports
 * cancellation, so the banner state is reloaded each time.
 */
package com.fenretia.wallet.promotions.ui.dashboardwidget.activepromotion

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import annotations.MethodMarker
import app.banner.model.PromotionBanner
import com.fenretia.wallet.components.card.BannerView
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.startImplicitIntent
import com.fenretia.wallet.promotions.databinding.FragmentPromotionBannerBinding
import dialog.listener.DialogCancelListener
import promotions.banner.presentation.PromotionBannerActions
import promotionbanner.PromotionBannerBaseFragment
import promotions.banner.presentation.PromotionBannerView

public class PromotionBannerFragment : PromotionBannerBaseFragment<PromotionBannerView, PromotionBannerActions, FragmentPromotionBannerBinding>(), PromotionBannerView, DialogCancelListener {
    protected override val bindingInflater: Function3<LayoutInflater, ViewGroup?, Boolean, FragmentPromotionBannerBinding> =
        FragmentPromotionBannerBinding::inflate

    protected override val presenterClass: Class<PromotionBannerActions> = PromotionBannerActions::class.java

    /**
     * Fills the banner texts and image and wires both listeners. It runs on every showBanner, so
     * the listeners always refer to the most recently shown banner.
     */
    private fun bindBanner(bannerView: BannerView, banner: PromotionBanner, isDarkThemeEnabled: Boolean) {
        bannerView.setTitle(banner.titleText)
        bannerView.setSubtitle(banner.messageText)
        bannerView.setActionText(banner.actionText)
        // The dark theme uses its own banner image
        val bannerImage = if (isDarkThemeEnabled) banner.darkThemeImage else banner.image
        bannerView.loadIcon(bannerImage, R.drawable.ic_il_loyalty_points)
        bannerView.setIconResource(R.drawable.ic_ui_close)
        // Tapping the banner body hands its url to the presenter rather than opening it here.
        bannerView.setOnClickListener {
            presenter.openUrl(banner.url)
        }
        // The close icon dismisses the banner by its campaign id.
        bannerView.setIconClickListener {
            presenter.dismissBanner(banner.campaignId)
        }
    }

    public override fun showBanner(promotionBanner: PromotionBanner, isDarkThemeEnabled: Boolean) {
        // The root is made visible again here because hideBanner sets it to GONE. Without this, a
        // banner shown after a hide would stay invisible.
        binding.getRoot().setVisibility(View.VISIBLE)
        val bannerView: BannerView = binding.bvPromotion as BannerView
        bindBanner(bannerView, promotionBanner, isDarkThemeEnabled)
    }

    public override fun hideBanner() {
        binding.getRoot().setVisibility(View.GONE)
    }

    public override fun openLink(url: String) {
        // Builds a view intent for the url and starts it with the fragment's context.
        // requireContext throws if the fragment is not attached.
        val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        val targetContext: Context = requireContext()
        startImplicitIntent(intent, targetContext)
    }

    public override fun onCancelled(dialogId: Int) {
        // Reruns init after a dialog is cancelled so the banner state is reloaded.
        presenter.init()
    }

    public override fun onResume() {
        super.onResume()
        presenter.init()
    }

    public companion object {
        @MethodMarker
        public fun newInstance(): PromotionBannerFragment = PromotionBannerFragment()
    }
}
