/*
 * Fragment for the true level page, which shows requirement progress as a checklist. newInstance
 * packs the level info and benefits into the arguments. onViewCreated reads them, registers the
 * KYC activity-result launcher from taldaVik's contract, and starts the presenter with showLevels.
 * The overridden view methods set the header text and progress, fill the checklist and benefits,
 * show an error dialog and launch KYC. The KYC result returns to the presenter's showKycResult
 * together with the same level info and benefits. depositFlow, levelsInfoRouter and taldaVik must
 * be assigned before the callbacks that use them run, and taldaVik before onViewCreated.
 */
package com.fenretia.wallet.levels.ui.leveltrue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.benefits.BenefitsView
import app.deposit3.DepositLauncher
import app.levels2.KycChecklistView
import app.levels2.TrueLevelContract
import app.levels2.TrueLevelFragmentBase
import app.res2.LevelsPlurals
import app.res2.ResourceIds
import app.res3.ButtonResources
import app.vip.levels.BenefitDescription
import app.vip.levels.LevelsInfo
import app.vip.levels.LevelDescription
import activityresult.getRequiredParcelable
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView
import com.fenretia.wallet.components.snowflakes.LevelHeaderConfiguration
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.legacycomponents.checklist.CheckListAdapter
import com.fenretia.wallet.gui.legacycomponents.checklist.CheckListDecorationAndroidHelper
import com.fenretia.wallet.gui.legacycomponents.checklist.model.CheckActionUiModel
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.levels.databinding.FragmentLevelTrueBinding
import kyc.navigation.TaldaVikNavigator
import kyc2.KycConfiguration
import kyc2.KycRequirement
import levels.info.LevelsInfoLauncher

class TrueLevelFragment : TrueLevelFragmentBase<KycChecklistView, TrueLevelContract, FragmentLevelTrueBinding>(),
    KycChecklistView,
    CheckListAdapter.OnClickListener {

    companion object {
        private const val EXTRA_LEVELS_INFO = "EXTRA_LEVELS_INFO"
        private const val EXTRA_LEVEL_BENEFITS = "EXTRA_LEVEL_BENEFITS"

        fun newInstance(
            levelsInfo: LevelsInfo,
            levelsBenefits: List<BenefitDescription>
        ): TrueLevelFragment {
            return TrueLevelFragment().apply {
                arguments = bundleOf(
                    EXTRA_LEVELS_INFO to levelsInfo,
                    EXTRA_LEVEL_BENEFITS to levelsBenefits.toCollection(ArrayList())
                )
            }
        }
    }

    /**
     * These three are lateinit and assigned from outside, so any use before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var depositFlow: DepositLauncher

    lateinit var levelsInfoRouter: LevelsInfoLauncher

    lateinit var taldaVik: TaldaVikNavigator

    /**
     * This is assigned in onViewCreated, so a showKycConfiguration call before that would throw.
     */
    private lateinit var kycLauncher: ActivityResultLauncher<Pair<KycConfiguration, KycRequirement>>

    /**
     * The fragment has one adapter per instance and acts as its click listener, so checklist taps
     * arrive in onClick.
     */
    private val checkListAdapter = CheckListAdapter(this)

    override val presenterClass: Class<TrueLevelContract> get() {
        return TrueLevelContract::class.java
    }

    override fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLevelTrueBinding {
        return FragmentLevelTrueBinding::inflate
    }

    override fun showStart() {
        // Here the header gets only the tag text, built from level_header_title and the true level
        // name.
        viewBinding.levelsHeader.bind(
            LevelHeaderConfiguration(tagText = getString(ResourceIds.level_header_title, defaultTitle))
        )
    }

    override fun showKycConfiguration(kycConfiguration: KycConfiguration) {
        // The requirement sent is always UNKNOWN, and the slide-up transition is applied right
        // after launching the KYC screen.
        kycLauncher.launch(kycConfiguration to KycRequirement.UNKNOWN)
        requireActivity().overridePendingTransition(R.anim.slide_up_slow, R.anim.do_not_move)
    }

    override fun showBenefitsTitle(benefitsTitle: String) {
        with(viewBinding) {
            firstHeader.setTitle(benefitsTitle)
        }
    }

    override fun showProgress(
        progress: Int,
        stepsCompleted: Int,
        stepsLeft: Int,
        allSteps: Int
    ) {
        with(viewBinding) {
            // Each plural is chosen by its own count: level_of_levels by allSteps, with the level
            // name as a second format argument, steps_count by stepsCompleted and steps_left_count
            // by stepsLeft. For example, allSteps 5, stepsCompleted 2 and stepsLeft 3 give
            // quantities 5, 2 and 3.
            val totalSteps: String = resources.getQuantityString(
                LevelsPlurals.level_of_levels,
                allSteps,
                allSteps,
                defaultTitle
            )
            val claimedSteps = resources.getQuantityString(
                LevelsPlurals.steps_count,
                stepsCompleted,
                stepsCompleted
            )
            val leftSteps = resources.getQuantityString(
                LevelsPlurals.steps_left_count,
                stepsLeft,
                stepsLeft
            )
            // This configuration sets progress and the three texts but passes no tagText.
            levelsHeader.bind(
                LevelHeaderConfiguration(
                    progress = progress,
                    infoText = totalSteps,
                    requirementsPassedText = claimedSteps,
                    requirementsLeftText = leftSteps
                )
            )
        }
    }

    override fun showRequirements(requirements: List<CheckActionUiModel>) {
        // getDimension returns these values in pixels as floats, and they go straight to the
        // decoration as offsets.
        val offset = resources.getDimension(R.dimen.check_list_item_offset)
        val borderPadding = resources.getDimension(R.dimen.check_list_border_padding)

        // Nested scrolling is turned off, so the list does not handle nested scroll events itself.
        with(viewBinding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = ItemAnimatorAndroidHelper(
                resources.getInteger(android.R.integer.config_mediumAnimTime)
            )
            adapter = checkListAdapter
            isNestedScrollingEnabled = false
        }
        checkListAdapter.setItems(requirements)
        // The decoration is added after the items are set, and the group holding the list becomes
        // visible only once both are in place.
        viewBinding.recyclerView.addItemDecoration(
            CheckListDecorationAndroidHelper(
                itemOffset = offset,
                borderOffset = borderPadding
            )
        )
        viewBinding.group.visibility = View.VISIBLE
    }

    override fun showNetverifyError() {
        // The dialog shows a mascot image with a title and a message, plus one primary button that
        // dismisses it. It is shown through the child fragment manager under a fixed tag.
        MessageDialogFragment.Builder(
            1
        ).withTitleId(R.string.resilience_message_screen_title)
            .withDescriptionId(R.string.resilience_message_screen_message)
            .withImageType(ImageWithDescriptionView.ImageType.MASCOT)
            .withImageId(R.drawable.ic_mascot_no_internet)
            .withPrimaryButtonText(getString(ButtonResources.primaryButtonText))
            .withPrimaryButtonDismissal(true)
            .build().apply {
                show(childFragmentManager, "MessageDialogFragment")
            }
    }

    override fun showLevelDescription(levelDescription: LevelDescription) {
        // Choosing a level opens the info screen from the hosting activity with that level's
        // description.
        levelsInfoRouter.launchLevelsInfo(
            from = requireActivity(),
            model = levelDescription
        )
    }

    override fun onClick(checkActionUiModel: CheckActionUiModel) {
        // Checklist taps from the adapter are forwarded unchanged to the presenter.
        presenter.showCheckAction(checkActionUiModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LevelsInfo is read through getRequiredParcelable, and a missing benefits list throws
        // IllegalStateException.
        val levelsInfo = arguments.getRequiredParcelable<LevelsInfo>(EXTRA_LEVELS_INFO)
        val levelsBenefits = arguments?.let {
            BundleCompat.getParcelableArrayList(it, EXTRA_LEVEL_BENEFITS, BenefitDescription::class.java)
        } ?: error("Missing mandatory extra!")
        // The result callback captures the levelsInfo and levelsBenefits read here, so
        // showKycResult receives the same data the page was started with.
        kycLauncher = registerForActivityResult(taldaVik.getKycContract()) {
            presenter.showKycResult(
                result = it,
                levelsInfo = levelsInfo,
                levelsBenefits = levelsBenefits
            )
        }
        // Unlike the base level page, the list read from the bundle is passed directly, without a
        // copy.
        presenter.showLevels(levelsInfo, levelsBenefits)
    }

    override fun showRetry() {
        // warmUp is called on the deposit flow before the hosting activity is finished. When the
        // fragment is detached, activity is null and finish is skipped.
        depositFlow.warmUp(requireContext())
        activity?.finish()
    }

    /**
     * This is a variant of showProgress in which the left-steps slot shows a time in hours instead
     * of a step count.
     */
    override fun showTimeEstimate(
        stepsCompleted: Int,
        allSteps: Int,
        hours: Int
    ) {
        with(viewBinding) {
            val totalSteps: String = resources.getQuantityString(
                LevelsPlurals.level_of_levels,
                allSteps,
                allSteps, defaultTitle
            )
            val claimedSteps = resources.getQuantityString(
                LevelsPlurals.steps_count,
                stepsCompleted,
                stepsCompleted
            )
            val leftInTime = resources.getQuantityString(
                LevelsPlurals.steps_time_count,
                hours,
                hours
            )
            // Progress is fixed at 100 here, and the remaining text comes from steps_time_count,
            // chosen by hours.
            levelsHeader.bind(
                LevelHeaderConfiguration(
                    progress = 100,
                    infoText = totalSteps,
                    requirementsPassedText = claimedSteps,
                    requirementsLeftText = leftInTime
                )
            )
        }
    }

    override fun showBenefits(benefits: List<BenefitDescription>) {
        with(viewBinding) {
            // A new BenefitsView is built over llBenefitsContainer on each call, and taps go to
            // the presenter's showLevelInfo.
            val benefitsView = BenefitsView(requireContext(), llBenefitsContainer)
            benefitsView.addBenefits(benefits) {
                presenter.showLevelInfo(it)
            }
        }
    }

    /**
     * The title is read on each access, so it needs an attached context. It serves as the level
     * name in showStart and in the level_of_levels texts.
     */
    private val defaultTitle get() = getString(ResourceIds.true_level_name)
}
