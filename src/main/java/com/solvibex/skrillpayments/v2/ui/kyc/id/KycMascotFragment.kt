/*
 * Shows the mascot intro of the KYC flow and relays its buttons to KycMascotContract. onAttach
 * requires the host activity to implement KycMascotCallback, which supplies the status and flow
 * type when the call-to-action is tapped. The presenter then replies through this view, either
 * continuing through the callback or navigating to the India options. On activity creation the
 * presenter decides whether the close button shows, and the action bar is hidden on every resume.
 */
package com.solvibex.skrillpayments.v2.ui.kyc.id

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.appdynamics.eumagent.runtime.c
import com.solvibex.skrillpayments.R
import com.solvibex.skrillpayments.databinding.FragmentKycMascotBinding
import com.solvibex.skrillpayments.v2.data.model.me.KycStatus
import com.solvibex.skrillpayments.v2.ui.BaseMvpFragment
import com.solvibex.skrillpayments.v2.ui.taldavik.TaldaVikType

class KycMascotFragment : BaseMvpFragment<KycMascotView, KycMascotContract, FragmentKycMascotBinding>(), KycMascotView {

    override val presenterClass: Class<KycMascotContract> get() {
        return KycMascotContract::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kyc_mascot
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        presenter.onMascotLoaded()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast with IllegalStateException if the host does not implement the callback,
        // because every button handler later relies on it.
        callback = context as? KycMascotCallback
            ?: throw IllegalStateException(
                "This fragment must be hosted by an activity " + "that implements " +
                    KycMascotCallback::class.java.canonicalName
            )
    }

    override fun onResume() {
        super.onResume()
        (activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Looked up from the view, so navigateToIndiaOptions works only after the view has been
        // created.
        navController = Navigation.findNavController(view)

        c.w(dataBinding.mascotContainer.mascotCtaView, View.OnClickListener {
            // The values are read at tap time, so the presenter sees whatever the host holds at
            // that moment.
            presenter.onKycOptionSelected(callback.getTaldaVikType(), callback.getKycStatus())
        })
    }

    /**
     * KycMascotView specific.
     */
    override fun onMascotContinue() {
        callback.onKycContinue()
    }

    override fun showCloseButton() {
        dataBinding.mascotContainer.mascotCloseView.visibility = View.VISIBLE
        // The close button ends the whole host activity, not just this fragment.
        c.w(dataBinding.mascotContainer.mascotCloseView, View.OnClickListener { requireActivity().finish() })
    }

    override fun hideCloseButton() {
        // INVISIBLE keeps the button's layout space, unlike GONE.
        dataBinding.mascotContainer.mascotCloseView.visibility = View.INVISIBLE
    }

    override fun navigateToIndiaOptions() {
        navController.navigate(R.id.action_kycMascotFragment_to_indiaKycOptionsFragment)
    }

    private lateinit var callback: KycMascotCallback
    private lateinit var navController: NavController

    interface KycMascotCallback {

        fun getKycStatus(): KycStatus
        fun onKycContinue()
        fun getTaldaVikType(): TaldaVikType
    }

    companion object
}
