package maintenance

import app.mvp.MvpPresenter

/**
 * Adds no members and only types the maintenance presenter as an MvpPresenter.
 */
internal interface MaintenanceContract : MvpPresenter
