/*
 * Base fragment for MVP screens with view binding and a loading dialog. onAttach injects before
 * the base attach. onCreateView fills binding through the subclass's bindingInflater. showDialog
 * and dismissDialog keep one lazily built dialog until it is cleared, and onStop clears it.
 */
package presenter.injection

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.feedback.di.CustomerFeedbackInjector
import app.mvp.MvpFragment
import app.ui.loading.createFragmentLoadingDialog
import com.fenretia.wallet.mvp.PresenterFactory

abstract class BaseFragment2<V : MvpView, P : Any, VB : ViewBinding> : MvpFragment<V, P>(), MvpView {

    private var dialog: AlertDialog? = null

    /**
     * Only assigned in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var binding: VB
        private set

    protected abstract val bindingInflater: (inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean) -> VB

    override fun showDialog() {
        if (null == dialog) {
            dialog = createFragmentLoadingDialog()
        }
        dialog?.show()
    }

    override fun dismissDialog() {
        dialog?.dismiss()
        dialog = null
    }

    override fun getPresenterFactory(): PresenterFactory = injectedPresenterFactory

    override fun onAttach(context: Context) {
        CustomerFeedbackInjector.injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onStop() {
        super.onStop()
        // The dialog goes away whenever the fragment stops, matching the activity base.
        dismissDialog()
    }
}
