/*
 * Holds the root LinearLayout, a ViewPager2 and a ContentSwitcherView of the
 * fragment_ralvi_lor_create layout as a view binding. bind looks the two children up in turn and
 * throws on the first one missing. inflate creates the layout unattached, adds it to parent if
 * asked, and hands it to bind.
 */
package com.fenretia.wallet.ralvilor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fenretia.wallet.components.contentswitcher.ContentSwitcherView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_ralvi_lor_create.xml: the views the callers use, looked up by id.
 */
public final class FragmentRalviLorCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ContentSwitcherView switcher;

  private FragmentRalviLorCreateBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 pager, @NonNull ContentSwitcherView switcher) {
    this.rootView = rootView;
    this.pager = pager;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRalviLorCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRalviLorCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ralvi_lor_create, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRalviLorCreateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the throw below names whichever view was missing
    // first: with neither present, the message names pager.
    missingId: {
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.switcher;
      ContentSwitcherView switcher = ViewBindings.findChildViewById(rootView, id);
      if (switcher == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to pass.
      return new FragmentRalviLorCreateBinding((LinearLayout) rootView, pager, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
