/*
 * Base for MVP fragments that inflate a view binding and report progress, network, session and
 * account states as dialogs. onCreateView builds the binding from the inflater chain, and every
 * binding accessor reads that one field, so they work only after onCreateView has run. Progress
 * and most error dialogs go in the child fragment manager and are looked up by tag first, so a
 * repeat call while one is present adds nothing. Stopping the fragment dismisses only the
 * expired-credentials dialog.
 */
package app.auth3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import app.mvp.MvpFragment
import com.fenretia.wallet.gui.components.R
import com.fenretia.wallet.gui.dialog.ConfigurableDialogFragment
import com.fenretia.wallet.gui.dialog.ProgressDialogFragment
import com.fenretia.wallet.mvp.PresenterFactory

/**
 * Generic base fragment class that inflates its [ViewBinding]
 * through [createViewBindingInflater], the [ViewBinding] class being passed
 * as a generic parameter.
 *
 * This class is an MVP fragment that provides [showProgress], [hideProgress],
 * [showTimeout], [showNoNetwork] and [showCredentialsExpired] methods.
 *
 * To create a Fragment using view Binding a class
 * must be created extending this class and the type of View
 * Binding class must be passed as a generic parameter.
 *
 * Override [createViewBindingInflater] (or [bindingInflater])
 * and you can access binding by [getViewBinding]
 */

abstract class BaseBindingFragment<V : ProgressErrorView, P : Any, VB : ViewBinding> : MvpFragment<V, P>(),
    ProgressErrorView,
    AccountStatusView {
    
    /**
     * Set only in onCreateView; reading it earlier throws UninitializedPropertyAccessException,
     * which hasBinding lets callers check for first.
     */
    private lateinit var binding: VB
    
    override fun getPresenterFactory(): PresenterFactory = injectedPresenterFactory

    protected fun hasBinding(): Boolean = ::binding.isInitialized

    override fun showProgress() {
        // showNow commits at once, so the tag lookup in a second call right after this one already
        // finds the dialog and no second spinner is added.
        if (findProgressDialog() == null) {
            val progressDialog = ProgressDialogFragment.newInstance()
            progressDialog.showNow(childFragmentManager, PROGRESS_DIALOG)
        }
    }

    override fun hideProgress() {
        // Does nothing when no progress dialog is present, so it may be called without a matching
        // showProgress.
        findProgressDialog()?.dismiss()
    }

    private fun findProgressDialog() =
        childFragmentManager.findFragmentByTag(PROGRESS_DIALOG) as ProgressDialogFragment?

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val parent = activity
        // The toolbar's up item is handled as a back press and reported consumed; any other item,
        // or no attached activity, goes to the superclass.
        if (parent != null && item.itemId == android.R.id.home) {
            parent.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    protected fun getViewBinding(): VB {
        return binding
    }

    // The same binding under the other names the screens read it by.
    protected val viewBinding: VB @JvmName("viewBindingProperty") get() = binding

    protected fun viewBinding(): VB = binding

    protected fun requireBinding(): VB = binding

    /**
     * True when the child fragment manager holds no fragment under this tag; this guards against
     * duplicates only if the dialog helper adds its dialog under the same tag.
     */
    private fun isDialogNotShown(tag: String): Boolean {
        return childFragmentManager.findFragmentByTag(tag) == null
    }

    override fun showTimeout() {
        if (isDialogNotShown(DIALOG_TIMEOUT)) {
            ConfigurableDialogFragment.showTimeoutDialog(
                requireActivity(), childFragmentManager, null
            )
        }
    }

    override fun showNoNetwork() {
        if (isDialogNotShown(DIALOG_NO_NETWORK)) {
            ConfigurableDialogFragment.showNoInternetConnectionDialog(
                requireActivity(), childFragmentManager, null
            )
        }
    }

    override fun showCredentialsExpired() {
        if (isDialogNotShown(DIALOG_EXPIRED_CREDENTIALS)) {
            ConfigurableDialogFragment.showCredentialsExpiredDialog(
                requireActivity(),
                childFragmentManager,
                "com.solvibex.skrillpayments.USER_CREDENTIALS_EXPIRED"
            )
        }
    }

    override fun onStop() {
        // The other dialogs are left in the child fragment manager when the fragment stops.
        super.onStop()
        (childFragmentManager.findFragmentByTag(DIALOG_EXPIRED_CREDENTIALS) as? ConfigurableDialogFragment)?.dismiss()
    }
    
    override fun showSessionExpired() {
        // Check if there's already a session expired dialog being shown
        if (isDialogNotShown(DIALOG_SESSION_EXPIRED)) {
            ConfigurableDialogFragment.showSessionExpiredDialog(
                requireActivity(),
                childFragmentManager,
                "com.solvibex.skrillpayments.USER_CREDENTIALS_EXPIRED"
            )
        }
    }

    override fun showGeneralError() {
        if (isDialogNotShown(DIALOG_GENERAL_ERROR)) {
            ConfigurableDialogFragment.showGeneralErrorDialog(
                requireActivity(), childFragmentManager, null
            )
        }
    }

    override fun showAccountTerminated() {
        if (isDialogNotShown(DIALOG_TERMINATED_ACCOUNT)) {
            ConfigurableDialogFragment.showTerminatedAccountDialog(requireContext(), childFragmentManager)
        }
    }

    override fun showAccountLocked() {
        if (isDialogNotShown(DIALOG_LOCKED_ACCOUNT)) {
            // This dialog is built here and shown under DIALOG_LOCKED_ACCOUNT, so the tag check
            // above matches the dialog it guards.
            ConfigurableDialogFragment.newLockedAccountDialogInstance(
                requireContext(),
                "https://www.wallet.example/en/support#/path/1048967012/Contact-us.htm"
            ).show(childFragmentManager, DIALOG_LOCKED_ACCOUNT)
        }
    }
    
    override fun showResilienceAlert() {
        // Shown on every call with no tag check, and in the activity's fragment manager rather
        // than this fragment's child manager.
        ConfigurableDialogFragment.newOkDialogInstance(
            requireActivity(),
            R.string.resilience_alert_title,
            R.string.resilience_alert_message,
        ).show(
            requireActivity().supportFragmentManager,
            DIALOG_OK
        )
    }

    fun setupToolbar(toolbar: Toolbar, title: String, includeBackButton: Boolean) {
        val activity = activity
        // Outside an AppCompatActivity nothing is set up. The navigation click always goes to back
        // press; includeBackButton only decides whether the up icon is shown.
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(toolbar)
            toolbar.setNavigationOnClickListener {
                activity.onBackPressed()
            }
            activity.supportActionBar?.setDisplayHomeAsUpEnabled(includeBackButton)
            activity.supportActionBar?.setTitle(title)
        }
    }

    /**
     * Subclasses give their binding's inflate function under one of these names (most as
     * [bindingInflater]); the one a subclass does not override reads the next.
     */
    protected open fun createViewBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> VB = bindingInflater

    protected open val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB get() = inflater

    protected open val inflater: (LayoutInflater, ViewGroup?, Boolean) -> VB get() = viewBindingInflater

    /**
     * End of the chain: if a subclass overrides none of the inflater members, onCreateView throws
     * here with the subclass's class name.
     */
    protected open val viewBindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> VB
        get() = throw IllegalStateException("${javaClass.name} gives no binding inflater")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = null.also {
        // Attach is false so the root is not added to container here; the fragment manager adds
        // the returned root itself. The binding is stored before getViewBinding reads it for the
        // return value.
        binding = createViewBindingInflater()(inflater, container, false)
    }.run { getViewBinding().root }

    companion object {
        /**
         * Tags under which dialogs are looked up in the child fragment manager to keep each one
         * from being shown twice.
         */
        private const val PROGRESS_DIALOG = "progress_dialog"
        private const val DIALOG_EXPIRED_CREDENTIALS = "expired_credentials_dialog"
        private const val DIALOG_NO_NETWORK = "no_network_dialog"
        private const val DIALOG_GENERAL_ERROR = "general_error_dialog"
        private const val DIALOG_TIMEOUT = "timeout_dialog"
        private const val DIALOG_SESSION_EXPIRED = "session_expired_dialog"
        private const val DIALOG_TERMINATED_ACCOUNT = "terminated_account_dialog"
        private const val DIALOG_OK = "ok_dialog"
        private const val DIALOG_LOCKED_ACCOUNT = "locked_account_dialog"
    }
}
