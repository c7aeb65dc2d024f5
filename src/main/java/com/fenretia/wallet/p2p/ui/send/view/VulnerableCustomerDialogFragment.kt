/*
 * Shows the recipient email, the amount and a description in a full-screen details dialog with two
 * buttons. The factory stores the three strings as arguments, and getters read them back when the
 * view is built. Button clicks, and cancelling by back press or an outside tap, are reported to
 * the host activity through DialogActionListener with the code 321. The dialog is then dismissed.
 */
package com.fenretia.wallet.p2p.ui.send.view

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.fenretia.wallet.components.imagewithdescription.ButtonConfig
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.utils.applySystemBarInsets
import databinding.DetailsScreenBinding
import app.dialog.DialogActionListener
import app.resource.ResourceIdsSecondary
import app.res.ids.ResPairHolder

class VulnerableCustomerDialogFragment : DialogFragment() {

    companion object {

        private const val EXTRA_EMAIL = "extra_email"
        private const val EXTRA_AMOUNT = "extra_amount"
        private const val EXTRA_DESCRIPTION = "extra_description"

        /**
         * Every argument is required, because the getters below throw if a key is missing.
         */
        fun newInstance(
            email: String,
            amount: String,
            description: String
        ): VulnerableCustomerDialogFragment = VulnerableCustomerDialogFragment().apply {
            arguments = bundleOf(
                EXTRA_EMAIL to email,
                EXTRA_AMOUNT to amount,
                EXTRA_DESCRIPTION to description
            )
        }

        /**
         * Continue reports onDialogDismissed(321) before dismissing, so the listener is told while
         * the fragment is still attached.
         */
        private fun onContinueClicked(fragment: VulnerableCustomerDialogFragment, view: View) {
            fragment.listener?.onDialogDismissed(321)
            fragment.dismiss()
        }

        /**
         * The secondary button reports onDialogCancelled(321), which is a different callback from
         * the one used for back-press cancellation in onCancel.
         */
        private fun onDismissClicked(fragment: VulnerableCustomerDialogFragment, view: View) {
            fragment.listener?.onDialogCancelled(321)
            fragment.dismiss()
        }
    }

    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: DetailsScreenBinding
    private var listener: DialogActionListener? = null

    override fun getTheme() = ResPairHolder.dialogTheme

    /**
     * The listener is set only when the host activity implements DialogActionListener. Otherwise
     * it stays null and every callback is skipped.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is DialogActionListener) {
            listener = activity as DialogActionListener
        }
    }

    /**
     * Back press or an outside tap reports onDialogClick with the dialog and code 321 before the
     * default cancel handling runs.
     */
    override fun onCancel(dialog: DialogInterface) {
        listener?.onDialogClick(dialog, 321)
        super.onCancel(dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DetailsScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar is made transparent so the content can draw behind it. The insets on the
        // container then keep the views clear of the system bars.
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        val contentLayout = binding.clContainer
        contentLayout.applySystemBarInsets()

        // Each getter reads the arguments on every access. Any missing value makes this call throw
        // IllegalStateException while the view is being created.
        binding.secondDetailsItem.setRightLabel(email)
        binding.firstDetailsItem.setRightLabel(amount)
        binding.imageItem.setDescription(description)

        binding.buttonGroup.setButtonGroupType(buildButtonGroup())
    }


    private val description: String
        get() = arguments?.getString(EXTRA_DESCRIPTION) ?: error("Missing required description argument")

    private val email: String
        get() = arguments?.getString(EXTRA_EMAIL) ?: error("Missing required email argument")

    private val amount: String
        get() = arguments?.getString(EXTRA_AMOUNT) ?: error("Missing required amount argument")

    /**
     * Creates a two button configuration for button group for details screen.
     */
    private fun buildButtonGroup() = ButtonConfig.TwoButtonConfig(
        primaryButtonText = getString(R.string.continue_button),
        primaryListener = { view -> onContinueClicked(this, view) },
        secondaryButtonText = getString(ResourceIdsSecondary.secondaryButtonLabel),
        secondaryListener = { view -> onDismissClicked(this, view) }
    )
}
