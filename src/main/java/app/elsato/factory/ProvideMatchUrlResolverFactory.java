/*
 * Builds a MatchNavigator by forwarding the web navigator, match URL provider, odds URL provider
 * and resources to the module's provideWebViewMatchEvents, returning the result through
 * Factories.checkNotNull. The class keeps no state, so each create call asks the module anew.
 */
package app.elsato.factory;

import android.content.res.Resources;

import app.elsato.shared.MatchNavigator;

import com.fenretia.wallet.elsato.di.ElsaToModule;
import com.fenretia.wallet.elsato.domain.repository.MobileOddsUrlProvider;
import com.fenretia.wallet.elsato.ui.mapper.MatchUrlProvider;

import inject.Factories;
import inject.Factory;

import welsavik.WebNavigator;

public final class ProvideMatchUrlResolverFactory implements Factory<MatchNavigator> {

    public static MatchNavigator create(ElsaToModule module, WebNavigator webNavigator, MatchUrlProvider urlProvider, MobileOddsUrlProvider oddsUrlProvider, Resources resources) {
        return Factories.checkNotNull(module.provideWebViewMatchEvents(webNavigator, urlProvider, oddsUrlProvider, resources));
    }
}
