/*
 * Binds a layout with a ConstraintLayout root that holds a LinearLayout content area and a section
 * header view. `inflate` creates the views and hands the root to `bind`. `bind` finds the content
 * layout, then the header, and throws with the resource name of the first one missing.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.components.listitem.SectionHeaderView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class SectionHeaderBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SectionHeaderView sectionHeader;

  private SectionHeaderBinding2(@NonNull ConstraintLayout root,
      @NonNull LinearLayout contentLayout, @NonNull SectionHeaderView sectionHeader) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static SectionHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater borrows layout params from the parent but does not attach. Attaching happens in
    // the explicit `addView` below, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.contentSectionHeader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two lookups run in sequence. If the content layout is missing, the header is never
      // searched and the error names only `contentLayout`.
      id = ViewResourceIds.contentLayout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Reassigning `id` before the search is what lets the shared error path report the header
      // when it is the one missing.
      id = ViewResourceIds.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The root cast comes after both lookups, so a root of the wrong type yields
      // ClassCastException rather than the missing-ID message.
      return new SectionHeaderBinding2((ConstraintLayout) rootView, contentLayout, sectionHeader);
    }
    // `id` is the last ID tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
