/*
 * Shows a KYC options screen whose layout talks to an ElectronicVerificationContract presenter,
 * and carries out that presenter's view commands: opening a URL in another app, moving to the
 * electronic verification destination, or reporting back to the host activity through Callback.
 * The host must implement Callback by attach time, and navigation works only after the view is
 * created.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.id.idmerit

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.FragmentIndiaKycOptionsBinding
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment

class IndiaKycOptionsFragment :
    BaseMvpFragment<ElectronicVerificationView, ElectronicVerificationContract,
            FragmentIndiaKycOptionsBinding>(),
    ElectronicVerificationView {

    companion object

    override fun getLayoutId(): Int {
        return R.layout.fragment_india_kyc_options
    }

    override val presenterClass: Class<ElectronicVerificationContract> get() {
        return ElectronicVerificationContract::class.java
    }

    private lateinit var navController: NavController
    private lateinit var callback: Callback

    interface Callback {
        fun onKycContinue()
    }

    /**
     * Exposes the presenter to the layout's binding, so the layout's views can call the presenter.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dataBinding.setPresenter(presenter)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast when the host doesn't implement Callback, because notifyCallback relies on
        // callback being set.
        if (context !is Callback) {
            throw IllegalStateException(
                "This fragment must be hosted by an activity that implements " +
                        "${Callback::class.java.canonicalName}"
            )
        }
        callback = context
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navController stays uninitialised until here, so navigateToElectronicVerification before
        // view creation would throw.
        navController = Navigation.findNavController(view)
    }

    override fun notifyCallback() {
        callback.onKycContinue()
    }

    override fun openUrl(url: String) {
        startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
    }

    override fun navigateToElectronicVerification() {
        navController.navigate(R.id.action_indiaKycOptionsFragment_to_electronicVerificationFragment)
    }
}
