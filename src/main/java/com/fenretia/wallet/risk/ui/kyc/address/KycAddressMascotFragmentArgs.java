/*
 * Reads the optional navigation argument geoVerificationStatus from a Bundle into a typed object,
 * and defaults to GeoVerificationStatus.UNKNOWN when the key is absent. The constructor is private
 * and there is no Builder, so fromBundle is the only way to get an instance. Equality, hashing and
 * toString all read its single map entry.
 */
package com.fenretia.wallet.risk.ui.kyc.address;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import com.fenretia.wallet.risk.ui.kyc.model.GeoVerificationStatus;

import java.io.Serializable;
import java.util.HashMap;

public class KycAddressMascotFragmentArgs implements NavArgs {
  /**
   * After fromBundle, always holds the key, with either the bundle's non-null value or UNKNOWN.
   */
  private final HashMap values = new HashMap();

  private KycAddressMascotFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static KycAddressMascotFragmentArgs fromBundle(@NonNull Bundle bundle) {
    KycAddressMascotFragmentArgs __result = new KycAddressMascotFragmentArgs();
    // Lets the bundle find the GeoVerificationStatus class when unparceling.
    bundle.setClassLoader(KycAddressMascotFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("geoVerificationStatus")) {
      if (Parcelable.class.isAssignableFrom(GeoVerificationStatus.class) || Serializable.class.isAssignableFrom(GeoVerificationStatus.class)) {
        GeoVerificationStatus geoVerificationStatus = (GeoVerificationStatus) bundle.get("geoVerificationStatus");
        // Example: the key mapped to null throws here, while a bundle lacking the key gets UNKNOWN
        // below.
        if (geoVerificationStatus == null) {
          throw new IllegalArgumentException("Argument \"geoVerificationStatus\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("geoVerificationStatus", geoVerificationStatus);
      } else {
        throw new UnsupportedOperationException(GeoVerificationStatus.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    } else {
      __result.values.put("geoVerificationStatus", GeoVerificationStatus.UNKNOWN);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public GeoVerificationStatus getGeoVerificationStatus() {
    // Never null for an instance from fromBundle.
    return (GeoVerificationStatus) values.get("geoVerificationStatus");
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
    KycAddressMascotFragmentArgs that = (KycAddressMascotFragmentArgs) object;
    // Presence of the key is checked first, then the values with a null-safe comparison.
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
    // Worked example: a status hashing to h gives 31 * 1 + h = 31 + h.
    result = 31 * result + (getGeoVerificationStatus() != null ? getGeoVerificationStatus().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "KycAddressMascotFragmentArgs{"
        + "geoVerificationStatus=" + getGeoVerificationStatus()
        + "}";
  }
}
