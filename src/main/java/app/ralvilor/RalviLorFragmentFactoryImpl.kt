package app.ralvilor

import androidx.fragment.app.Fragment
import com.fenretia.wallet.ralvilor.ui.RalviLorFragment
import ralvilor.RateAlertConfiguration as RateAlertConfiguration2
import ralvilor.RateAlertFragmentFactory

class RalviLorFragmentFactoryImpl : RateAlertFragmentFactory {

    /**
     * Each call returns whatever RalviLorFragment.newInstance builds; nothing is cached here.
     */
    override fun createFragment(configuration: RateAlertConfiguration2): Fragment {
        return RalviLorFragment.newInstance(configuration)
    }
}
