/*
 * Wraps the chart card layout, whose ConstraintLayout root contains a chart, a card, a disclaimer,
 * two constraint Groups, image and empty-state views, a message, a scroll view, a RecyclerView, a
 * segmented control, an included toolbar, three text views and a value-change view. inflate builds
 * the tree and passes its root to bind, which resolves the sixteen children in the order the
 * fields are declared and throws on the first one that is absent. Fields are final and set only by
 * the private constructor, so a binding either exists with all views present or is never created.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.contentswitcher.SlidingSegmentedControlView;
import com.fenretia.wallet.components.disclaimer.DisclaimerView;
import com.fenretia.wallet.components.freeatoms.ValueChangeView;
import com.fenretia.wallet.components.imageview.EmptyStateImageView;
import com.fenretia.wallet.components.templates.MessageView;
import com.fenretia.wallet.crypto.ui.dashboard.widget.ChartView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class ChartCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChartView chart;

  @NonNull
  public final CardView card;

  @NonNull
  public final DisclaimerView disclaimer;

  /**
   * A ConstraintLayout Group draws nothing itself; it applies its visibility to the views it
   * references, so callers can show or hide several views through this one field.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final Group secondaryGroup;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EmptyStateImageView emptyState;

  @NonNull
  public final MessageView message;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SlidingSegmentedControlView segmentedControl;

  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final ValueChangeView valueChange;

  /**
   * Arguments must follow the order bind passes them; several share a type (two Groups, three
   * TextViews), so swapping two of those would still compile and bind the wrong views.
   */
  private ChartCardBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ChartView chart, @NonNull final CardView card,
      @NonNull final DisclaimerView disclaimer, @NonNull final Group group,
      @NonNull final Group secondaryGroup, @NonNull final ImageView imageView,
      @NonNull final EmptyStateImageView emptyState, @NonNull final MessageView message,
      @NonNull final NestedScrollView scrollView, @NonNull final RecyclerView recyclerView,
      @NonNull final SlidingSegmentedControlView segmentedControl,
      @NonNull final ToolbarLayoutBinding toolbar, @NonNull final TextView titleText,
      @NonNull final TextView subtitleText, @NonNull final TextView captionText,
      @NonNull final ValueChangeView valueChange) {
    this.rootView = rootView;
    this.chart = chart;
    this.card = card;
    this.disclaimer = disclaimer;
    this.group = group;
    this.secondaryGroup = secondaryGroup;
    this.imageView = imageView;
    this.emptyState = emptyState;
    this.message = message;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.segmentedControl = segmentedControl;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.captionText = captionText;
    this.valueChange = valueChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChartCardBinding bind(@NonNull final View rootView) {
    // Tracks the ID being resolved so the failure path can report it; each failed check breaks out
    // of the labeled block with this still pointing at the missing view.
    int id;
    missingId: {
      id = ViewIds.chart;
      final ChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = ViewIds.card;
      final CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.disclaimer;
      final DisclaimerView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = ViewIds.group;
      final Group group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = ViewIds.secondaryGroup;
      final Group secondaryGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondaryGroup == null) {
        break missingId;
      }

      id = ViewIds.imageView;
      final ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.emptyState;
      final EmptyStateImageView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = ViewIds.message;
      final MessageView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The field named recyclerView is resolved from chartRecyclerView, not from a generic
      // recyclerView ID, so renaming that ID in the layout must be matched here.
      id = ViewIds.chartRecyclerView;
      final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.segmentedControl;
      final SlidingSegmentedControlView segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      // Typed as a plain View because the toolbar is an included layout; it is turned into its own
      // binding right after the null check.
      final View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      final ToolbarLayoutBinding binding = ToolbarLayoutBinding.bind(toolbar);

      // Example: if only the subtitle were absent, every earlier lookup succeeds, this title
      // lookup passes, id ends as ViewIds.chartSubtitleText and the exception message names that
      // resource.
      id = ViewIds.chartTitleText;
      final TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.chartSubtitleText;
      final TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.captionText;
      final TextView captionText = ViewBindings.findChildViewById(rootView, id);
      if (captionText == null) {
        break missingId;
      }

      id = ViewIds.valueChange;
      final ValueChangeView valueChange = ViewBindings.findChildViewById(rootView, id);
      if (valueChange == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a layout with any other root type fails
      // with a ClassCastException, and only after all children were found.
      return new ChartCardBinding((ConstraintLayout) rootView, chart, card, disclaimer, group,
          secondaryGroup, imageView, emptyState, message, scrollView, recyclerView,
          segmentedControl, binding, titleText, subtitleText, captionText, valueChange);
    }
    // getResourceName gives the fully qualified name of the ID resource, so the message points at
    // the exact entry in the layout rather than at a raw integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ChartCardBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartCardBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflated without attaching so the call returns the layout's own root for bind; the parent
    // still provides layout params, and attaching is done afterwards by hand.
    final View root = inflater.inflate(LayoutIds2.chartCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
