/*
 * Hosts an onboarding screen whose link label forwards a tap to the presenter's loadContent, and
 * implements ContentView so that showContent can swap in the information screen. Work starts in
 * onViewCreated, which wires the link once the view exists; the fragment itself keeps no state
 * beyond the injected navigators.
 */
package com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenretia.wallet.risk.databinding.FragmentVelneNorOnboardingBinding
import com.fenretia.wallet.risk.ui.verificationandfeatures.velnenor.information.VelneNorInformationFragment
import content.ui.ContentPresenter
import content.ui.ContentView
import content.ui.HiltVelneNorOnboardingFragment
import app.navigation.Navigator
import app.resources3.ResourceIds
import app.resources3.ViewIds
import welsavik.WebNavigator

class VelneNorOnboardingFragment : HiltVelneNorOnboardingFragment<ContentView, ContentPresenter, FragmentVelneNorOnboardingBinding>(), ContentView {
    lateinit var navigator: Navigator
    lateinit var webNavigator: WebNavigator

    override val presenterClass: Class<ContentPresenter> = ContentPresenter::class.java
    /**
     * Binding factory with the (inflater, parent, attachToParent) shape that the base class is
     * given to create the view binding.
     */
    override val inflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentVelneNorOnboardingBinding = FragmentVelneNorOnboardingBinding::inflate

    companion object {
        fun newInstance() = VelneNorOnboardingFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupLinks()
    }

    private fun setupLinks() {
        viewBinding.apply {
            // The same string resource is passed as both arguments, and the click lambda only
            // delegates to the presenter.
            linksLabel.setClickableText(
                getString(ResourceIds.velneNorLinkText),
                getString(ResourceIds.velneNorLinkText)
            ) {
                presenter.loadContent()
            }
        }
    }

    /**
     * Replaces whatever sits in the parent's content container with a new information fragment and
     * adds the transaction to the back stack, so Back pops it and restores this onboarding screen.
     */
    override fun showContent() {
        parentFragmentManager.beginTransaction()
            .replace(ViewIds.contentInfoFragmentContainerView, VelneNorInformationFragment.newInstance())
            .addToBackStack(null)
            .commit()
    }
}
