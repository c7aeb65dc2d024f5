/*
 * Binds a FrameLayout root holding one SectionHeaderView child and exposes it as
 * sectionHeaderView. inflate() inflates unattached, adds the root to parent when attachToParent is
 * true, and hands it to bind(), which finds the child by ID or throws.
 */
package ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resource.LayoutIds;
import app.resource.ResourceIdsPrimary;

import com.fenretia.wallet.components.listitem.SectionHeaderView;

/**
 * SectionHeader contains:
 * - a Header view of the type "SectionHeaderView"
 */
public final class SectionHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SectionHeaderView sectionHeaderView;

  private SectionHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull SectionHeaderView sectionHeaderView) {
    this.rootView = rootView;
    this.sectionHeaderView = sectionHeaderView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself; a null parent with attachToParent
    // true fails at addView.
    View root = inflater.inflate(LayoutIds.sectionHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leads to the error path with id naming the
    // missing view.
    missingId: {
      id = ResourceIdsPrimary.sectionHeader;
      SectionHeaderView sectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeaderView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout.
      return new SectionHeaderBinding((FrameLayout) rootView, sectionHeaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
