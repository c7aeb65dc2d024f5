/*
 * Dagger component for the customer feedback screens, built with the application context. It fills
 * the injected fields of one activity and two fragments and exposes the scoped survey launcher and
 * displayer.
 */
package app.feedback.di

import android.content.Context
import app.feedback.domain.SurveyDisplayer
import app.feedback.domain.SurveyLauncher
import com.fenretia.wallet.customerfeedback.ui.CustomerFeedbackActivity
import com.fenretia.wallet.customerfeedback.internal.ui.message.CustomerFeedbackMessageFragment
import com.fenretia.wallet.customerfeedback.internal.ui.rate.CustomerFeedbackRateFragment
import dagger.BindsInstance
import dagger.Component

/**
 * This interface is used by Dagger to generate the dependency graph class.
 */
@FeedbackScope
@Component(modules = [CustomerFeedbackModule::class])
interface CustomerFeedbackComponent {

    @Component.Builder
    interface Builder {

        /**
         * The bound Context is what module providers receive when they ask for a Context, such as
         * the preferences data store.
         */
        @BindsInstance
        fun setApplicationContext(applicationContext: Context): Builder

        fun build(): CustomerFeedbackComponent
    }

    fun injectActivity(activity: CustomerFeedbackActivity)

    fun injectRateFragment(fragment: CustomerFeedbackRateFragment)

    fun injectMessageFragment(fragment: CustomerFeedbackMessageFragment)

    /**
     * Both objects are FeedbackScope providers, so repeated calls on one component return the same
     * instances.
     */
    fun getFeedbackRepository(): SurveyLauncher
    fun getFeedbackStore(): SurveyDisplayer
}
