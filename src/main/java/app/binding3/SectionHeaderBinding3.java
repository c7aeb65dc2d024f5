/*
 * Binds section_header, a ConstraintLayout root with one required SectionHeaderView child found by
 * the sectionHeaderView ID. inflate builds the tree and calls bind, which either returns the
 * binding or throws NullPointerException naming that ID.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

import com.fenretia.wallet.components.listitem.SectionHeaderView;

public final class SectionHeaderBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field name differs from its resource ID, sectionHeaderView; bind maps one to the other.
   */
  @NonNull
  public final SectionHeaderView sectionHeader;

  private SectionHeaderBinding3(@NonNull ConstraintLayout rootView,
      @NonNull SectionHeaderView sectionHeader) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHeaderBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, addView below requires parent to be
    // non-null.
    View root = inflater.inflate(LayoutIds.section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHeaderBinding3 bind(@NonNull View rootView) {
    // The required child is looked up; if missing, break out to report its ID.
    int id;
    missingId: {
      id = ViewResourceIds.sectionHeaderView;
      // Searches beneath the root only, so the root itself never matches this ID.
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new SectionHeaderBinding3((ConstraintLayout) rootView, sectionHeader);
    }
    // Reached only by the break above, so id is always the sectionHeaderView ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
