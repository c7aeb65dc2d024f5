/*
 * Holds the root LinearLayout of fragment_browse_topics together with its card, list and section
 * header, all found by bind. inflate produces the view tree and passes it to bind. bind can also
 * be called alone on a view already inflated from this layout.
 */
package com.fenretia.wallet.helpcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_browse_topics.xml: the views the callers use, looked up by id.
 */
public final class FragmentBrowseTopicsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * CardView is the app's components CardView, not the androidx one, and the view with id card
   * must be of that class.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  private FragmentBrowseTopicsBinding(@NonNull LinearLayout rootView, @NonNull CardView card, @NonNull RecyclerView recyclerView, @NonNull SectionHeaderView sectionHeader) {
    this.rootView = rootView;
    this.card = card;
    this.recyclerView = recyclerView;
    this.sectionHeader = sectionHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseTopicsBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent, so the root gets no layout params from one and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseTopicsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_browse_topics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseTopicsBinding bind(@NonNull View rootView) {
    int id;
    // A missing card, recyclerView or sectionHeader each breaks out here with id on whichever was
    // tried last: with card present and recyclerView absent, the exception names recyclerView.
    missingId: {
      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; any other root type throws ClassCastException.
      return new FragmentBrowseTopicsBinding((LinearLayout) rootView, card, recyclerView, sectionHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
