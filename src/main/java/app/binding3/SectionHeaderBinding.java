/*
 * Binds a layout whose root is a SectionHeaderView and exposes that root again as sectionHeader.
 * inflate inflates the layout and calls bind, which checks for null, casts the root and passes the
 * same view as both fields.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenretia.wallet.components.listitem.SectionHeaderView;

import app.resources6.LayoutIds;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  private final SectionHeaderView rootView;

  private SectionHeaderBinding(@NonNull SectionHeaderView rootView,
      @NonNull SectionHeaderView sectionHeader) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public SectionHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutSectionHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // A null root stops here; a root of another type fails with ClassCastException on the cast
      // below.
      throw new NullPointerException("rootView");
    }

    SectionHeaderView sectionHeader = (SectionHeaderView) rootView;

    // Both arguments are one object, so sectionHeader and getRoot always agree.
    return new SectionHeaderBinding(sectionHeader, sectionHeader);
  }
}
