/*
 * Shows a bottom sheet with a fixed body text, a description line and a second line that opens a
 * supplied intent. Both values travel in the fragment arguments set by newInstance, so they are
 * kept when the fragment is re-created, and createContent reads them back each time the content is
 * built.
 */
package com.fenretia.wallet.withdraw.ui.option

import Resources2.StringResources

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf

import annotations.MethodMarker

import app.bottomsheet.BaseBottomSheetFragment

import app.databinding.TextPairBinding

internal class WithdrawOptionBottomSheet : BaseBottomSheetFragment() {

    override fun createContent(
        inflater: LayoutInflater,
        container: LinearLayoutCompat,
        savedInstanceState: Bundle?
    ): View {
        val binding = TextPairBinding.inflate(inflater, container, false)

        // A sheet created without newInstance has no arguments, so either lookup throws
        // IllegalStateException when the content is built.
        val description =
            arguments?.getString(KEY_BOTTOM_SHEET_DESCRIPTION) ?: throw IllegalStateException(
                "Use newInstance(description: String) method"
            )
        val webIntent = arguments?.let {
            BundleCompat.getParcelable(it, KEY_BOTTOM_SHEET_WEB_INTENT, Intent::class.java)
        } ?: throw IllegalStateException(
            "Use newInstance(description: String) method"
        )

        setBodyText(getString(StringResources.withdraw_option_sheet_text))
        with(binding) {
            firstText.text = description
            // The stored intent is started as given on every tap of the second text.
            secondText.setOnClickListener { startActivity(webIntent) }
        }

        return binding.root
    }

    companion object {

        private const val KEY_BOTTOM_SHEET_DESCRIPTION = "description"
        private const val KEY_BOTTOM_SHEET_WEB_INTENT = "web_intent"

        @MethodMarker
        fun newInstance(description: String, webIntent: Intent) = WithdrawOptionBottomSheet().apply {
            arguments = bundleOf(
                KEY_BOTTOM_SHEET_DESCRIPTION to description,
                KEY_BOTTOM_SHEET_WEB_INTENT to webIntent
            )
        }
    }
}
