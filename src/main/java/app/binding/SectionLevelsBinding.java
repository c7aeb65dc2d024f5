/*
 * Exposes the container, section header and levels header of a ConstraintLayout-rooted layout.
 * inflate creates the view tree, and bind resolves the three children by ID. It returns the
 * binding only when all three are present, and otherwise throws with the name of the first missing
 * one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.LayoutIds;
import app.res2.ViewIds;

import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.snowflakes.LevelsHeaderView;

public final class SectionLevelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final LevelsHeaderView levelsHeader;

  private SectionLevelsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull SectionHeaderView sectionHeader,
      @NonNull LevelsHeaderView levelsHeader) {
    this.rootView = rootView;
    this.container = container;
    this.sectionHeader = sectionHeader;
    this.levelsHeader = levelsHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionLevelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout parameters here; attaching happens in the next step
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.section_levels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionLevelsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception below.
    int id;
    // Checks run container, section header, levels header; id keeps the last attempted ID, so the
    // message after the block names the one that was null, for example levelsHeader when only that
    // view is absent.
    missingId: {
      id = ViewIds.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.section_header;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ViewIds.levelsHeader;
      LevelsHeaderView levelsHeader = ViewBindings.findChildViewById(rootView, id);
      if (levelsHeader == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new SectionLevelsBinding((ConstraintLayout) rootView, container, sectionHeader,
          levelsHeader);
    }
    // getResourceName turns the numeric ID into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
