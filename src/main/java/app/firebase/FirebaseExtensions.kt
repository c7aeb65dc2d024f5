/*
 * Exposes the default FirebaseApp through an extension on FirebaseReceiver.
 */
package app.firebase

import com.google.firebase.FirebaseApp

fun FirebaseReceiver.firebaseApp(): FirebaseApp {
    val app = FirebaseApp.getInstance()
    return app
}
