/*
 * Shows one VIP level screen: newInstance stores the levels info, benefits and VIP limits as
 * arguments, and onViewCreated sets up the requirements list, reads those values back and passes
 * them to presenter.showLevels. The presenter then fills the screen through the LevelDetailsView
 * callbacks. Benefit clicks go back to it via showLevelInfo, and showLevelDescription opens the
 * levels info screen through levelsInfoRouter.
 */
package com.fenretia.wallet.levels.ui.levelvip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.benefits.BenefitsView
import com.fenretia.wallet.components.snowflakes.LevelHeaderConfiguration
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.levels.ui.levelvip.adapter.LevelRequirementsAdapter
import databinding.FragmentLevelVipBinding
import jalratra.SpacingItemDecoration
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelDescription
import app.vip.levels.LevelProgressUiModel
import app.vip.levels.LevelsInfo
import app.vip.levels.LevelsVipLimits
import levels.info.LevelsInfoLauncher
import app.hilt.vip.BaseBindingCydeTo
import app.hilt.vip.LevelDetailsView
import app.hilt.vip.VipLevelContract

class VipLevelFragment :
    BaseBindingCydeTo<LevelDetailsView, VipLevelContract, FragmentLevelVipBinding>(), LevelDetailsView {

    /**
     * Must be assigned before showLevelDescription runs, because reading a lateinit property that
     * was never set throws UninitializedPropertyAccessException.
     */
    lateinit var levelsInfoRouter: LevelsInfoLauncher

    override val presenterClass: Class<VipLevelContract> = VipLevelContract::class.java

    /**
     * Created on first use and kept for the fragment's life.
     */
    private val adapter by lazy { createAdapter() }
    private fun createAdapter() = LevelRequirementsAdapter()

    companion object {
        fun newInstance(
            levelsInfo: LevelsInfo,
            levelsBenefits: List<BenefitDescription>,
            levelsVipLimits: LevelsVipLimits
        ): VipLevelFragment = VipLevelFragment().apply {
            arguments = bundleOf(
                EXTRA_LEVELS_INFO to levelsInfo,
                EXTRA_BENEFITS to ArrayList(levelsBenefits),
                EXTRA_VIP_LIMITS to levelsVipLimits
            )
        }

        // Callback for benefit clicks; as a companion function it needs the fragment passed in to
        // reach its presenter.
        private fun dispatchLevelClick(fragment: VipLevelFragment, model: LevelDescription) {
            fragment.presenter.showLevelInfo(model)
        }

        private const val EXTRA_LEVELS_INFO = "EXTRA_LEVELS_INFO"
        private const val EXTRA_BENEFITS = "EXTRA_BENEFITS"
        private const val EXTRA_VIP_LIMITS = "EXTRA_VIP_LIMITS"
    }

    override fun showBenefitsTitle(benefitsTitle: String) {
        viewBinding.firstHeader.setTitle(benefitsTitle)
    }

    /**
     * Copies each field of the progress model into the header configuration, with tagText supplied
     * separately and allowed to be null.
     */
    override fun showLevelProgress(tagText: String?, levelProgressUiModel: LevelProgressUiModel) {
        viewBinding.levelsHeader.bind(
            LevelHeaderConfiguration(
                tagText = tagText,
                progress = levelProgressUiModel.progress,
                infoText = levelProgressUiModel.infoText,
                periodText = levelProgressUiModel.periodText,
                requirementsPassedText = levelProgressUiModel.requirementsPassedText,
                requirementsLeftText = levelProgressUiModel.requirementsLeftText
            )
        )
    }

    /**
     * Writes the same subtitle as showText, so whichever of the two runs last is what stays on
     * screen.
     */
    override fun showDescription(description: String) {
        viewBinding.secondHeader.setSubtitle(description)
    }

    override fun showLevelDescription(levelDescription: LevelDescription) {
        levelsInfoRouter.launchLevelsInfo(requireActivity(), levelDescription)
    }

    override fun showRequirements(requirements: List<LevelProgressUiModel>) {
        // The requirements group is made visible here and nowhere else in this class, so it
        // appears only once a list arrives, even an empty one.
        viewBinding.group.isVisible = true
        adapter.submitList(requirements)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The list is wired up before the presenter is asked for levels below, so any requirements
        // it submits land in an adapter already attached to the view.
        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@VipLevelFragment.adapter
            val padding = this.resources.getDimensionPixelSize(R.dimen.titled_progress_bar_padding)
            addItemDecoration(SpacingItemDecoration(padding.toFloat()))
        }

        // Each of these four reads throws IllegalStateException when its value is missing, so the
        // fragment must be created through newInstance.
        val args = arguments
            ?: throw IllegalStateException("Fragment started without needed arguments. Did you use newInstance()?")

        val levelsInfo: LevelsInfo = BundleCompat.getParcelable(args, EXTRA_LEVELS_INFO, LevelsInfo::class.java)
            ?: throw IllegalStateException("Fragment started without needed arguments. Did you use newInstance()?")

        val vipLimits: LevelsVipLimits = BundleCompat.getParcelable(args, EXTRA_VIP_LIMITS, LevelsVipLimits::class.java)
            ?: throw IllegalStateException("Fragment started without needed arguments. Did you use newInstance()?")

        val options = BundleCompat.getParcelableArrayList(args, EXTRA_BENEFITS, BenefitDescription::class.java)
            ?: throw IllegalStateException("Fragment started without needed arguments. Did you use newInstance()?")

        presenter.showLevels(levelsInfo, vipLimits, options)
    }

    override fun showBenefits(benefits: List<BenefitDescription>) {
        // A new BenefitsView is built over llBenefitsContainer on each call, and each benefit
        // click is forwarded to the presenter via dispatchLevelClick.
        BenefitsView(requireContext(), viewBinding.llBenefitsContainer)
            .addBenefits(benefits) { dispatchLevelClick(this, it) }
    }

    override fun showText(text: String) {
        viewBinding.secondHeader.setSubtitle(text)
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLevelVipBinding =
        FragmentLevelVipBinding::inflate
}
