/*
 * View contract that adds showRentaNex to progress and error display.
 */
package app.rentanex.presenter

import app.auth3.ProgressErrorView

interface RentaNexView: ProgressErrorView {
    fun showRentaNex()
}
