/*
 * Shows the biometric consent information screen. It binds its layout, sets up a toolbar with an
 * up button, and turns the privacy notice phrase inside the info text into a link. A tap on that
 * link goes to the presenter, which calls back openAgreement, and the screen then opens the
 * agreement through the web navigator. The screen declares PIN as its verification step.
 */
package com.fenretia.wallet.risk.ui.kyc.id

import activityresult.bindContentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.auth3.NextStep
import app.resources3.ResourceIds
import app.resources3.ViewIds
import com.fenretia.wallet.risk.databinding.ActivityBiometricConsentInfoBinding
import legal.LegalDisclosure
import welsavik.WebNavigator

internal class BiometricConsentInfoActivity :
    HiltBiometricConsentInfoActivity<BiometricConsentInfoView, BiometricConsentInfoPresenterApi>(),
    BiometricConsentInfoView {

    /**
     * Must be assigned before openAgreement runs, or the lateinit read throws.
     */
    lateinit var webViewFlow: WebNavigator

    private lateinit var binding: ActivityBiometricConsentInfoBinding
    override val presenterClass: Class<BiometricConsentInfoPresenterApi> = BiometricConsentInfoPresenterApi::class.java

    override fun getVerificationType(): NextStep = NextStep.PIN

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to exist before setupLinks, which reads linksLabel from it.
        binding = bindContentView(ActivityBiometricConsentInfoBinding::inflate)
        setupToolbar(toolbarId = ViewIds.toolbar, hasHomeAsUpEnabled = true)
        setupLinks()
    }

    override fun openAgreement(agreementUrl: LegalDisclosure) {
        webViewFlow.openAgreement(this, agreementUrl, null)
    }

    private fun setupLinks() {
        binding.linksLabel.setClickableText(
            text = getString(
                ResourceIds.biometricConsentInfoText,
                getString(ResourceIds.privacyNotice)
            ),
            clickableText = getString(ResourceIds.privacyNotice),
            onLinkClickedListener = ::onLinkClicked
        )
    }

    private fun onLinkClicked(@Suppress("UNUSED_PARAMETER") text: String) = presenter.onPrivacyNoticeClicked()

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, BiometricConsentInfoActivity::class.java))
        }
    }
}
