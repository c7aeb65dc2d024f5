/*
 * Shows one money-transfer limit on a page. newInstance stores a MoneyTransferLimitUiModel in the
 * fragment's argument bundle, and onViewCreated reads it back and passes it to bindLimit, which
 * fills the progress bar, title and disclaimer from it. Keeping the model in arguments rather than
 * in a field lets it be read again when the system recreates the fragment.
 */
package com.fenretia.wallet.moneytransfer.ui.limits

import activityresult.getRequiredParcelable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.moneytransfer.base.MoneyTransferView
import com.fenretia.wallet.components.progressbar.TitledProgressBarView
import com.fenretia.wallet.moneytransfer.databinding.FragmentMoneyTransferLimitBinding

class MoneyTransferLimitFragment :
    MoneyTransferLimitCydeTo<MoneyTransferView, MoneyTransferLimitFragmentView, FragmentMoneyTransferLimitBinding>(),
    MoneyTransferView {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentMoneyTransferLimitBinding =
        FragmentMoneyTransferLimitBinding::inflate

    override val presenterClass = MoneyTransferLimitFragmentView::class.java

    /**
     * Every value arrives already formatted as text; only progress is numeric and goes straight to
     * setProgressPercentage.
     */
    private fun TitledProgressBarView.bindProgressBar(limitModelUi: MoneyTransferLimitUiModel) {
        setStartTopText(limitModelUi.totalLimit)
        setStartBottomText(limitModelUi.usedLimit)
        setEndBottomText(limitModelUi.leftLimit)
        setProgressPercentage(limitModelUi.progress)
    }

    private fun bindLimit(limitModelUi: MoneyTransferLimitUiModel) =
        with(viewBinding) {
            tpbProgress.bindProgressBar(limitModelUi)
            titleView.text = limitModelUi.descriptionText
            disclaimerView.setText(limitModelUi.infoText)
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws IllegalStateException if the fragment was built without newInstance and so has no
        // arguments.
        val limitModel = checkNotNull(arguments) { "Fragment started without arguments! Did you use newInstance()?" }
            .getRequiredParcelable<MoneyTransferLimitUiModel>(
                ARGUMENT_LIMIT_MODEL,
                "Fragment started without limit model as argument!"
            )

        bindLimit(limitModel)
    }

    companion object {
        private const val ARGUMENT_LIMIT_MODEL = "ARGUMENT_LIMIT_MODEL"

        /**
         * ARGUMENT_LIMIT_MODEL is private, so this is the only way to supply the model that
         * onViewCreated requires.
         */
        fun newInstance(moneyTransferLimitUiModel: MoneyTransferLimitUiModel): MoneyTransferLimitFragment {
            val args = Bundle()
            args.putParcelable(ARGUMENT_LIMIT_MODEL, moneyTransferLimitUiModel)

            val fragment = MoneyTransferLimitFragment()
            fragment.arguments = args

            return fragment
        }
    }
}
