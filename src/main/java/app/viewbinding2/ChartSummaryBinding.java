/*
 * Binds a summary layout rooted in a ConstraintLayout that combines a donut chart, legend rows,
 * labelled values and an empty-state image. inflate builds the tree from LayoutIds.chartSummary,
 * attaches it when asked, and passes it to bind. bind takes the root itself as chartContainer,
 * then looks up twenty children in a fixed order; the first that is absent stops the lookups and
 * produces a NullPointerException naming its resource, and only when all are found does the
 * private constructor receive them.
 */
package app.viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenretia.wallet.belvolio.ui.chart.DonutChartView;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.imageview.EmptyStateImageView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.divider.DividerView;

import app.analytics.LayoutIds;
import app.analytics.ViewIds;

public final class ChartSummaryBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is the same object as chartContainer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind stores the root here, so this field and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final ConstraintLayout legendContainer;

  @NonNull
  public final ConstraintLayout summaryContainer;

  @NonNull
  public final ConstraintLayout detailsContainer;

  @NonNull
  public final CardView titleCard;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final EmptyStateImageView emptyState;

  /**
   * A ConstraintLayout Group, a helper that applies its visibility to the views it references;
   * bind requires it like any visible child.
   */
  @NonNull
  public final Group dataGroup;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final LinearLayout legendFirst;

  @NonNull
  public final LinearLayout legendSecond;

  @NonNull
  public final DonutChartView donutChart;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final TextView valueFirst;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView valueSecond;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView valueThird;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView footerText;

  /**
   * Private, so every instance comes from bind with all views already resolved; the constructor
   * only stores references and does no checking itself.
   */
  private ChartSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chartContainer, @NonNull ConstraintLayout legendContainer,
      @NonNull ConstraintLayout summaryContainer, @NonNull ConstraintLayout detailsContainer,
      @NonNull CardView titleCard, @NonNull DividerView divider,
      @NonNull EmptyStateImageView emptyState, @NonNull Group dataGroup,
      @NonNull ImageView iconFirst, @NonNull ImageView iconSecond,
      @NonNull LinearLayout legendFirst, @NonNull LinearLayout legendSecond,
      @NonNull DonutChartView donutChart, @NonNull SectionHeaderView sectionHeader,
      @NonNull TextView valueFirst, @NonNull TextView labelFirst, @NonNull TextView valueSecond,
      @NonNull TextView labelSecond, @NonNull TextView valueThird, @NonNull TextView labelThird,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.legendContainer = legendContainer;
    this.summaryContainer = summaryContainer;
    this.detailsContainer = detailsContainer;
    this.titleCard = titleCard;
    this.divider = divider;
    this.emptyState = emptyState;
    this.dataGroup = dataGroup;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.legendFirst = legendFirst;
    this.legendSecond = legendSecond;
    this.donutChart = donutChart;
    this.sectionHeader = sectionHeader;
    this.valueFirst = valueFirst;
    this.labelFirst = labelFirst;
    this.valueSecond = valueSecond;
    this.labelSecond = labelSecond;
    this.valueThird = valueThird;
    this.labelThird = labelThird;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params from it
    // without adding the view; attaching is done on the next lines, and only when requested.
    View root = inflater.inflate(LayoutIds.chartSummary, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return ChartSummaryBinding.bind(root);
  }

  @NonNull
  public static ChartSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Unchecked cast of the root: a root of another type fails with ClassCastException before
      // any child lookup, so it is never reported through the missing-id message.
      ConstraintLayout chartContainer = (ConstraintLayout) rootView;

      // A break leaves id equal to the lookup that failed; e.g. if legendContainer exists but
      // summaryContainer does not, id is ViewIds.summaryContainer and the message names that
      // resource.
      id = ViewIds.legendContainer;
      ConstraintLayout legendContainer = ViewBindings.findChildViewById(rootView, id);
      if (legendContainer == null) {
        break missingId;
      }

      id = ViewIds.summaryContainer;
      ConstraintLayout summaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (summaryContainer == null) {
        break missingId;
      }

      id = ViewIds.detailsContainer;
      ConstraintLayout detailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (detailsContainer == null) {
        break missingId;
      }

      id = ViewIds.titleCard;
      CardView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      // The field is named divider but the id is summaryDivider; the same holds for emptyState,
      // iconFirst, iconSecond and sectionHeader, which use summary-prefixed ids.
      id = ViewIds.summaryDivider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.summaryEmptyState;
      EmptyStateImageView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = ViewIds.dataGroup;
      Group dataGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataGroup == null) {
        break missingId;
      }

      id = ViewIds.summaryIconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = ViewIds.summaryIconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = ViewIds.legendFirst;
      LinearLayout legendFirst = ViewBindings.findChildViewById(rootView, id);
      if (legendFirst == null) {
        break missingId;
      }

      id = ViewIds.legendSecond;
      LinearLayout legendSecond = ViewBindings.findChildViewById(rootView, id);
      if (legendSecond == null) {
        break missingId;
      }

      id = ViewIds.donutChart;
      DonutChartView donutChart = ViewBindings.findChildViewById(rootView, id);
      if (donutChart == null) {
        break missingId;
      }

      id = ViewIds.summarySectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // The three value and label pairs are looked up value first, then label, so with both of a
      // pair missing the value's id is the one reported.
      id = ViewIds.valueFirst;
      TextView valueFirst = ViewBindings.findChildViewById(rootView, id);
      if (valueFirst == null) {
        break missingId;
      }

      id = ViewIds.labelFirst;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = ViewIds.valueSecond;
      TextView valueSecond = ViewBindings.findChildViewById(rootView, id);
      if (valueSecond == null) {
        break missingId;
      }

      id = ViewIds.labelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = ViewIds.valueThird;
      TextView valueThird = ViewBindings.findChildViewById(rootView, id);
      if (valueThird == null) {
        break missingId;
      }

      id = ViewIds.labelThird;
      TextView labelThird = ViewBindings.findChildViewById(rootView, id);
      if (labelThird == null) {
        break missingId;
      }

      id = ViewIds.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      // rootView is cast a second time here for the root field; it is the same cast as for
      // chartContainer and cannot fail once the first one passed.
      return new ChartSummaryBinding((ConstraintLayout) rootView, chartContainer,
          legendContainer, summaryContainer, detailsContainer, titleCard, divider, emptyState,
          dataGroup, iconFirst, iconSecond, legendFirst, legendSecond, donutChart, sectionHeader,
          valueFirst, labelFirst, valueSecond, labelSecond, valueThird, labelThird, footerText);
    }
    // getResourceName turns the recorded int into the resource's name, so the exception text shows
    // which layout entry is missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
