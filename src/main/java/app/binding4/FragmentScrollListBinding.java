/*
 * Binds the scrolling list layout, a ConstraintLayout root with five required children: fragment
 * container, NestedScrollView, RecyclerView, skeleton view and TextView. inflate creates the
 * layout with the parent used only for layout params, adds it to the parent when asked, then calls
 * bind. bind checks the children in that order and stops at the first absent one, throwing with
 * its resource name. The binding is built only when all five are present.
 */
package app.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources7.LayoutIds;
import app.resources7.ViewIds;

import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;

public final class FragmentScrollListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TwoWaySkeletonView skeletonView;

  @NonNull
  public final TextView textView;

  private FragmentScrollListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull NestedScrollView scrollView,
      @NonNull RecyclerView recyclerView, @NonNull TwoWaySkeletonView skeletonView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.skeletonView = skeletonView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScrollListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for the root without attaching it.
    // A null parent is allowed unless attachToParent is true.
    View root = inflater.inflate(LayoutIds.fragment_scroll_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScrollListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so on a break it names the failing view. Later
    // lookups are skipped, so only one missing view is reported per call.
    missingId: {
      id = ViewIds.fragment_container;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = ViewIds.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.scroll_list_recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.skeletonView;
      TwoWaySkeletonView skeletonView = ViewBindings.findChildViewById(rootView, id);
      if (skeletonView == null) {
        break missingId;
      }

      id = ViewIds.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes last, so a wrong root type is reported only after all five
      // children resolve.
      return new FragmentScrollListBinding((ConstraintLayout) rootView, fragmentContainer,
          scrollView, recyclerView, skeletonView, textView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
