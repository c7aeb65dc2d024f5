package app.feedback.di

import javax.inject.Scope

/**
 * Scope of the customer feedback component: one instance of each scoped binding per component.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class FeedbackScope
