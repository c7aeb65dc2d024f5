/*
 * Inflates or wraps the contact-us dashboard layout and pulls out its top bar and pager by id. It
 * fails fast, naming the missing resource, when either view is absent. Callers use inflate, which
 * hands off to bind, or call bind on a root inflated elsewhere; the fields are final once built.
 */
package com.fenretia.wallet.contactus.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fenretia.wallet.components.progressbar.TitledProgressBarView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for activity_contact_us_dashboard.xml: the views the callers use, looked up by id.
 */
public final class ActivityContactUsDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitledProgressBarView appBar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityContactUsDashboardBinding(@NonNull LinearLayout rootView, @NonNull TitledProgressBarView appBar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactUsDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to LayoutInflater.inflate makes it return the inflated root rather than the
   * parent, while the parent still supplies layout params. A true attachToParent with a null
   * parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static ActivityContactUsDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_contact_us_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContactUsDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id naming the first
    // view not found. For example, if appBar is found but viewPager is not, the message names
    // R.id.viewPager.
    missingId: {
      id = R.id.appBar;
      TitledProgressBarView appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityContactUsDashboardBinding((LinearLayout) rootView, appBar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
