/*
 * Holds the seven views of fragment_crypto_watchlist_widget under its LinearLayout root: an image
 * with description, a recycler list, a section header, two skeleton views, a title and a button.
 * Both inflate overloads funnel into bind, which looks each view up in turn and builds the binding
 * only when all seven are found. The fields are final and set once in the private constructor, so
 * a binding always refers to the views of one inflated tree.
 */
package com.fenretia.wallet.crypto.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;
import com.fenretia.wallet.components.skeleton.TwoWaySkeletonView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_crypto_watchlist_widget.xml: the views the callers use, looked up by id.
 */
public final class FragmentCryptoWatchlistWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final TwoWaySkeletonView skeleton;

  @NonNull
  public final SkeletonBaseItemView skeletonFirst;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button button;

  private FragmentCryptoWatchlistWidgetBinding(@NonNull LinearLayout rootView, @NonNull ImageWithDescriptionView imageWithDescription, @NonNull RecyclerView recyclerView, @NonNull SectionHeaderView sectionHeader, @NonNull TwoWaySkeletonView skeleton, @NonNull SkeletonBaseItemView skeletonFirst, @NonNull TextView title, @NonNull Button button) {
    this.rootView = rootView;
    this.imageWithDescription = imageWithDescription;
    this.recyclerView = recyclerView;
    this.sectionHeader = sectionHeader;
    this.skeleton = skeleton;
    this.skeletonFirst = skeletonFirst;
    this.title = title;
    this.button = button;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCryptoWatchlistWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to resolve against. The
    // caller then sizes the returned root when it adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCryptoWatchlistWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and addView below attaches the view. Because of
    // that, attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.fragment_crypto_watchlist_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCryptoWatchlistWidgetBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the code after the block knows which
    // view was missing.
    int id;
    missingId: {
      // findChildViewById searches below the root, never the root itself. The order of the lookups
      // decides which missing id is reported: with both recyclerView and button absent,
      // recyclerView is named because lookups stop at the first miss.
      id = R.id.imageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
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

      id = R.id.skeleton;
      TwoWaySkeletonView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = R.id.skeletonFirst;
      SkeletonBaseItemView skeletonFirst = ViewBindings.findChildViewById(rootView, id);
      if (skeletonFirst == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new FragmentCryptoWatchlistWidgetBinding((LinearLayout) rootView, imageWithDescription, recyclerView, sectionHeader, skeleton, skeletonFirst, title, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
