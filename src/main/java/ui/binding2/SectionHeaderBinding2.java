/*
 * Wraps a layout whose root view is itself the SectionHeaderView, so getRoot and header return the
 * same object and bind performs no child lookups.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resource.LayoutIds;

import com.fenretia.wallet.components.listitem.SectionHeaderView;

public final class SectionHeaderBinding2 implements ViewBinding {
  @NonNull
  private final SectionHeaderView rootView;

  @NonNull
  public final SectionHeaderView header;

  private SectionHeaderBinding2(@NonNull SectionHeaderView rootView,
      @NonNull SectionHeaderView header) {
    this.rootView = rootView;
    this.header = header;
  }

  @Override
  @NonNull
  public SectionHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.z, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding2 bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at run time, so this test turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is any other view type.
    SectionHeaderView header = (SectionHeaderView) rootView;

    return new SectionHeaderBinding2((SectionHeaderView) rootView, header);
  }
}
