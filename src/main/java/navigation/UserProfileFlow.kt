package navigation

import android.app.Activity
import user.profile.Destination

/**
 * Opens the user profile (account menu) screen, on its main page unless a route is given.
 * Implemented by ui.launcher.UserProfileRouter.
 */
interface UserProfileFlow {
    fun startUserProfile(from: Activity, route: Destination = Destination.MainDestination)
}
