/*
 * Empty singleton that serves as the receiver for the firebaseApp extension.
 */
package app.firebase

object FirebaseReceiver
