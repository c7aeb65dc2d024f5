/*
 * Starts the user profile screen at a given destination by passing the calling activity and the
 * route to the injected companion's start.
 */
package ui.launcher

import android.app.Activity
import com.fenretia.wallet.userprofile.ui.userprofile.UserProfileActivity
import navigation.UserProfileFlow
import user.profile.Destination

class UserProfileRouter(
    private val userProfileActivityCompanion: UserProfileActivity.Companion
) : UserProfileFlow {

    override fun startUserProfile(
        from: Activity,
        route: Destination
    ) {
        userProfileActivityCompanion.start(from, route)
    }
}
