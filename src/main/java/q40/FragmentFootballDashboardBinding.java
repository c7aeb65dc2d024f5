/*
 * Wraps the inflated fragment_football_dashboard layout in an object that holds typed references
 * to fourteen of its views plus the nested error-state binding, so callers read fields instead of
 * searching the view tree. Control runs from inflate, which builds the view without attaching it,
 * to bind, which looks up every required id in a fixed order and passes the results to the private
 * constructor. bind can also be called directly on a view that was inflated elsewhere. A missing
 * id stops the whole binding with an exception naming that id, so no partly filled instance is
 * ever returned.
 */
package q40;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.fenretia.wallet.components.imageview.EmptyStateImageView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_football_dashboard.xml: the views the callers use, looked up by id.
 */
public final class FragmentFootballDashboardBinding implements ViewBinding {
  /**
   * The layout's root, typed as LinearLayout because bind casts the root view to that class;
   * callers reach it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout calendarContainer;

  @NonNull
  public final ContentSwitcherView calendarSwitcher;

  /**
   * Held as a plain View, so callers get no type-specific methods on it; bind only checks that the
   * id exists.
   */
  @NonNull
  public final View cvCarousel;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final EmptyStateImageView emptyState;

  /**
   * A nested binding, not a view: bind finds the errorState view and then binds that view's own
   * children through ErrorStateBinding.bind.
   */
  @NonNull
  public final ErrorStateBinding errorState;

  @NonNull
  public final FrameLayout filterContainer;

  @NonNull
  public final ContentSwitcherView filterSwitcher;

  @NonNull
  public final ProgressBar loadingCalendar;

  @NonNull
  public final FrameLayout loadingContent;

  @NonNull
  public final FrameLayout loadingFilterContent;

  @NonNull
  public final TextView loadingFilterHeader;

  @NonNull
  public final TextView loadingHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 vpPromotions;

  /**
   * Private so that instances come only from bind, which reaches this call only after every
   * argument has been found.
   */
  private FragmentFootballDashboardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout calendarContainer, @NonNull ContentSwitcherView calendarSwitcher, @NonNull View cvCarousel, @NonNull TextView disclaimer, @NonNull EmptyStateImageView emptyState, @NonNull ErrorStateBinding errorState, @NonNull FrameLayout filterContainer, @NonNull ContentSwitcherView filterSwitcher, @NonNull ProgressBar loadingCalendar, @NonNull FrameLayout loadingContent, @NonNull FrameLayout loadingFilterContent, @NonNull TextView loadingFilterHeader, @NonNull TextView loadingHeader, @NonNull RecyclerView recyclerView, @NonNull ViewPager2 vpPromotions) {
    this.rootView = rootView;
    this.calendarContainer = calendarContainer;
    this.calendarSwitcher = calendarSwitcher;
    this.cvCarousel = cvCarousel;
    this.disclaimer = disclaimer;
    this.emptyState = emptyState;
    this.errorState = errorState;
    this.filterContainer = filterContainer;
    this.filterSwitcher = filterSwitcher;
    this.loadingCalendar = loadingCalendar;
    this.loadingContent = loadingContent;
    this.loadingFilterContent = loadingFilterContent;
    this.loadingFilterHeader = loadingFilterHeader;
    this.loadingHeader = loadingHeader;
    this.recyclerView = recyclerView;
    this.vpPromotions = vpPromotions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFootballDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets its layout params from it. Attaching is
   * done here with addView, and bind runs after that. When attachToParent is true the parent must
   * be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentFootballDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_football_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each id in the order of the fields, and the first one not found ends the lookup. The
   * id variable still holds that id when control leaves the labelled block, so the message names
   * that view. Example: if calendarContainer and calendarSwitcher are found but cvCarousel is not,
   * id equals R.id.cvCarousel and the exception reports its resource name.
   */
  @NonNull
  public static FragmentFootballDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.calendarContainer;
      FrameLayout calendarContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarContainer == null) {
        break missingId;
      }

      id = R.id.calendarSwitcher;
      ContentSwitcherView calendarSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (calendarSwitcher == null) {
        break missingId;
      }

      id = R.id.cvCarousel;
      View cvCarousel = ViewBindings.findChildViewById(rootView, id);
      if (cvCarousel == null) {
        break missingId;
      }

      id = R.id.disclaimer;
      TextView disclaimer = ViewBindings.findChildViewById(rootView, id);
      if (disclaimer == null) {
        break missingId;
      }

      id = R.id.emptyState;
      EmptyStateImageView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      // Found first as a plain View so that a missing errorState gets the same message as the
      // others. A view missing inside it fails in ErrorStateBinding.bind instead, and that happens
      // before the ids below are checked.
      id = R.id.errorState;
      View errorState = ViewBindings.findChildViewById(rootView, id);
      if (errorState == null) {
        break missingId;
      }
      ErrorStateBinding binding_errorState = ErrorStateBinding.bind(errorState);

      id = R.id.filterContainer;
      FrameLayout filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = R.id.filterSwitcher;
      ContentSwitcherView filterSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (filterSwitcher == null) {
        break missingId;
      }

      id = R.id.loadingCalendar;
      ProgressBar loadingCalendar = ViewBindings.findChildViewById(rootView, id);
      if (loadingCalendar == null) {
        break missingId;
      }

      id = R.id.loadingContent;
      FrameLayout loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.loadingFilterContent;
      FrameLayout loadingFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingFilterContent == null) {
        break missingId;
      }

      id = R.id.loadingFilterHeader;
      TextView loadingFilterHeader = ViewBindings.findChildViewById(rootView, id);
      if (loadingFilterHeader == null) {
        break missingId;
      }

      id = R.id.loadingHeader;
      TextView loadingHeader = ViewBindings.findChildViewById(rootView, id);
      if (loadingHeader == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.vpPromotions;
      ViewPager2 vpPromotions = ViewBindings.findChildViewById(rootView, id);
      if (vpPromotions == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every id was found.
      return new FragmentFootballDashboardBinding((LinearLayout) rootView, calendarContainer, calendarSwitcher, cvCarousel, disclaimer, emptyState, binding_errorState, filterContainer, filterSwitcher, loadingCalendar, loadingContent, loadingFilterContent, loadingFilterHeader, loadingHeader, recyclerView, vpPromotions);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
