/*
 * Holds two boolean navigation arguments, forIdRestriction and withMroif, in a raw HashMap keyed
 * by name. The constructors are private, so instances come only from fromBundle, which reads and
 * validates a Bundle, or from the nested builder. toBundle writes the values back under the same
 * keys. equals, hashCode and toString all read the values through the getters.
 */
package com.fenretia.wallet.risk.ui.kyc.id;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class KycMascotFragmentArgs implements NavArgs {
   /**
    * Both creation paths fill both keys, so the getters' unboxing casts never meet a missing
    * value.
    */
   private final HashMap arguments = new HashMap();

   private KycMascotFragmentArgs() {
   }

   private KycMascotFragmentArgs(HashMap argumentsMap) {
      this.arguments.putAll(argumentsMap);
   }

   @NonNull
   public static KycMascotFragmentArgs fromBundle(@NonNull Bundle bundle) {
      KycMascotFragmentArgs args = new KycMascotFragmentArgs();
      bundle.setClassLoader(KycMascotFragmentArgs.class.getClassLoader());
      // The keys are checked in order, so a bundle missing both fails on forIdRestriction first,
      // and no partly filled instance is ever returned.
      if (bundle.containsKey("forIdRestriction")) {
         boolean forIdRestriction = bundle.getBoolean("forIdRestriction");
         args.arguments.put("forIdRestriction", forIdRestriction);
         if (bundle.containsKey("withMroif")) {
            boolean withMroif = bundle.getBoolean("withMroif");
            args.arguments.put("withMroif", withMroif);
            return args;
         } else {
            throw new IllegalArgumentException("Required argument \"withMroif\" is missing and does not have an android:defaultValue");
         }
      } else {
         throw new IllegalArgumentException("Required argument \"forIdRestriction\" is missing and does not have an android:defaultValue");
      }
   }

   public boolean getForIdRestriction() {
      return (Boolean)this.arguments.get("forIdRestriction");
   }

   public boolean getWithMroif() {
      return (Boolean)this.arguments.get("withMroif");
   }

   @NonNull
   public Bundle toBundle() {
      Bundle bundle = new Bundle();
      // Each key is written only if it is present, to mirror the map. Both creation paths fill
      // both keys, so both are always written.
      if (this.arguments.containsKey("forIdRestriction")) {
         bundle.putBoolean("forIdRestriction", (Boolean)this.arguments.get("forIdRestriction"));
      }

      if (this.arguments.containsKey("withMroif")) {
         bundle.putBoolean("withMroif", (Boolean)this.arguments.get("withMroif"));
      }

      return bundle;
   }

   @Override
   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (object != null && this.getClass() == object.getClass()) {
         KycMascotFragmentArgs other = (KycMascotFragmentArgs)object;
         // The presence of each key is compared before its value, so two instances differ if only
         // one of them holds a key.
         if (this.arguments.containsKey("forIdRestriction") != other.arguments.containsKey("forIdRestriction")) {
            return false;
         } else if (this.getForIdRestriction() != other.getForIdRestriction()) {
            return false;
         } else if (this.arguments.containsKey("withMroif") != other.arguments.containsKey("withMroif")) {
            return false;
         } else {
            return this.getWithMroif() == other.getWithMroif();
         }
      } else {
         return false;
      }
   }

   @Override
   public int hashCode() {
      int withMroifHash = 0;
      int forIdRestrictionHash;
      if (this.getForIdRestriction()) {
         forIdRestrictionHash = 1;
      } else {
         forIdRestrictionHash = 0;
      }

      if (this.getWithMroif()) {
         withMroifHash = 1;
      }

      // Each flag counts as 0 or 1. With forIdRestriction true and withMroif false, the result is
      // (1 + 31) * 31 + 0 = 992. With false and true, it is 31 * 31 + 1 = 962.
      return (forIdRestrictionHash + 31) * 31 + withMroifHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("KycMascotFragmentArgs{forIdRestriction=");
      builder.append(this.getForIdRestriction());
      builder.append(", withMroif=");
      builder.append(this.getWithMroif());
      builder.append("}");
      return builder.toString();
   }

   public static final class KycMascotFragmentArgsBuilder {
      private final HashMap arguments = new HashMap();

      public KycMascotFragmentArgsBuilder(boolean forIdRestriction, boolean withMroif) {
         this.arguments.put("forIdRestriction", forIdRestriction);
         this.arguments.put("withMroif", withMroif);
      }

      @NonNull
      public KycMascotFragmentArgs build() {
         // The private constructor copies the builder's map with putAll, so the built instance
         // does not share the builder's map.
         return new KycMascotFragmentArgs(this.arguments);
      }
   }
}
