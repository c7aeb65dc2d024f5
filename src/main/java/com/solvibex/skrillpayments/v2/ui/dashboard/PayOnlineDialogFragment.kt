/*
 * Shows a full-screen dialog with a fixed title, description and image, plus a merchant logo image
 * and one primary button whose resource ids come from the arguments. newInstance stores those ids
 * and hands the listener over directly. The listener is a plain field that does not survive
 * recreation, so onCreate takes it again from the parent fragment whenever state is being
 * restored. Pressing the primary button reports a result code to the listener, while the toolbar
 * navigation icon only dismisses the dialog.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import com.solvibex.skrillpayments.v2.ui.dashboard.DialogActionListener as DialogResultListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.solvibex.skrillpayments.R
import app.databinding6.AppBarContentBinding
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.utils.applySystemBarInsets

class PayOnlineDialogFragment : DialogFragment() {

    private lateinit var binding: AppBarContentBinding

    /**
     * Set by newInstance on first creation and by setListenerFromHost after recreation. If it is
     * null, the primary button does nothing.
     */
    private var listener: DialogResultListener? = null

    companion object {

        fun newInstance(
            @DrawableRes merchantsLogosRes: Int,
            @StringRes primaryBtnTextRes: Int,
            primaryButtonClickListener: DialogResultListener
        ): PayOnlineDialogFragment {

            val instance = PayOnlineDialogFragment()
            instance.arguments =
                bundleOf(
                    MERCHANTS_LOGOS to merchantsLogosRes,
                    PRIMARY_BUTTON_TEXT to primaryBtnTextRes
                )
            instance.setListener(primaryButtonClickListener)
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs only on restore, because the listener passed to newInstance is lost with the old
        // instance. With no parent fragment the listener stays null, and a parent that does not
        // implement the listener type throws.
        if (savedInstanceState != null) {
            parentFragment?.let { setListenerFromHost(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = AppBarContentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog?.window?.statusBarColor = android.graphics.Color.TRANSPARENT

        binding.clContainer.applySystemBarInsets()

        with(binding) {
            toolbar.setNavigationOnClickListener { onCloseClick(it) }

            imageDescription.apply {
                setTitle(R.string.dialog_payonline_for_online_payments_title)
                setDescription(R.string.dialog_payonline_for_online_payments_subtitle)
                setImage(R.drawable.ic_img_pay_online_eu)
            }

            buttonGroup.setButtonGroupType(
                ButtonConfig.SingleButtonConfig(
                    getPrimaryButtonText(),
                    ::onPrimaryButtonClick
                )
            )

            image.setImageResource(getMerchantsLogosRes())
        }
    }

    override fun getTheme() = R.style.DialogFullScreenTheme

    /**
     * Throws only when the fragment has no arguments at all; newInstance always sets both keys.
     */
    @DrawableRes
    private fun getMerchantsLogosRes() =
        arguments?.getInt(MERCHANTS_LOGOS) ?: error("Missing required merchant logos argument")

    private fun getPrimaryButtonText(): String =
        arguments?.getInt(PRIMARY_BUTTON_TEXT)
            ?.let { getString(it) }
            ?: error("Missing required button text argument")

    private fun setListener(listener: DialogResultListener?) {
        this.listener = listener
    }

    private fun setListenerFromHost(fragment: Fragment) {
        if (fragment is DialogResultListener) {
            setListener(fragment)
        } else {
            error("Hosting fragment should implement PayOnlineDialogListener")
        }
    }

    /**
     * Dismisses without calling the listener, so closing the dialog reports no result.
     */
    private fun onCloseClick(view: View?) {
        dismiss()
    }

    private fun onPrimaryButtonClick(view: View?) {
        // result code reported for the primary button
        listener?.onDialogResult(100)
    }
}

/**
 * Argument keys written by newInstance and read by the getters, private to this file.
 */
private const val MERCHANTS_LOGOS = "merchants_logos"

private const val PRIMARY_BUTTON_TEXT = "primary_button_text"
