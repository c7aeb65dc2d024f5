/*
 * Converts one required navigation argument, geoVerificationStatus, between a Bundle and a typed
 * object. fromBundle reads and validates it, the Builder creates an instance from a non-null
 * value, and buildBundle writes it back under the same key. Equality, hashing and toString all
 * read the single entry in the values map.
 */
package com.fenretia.wallet.risk.ui.kyc.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenretia.wallet.risk.ui.kyc.model.GeoVerificationStatus;

import java.io.Serializable;
import java.util.HashMap;

public class GeolocationFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name. Instances from fromBundle or the Builder always hold the one key, and
   * never with a null value.
   */
  private final HashMap values = new HashMap();

  private GeolocationFragmentArgs() {
  }

  /**
   * Copies the builder's entries instead of sharing its map.
   */
  private GeolocationFragmentArgs(HashMap argumentsMap) {
    this.values.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static GeolocationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    GeolocationFragmentArgs __result = new GeolocationFragmentArgs();
    // Lets the bundle find the GeoVerificationStatus class when it unparcels the value.
    bundle.setClassLoader(GeolocationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("geoVerificationStatus")) {
      // This tests the class, not the value, so it gives the same result on every call. Failing it
      // throws UnsupportedOperationException for any bundle that has the key.
      if (Parcelable.class.isAssignableFrom(GeoVerificationStatus.class) || Serializable.class.isAssignableFrom(GeoVerificationStatus.class)) {
        GeoVerificationStatus geoVerificationStatus = (GeoVerificationStatus) bundle.get("geoVerificationStatus");
        // Example: a bundle mapping the key to null throws here, and a bundle without the key
        // throws the missing-argument error below.
        if (geoVerificationStatus == null) {
          throw new IllegalArgumentException("Argument \"geoVerificationStatus\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("geoVerificationStatus", geoVerificationStatus);
      } else {
        throw new UnsupportedOperationException(GeoVerificationStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      throw new IllegalArgumentException("Required argument \"geoVerificationStatus\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GeoVerificationStatus getGeoVerificationStatus() {
    return (GeoVerificationStatus) values.get("geoVerificationStatus");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle buildBundle() {
    Bundle __result = new Bundle();
    if (values.containsKey("geoVerificationStatus")) {
      GeoVerificationStatus geoVerificationStatus = (GeoVerificationStatus) values.get("geoVerificationStatus");
      // Parcelable is tried first, so a type that is both goes through putParcelable; a
      // Serializable-only type uses putSerializable.
      if (Parcelable.class.isAssignableFrom(GeoVerificationStatus.class) || geoVerificationStatus == null) {
        __result.putParcelable("geoVerificationStatus", Parcelable.class.cast(geoVerificationStatus));
      } else if (Serializable.class.isAssignableFrom(GeoVerificationStatus.class)) {
        __result.putSerializable("geoVerificationStatus", Serializable.class.cast(geoVerificationStatus));
      } else {
        throw new UnsupportedOperationException(GeoVerificationStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    GeolocationFragmentArgs that = (GeolocationFragmentArgs) object;
    // An instance holding the key never equals one without it, and this is checked before the
    // values.
    if (values.containsKey("geoVerificationStatus") != that.values.containsKey("geoVerificationStatus")) {
      return false;
    }
    if (getGeoVerificationStatus() != null ? !getGeoVerificationStatus().equals(that.getGeoVerificationStatus()) : that.getGeoVerificationStatus() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Worked example: a null status yields 31 * 1 + 0 = 31; otherwise the result is 31 plus the
    // status's hash.
    result = 31 * result + (getGeoVerificationStatus() != null ? getGeoVerificationStatus().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "GeolocationFragmentArgs{"
        + "geoVerificationStatus=" + getGeoVerificationStatus()
        + "}";
  }

  public static final class Builder {
    private final HashMap values = new HashMap();

    /**
     * The constructor demands the value, so a Builder can never produce an instance without it.
     */
    public Builder(@NonNull GeoVerificationStatus geoVerificationStatus) {
      if (geoVerificationStatus == null) {
        throw new IllegalArgumentException("Argument \"geoVerificationStatus\" is marked as non-null but was passed a null value.");
      }
      this.values.put("geoVerificationStatus", geoVerificationStatus);
    }

    @NonNull
    public GeolocationFragmentArgs build() {
      GeolocationFragmentArgs result = new GeolocationFragmentArgs(values);
      return result;
    }
  }
}
