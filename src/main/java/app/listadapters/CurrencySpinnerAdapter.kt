/*
 * Feeds period-type models into a material spinner, using each item's label for both the closed
 * view and the drop-down list.
 */
package app.listadapters

import com.fenretia.wallet.gui.legacycomponents.spinner.BaseMaterialSpinnerAdapter
import solsatia.CryptoSolsaTiaPeriodTypeUiModel as PeriodTypeUiModel

internal class CurrencySpinnerAdapter : BaseMaterialSpinnerAdapter<PeriodTypeUiModel>(LabelItemMapper) {

    private object LabelItemMapper : ItemMapper<PeriodTypeUiModel> {

        /**
         * Supplies a zero resource ID for every item.
         */
        override fun getIcon(item: PeriodTypeUiModel): Int = 0

        override fun getViewLabel(item: PeriodTypeUiModel) = item.label

        override fun getDropDownLabel(item: PeriodTypeUiModel) = item.label
    }
}
