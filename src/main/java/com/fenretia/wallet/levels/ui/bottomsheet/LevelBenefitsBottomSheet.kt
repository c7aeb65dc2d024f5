/*
 * Bottom sheet that lists the benefits passed in its arguments and has a button that opens the
 * levels screen through an activity-result contract. When that screen returns, the sheet posts an
 * empty fragment result under its request key so a parent listener can react. Instances must be
 * built with newInstance, because createContent reads the list from the arguments and fails
 * without it.
 */
package com.fenretia.wallet.levels.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import annotations.MethodMarker
import benefits.BenefitListRenderer
import app.bottomsheet.BaseBottomSheetFragment
import com.fenretia.wallet.levels.R
import xn.BottomSheetLevelsBenefitsBinding as ButtonLayoutBinding
import com.fenretia.wallet.levels.ui.dashboard.LevelsActivity
import app.vip.levels.BenefitDescription

internal class LevelBenefitsBottomSheet : BaseBottomSheetFragment() {

    /**
     * Registered in a property initializer, so registration happens when the fragment is created,
     * before it is started, as the Activity Result API requires. The returned value is ignored.
     */
    private val resultLauncher = registerForActivityResult(
        LevelsActivity.ResultContract()
    ) {
        setFragmentResult(FRAGMENT_REQUEST_KEY, bundleOf())
    }

    override fun createContent(
        inflater: LayoutInflater, container: LinearLayoutCompat, savedInstanceState: Bundle?
    ): View {
        val binding = ButtonLayoutBinding.inflate(inflater, container, false)
        // Missing arguments throw IllegalStateException through error(), which ends the sheet's
        // creation.
        val benefitList = arguments?.let {
            BundleCompat.getParcelableArrayList(it, EXTRA_BENEFITS, BenefitDescription::class.java)
        } ?: error("BottomSheet started without needed arguments. Did you use newInstance()?")

        BenefitListRenderer(requireContext(), binding.llBenefitsContainer).addBenefits(benefitList)
        // One string resource is passed as the format argument of another.
        setBodyText(
            getString(
                R.string.n_NEW_TEXT_WAS_database_your_ACCOUNT,
                getString(R.string.p_NEW_TEXT_CAME_somerecommended_player)
            )
        )
        binding.actionButton.setOnClickListener {
            resultLauncher.launch(Unit)
        }
        return binding.root
    }

    companion object {

        private const val EXTRA_BENEFITS = "EXTRA_BENEFITS"
        private const val FRAGMENT_REQUEST_KEY = "FRAGMENT_REQUEST_KEY_LEVEL_BENEFITS"

        @MethodMarker
        fun newInstance(benefits: List<BenefitDescription>) = LevelBenefitsBottomSheet().apply {
            // The cast succeeds only if the list passed in is an ArrayList at runtime; any other
            // List type throws ClassCastException.
            arguments = bundleOf(EXTRA_BENEFITS to benefits as ArrayList<BenefitDescription>)
        }
    }

}
