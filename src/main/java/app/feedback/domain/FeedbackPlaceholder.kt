/*
 * Empty class with no members, state or behaviour.
 */
package app.feedback.domain

class FeedbackPlaceholder
