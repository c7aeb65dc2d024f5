/*
 * Binds a scrolling details screen rooted in a NestedScrollView, holding a button, a card, three
 * details rows, two recycler views, tabs, a section header and an embedded chart panel. inflate
 * builds the tree from LayoutIds.scrollDetails, attaches it when asked and calls bind. bind
 * resolves the children in a fixed order, and for the chart panel it finds the included root by id
 * and delegates to ChartPanelBinding.bind, so the nested binding's lookups run within that
 * subtree. Any absent view stops binding with a NullPointerException naming its resource.
 */
package app.viewbinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.DetailsListItemView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.corecomponents.button.Button;

import app.analytics.LayoutIds;
import app.analytics.ViewIds;

public final class ScrollDetailsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView card;

  @NonNull
  public final DetailsListItemView detailsFirst;

  @NonNull
  public final DetailsListItemView detailsSecond;

  @NonNull
  public final DetailsListItemView detailsThird;

  /**
   * A nested binding rather than a view; its getRoot() is the view that bind found under
   * ViewIds.chartPanel.
   */
  @NonNull
  public final ChartPanelBinding chartPanel;

  @NonNull
  public final RecyclerView recyclerFirst;

  @NonNull
  public final RecyclerView recyclerSecond;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final TabLayout tabs;

  private ScrollDetailsBinding(@NonNull NestedScrollView rootView, @NonNull Button button,
      @NonNull ConstraintLayout container, @NonNull CardView card,
      @NonNull DetailsListItemView detailsFirst, @NonNull DetailsListItemView detailsSecond,
      @NonNull DetailsListItemView detailsThird, @NonNull ChartPanelBinding chartPanel,
      @NonNull RecyclerView recyclerFirst, @NonNull RecyclerView recyclerSecond,
      @NonNull SectionHeaderView sectionHeader, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.button = button;
    this.container = container;
    this.card = card;
    this.detailsFirst = detailsFirst;
    this.detailsSecond = detailsSecond;
    this.detailsThird = detailsThird;
    this.chartPanel = chartPanel;
    this.recyclerFirst = recyclerFirst;
    this.recyclerSecond = recyclerSecond;
    this.sectionHeader = sectionHeader;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent without attaching, so its params match parent; addView
    // below attaches it only on request and needs parent to be non-null.
    View root = inflater.inflate(LayoutIds.scrollDetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ScrollDetailsBinding.bind(root);
  }

  @NonNull
  public static ScrollDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every break below follows an assignment to id, which is why the code after the block can
    // read id although it was declared without a value.
    missingId: {
      id = ViewIds.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ViewIds.detailsFirst;
      DetailsListItemView detailsFirst = ViewBindings.findChildViewById(rootView, id);
      if (detailsFirst == null) {
        break missingId;
      }

      id = ViewIds.detailsSecond;
      DetailsListItemView detailsSecond = ViewBindings.findChildViewById(rootView, id);
      if (detailsSecond == null) {
        break missingId;
      }

      id = ViewIds.detailsThird;
      DetailsListItemView detailsThird = ViewBindings.findChildViewById(rootView, id);
      if (detailsThird == null) {
        break missingId;
      }

      id = ViewIds.chartPanel;
      // Looked up as a plain View because only its presence is checked here; the typed children
      // are resolved by the nested bind call.
      View chartPanelView = ViewBindings.findChildViewById(rootView, id);
      if (chartPanelView == null) {
        break missingId;
      }
      // Runs before recyclerFirst and the later lookups, so a view missing inside the panel is
      // reported first, by ChartPanelBinding's own exception, which is not caught here and names
      // the inner id, e.g. pieChart rather than chartPanel.
      ChartPanelBinding chartPanel = ChartPanelBinding.bind(chartPanelView);

      id = ViewIds.recyclerFirst;
      RecyclerView recyclerFirst = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFirst == null) {
        break missingId;
      }

      id = ViewIds.recyclerSecond;
      RecyclerView recyclerSecond = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSecond == null) {
        break missingId;
      }

      // Uses the detailsSectionHeader id, distinct from the summary-prefixed header id that
      // ChartSummaryBinding looks up.
      id = ViewIds.detailsSectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // The NestedScrollView cast comes last, after every child including the nested panel has
      // been bound.
      return new ScrollDetailsBinding((NestedScrollView) rootView, button, container, card,
          detailsFirst, detailsSecond, detailsThird, chartPanel, recyclerFirst, recyclerSecond,
          sectionHeader, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
