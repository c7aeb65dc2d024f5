/*
 * Fragment version of MoneyTransferActivity for view-binding screens. It starts the flow, shows
 * dialogs and navigates through the host activity and parentFragmentManager.
 */
package app.moneytransfer.base

import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import app.auth3.BaseBindingFragment
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import dialogs.showOkDialog
import navigation.MoneyTransferLauncher
import app.moneytransfer2.MoneyTransferRouter

abstract class MoneyTransferFragment<V : MoneyTransferView, P : MoneyTransferPresenter<V>, VB : ViewBinding>
    : BaseBindingFragment<V, P, VB>(), MoneyTransferView {

    lateinit var moneyTransferRouter: MoneyTransferRouter

    lateinit var moneyTransferFlow: MoneyTransferLauncher

    override fun startFlow() {
        // requireActivity throws IllegalStateException when the fragment is not attached, so these
        // view calls only work while it is attached.
        moneyTransferFlow.startMoneyTransferFlow((requireActivity()))
    }

    override fun showConfirmDialog() {
        ConfigurableDialogFragment.showOkDialog(requireActivity(), parentFragmentManager) {
            presenter.onRetry()
        }
    }

    override fun navigateNext() {
        moneyTransferRouter.openHistory(requireActivity())
    }

    /**
     * Shown under the tag ok_dialog in the fragment manager that hosts this fragment.
     */
    override fun showOkDialog(@StringRes titleResId: Int, @StringRes messageResId: Int) =
        ConfigurableDialogFragment.newOkDialogInstance(requireContext(), titleResId, messageResId).show(
            parentFragmentManager,
            "ok_dialog"
        )
}
