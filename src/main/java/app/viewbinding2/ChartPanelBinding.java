/*
 * Binds an already-inflated chart panel whose root is a LinearLayout, resolving fourteen child
 * views by id into typed final fields. bind looks each view up in a fixed order inside a labelled
 * block, recording the id being searched before each lookup so the failure path can name it. Once
 * every lookup succeeds the private constructor receives the root and all children; otherwise no
 * binding is returned and a NullPointerException carries the resource name. Instances come only
 * from bind, and ScrollDetailsBinding calls it on an included panel it finds by id.
 */
package app.viewbinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.belvolio.ui.chart.ColumnChartView;
import com.fenretia.wallet.belvolio.ui.chart.PieChartView;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherImageView;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.components.imageview.EmptyStateImageView;

import app.analytics.ViewIds;

public final class ChartPanelBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout helper, yet bind treats it as a required child exactly like the visible
   * views.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ConstraintLayout bodyContainer;

  @NonNull
  public final ColumnChartView columnChart;

  @NonNull
  public final ContentSwitcherView switcher;

  @NonNull
  public final ContentSwitcherImageView switcherIcon;

  @NonNull
  public final EmptyStateImageView emptyState;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final PieChartView pieChart;

  @NonNull
  public final ConstraintLayout footerContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  private ChartPanelBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout headerContainer, @NonNull ConstraintLayout bodyContainer,
      @NonNull ColumnChartView columnChart, @NonNull ContentSwitcherView switcher,
      @NonNull ContentSwitcherImageView switcherIcon, @NonNull EmptyStateImageView emptyState,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull PieChartView pieChart,
      @NonNull ConstraintLayout footerContainer, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.headerContainer = headerContainer;
    this.bodyContainer = bodyContainer;
    this.columnChart = columnChart;
    this.switcher = switcher;
    this.switcherIcon = switcherIcon;
    this.emptyState = emptyState;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.pieChart = pieChart;
    this.footerContainer = footerContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With several views absent only the earliest in this lookup order is reported; e.g. if both
    // barrier and pieChart are missing, the message names barrier and pieChart is never searched.
    missingId: {
      id = ViewIds.barrier;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; a view that exists with a different type instead fails with ClassCastException on
      // assignment.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = ViewIds.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = ViewIds.bodyContainer;
      ConstraintLayout bodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (bodyContainer == null) {
        break missingId;
      }

      id = ViewIds.columnChart;
      ColumnChartView columnChart = ViewBindings.findChildViewById(rootView, id);
      if (columnChart == null) {
        break missingId;
      }

      id = ViewIds.switcher;
      ContentSwitcherView switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      id = ViewIds.switcherIcon;
      ContentSwitcherImageView switcherIcon = ViewBindings.findChildViewById(rootView, id);
      if (switcherIcon == null) {
        break missingId;
      }

      // These three lookups use panel-prefixed ids, while the same-named fields in
      // ChartSummaryBinding use summary-prefixed ids, so renaming an id in one layout leaves the
      // other binding untouched.
      id = ViewIds.panelEmptyState;
      EmptyStateImageView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = ViewIds.panelIconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = ViewIds.panelIconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ViewIds.pieChart;
      PieChartView pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = ViewIds.footerContainer;
      ConstraintLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      // The root is cast only after all fourteen lookups pass, so a root that is not a
      // LinearLayout surfaces as ClassCastException even when every child exists.
      return new ChartPanelBinding((LinearLayout) rootView, barrier, headerContainer,
          bodyContainer, columnChart, switcher, switcherIcon, emptyState, iconFirst, iconSecond,
          pieChart, footerContainer, titleText, subtitleText, valueText);
    }
    // getResourceName converts the int id into its package:type/entry form, and throws
    // Resources.NotFoundException instead if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
