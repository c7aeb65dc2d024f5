/*
 * Asks Play for an in-app review and, once that request succeeds with a ReviewInfo, launches the
 * review flow on the given activity. Both steps are asynchronous Task callbacks. A failed request,
 * a null ReviewInfo and the flow's result all end silently.
 */
package com.solvibex.skrillpayments.v2.ui.dashboard

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

object ReviewFlowHelper {

    fun requestReview(activity: Activity) {
        // Created from the application context; the activity is needed only later, when launching
        // the flow.
        val reviewManager = ReviewManagerFactory.create(activity.applicationContext)
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            launchReviewFlow(reviewManager, activity, request)
        }
    }

    private fun launchReviewFlow(
        reviewManager: ReviewManager,
        activity: Activity,
        request: Task<ReviewInfo>
    ) {
        // An unsuccessful request stops here with no retry and no error reported.
        if (request.isSuccessful) {
            val reviewInfo = request.result
            reviewInfo?.let {
                reviewManager.launchReviewFlow(activity, it).addOnCompleteListener { flowTask ->
                    onReviewFlowComplete(flowTask)
                }
            }
        }
    }

    private fun onReviewFlowComplete(task: Task<*>) {
        // The outcome of the review flow is not used
    }

}
