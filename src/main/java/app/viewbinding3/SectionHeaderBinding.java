/*
 * Wraps a layout whose root element is itself a SectionHeaderView and exposes it as both getRoot()
 * and sectionHeader. inflate builds the tree and bind casts the root; no child is looked up by ID.
 */
package app.viewbinding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources3.LayoutIds;

import com.fenretia.wallet.components.listitem.SectionHeaderView;

public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final SectionHeaderView rootView;

  @NonNull
  public final SectionHeaderView sectionHeader;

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
    View root = inflater.inflate(LayoutIds.sectionHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    // Only a cast follows, and casting null succeeds, so this check is what turns a null root into
    // an exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type fails here with ClassCastException; the same cast object is stored
    // in both fields.
    SectionHeaderView sectionHeader = (SectionHeaderView) rootView;
    return new SectionHeaderBinding((SectionHeaderView) rootView, sectionHeader);
  }
}
