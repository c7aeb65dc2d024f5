/*
 * Shows a rating screen for a customer-feedback survey and forwards the user's choice to a
 * SurveyRatingListener presenter. Both CustomerSatisfactionMetrics and SurveyInfo arrive through
 * the newInstance arguments. They are read back in onViewCreated, from saved state after
 * recreation, and written out again on each onSaveInstanceState. After restoring them the fragment
 * builds the rating list and hands the metrics to the presenter, which calls back showSurvey and
 * showRatingsViewMargin. A tapped rating goes to submitRating together with surveyInfo, and
 * messages are passed to the host through FragmentCallback.
 */
package com.fenretia.wallet.customerfeedback.internal.ui.rate

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import presenter.injection.BaseFragment2 as BaseFragment
import com.google.android.flexbox.FlexboxLayoutManager
import com.fenretia.wallet.customerfeedback.CustomerFeedbackSdk
import com.fenretia.wallet.customerfeedback.databinding.CfbFragmentCustomerFeedbackRateBinding
import com.fenretia.wallet.customerfeedback.internal.ui.rate.adapter.RatingAdapter
import app.survey3.SurveyRatingListener
import app.survey3.SurveyView
import app.feedback.domain.CustomerSatisfactionMetrics
import app.feedback.domain.Dimens
import app.feedback.domain.SurveyInfo
import app.messages2.MessageUiModel
import app.survey4.RatingLayout
import app.survey4.SurveyUiModel

class CustomerFeedbackRateFragment :
    BaseFragment<SurveyView, SurveyRatingListener, CfbFragmentCustomerFeedbackRateBinding>(),
    SurveyView {

    companion object {

        private const val KEY_CUSTOMER_SATISFACTION_METRICS = "KEY_CUSTOMER_SATISFACTION_METRICS"
        private const val KEY_SURVEY_INFO = "KEY_SURVEY_INFO"

        /**
         * Stores both values as parcelables under the companion keys, which restoreState reads
         * back. A fragment created without this factory therefore fails with IllegalStateException
         * once its view is created.
         */
        fun newInstance(
            customerSatisfactionMetrics: CustomerSatisfactionMetrics,
            surveyInfo: SurveyInfo
        ): CustomerFeedbackRateFragment {
            return CustomerFeedbackRateFragment().apply {
                arguments = bundleOf(
                    KEY_CUSTOMER_SATISFACTION_METRICS to customerSatisfactionMetrics,
                    KEY_SURVEY_INFO to surveyInfo
                )
            }
        }
    }

    override val bindingInflater: (inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) -> CfbFragmentCustomerFeedbackRateBinding =
        CfbFragmentCustomerFeedbackRateBinding::inflate

    override val presenterClass: Class<SurveyRatingListener> = SurveyRatingListener::class.java
    private lateinit var ratingAdapter: RatingAdapter
    private lateinit var customerSatisfactionMetrics: CustomerSatisfactionMetrics
    private lateinit var surveyInfo: SurveyInfo

    private lateinit var callback: FragmentCallback

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host context must implement FragmentCallback, or this cast throws ClassCastException
        // on attach. showMessage is the only user of the stored callback.
        callback = context as FragmentCallback
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reads the lateinit fields that restoreState sets, so it relies on the view having been
        // created. Saving them here lets restoreState prefer this bundle over the arguments after
        // recreation.
        outState.putParcelable(KEY_CUSTOMER_SATISFACTION_METRICS, customerSatisfactionMetrics)
        outState.putParcelable(KEY_SURVEY_INFO, surveyInfo)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. Both fields must be set before the adapter and presenter use them,
        // and the adapter must exist before the presenter call below leads to showSurvey, which
        // fills it.
        restoreState(savedInstanceState)
        setupRecyclerView()
        presenter.submitSatisfactionMetrics(customerSatisfactionMetrics)
    }

    private fun setupRecyclerView() {
        // Each tapped rating is submitted together with the current surveyInfo.
        ratingAdapter = RatingAdapter { rating ->
            presenter.submitRating(rating, surveyInfo)
        }
        binding.ratingList.apply {
            // Stops the list from splitting multi-touch events across children, so two rating
            // items cannot receive taps at the same time.
            isMotionEventSplittingEnabled = false
            // Row direction with wrapping
            layoutManager =
                FlexboxLayoutManager(requireContext(), 0, 1).apply {
                    setJustifyContent(2)
                }
            adapter = ratingAdapter
        }
    }

    private fun restoreState(savedInstanceState: Bundle?) {
        // Saved state takes priority over arguments. A non-null bundle that lacks either key
        // throws instead of falling back to the arguments.
        if (savedInstanceState != null) {
            // API 33 and above use the class-typed getParcelable, while older releases use the
            // deprecated untyped overload. A null result from either path ends in
            // IllegalStateException.
            customerSatisfactionMetrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    KEY_CUSTOMER_SATISFACTION_METRICS,
                    CustomerSatisfactionMetrics::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable(KEY_CUSTOMER_SATISFACTION_METRICS)
            } ?: throw IllegalStateException("Missing mandatory extra!")

            surveyInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelable(
                    KEY_SURVEY_INFO,
                    SurveyInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelable(KEY_SURVEY_INFO)
            } ?: throw IllegalStateException("Missing mandatory extra!")
        } else {
            // On first creation, a missing arguments bundle and a missing key both yield null
            // here, so either one throws.
            customerSatisfactionMetrics = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    KEY_CUSTOMER_SATISFACTION_METRICS,
                    CustomerSatisfactionMetrics::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(KEY_CUSTOMER_SATISFACTION_METRICS)
            } ?: throw IllegalStateException("Missing mandatory extra!")
            surveyInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(
                    KEY_SURVEY_INFO,
                    SurveyInfo::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                arguments?.getParcelable(KEY_SURVEY_INFO)
            } ?: throw IllegalStateException("Missing mandatory extra!")
        }
    }

    override fun showMessage(messageUiModel: MessageUiModel) {
        callback.deliverMessage(messageUiModel)
    }

    override fun dismiss() {
        // Finishes the whole host activity, not just this fragment. The presenter calls this after
        // a failed submission.
        requireActivity().finish()
    }

    override fun showRatingsViewMargin(ratingsViewMargin: RatingLayout) {
        // For example, when the presenter picks MULTIPLE_ROW because there are more than five
        // ratings, the left and right margins come from Dimens.multipleRowMargin. Top and bottom
        // always use Dimens.verticalMargin.
        val horizontalMargin = when (ratingsViewMargin) {
            RatingLayout.MULTIPLE_ROW -> {
                resources.getDimensionPixelSize(Dimens.multipleRowMargin)
            }
            RatingLayout.SINGLE_ROW -> {
                resources.getDimensionPixelSize(Dimens.singleRowMargin)
            }
        }
        val verticalMargin = resources.getDimensionPixelSize(Dimens.verticalMargin)
        val params = binding.ratingList.layoutParams
        // Margins are applied only when the list has FrameLayout layout params; any other params
        // type leaves the list unchanged.
        if (params is FrameLayout.LayoutParams) {
            params.setMargins(
                horizontalMargin,
                verticalMargin,
                horizontalMargin,
                verticalMargin
            )
        }
    }

    override fun showSurvey(survey: SurveyUiModel) {
        // The screen icon comes from the SDK-wide resource config rather than from the survey
        // model.
        val defaultResourceConfig = CustomerFeedbackSdk.getInstance().getResourceConfig()
        with(binding) {
            imageWithDescription.setImage(defaultResourceConfig.screenIcon)
            imageWithDescription.setTitle(survey.question)
            negativeRateText.text = survey.negativeRateText
            positiveRateText.text = survey.positiveRateText
            // Needs ratingAdapter, which setupRecyclerView creates before the presenter can
            // trigger this call.
            ratingAdapter.setRatings(survey.ratings)
        }
    }

    /**
     * Implemented by the host context, as the cast in onAttach requires, to receive result
     * messages.
     */
    interface FragmentCallback {
        fun deliverMessage(messageUiModel: MessageUiModel)
    }
}
