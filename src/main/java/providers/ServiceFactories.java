/*
 * Package-level creators of the default and alternate Service2 that the two providers call.
 */
package providers;

public abstract class ServiceFactories {

  static Service2 createDefault() {
    return new DefaultService();
  }

  static Service2 createAlternate() {
    return new AlternateService();
  }
}
