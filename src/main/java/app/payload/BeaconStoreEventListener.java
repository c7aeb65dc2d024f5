/*
 * Reacts to two event types from the mediator and applies the same handling to the primary store
 * and then to the secondary store.
 */
package app.payload;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import app.payload.H0_2;
import app.payload.j;
import app.payload.m_2;
import app.payload.q0_2;
import app.payload.u0_2;

/**
 * Listens for agent events and applies them to both the primary and the secondary beacon store.
 */
public final class BeaconStoreEventListener implements m_2.c_2 {

  public final j primaryBeaconStore;
  public final j secondaryBeaconStore;
  final H0_2 beaconReporter;

  public BeaconStoreEventListener(j primaryBeaconStore,
      j secondaryBeaconStore,
      m_2 instrumentationMediator,
      H0_2 assetRuntimeReconfigurator) {
    this.primaryBeaconStore = primaryBeaconStore;
    this.secondaryBeaconStore = secondaryBeaconStore;
    this.beaconReporter = assetRuntimeReconfigurator;
    // Registers this listener once for each event class; a(Object) then dispatches on the event's
    // runtime type.
    instrumentationMediator.a.c(q0_2.class, this);
    //handle app key changes by dropping older beacons.
    instrumentationMediator.a.c(u0_2.class, this);
  }

  @Override public void a(Object event) {
    // For q0_2, a() runs on both stores first, and only after both have run are their a.a handles
    // closed.
    if (event instanceof q0_2) {
      primaryBeaconStore.a();
      secondaryBeaconStore.a();
      primaryBeaconStore.a.a.close();
      secondaryBeaconStore.a.a.close();
    } else if (event instanceof u0_2) {
      ADLog.logInfo("App key has changed, dropping older beacons.");
      // For u0_2, each store has b cleared and then d() called, primary before secondary. Any
      // other event falls through with no effect.
      primaryBeaconStore.b.clear();
      primaryBeaconStore.d();
      secondaryBeaconStore.b.clear();
      secondaryBeaconStore.d();
    }
  }
}
