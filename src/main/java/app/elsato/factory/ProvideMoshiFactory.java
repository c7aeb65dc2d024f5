/*
 * Produces the Moshi instance by handing the caller's Moshi.Builder to the module's provideMoshi,
 * passing the result through Factories.checkNotNull.
 */
package app.elsato.factory;

import com.fenretia.wallet.elsato.di.ElsaToModule;

import com.squareup.moshi.Moshi;

import inject.Factories;
import inject.Factory;

public final class ProvideMoshiFactory implements Factory<Moshi> {

    public static Moshi create(ElsaToModule module, Moshi.Builder moshiBuilder) {
        return Factories.checkNotNull(module.provideMoshi(moshiBuilder));
    }
}
