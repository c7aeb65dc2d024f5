/*
 * Fragment for the base level page. newInstance packs the level info and benefit list into the
 * arguments, and onViewCreated unpacks them and hands them to the presenter's showLevels. The
 * overridden view methods draw the header, fill the benefit rows and open the info screen for a
 * chosen level. levelsInfoRouter must be assigned before showLevelDescription runs.
 */
package com.fenretia.wallet.levels.ui.levelbase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import app.benefits.BenefitsView
import app.res2.ResourceIds
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelDescription
import app.vip.levels.LevelsInfo
import com.fenretia.wallet.components.snowflakes.LevelHeaderConfiguration
import com.fenretia.wallet.levels.databinding.FragmentLevelBaseBinding
import levels.info.LevelsInfoLauncher
import levels.inject.HiltLevelFragment
import levels.inject.LevelsPageView
import levels.inject.LevelsContract

class BaseLevelFragment : HiltLevelFragment<LevelsPageView, LevelsContract, FragmentLevelBaseBinding>(),
    LevelsPageView {

    /**
     * This is lateinit and assigned from outside, so reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var levelsInfoRouter: LevelsInfoLauncher

    companion object {
        private const val EXTRA_LEVELS_INFO = "EXTRA_LEVELS_INFO"
        private const val EXTRA_LEVELS_BENEFITS = "EXTRA_LEVELS_BENEFITS"

        fun newInstance(
            levelsInfo: LevelsInfo,
            levelsBenefits: List<BenefitDescription>
        ): BaseLevelFragment {
            // The benefits are copied into an ArrayList for storage in the arguments bundle.
            // onViewCreated reads them back under the same keys, so both sides must change
            // together.
            return BaseLevelFragment().apply {
                arguments = bundleOf(
                    EXTRA_LEVELS_INFO to levelsInfo,
                    EXTRA_LEVELS_BENEFITS to levelsBenefits.toCollection(ArrayList())
                )
            }
        }
    }

    override val presenterClass: Class<LevelsContract> get() {
        return LevelsContract::class.java
    }

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLevelBaseBinding {
        return FragmentLevelBaseBinding::inflate
    }

    override fun showLevelDescription(levelDescription: LevelDescription) {
        levelsInfoRouter.launchLevelsInfo(requireActivity(), levelDescription)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Missing arguments or a missing key end in IllegalStateException rather than a blank
        // page, so the fragment must be created through newInstance.
        val levelInfo = arguments?.let { BundleCompat.getParcelable(it, EXTRA_LEVELS_INFO, LevelsInfo::class.java) }
            ?: error("Fragment started without needed arguments. Did you use newInstance()?")

        val levelBenefits = arguments?.let {
            BundleCompat.getParcelableArrayList(it, EXTRA_LEVELS_BENEFITS, BenefitDescription::class.java)
        } ?: error("Fragment started without needed arguments. Did you use newInstance()?")

        // toList hands the presenter its own copy of the list read from the bundle.
        presenter.showLevels(levelInfo, levelBenefits.toList())
    }

    override fun showBaseLevel() {
        // The header tag text is the level_header_title format with the base level name filled in.
        viewBinding.levelsHeader.bind(
            LevelHeaderConfiguration(
                tagText = getString(ResourceIds.level_header_title, getHeaderTitle())
            )
        )
    }

    override fun showBenefits(benefits: List<BenefitDescription>) {
        // A new BenefitsView is built over llBenefitsContainer on each call, and a tapped benefit
        // is sent back to the presenter's showLevelInfo.
        val benefitsView = BenefitsView(requireContext(), viewBinding.llBenefitsContainer)
        benefitsView.addBenefits(benefits) {
            presenter.showLevelInfo(it)
        }
    }

    private fun getHeaderTitle(): String = getString(ResourceIds.base_level_name)
}
