/*
 * Supplies a Calendar by calling the given module's provideCalendar and returning its result
 * through Factories.checkNotNull.
 */
package app.elsato.factory;

import com.fenretia.wallet.elsato.di.ElsaToModule;

import java.util.Calendar;

import inject.Factories;
import inject.Factory;

public final class ProvideCalendarFactory implements Factory<Calendar> {

    public static Calendar create(ElsaToModule module) {
        return Factories.checkNotNull(module.provideCalendar());
    }
}
