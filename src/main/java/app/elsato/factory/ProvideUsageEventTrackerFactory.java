/*
 * Creates a MatchScreen by giving Resources and an ElsaToUsageEventInteractor to the module's
 * provideUsageEventTracker; the result passes through Factories.checkNotNull, and every call
 * invokes the module afresh.
 */
package app.elsato.factory;

import android.content.res.Resources;

import app.elsato.shared.MatchScreen;

import com.fenretia.wallet.elsato.di.ElsaToModule;
import com.fenretia.wallet.elsato.domain.interactor.ElsaToUsageEventInteractor;

import inject.Factories;
import inject.Factory;

public final class ProvideUsageEventTrackerFactory implements Factory<MatchScreen> {

    public static MatchScreen create(ElsaToModule module, Resources resources, ElsaToUsageEventInteractor usageEventInteractor) {
        return Factories.checkNotNull(module.provideUsageEventTracker(resources, usageEventInteractor));
    }
}
