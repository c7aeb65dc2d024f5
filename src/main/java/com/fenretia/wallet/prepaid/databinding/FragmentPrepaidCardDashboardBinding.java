/*
 * Wraps the prepaid card dashboard fragment layout in a data binding that exposes eleven views: a
 * toolbar, a fragment container, two carousels, a message view, a scroll container, three skeleton
 * placeholders and two text views. inflate inflates the layout unattached and passes the root to
 * bind, which returns the binding already tagged on that root or constructs one. The constructor
 * looks up every view by id in declaration order and throws NullPointerException naming the first
 * one missing. It then tags the root and requests a rebind that does nothing, since
 * executeBindings is empty.
 */
package com.fenretia.wallet.prepaid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;
import com.fenretia.wallet.components.templates.MessageView;
import com.fenretia.wallet.gui.legacycomponents.carousel.CarouselView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_prepaid_card_dashboard.xml: the views the callers use, looked up by id.
 */
public class FragmentPrepaidCardDashboardBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Fully qualified because the imported CarouselView already names the legacy class used by
   * legacyCarousel; the two fields hold different view classes.
   */
  @NonNull
  public final com.fenretia.wallet.components.carousel.CarouselView indicator;

  @NonNull
  public final CarouselView legacyCarousel;

  @NonNull
  public final MessageView mvContent;

  @NonNull
  public final NestedScrollView nsvPpcDashboardContainer;

  /**
   * The three skeleton fields share one class and are told apart only by their ids.
   */
  @NonNull
  public final SkeletonBaseItemView skeletonFirst;

  @NonNull
  public final SkeletonBaseItemView skeletonSecond;

  @NonNull
  public final SkeletonBaseItemView skeletonThird;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public FragmentPrepaidCardDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Passing 0 local fields means nothing is observed, matching onFieldChange always returning
    // false.
    super(bindingComponent, root, 0);
    this.toolbar = requireView(root, R.id.toolbar);
    this.fragmentContainer = requireView(root, R.id.fragmentContainer);
    this.indicator = requireView(root, R.id.indicator);
    this.legacyCarousel = requireView(root, R.id.legacyCarousel);
    this.mvContent = requireView(root, R.id.mvContent);
    this.nsvPpcDashboardContainer = requireView(root, R.id.nsvPpcDashboardContainer);
    this.skeletonFirst = requireView(root, R.id.skeletonFirst);
    this.skeletonSecond = requireView(root, R.id.skeletonSecond);
    this.skeletonThird = requireView(root, R.id.skeletonThird);
    this.subtitleText = requireView(root, R.id.subtitleText);
    this.titleText = requireView(root, R.id.titleText);
    root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @SuppressWarnings("unchecked")
  private static <T extends View> T requireView(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // Turns the numeric id into its resource name so the exception points at the view, for
      // example the id of skeletonSecond if that view is missing from the layout.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  @NonNull
  public static FragmentPrepaidCardDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrepaidCardDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_prepaid_card_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrepaidCardDashboardBinding bind(@NonNull View view) {
    // A root already bound by this class returns the same instance, so its eleven views are not
    // looked up a second time.
    Object existing = DataBindingUtil.getBinding(view);
    if (existing instanceof FragmentPrepaidCardDashboardBinding) {
      return (FragmentPrepaidCardDashboardBinding) existing;
    }
    return new FragmentPrepaidCardDashboardBinding(DataBindingUtil.getDefaultComponent(), view);
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }
}
