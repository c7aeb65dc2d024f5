/*
 * Shows a dashboard preview of recent transactions as a view driven by a presenter: the presenter
 * calls the show and hide methods, and clicks are reported back to it. A skeleton placeholder
 * covers the list until the first data arrives. When the content container is still hidden, the
 * skeleton fades into it before the rows are submitted. Otherwise the rows are submitted at once.
 * After submission, the activity's postponed enter transition starts once the list's item
 * animations end. Errors swap the list for an error card. A retryable error is kept in
 * lastErrorModel and passed back to the presenter on resume.
 */
package com.fenretia.wallet.transactions.ui.dashboardwidget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import annotations.MethodMarker
import app.ui.util.DimensionUtils
import com.fenretia.wallet.gui.utils.ItemAnimatorAndroidHelper
import com.fenretia.wallet.transactions.databinding.FragmentTransactionsWidgetBinding
import com.fenretia.wallet.transactions.ui.alltransactions.AllTransactionsActivity
import com.fenretia.wallet.transactions.ui.transactiondetails.TransactionDetailsActivity
import com.fenretia.wallet.transactions.ui.transactiondetails.model.TransactionDetailsUiModel
import error.ErrorState
import error.ErrorState.BlockingError
import error.ErrorState.RetryableError
import navigation.MoneyTransferLauncher
import resources2.StringIds
import transactions.list.PagingTransactionAdapter
import transactions.ui.dashboardwidget.BaseTransactionsFragment
import transactions.ui.dashboardwidget.TransactionsWidgetActions
import transactions.ui.dashboardwidget.TransactionsWidgetView
import ui.model3.TransactionUiModel

class TransactionsWidgetFragment :
    BaseTransactionsFragment<TransactionsWidgetView, TransactionsWidgetActions, FragmentTransactionsWidgetBinding>(),
    TransactionsWidgetView {

    override val bindingClass: Class<TransactionsWidgetActions> =
        TransactionsWidgetActions::class.java

    override fun createBindingInflater(): (
        inflater: LayoutInflater,
        container: ViewGroup,
        boolean: Boolean
    ) -> FragmentTransactionsWidgetBinding =
        FragmentTransactionsWidgetBinding::inflate

    /**
     * Must be assigned before openTransactionById runs, or reading this lateinit property throws.
     */
    lateinit var moneyTransferFlow: MoneyTransferLauncher

    /**
     * The adapter is created with the fragment. The click lambda reads presenter only when a row
     * is tapped, so presenter need not exist at construction.
     */
    private val transactionsAdapter = PagingTransactionAdapter { transaction ->
        presenter.onTransactionClicked(transaction)
    }

    /**
     * Set only by showRetryableError. It is cleared by showContent, which onPause also calls.
     * showFatalError leaves it untouched.
     */
    private var lastErrorModel: ErrorState? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            skeleton.visibility = View.VISIBLE
            with(rvTransactionsPreview) {
                layoutManager = LinearLayoutManager(context)
                itemAnimator = ItemAnimatorAndroidHelper(
                    addItemDuration = resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
                )
            }
            sectionHeader.setActionClickListener {
                presenter.onAllTransactionsButtonClicked()
            }
            // On recreation the content is shown at once and the skeleton hidden, so a later
            // showTransactions takes the branch without the fade.
            if (savedInstanceState != null) {
                clTransactionsContent.visibility = View.VISIBLE
                skeleton.visibility = View.GONE
            }
        }
    }

    override fun showTransactions(transactions: List<TransactionUiModel>) {
        with(binding) {
            sectionHeader.setButtonText(getString(StringIds.allTransactionsAction))
            cvErrorView.visibility = View.GONE
            rvTransactionsPreview.visibility = View.VISIBLE
            rvTransactionsPreview.adapter = transactionsAdapter
            // Content is already visible after a restore or after an error card, so there is no
            // skeleton to fade and the rows go in directly.
            if (binding.clTransactionsContent.visibility == View.VISIBLE) {
                transactionsAdapter.submitTransactions(transactions)
                startTransitionAfterLayout()
            } else {
                val duration = resources.getInteger(android.R.integer.config_mediumAnimTime)
                // Fade the skeleton out into the content before filling the list
                binding.skeleton.transitionAfterDelay(binding.clTransactionsContent, duration.toLong()) {
                    transactionsAdapter.submitTransactions(transactions)
                    startTransitionAfterLayout()
                }
            }
        }
    }

    /**
     * Starts the activity's postponed enter transition after the list's item animations have
     * finished. If the fragment has no activity by then, nothing is started.
     */
    private fun startTransitionAfterLayout() {
        runAfterItemAnimations(binding.rvTransactionsPreview) {
            activity?.let {
                ActivityCompat.startPostponedEnterTransition(it)
            }
        }
    }

    private fun runAfterItemAnimations(view: RecyclerView, action: () -> Unit) {
        // post defers the check until after the current message, giving the submitted rows a
        // chance to be laid out. isRunning with a listener calls action immediately when no
        // animation is running, and otherwise once all running animations finish.
        view.post {
            val itemAnimator = view.itemAnimator

            if (itemAnimator != null) {
                itemAnimator.isRunning { action() }
            } else {
                action()
            }
        }
    }

    override fun showEmptyState() {
        with(binding) {
            clTransactionsContent.visibility = View.GONE
        }
    }

    override fun showFatalError(errorModel: BlockingError) {
        with(binding) {
            // Clears the header action's label while an error is shown. showTransactions sets it
            // again.
            sectionHeader.setButtonText("")
            clTransactionsContent.visibility = View.VISIBLE
            cvErrorView.visibility = View.VISIBLE
            with(emptyStateImage) {
                setTitle(getString(errorModel.title))
                setSubtitle(getString(errorModel.subTitle))
            }
            btnTryAgain.visibility = View.GONE
            // Changes only the bottom padding, to 16dp, and keeps the other three sides. The
            // try-again button is gone in this state, and showRetryableError does not restore this
            // padding.
            linearContainer.setPadding(
                linearContainer.paddingLeft,
                linearContainer.paddingTop,
                linearContainer.paddingRight,
                DimensionUtils.dpToPx(16)
            )
            rvTransactionsPreview.visibility = View.GONE
        }
    }

    override fun showRetryableError(errorModel: RetryableError) {
        lastErrorModel = errorModel
        with(binding) {
            sectionHeader.setButtonText("")
            clTransactionsContent.visibility = View.VISIBLE
            cvErrorView.visibility = View.VISIBLE
            emptyStateImage.apply {
                setTitle(getString(errorModel.title))
                // A retryable error shows only its title, so a subtitle left over from a fatal
                // error is cleared.
                setSubtitle(null)
            }
            btnTryAgain.apply {
                setFormattedButtonTitle(errorModel.buttonText)
                setOnButtonClickedListener {
                    presenter.onRetryClicked(errorModel)
                }
                visibility = View.VISIBLE
            }
            rvTransactionsPreview.visibility = View.GONE
        }
    }

    override fun showContent() {
        lastErrorModel = null
    }

    override fun showLoading() {
        // The skeleton appears only while the adapter has no rows, so a reload leaves already
        // shown transactions uncovered.
        if (transactionsAdapter.itemCount == 0) {
            binding.skeleton.visibility = View.VISIBLE
        }
    }

    override fun hideProgress() {
        binding.skeleton.visibility = View.GONE
    }

    override fun openAllTransactions(currency: String) {
        val activity = requireActivity()
        AllTransactionsActivity.start(activity)
    }

    override fun showTransactionDetails(transactionDetailsUiModel: TransactionDetailsUiModel) {
        TransactionDetailsActivity.start(
            from = requireContext(),
            transactionDetails = transactionDetailsUiModel
        )
    }

    override fun openTransactionById(transactionId: String) {
        moneyTransferFlow.startTransactionDetails(requireActivity(), transactionId)
    }

    override fun onPause() {
        super.onPause()
        // Forget the remembered error while the screen is not shown
        showContent()
    }

    override fun onResume() {
        super.onResume()
        // Passes the remembered retryable error to the presenter. It is non-null only if
        // showRetryableError ran after creation or after the last onPause, which clears it.
        presenter.retryLoadTransactions(lastErrorModel)
    }

    companion object {
        @MethodMarker
        fun newInstance(): TransactionsWidgetFragment {
            return TransactionsWidgetFragment()
        }
    }
}
