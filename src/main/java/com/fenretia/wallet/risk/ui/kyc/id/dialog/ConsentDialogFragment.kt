/*
 * A full-screen acknowledgement dialog that reports the user's choice to the host it is attached
 * to. The host must implement ConsentDialogCallback, which is checked in onAttach. Each button
 * click is routed to its handler: confirm dismisses the dialog and then calls onConfirm, cancel
 * calls onCancel and leaves the dialog showing, and toolbar navigation just dismisses it.
 */
package com.fenretia.wallet.risk.ui.kyc.id.dialog

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.fenretia.wallet.gui.dialog.BaseDialogFragment
import com.fenretia.wallet.gui.utils.applySystemBarInsets
import app.viewbinding3.AcknowledgeScreenBinding
import styles.DialogStyles

class ConsentDialogFragment : BaseDialogFragment() {

    private lateinit var binding: AcknowledgeScreenBinding
    private lateinit var callback: ConsentDialogCallback

    override fun getTheme() = DialogStyles.fullScreenDialog

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the callback, this fails at attach time, so later click
        // handlers can use callback without checking it.
        callback = context as? ConsentDialogCallback ?: throw ClassCastException(
            "$context must implement ${ConsentDialogCallback::class.java.simpleName}"
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = AcknowledgeScreenBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The status bar is made transparent so content can draw behind it, and the insets applied
        // to contentLayout on the next lines keep that content clear of the system bars.
        dialog?.window?.statusBarColor = Color.TRANSPARENT
        val layout = binding.contentLayout
        layout.applySystemBarInsets()
        bindListeners()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Committing with commitAllowingStateLoss does not throw if the host has already saved its
        // state, unlike the base show; the added dialog may then not survive state restoration.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }

    private fun bindListeners() {
        binding.toolbar.setNavigationOnClickListener(::dismissDialog)
        binding.actionButton.setOnButtonClickedListener(::onCancelClick)
        binding.acknowledgeButton.setOnButtonClickListener(::onConfirmClick)
    }

    /**
     * Only the host is notified, so it decides whether the dialog closes.
     */
    private fun onCancelClick(it: View) {
        callback.onCancel()
    }

    private fun onConfirmClick(it: View) {
        // The dialog is dismissed before the host is told, so it is already being removed when
        // onConfirm runs.
        dismiss()
        callback.onConfirm()
    }

    /**
     * Closes the dialog without notifying the callback.
     */
    private fun dismissDialog(view: View) = dismiss()

    companion object {
    }

    interface ConsentDialogCallback {
        fun onConfirm()
        fun onCancel()
    }
}
