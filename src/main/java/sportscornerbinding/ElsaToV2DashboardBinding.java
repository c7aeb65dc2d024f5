/*
 * Binds the elsa_to_v2_dashboard layout. inflate() creates the view tree and hands it to bind(),
 * which looks up eight required child views by id. bind() stores them, together with the
 * LinearLayout root, in final fields. bind() also accepts a view tree inflated elsewhere, and the
 * fields never change after construction, so callers read views straight from the binding.
 */
package sportscornerbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fenretia.wallet.components.carousel.CarouselView;
import com.fenretia.wallet.components.imageview.EmptyStateImageView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.snowflakes.calendar.CalendarView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for elsa_to_v2_dashboard.xml: the views the callers use, looked up by id.
 */
public final class ElsaToV2DashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView calendar;

  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public final CarouselView cvCarousel;

  @NonNull
  public final EmptyStateImageView emptyState;

  @NonNull
  public final RecyclerView fixturesList;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ViewPager2 vpPromotions;

  @NonNull
  public final SectionHeaderView gamesButton;

  private ElsaToV2DashboardBinding(@NonNull LinearLayout rootView, @NonNull CalendarView calendar, @NonNull FrameLayout calendarContainer, @NonNull CarouselView cvCarousel, @NonNull EmptyStateImageView emptyState, @NonNull RecyclerView fixturesList, @NonNull TextView messageText, @NonNull ViewPager2 vpPromotions, @NonNull SectionHeaderView gamesButton) {
    this.rootView = rootView;
    this.calendar = calendar;
    this.calendarContainer = calendarContainer;
    this.cvCarousel = cvCarousel;
    this.emptyState = emptyState;
    this.fixturesList = fixturesList;
    this.messageText = messageText;
    this.vpPromotions = vpPromotions;
    this.gamesButton = gamesButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElsaToV2DashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElsaToV2DashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here, so the parent only supplies layout params; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.elsa_to_v2_dashboard, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElsaToV2DashboardBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each lookup sets id first, so any break leaves id holding the first missing
    // view, and the code after the block reports that id. Lookups run in field order. Example:
    // with calendar and calendarContainer present and cvCarousel absent, the error names
    // cvCarousel even if later views are also missing.
    missingId: {
      id = R.id.calendar;
      CalendarView calendar = ViewBindings.findChildViewById(rootView, id);
      if (calendar == null) {
        break missingId;
      }

      id = R.id.calendarContainer;
      FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.cvCarousel;
      CarouselView cvCarousel = ViewBindings.findChildViewById(rootView, id);
      if (cvCarousel == null) {
        break missingId;
      }

      id = R.id.emptyState;
      EmptyStateImageView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.fixturesList;
      RecyclerView fixturesList = ViewBindings.findChildViewById(rootView, id);
      if (fixturesList == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.vpPromotions;
      ViewPager2 vpPromotions = ViewBindings.findChildViewById(rootView, id);
      if (vpPromotions == null) {
        break missingId;
      }

      id = R.id.gamesButton;
      SectionHeaderView gamesButton = ViewBindings.findChildViewById(rootView, id);
      if (gamesButton == null) {
        break missingId;
      }

      // The cast expects the bound view to be the layout's LinearLayout root; any other View type
      // throws ClassCastException here.
      return new ElsaToV2DashboardBinding((LinearLayout) rootView, calendar, calendarContainer, cvCarousel, emptyState, fixturesList, messageText, vpPromotions, gamesButton);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
