/*
 * Recipient details view; adds no members to the sender details view.
 */
package app.moneytransfer.hilt

interface RecipientDetailsView : SenderDetailsView
