/*
 * Maps a layout rooted in a ConstraintLayout onto typed, final fields, with the toolbar held as
 * its own nested binding. The inflate overloads build the view tree and pass it to bind. bind
 * looks up each child by id in a fixed order and stops at the first one that is absent. A binding
 * object exists only once every required child has been found, so callers can use any field
 * without a null check.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.fxrate.LayoutIds2;
import app.fxrate.ViewIds;
import com.fenretia.wallet.components.card.crypto.AssetPriceView;
import com.fenretia.wallet.components.contentswitcher.SlidingSegmentedControlView;
import com.fenretia.wallet.crypto.ui.dashboard.widget.ChartView;
import com.fenretia.wallet.gui.components.databinding.ToolbarLayoutBinding;

public final class AssetChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final AssetPriceView assetPrice;

  @NonNull
  public final ChartView chart;

  @NonNull
  public final SlidingSegmentedControlView segmentedControl;

  /**
   * Holds a nested binding rather than a plain view, so the toolbar's own children are reached
   * through this field.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbar;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  private AssetChartBinding(@NonNull ConstraintLayout root, @NonNull AssetPriceView assetPrice,
      @NonNull ChartView chart, @NonNull SlidingSegmentedControlView segmentedControl,
      @NonNull ToolbarLayoutBinding toolbar, @NonNull TextView firstTextView,
      @NonNull TextView secondTextView) {
    this.root = root;
    this.assetPrice = assetPrice;
    this.chart = chart;
    this.segmentedControl = segmentedControl;
    this.toolbar = toolbar;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static AssetChartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds2.assetChart, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetChartBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // Each step writes its id into id before the lookup, so after a break id still names the
    // missing view. For example, if no chart is found, id equals ViewIds.chart and the message
    // ends with that resource's name.
    missingId: {
      id = ViewIds.assetPrice;
      // The result type is inferred from the variable, so a child that has this id but a different
      // class causes a ClassCastException on assignment.
      AssetPriceView assetPrice = ViewBindings.findChildViewById(rootView, id);
      if (assetPrice == null) {
        break missingId;
      }

      id = ViewIds.chart;
      ChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = ViewIds.segmentedControl;
      SlidingSegmentedControlView segmentedControl = ViewBindings.findChildViewById(rootView, id);
      if (segmentedControl == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Only the included toolbar view itself is checked above; this call does the lookups for its
      // children.
      ToolbarLayoutBinding binding_toolbar = ToolbarLayoutBinding.bind(toolbar);

      id = ViewIds.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = ViewIds.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new AssetChartBinding((ConstraintLayout) rootView, assetPrice, chart, segmentedControl,
          binding_toolbar, firstTextView, secondTextView);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, and throws
    // Resources.NotFoundException if the id does not resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
