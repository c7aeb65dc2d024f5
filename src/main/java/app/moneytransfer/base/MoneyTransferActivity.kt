/*
 * Base activity for money-transfer screens that implements MoneyTransferView using an assigned
 * launcher and router and ConfigurableDialogFragment. The confirm dialog's OK button calls
 * presenter.onRetry, which in the base presenter calls startFlow here again.
 */
package app.moneytransfer.base

import androidx.annotation.StringRes
import com.fenretia.wallet.base.ui.BaseActivity
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import dialogs.showOkDialog
import navigation.MoneyTransferLauncher
import app.moneytransfer2.MoneyTransferRouter

abstract class MoneyTransferActivity<V : MoneyTransferView, P : MoneyTransferPresenter<V>>
    : BaseActivity<V, P>(), MoneyTransferView {

    /**
     * Both lateinit fields must be assigned before navigateNext or startFlow runs, or reading them
     * throws UninitializedPropertyAccessException.
     */
    lateinit var moneyTransferRouter: MoneyTransferRouter

    lateinit var moneyTransferFlow: MoneyTransferLauncher

    override fun startFlow() {
        moneyTransferFlow.startMoneyTransferFlow(this)
    }

    override fun showConfirmDialog() {
        ConfigurableDialogFragment.showOkDialog(this, supportFragmentManager) {
            presenter.onRetry()
        }
    }

    override fun navigateNext() {
        moneyTransferRouter.openHistory(this)
    }

    override fun showOkDialog(@StringRes titleResId: Int, @StringRes messageResId: Int) =
        ConfigurableDialogFragment.newOkDialogInstance(this, titleResId, messageResId).show(
            supportFragmentManager,
            "ok_dialog"
        )
}
