package app.hilt.flags;

import android.content.Context;

import java.util.Set;

import dagger.hilt.EntryPoints;

import dagger.hilt.internal.Preconditions;

/** A utility class for establishing a shared setting for whether to enable the fix. */
public final class FragmentGetContextFix {

  /** Allows retrieval of the flag entry point. */
  public interface BooleanSetProvider {
    Set<Boolean> getDisableFragmentGetContextFix();
  }

  /** Returns true if the feature is disabled. */
  public static boolean isFragmentGetContextFixDisabled(Context context) {
    Set<Boolean> disabledFlags =
            EntryPoints.get(
                    context, BooleanSetProvider.class)
                    .getDisableFragmentGetContextFix();
      // At most one binding of the flag is allowed.
      Preconditions.checkState(
              disabledFlags.size() <= 1,
              "Cannot bind the flag @DisableFragmentGetContextFix more than once."
      );
      // With no binding the result is true. A single binding returns its bound value unchanged.
      return disabledFlags.isEmpty() || disabledFlags.iterator().next();
  }
}
