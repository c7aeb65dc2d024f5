/*
 * Hosts the invite-friends screen as the view half of its presenter pair. Once created it notifies
 * the presenter, which then drives the screen by showing messages as snackbars and toggling the
 * button state.
 */
package com.fenretia.wallet.levels.ui.invitefriends

import android.os.Bundle
import com.fenretia.wallet.levels.ui.common.LevelsBaseActivity
import app.consent2.showSnackbar
class InviteFriendsActivity : LevelsBaseActivity<InviteFriendsContract.InviteFriendsView, InviteFriendsContract.InviteFriendsPresenter>(),
    InviteFriendsContract.InviteFriendsView {

    override val presenterClass: Class<InviteFriendsContract.InviteFriendsPresenter> = InviteFriendsContract.InviteFriendsPresenter::class.java

    override fun showMessage(text: String) {
        showSnackbar(this, text = text)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onViewCreated()
    }

    override fun setButtonEnabled(isEnabled: Boolean) {
        // The binding is inherited from the base activity; the flag goes to the success-state
        // view.
        binding.inviteFriendSuccessState.setIsEnabled(isEnabled)
    }
}
