/*
 * Binds the root LinearLayout of fragment_faq_search_results and eight child views, including two
 * RecyclerViews, a FragmentContainerView and a skeleton. inflate builds the view tree and passes
 * it to bind, and bind can also wrap a view already inflated from the same layout. A binding
 * exists only when all eight lookups succeed, so each public field is non-null for its whole life.
 */
package com.fenretia.wallet.helpcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_faq_search_results.xml: the views the callers use, looked up by id.
 */
public final class FragmentFaqSearchResultsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout categoriesContainer;

  /**
   * bind only finds this container view; no fragment is added to it here.
   */
  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * recyclerView and resultsList are both RecyclerViews, so only the id distinguishes them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final TwoWaySkeletonView skeleton;

  @NonNull
  public final TextView titleText;

  /**
   * Private; bind is the only caller, after every view has been found.
   */
  private FragmentFaqSearchResultsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout categoriesContainer, @NonNull FragmentContainerView fragmentContainer, @NonNull TextView messageText, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull RecyclerView resultsList, @NonNull TwoWaySkeletonView skeleton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.categoriesContainer = categoriesContainer;
    this.fragmentContainer = fragmentContainer;
    this.messageText = messageText;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.resultsList = resultsList;
    this.skeleton = skeleton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same root instance on every call; the binding never re-inflates.
    return rootView;
  }

  @NonNull
  public static FragmentFaqSearchResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqSearchResultsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; the addView below does the
    // attaching, so attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.fragment_faq_search_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqSearchResultsBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in this order, and the first null leaves id on that view and breaks out:
    // with categoriesContainer and fragmentContainer present but messageText absent, the block
    // exits on the third lookup and the five later views are never searched.
    missingId: {
      id = R.id.categoriesContainer;
      FrameLayout categoriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (categoriesContainer == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.resultsList;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.skeleton;
      TwoWaySkeletonView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another class throws
      // ClassCastException instead.
      return new FragmentFaqSearchResultsBinding((LinearLayout) rootView, categoriesContainer, fragmentContainer, messageText, progressBar, recyclerView, resultsList, skeleton, titleText);
    }
    // getResourceName renders the failing id as package:id/entry, ending in id/messageText for the
    // case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
