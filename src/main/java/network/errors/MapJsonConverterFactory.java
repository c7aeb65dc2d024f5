/*
 * Supplies MapJsonConverter to Dagger through its Factory interface. The constructor and create
 * only store the adapter provider, so no adapter is resolved and no converter is built until get()
 * runs.
 */
package network.errors;

import com.squareup.moshi.JsonAdapter;
import java.util.Map;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new MapJsonConverter over the current string map adapter.
 */
public final class MapJsonConverterFactory implements Factory<MapJsonConverter> {
  private final Provider<JsonAdapter<Map<String, String>>> stringMapJsonAdapterProvider;

  public MapJsonConverterFactory(Provider<JsonAdapter<Map<String, String>>> stringMapJsonAdapterProvider) {
    this.stringMapJsonAdapterProvider = stringMapJsonAdapterProvider;
  }

  @Override
  public MapJsonConverter get() {
    // The adapter provider is asked again on every call, so whether each converter shares one
    // adapter depends on how that provider is scoped.
    return newInstance(stringMapJsonAdapterProvider.get());
  }

  public static MapJsonConverterFactory create(Provider<JsonAdapter<Map<String, String>>> stringMapJsonAdapterProvider) {
    return new MapJsonConverterFactory(stringMapJsonAdapterProvider);
  }

  public static MapJsonConverter newInstance(JsonAdapter<Map<String, String>> stringMapJsonAdapter) {
    return new MapJsonConverter(stringMapJsonAdapter);
  }
}
