/*
 * Wraps the fragment_help layout: a LinearLayout root holding a contact section, three
 * RoundedListView lists, an AutoCompleteTextView, a contact container and a section header. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the seven children
 * by id in a fixed order and builds the binding only when all are found. The fields are final and
 * set once in the private constructor, so callers read them directly without null checks.
 */
package com.fenretia.wallet.helpcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.listitem.withbackground.RoundedListView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_help.xml: the views the callers use, looked up by id.
 */
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so callers get no widget-specific methods without a cast.
   */
  @NonNull
  public final View contactUsSection;

  @NonNull
  public final RoundedListView faqItemsList;

  @NonNull
  public final AutoCompleteTextView faqRoundedList;

  @NonNull
  public final RoundedListView firstList;

  @NonNull
  public final LinearLayout llContactUsContainer;

  @NonNull
  public final RoundedListView secondList;

  @NonNull
  public final SectionHeaderView sectionHeader;

  private FragmentHelpBinding(@NonNull LinearLayout rootView, @NonNull View contactUsSection, @NonNull RoundedListView faqItemsList, @NonNull AutoCompleteTextView faqRoundedList, @NonNull RoundedListView firstList, @NonNull LinearLayout llContactUsContainer, @NonNull RoundedListView secondList, @NonNull SectionHeaderView sectionHeader) {
    this.rootView = rootView;
    this.contactUsSection = contactUsSection;
    this.faqItemsList = faqItemsList;
    this.faqRoundedList = faqRoundedList;
    this.firstList = firstList;
    this.llContactUsContainer = llContactUsContainer;
    this.secondList = secondList;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to inflate only for layout parameters; attaching is done separately
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so when the block is left early, id identifies the
    // first child that was not found; lookups after it are never tried.
    int id;
    missingId: {
      id = R.id.contactUsSection;
      View contactUsSection = ViewBindings.findChildViewById(rootView, id);
      if (contactUsSection == null) {
        break missingId;
      }

      id = R.id.faqItemsList;
      RoundedListView faqItemsList = ViewBindings.findChildViewById(rootView, id);
      if (faqItemsList == null) {
        break missingId;
      }

      id = R.id.faqRoundedList;
      AutoCompleteTextView faqRoundedList = ViewBindings.findChildViewById(rootView, id);
      if (faqRoundedList == null) {
        break missingId;
      }

      id = R.id.firstList;
      RoundedListView firstList = ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = R.id.llContactUsContainer;
      LinearLayout llContactUsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContactUsContainer == null) {
        break missingId;
      }

      id = R.id.secondList;
      RoundedListView secondList = ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a root of another type throws ClassCastException even
      // when every child exists.
      return new FragmentHelpBinding((LinearLayout) rootView, contactUsSection, faqItemsList, faqRoundedList, firstList, llContactUsContainer, secondList, sectionHeader);
    }
    // getResourceName turns the numeric id into its resource name for the exception message, for
    // example a name ending in id/secondList if that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
