/*
 * Binds the home-widget layout: a ConstraintLayout root with a chart area and donut chart, an
 * empty-state image, a data group, two icon-and-label pairs, a third value, a footer, a section
 * header, a title card and a labeled body view. bind looks up all thirteen ids in field order and
 * constructs the binding only when each is found. The first miss ends the search and raises a
 * NullPointerException naming that id. Both inflate overloads only produce the root and pass it to
 * bind.
 */
package com.fenretia.wallet.belvolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.fenretia.wallet.components.listitem.LabeledTextView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_belvo_lio_home_widget.xml: the views the callers use, looked up by id.
 */
public final class FragmentBelvoLioHomeWidgetBinding implements ViewBinding {
  /**
   * Private and returned through getRoot; callers reach the child views through the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout chartContainer;

  @NonNull
  public final LabeledTextView clWidgetBody;

  /**
   * A ConstraintLayout Group draws nothing; it sets the visibility of the views it references
   * together.
   */
  @NonNull
  public final Group dataGroup;

  @NonNull
  public final DonutChartView donutChart;

  @NonNull
  public final EmptyStateImageView emptyState;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final SectionHeaderView sectionHeader;

  /**
   * This is the app's own CardView component, not the AndroidX one.
   */
  @NonNull
  public final CardView titleCard;

  @NonNull
  public final TextView valueThird;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentBelvoLioHomeWidgetBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout chartContainer, @NonNull LabeledTextView clWidgetBody, @NonNull Group dataGroup, @NonNull DonutChartView donutChart, @NonNull EmptyStateImageView emptyState, @NonNull TextView footerText, @NonNull ImageView iconFirst, @NonNull ImageView iconSecond, @NonNull TextView labelFirst, @NonNull TextView labelSecond, @NonNull SectionHeaderView sectionHeader, @NonNull CardView titleCard, @NonNull TextView valueThird) {
    this.rootView = rootView;
    this.chartContainer = chartContainer;
    this.clWidgetBody = clWidgetBody;
    this.dataGroup = dataGroup;
    this.donutChart = donutChart;
    this.emptyState = emptyState;
    this.footerText = footerText;
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.sectionHeader = sectionHeader;
    this.titleCard = titleCard;
    this.valueThird = valueThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root has no parent-derived layout
   * params.
   */
  @NonNull
  public static FragmentBelvoLioHomeWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBelvoLioHomeWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params from that
    // parent; it is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_belvo_lio_home_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBelvoLioHomeWidgetBinding bind(@NonNull View rootView) {
    // Declared before the block so the id of the failing lookup is still readable after break.
    int id;
    // Each step sets id, searches the root's descendants and breaks out on null. For example, if
    // footerText is absent, the five lookups before it succeed, id is left at R.id.footerText, and
    // the views after it are never searched.
    missingId: {
      id = R.id.chartContainer;
      ConstraintLayout chartContainer = ViewBindings.findChildViewById(rootView, id);
      if (chartContainer == null) {
        break missingId;
      }

      id = R.id.clWidgetBody;
      LabeledTextView clWidgetBody = ViewBindings.findChildViewById(rootView, id);
      if (clWidgetBody == null) {
        break missingId;
      }

      id = R.id.dataGroup;
      // The Group is looked up like any other child, so a layout without it fails here as well.
      Group dataGroup = ViewBindings.findChildViewById(rootView, id);
      if (dataGroup == null) {
        break missingId;
      }

      id = R.id.donutChart;
      // Found by id and typed by the field; a view with this id of another class fails at this
      // assignment.
      DonutChartView donutChart = ViewBindings.findChildViewById(rootView, id);
      if (donutChart == null) {
        break missingId;
      }

      id = R.id.emptyState;
      EmptyStateImageView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.footerText;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.iconFirst;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.iconSecond;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.labelFirst;
      TextView labelFirst = ViewBindings.findChildViewById(rootView, id);
      if (labelFirst == null) {
        break missingId;
      }

      id = R.id.labelSecond;
      TextView labelSecond = ViewBindings.findChildViewById(rootView, id);
      if (labelSecond == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.titleCard;
      CardView titleCard = ViewBindings.findChildViewById(rootView, id);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.valueThird;
      TextView valueThird = ViewBindings.findChildViewById(rootView, id);
      if (valueThird == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found views; the root is cast to ConstraintLayout,
      // so a root of another type throws ClassCastException.
      return new FragmentBelvoLioHomeWidgetBinding((ConstraintLayout) rootView, chartContainer, clWidgetBody, dataGroup, donutChart, emptyState, footerText, iconFirst, iconSecond, labelFirst, labelSecond, sectionHeader, titleCard, valueThird);
    }
    // The id left by the break is turned into its package:id/name form, so the message names the
    // first view missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
