/*
 * Hosts the money transfer payment step, showing a looping loading animation while the presenter
 * drives navigation to status screens or to challenges launched for result. The transfer data and
 * any 3DS send result survive recreation through saved state. Both are handed to the presenter
 * with every activity result. Back presses also go to the presenter. The presenter is initialized
 * in onCreate only after the data has been read, since its later callbacks receive that data back.
 */
package com.fenretia.wallet.moneytransfer.ui.payment

import activityresult.bindContentView
import activityresult.getRequiredParcelable
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.addCallback
import androidx.annotation.RawRes
import androidx.core.os.BundleCompat
import annotations.MethodMarker
import app.moneytransfer.model.Discount
import app.moneytransfer.model.Redirection2
import app.moneytransfer.model.SendDirectResult
import app.moneytransfer.payments.ResolutionRequiredException
import app.auth3.NextStep
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.fenretia.wallet.moneytransfer.R
import com.fenretia.wallet.moneytransfer.api.model.MoneyTransferData
import com.fenretia.wallet.moneytransfer.databinding.ActivityMoneyTransferPaymentBinding
import com.fenretia.wallet.moneytransfer.ui.payment.alternative.MoneyTransferAlternativePaymentRedirectionActivity
import com.fenretia.wallet.moneytransfer.ui.payment.challenge.MoneyTransferDateOfBirthActivity
import com.fenretia.wallet.moneytransfer.ui.payment.consentwarining.ConsentWarningActivity
import com.fenretia.wallet.moneytransfer.ui.payment.status.MoneyTransferStatusActivity
import consent.ui.ConsentWarningUiModel
import kotlin.jvm.internal.Ref

class MoneyTransferPaymentActivity :
        MoneyTransferPaymentHiltActivity<PaymentView, PaymentPresenterContract>(), PaymentView {

    companion object {
        /**
         * Used both as the intent extra key and as the saved-state key, so onCreate reads the data
         * from either place under the same name.
         */
        private const val EXTRA_MONEY_TRANSFER_DATA = "EXTRA_MONEY_TRANSFER_DATA"
        /**
         * Only written to saved state; it never appears in the launching intent.
         */
        private const val EXTRA_SEND_DIRECT_RESULT = "EXTRA_SEND_DIRECT_RESULT"

        /**
         * Puts the extra that onCreate requires; starting this activity without it makes onCreate
         * throw.
         */
        @MethodMarker
        fun start(from: Activity, moneyTransferData: MoneyTransferData) {
            val intent = Intent(from, MoneyTransferPaymentActivity::class.java)
            intent.putExtra(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
            from.startActivity(intent)
        }
    }

    private lateinit var dataBinding: ActivityMoneyTransferPaymentBinding

    override val presenterClass = PaymentPresenterContract::class.java
    /**
     * Set in onCreate and replaced by openConsentWarning; passed back to the presenter on every
     * activity result and on a failed 3DS launch.
     */
    private lateinit var moneyTransferData: MoneyTransferData
    /**
     * Null until a 3DS challenge is launched or restored from saved state; handed to the presenter
     * with each activity result.
     */
    private var sendDirectResult: SendDirectResult? = null


    /**
     * With this callback enabled, back presses no longer finish the activity by default; the
     * presenter decides what happens.
     */
    private fun registerBackCallback() {
        onBackPressedDispatcher.addCallback(this) {
            presenter.onBackPressed()
        }
    }

    /**
     * Once the currently shown animation ends, switches to [animationResId] and plays it
     * [repeatCountValue] more times.
     */
    private fun LottieAnimationView.continueWithAnimation(@RawRes animationResId: Int, repeatCountValue: Int) {
        // Filled by the asynchronous load; if the current animation ends first, the element is
        // still null and the listener loads the raw resource directly instead.
        val composition = Ref.ObjectRef<LottieComposition?>()
        LottieCompositionFactory.fromRawRes(context, animationResId).addListener { composition.element = it }
        addAnimatorListener(AnimationEndListener(composition, this, animationResId, repeatCountValue))
    }

    override fun showCanceled(moneyTransferData: MoneyTransferData) =
        MoneyTransferStatusActivity.startForStatusCanceled(this, moneyTransferData)

    override fun showPending(moneyTransferData: MoneyTransferData) =
        MoneyTransferStatusActivity.startForStatusPending(this, moneyTransferData)

    override fun showVerificationPending(moneyTransferData: MoneyTransferData) =
        MoneyTransferStatusActivity.startForStatusVerificationPending(this, moneyTransferData)

    override fun showVerificationPendingHighRisk(moneyTransferData: MoneyTransferData) =
        MoneyTransferStatusActivity.startForStatusVerificationPendingHighRisk(this, moneyTransferData)

    override fun showNotFunded(moneyTransferData: MoneyTransferData) =
        MoneyTransferStatusActivity.startForStatusNotFunded(this, moneyTransferData)

    override fun showAccertifyDeny(moneyTransferData: MoneyTransferData) =
        MoneyTransferStatusActivity.startForStatusAccertifyDeny(this, moneyTransferData)

    override fun showSuccess(moneyTransferData: MoneyTransferData, discount: Discount?) =
        MoneyTransferStatusActivity.startForStatusSuccess(this, moneyTransferData, discount)

    override fun openConsentWarning(
        model: ConsentWarningUiModel,
        moneyTransferData: MoneyTransferData,
        requestCode: Int
    ) {
        // Keeps the latest data so the consent screen's result reaches the presenter together with
        // it.
        this.moneyTransferData = moneyTransferData
        ConsentWarningActivity.startForResult(this, model, requestCode)
    }

    override fun openAlternativePaymentRedirection(
        redirection: Redirection2,
        paymentMethod: String,
        requestCode: Int
    ) = MoneyTransferAlternativePaymentRedirectionActivity.startForResult(
        this,
        redirection,
        requestCode
    )

    override fun showFailed(moneyTransferData: MoneyTransferData) =
        MoneyTransferStatusActivity.startForStatusFailed(this, moneyTransferData)

    override fun showAwaitingPayment(moneyTransferData: MoneyTransferData) =
        MoneyTransferStatusActivity.startForStatusAwaitingPayment(this, moneyTransferData)

    override fun start3dsChallenge(s3dChallenge: ResolutionRequiredException, requestCode: Int) {
        try {
            // Stored before launching so that onActivityResult, even after recreation through
            // saved state, can pass it to the presenter.
            sendDirectResult = s3dChallenge.sendDirectResult
            s3dChallenge.launchResolution(this, requestCode)
        } catch (exception: IntentSender.SendIntentException) {
            // The launch failure is reported to the presenter in place of a result; the exception
            // itself is not passed on.
            presenter.onIntentSendFailed(moneyTransferData)
        }
    }

    override fun openDateOfBirthChallenge(requestCode: Int) =
        MoneyTransferDateOfBirthActivity.startForResult(this, requestCode)

    override fun showDeclinedByCardIssuer(moneyTransferData: MoneyTransferData) =
        MoneyTransferStatusActivity.startForStatusDeclinedByCardIssuer(this, moneyTransferData)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for every request code go to the presenter, which tells the challenges apart by
        // requestCode.
        presenter.onChallengeResult(requestCode, resultCode, data, moneyTransferData, sendDirectResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        dataBinding = bindContentView(ActivityMoneyTransferPaymentBinding::inflate)
        // Saved state wins over the intent, so data replaced by openConsentWarning survives
        // recreation; on first creation, missing extras make checkNotNull throw
        // IllegalStateException.
        moneyTransferData = savedInstanceState?.let {
            BundleCompat.getParcelable(it, EXTRA_MONEY_TRANSFER_DATA, MoneyTransferData::class.java)
        } ?: checkNotNull(intent.extras) {
            "Activity started without needed arguments. Did you use newInstance()?"
        }.getRequiredParcelable(
            key = EXTRA_MONEY_TRANSFER_DATA,
            illegalStateExceptionMessage = "Activity started without needed arguments. Did you use newInstance()?"
        )
        // Null on first creation and whenever no 3DS result had been saved.
        sendDirectResult = savedInstanceState?.let {
            BundleCompat.getParcelable(it, EXTRA_SEND_DIRECT_RESULT, SendDirectResult::class.java)
        }
        // True only when the activity is being recreated from saved state.
        presenter.initialize(savedInstanceState != null, moneyTransferData)
        // A repeat count of -1 is Lottie's infinite repeat, so once the view's current animation
        // ends, the loading animation loops.
        dataBinding.ivPayment.continueWithAnimation(R.raw.loading, -1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same keys read in onCreate; a null sendDirectResult is stored as null.
        outState.putParcelable(EXTRA_MONEY_TRANSFER_DATA, moneyTransferData)
        outState.putParcelable(EXTRA_SEND_DIRECT_RESULT, sendDirectResult)
    }

    /**
     * Always the dashboard, whatever the payment outcome.
     */
    val exitAction: NextStep
        get() = NextStep.OPEN_DASHBOARD
}
