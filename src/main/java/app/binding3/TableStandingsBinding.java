/*
 * Binds a ConstraintLayout-rooted layout to a SectionHeaderView and a TableStandingsView. inflate
 * inflates the layout with the parent used only for layout params, attaches it when asked and
 * calls bind. bind finds the section header, then the standings table, and throws a
 * NullPointerException naming the first ID it cannot find.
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

import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.tablestandings.TableStandingsView;

import app.resources6.LayoutIds;
import app.resources6.ViewResourceIds;

public final class TableStandingsBinding implements ViewBinding {
  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final TableStandingsView tableStandings;

  @NonNull
  private final ConstraintLayout rootView;

  private TableStandingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SectionHeaderView sectionHeader, @NonNull TableStandingsView tableStandings) {
    this.rootView = rootView;
    this.sectionHeader = sectionHeader;
    this.tableStandings = tableStandings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TableStandingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted only while attachToParent is false; otherwise the addView below
    // throws.
    View root = inflater.inflate(LayoutIds.layoutTableStandings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TableStandingsBinding bind(@NonNull View rootView) {
    // If the header is present but the table is not, id has already moved to tableStandings, so
    // the message names that resource; the root cast waits until both lookups succeed.
    int id = ViewResourceIds.sectionHeader;
    missingId: {
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ViewResourceIds.tableStandings;
      TableStandingsView tableStandings = ViewBindings.findChildViewById(rootView, id);
      if (tableStandings == null) {
        break missingId;
      }

      return new TableStandingsBinding((ConstraintLayout) rootView, sectionHeader, tableStandings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
