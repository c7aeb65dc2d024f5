/*
 * Hosts the rate-alert flow inside one container, where presenter callbacks swap child screens
 * between the list and create fragments. Back presses either pop the child back stack or pass the
 * cancel to the host. Each back stack change sends the top screen's title to the host. `onAttach`
 * must run first, because it injects the session holder and resolves the host callback. `onCreate`
 * then writes the configuration's key into that shared session, and the key is cleared again when
 * the lifecycle scope's job ends.
 */
package com.fenretia.wallet.ralvilor.ui

import activityresult.getRequiredParcelable
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.auth3.BaseBindingFragment
import app.resources2.ColorResources
import com.fenretia.wallet.components.templates.MessageDialogFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.ralvilor.databinding.FragmentRalviLorBinding
import com.fenretia.wallet.ralvilor.ui.create.RalviLorCreateFragment
import com.fenretia.wallet.ralvilor.ui.list.RalviLorListFragment
import fragmenthost.findHostComponent
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dialog.listener.DialogCancelListener
import dialog.listener.DialogConfirmListener
import kotlinx.coroutines.job
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import app.paymentscreen.BaseMvpScreen
import app.paymentscreen.ConfirmationCallbacks
import app.paymentscreen.PaymentScreenPresenterContract
import app.paymentscreen.PaymentScreenView
import ralvilor.RateAlertConfiguration
import ralvilor.RateAlertFragmentFactory
import valmerel.RalviLorSessionHolder
import app.ralvilor.RalviLorStrings
import app.ui.util.getThemeColor
class RalviLorFragment :
    BaseMvpFragment<PaymentScreenView, PaymentScreenPresenterContract, FragmentRalviLorBinding>(),
    PaymentScreenView,
    ConfirmationCallbacks,
    DialogCancelListener,
    DialogConfirmListener {
    /**
     * Resolved from the host in `onAttach`, and used for cancel, title and currency events, so it
     * must be set before any of those run.
     */
    private lateinit var callback: RateAlertFragmentFactory.RateAlertCallbacks
    /**
     * Injected in `onAttach`; its `selectedKey` is set in `onCreate` and reset to null in
     * `onScopeCompleted`.
     */
    lateinit var ralviLorSession: RalviLorSessionHolder

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentRalviLorBinding =
        FragmentRalviLorBinding::inflate
    override val viewModelClass = PaymentScreenPresenterContract::class.java

    /**
     * Read lazily from the arguments bundle that `newInstance` fills, so the fragment needs those
     * arguments before first use.
     */
    private val configuration: RateAlertConfiguration by lazy { readConfiguration() }

    private fun readConfiguration(): RateAlertConfiguration = arguments.getRequiredParcelable(EXTRA_CONFIGURATION)

    companion object {

        internal const val EXTRA_CONFIGURATION = "EXTRA_CONFIGURATION"
        fun newInstance(configuration: RateAlertConfiguration) =
            RalviLorFragment().apply {
                arguments = bundleOf(EXTRA_CONFIGURATION to configuration)
            }
    }

    private fun FragmentManager.hasFragmentWithTag(tag: String?): Boolean = findFragmentByTag(tag) != null

    // Clears the selected session key once the lifecycle scope is finished
    private fun onScopeCompleted(e: Throwable?) {
        ralviLorSession.selectedKey = null
    }

    private fun FragmentManager.replaceFragment(
        fragment: BaseBindingFragment<*, *, *>,
        tag: String?,
    ) {
        // Each screen is added to the back stack under its own tag, so `showChildFragment` can
        // later find it by tag and pop down to it.
        beginTransaction()
            .replace(viewBinding.fragmentContainer.id, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    private fun showChildFragment(
        fragment: BaseBindingFragment<*, *, *>,
        tag: String? = null,
        forceReload: Boolean = false,
    ) {
        // With a back stack of [list, create]: asking for the list without `forceReload` pops the
        // create entry and leaves the existing list, discarding the passed fragment. With
        // `forceReload`, the tagged entry and everything above it are removed and a fresh instance
        // replaces it. With no matching tag, the fragment is simply pushed.
        when {
            forceReload && childFragmentManager.hasFragmentWithTag(tag) -> {
                childFragmentManager.popBackStack(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                childFragmentManager.replaceFragment(fragment, tag)
            }

            childFragmentManager.hasFragmentWithTag(tag) -> {
                childFragmentManager.popBackStack(tag, 0)
            }

            else ->
                childFragmentManager.replaceFragment(fragment, tag)
        }
    }

    /**
     * Forces a fresh create screen, so it is rebuilt from the configuration instead of reusing an
     * earlier instance.
     */
    override fun showError() {
        val tag =
            RalviLorCreateFragment::class.java.simpleName
        val createRalviLor = RalviLorCreateFragment.newInstance(configuration)
        showChildFragment(createRalviLor, tag, true)
    }

    /**
     * Without forcing, an existing list entry is brought back rather than stacked again.
     */
    override fun hideLoading() {
        val tag =
            RalviLorListFragment::class.java.simpleName
        val ralviLorList = RalviLorListFragment.newInstance()
        showChildFragment(ralviLorList, tag)
    }

    override fun onConfirmClicked() {
        val tag =
            RalviLorCreateFragment::class.java.simpleName
        val createRalviLor = RalviLorCreateFragment.newInstance(configuration)
        showChildFragment(createRalviLor, tag)
    }

    private fun registerBackCallback() {
        // Passing `this` as owner ties the callback to this fragment's lifecycle, so it only acts
        // while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            handleBackPress(this)
        }
    }

    private fun handleBackPress(backCallback: OnBackPressedCallback) {
        // The first child screen is itself a back stack entry, so a count of one means only that
        // screen remains; leaving then goes to the host instead of emptying the container.
        if (childFragmentManager.backStackEntryCount <= 1) {
            callback.onCancel()
        } else {
            childFragmentManager.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any child screen is created, so they see this configuration's key.
        ralviLorSession.selectedKey = configuration.ralviLorRepositoryMultibindingKey
        // The job completes when the lifecycle is destroyed, which clears the key.
        lifecycleScope.coroutineContext.job.invokeOnCompletion { e ->
            onScopeCompleted(e)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // On a fresh start the presenter picks the first screen; after a restore the child
        // fragments come back from saved state, so only the title is re-sent.
        if (savedInstanceState == null) {
            presenter.init()
        } else {
            updateTitle()
        }
        registerBackCallback()
        observeBackStack()
    }

    private val backStackListener = FragmentManager.OnBackStackChangedListener {
        onBackStackChanged()
    }

    private fun observeBackStack() {
        // One listener instance per fragment; removing it first keeps a recreated view from
        // registering it twice.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    private fun updateTitle() {
        // The last entry in `fragments` is taken as the visible screen, and only `BaseMvpScreen`
        // children report a title; their `layoutId()` value is passed to `getString`.
        childFragmentManager.fragments.lastOrNull()?.let {
            if (it is BaseMvpScreen<*, *, *>) {
                callback.onTitleChanged(getString(it.layoutId()))
            }
        }
    }

    private fun onBackStackChanged() {
        updateTitle()
    }

    override fun onAttach(context: Context) {
        // No generated base injects this screen, so the host's fragment component does it here,
        // before the presenter factory and the session are read.
        (FragmentComponentManager(this).generatedComponent() as RalviLorFragmentInjector).injectRalviLorFragment(this)
        super.onAttach(context)
        // Runs after injection and the base attach, and before `onCreate` or any view callback
        // that uses `callback`.
        callback = findHostComponent(
            RateAlertFragmentFactory.RateAlertCallbacks::class,
        )
    }

    override fun showCurrency(currency: String) {
        callback.onCurrencySelected(currency)
    }

    override fun onDismiss() {
        // Both buttons dismiss the dialog and report back to this fragment, which implements the
        // confirm and cancel listeners below; the `dialogId` is 1.
        MessageDialogFragment.Builder(1)
            .withStatusBarColor(
                getThemeColor(
                    requireContext(),
                    ColorResources.statusBarColor,
                ),
            )
            .withTitle(getString(RalviLorStrings.successDialogTitle))
            .withImageId(
                R.drawable.ic_il_success,
            )
            .withPrimaryButtonText(getString(RalviLorStrings.successDialogPrimaryButton))
            .withPrimaryListenerFragment(this)
            .withPrimaryButtonDismissal(true)
            .withSecondaryButtonText(getString(RalviLorStrings.successDialogSecondaryButton))
            .withSecondaryListenerFragment(this)
            .withSecondaryButtonDismissal(true)
            .build()
            .showNow(childFragmentManager, "MessageDialogFragment")
    }

    /**
     * Ignores `dialogId` and hands the result to the presenter.
     */
    override fun onConfirmed(dialogId: Int) {
        presenter.onSkip()
    }

    override fun onCancelled(dialogId: Int) {
        presenter.onRetry()
    }
}
