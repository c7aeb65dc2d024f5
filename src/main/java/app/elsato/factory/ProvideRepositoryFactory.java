/*
 * Returns the DeviceTimeZoneProvider that the module's provideCache yields, after passing it
 * through Factories.checkNotNull; no arguments besides the module are needed.
 */
package app.elsato.factory;

import app.matches.DeviceTimeZoneProvider;

import com.fenretia.wallet.elsato.di.ElsaToModule;

import inject.Factories;
import inject.Factory;

public final class ProvideRepositoryFactory implements Factory<DeviceTimeZoneProvider> {

    public static DeviceTimeZoneProvider create(ElsaToModule module) {
        return Factories.checkNotNull(module.provideCache());
    }
}
