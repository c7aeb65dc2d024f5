/*
 * Binds a layout whose root is a SectionHeaderView without exposing any child field; getRoot
 * returns the root already typed. inflate inflates the layout and defers to bind, which rejects
 * null and casts.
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

public final class SingleSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final SectionHeaderView rootView;

  private SingleSectionHeaderBinding(@NonNull SectionHeaderView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SectionHeaderView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.layoutSingleSectionHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleSectionHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException when the root is not a SectionHeaderView.
    return new SingleSectionHeaderBinding((SectionHeaderView) rootView);
  }
}
