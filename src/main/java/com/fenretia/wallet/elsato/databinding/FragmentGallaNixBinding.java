/*
 * Wraps fragment_galla_nix: a card, a section header, three RecyclerViews and three included
 * blocks (content block, footer and header skeleton) under a LinearLayout root. inflate creates
 * the tree and hands its root to bind, which looks up eight ids in order. Each included view is
 * passed to its own binding's bind, so those lookups run inside it, and the result mixes raw views
 * with nested binding objects.
 */
package com.fenretia.wallet.elsato.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenretia.wallet.components.card.CardWithContainerView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.solvibex.skrillpayments.R;

/**
 * Generated binding for fragment_galla_nix.xml: the views the callers use, looked up by id.
 */
public final class FragmentGallaNixBinding implements ViewBinding {
  /**
   * Root of the tree; bind casts its argument to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardWithContainerView cardView;

  /**
   * A nested ContentBlockBinding, so its own views are reached as contentBlock.contentSwitcher and
   * so on.
   */
  @NonNull
  public final ContentBlockBinding contentBlock;

  /**
   * A nested FooterBinding; its imageDescription and buttonGroup were found inside the footer view
   * only.
   */
  @NonNull
  public final FooterBinding footer;

  /**
   * recyclerView1, recyclerView2 and rvTeamStanding share a type and differ only by id, so
   * swapping ids in the layout swaps which list each field holds.
   */
  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView rvTeamStanding;

  @NonNull
  public final SectionHeaderView sectionHeader;

  /**
   * Holds the binding SkeletonHeaderBinding.bind returned for the included view, not the view
   * itself.
   */
  @NonNull
  public final SkeletonHeaderBinding skeletonHeader;

  private FragmentGallaNixBinding(@NonNull LinearLayout rootView, @NonNull CardWithContainerView cardView, @NonNull ContentBlockBinding contentBlock, @NonNull FooterBinding footer, @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2, @NonNull RecyclerView rvTeamStanding, @NonNull SectionHeaderView sectionHeader, @NonNull SkeletonHeaderBinding skeletonHeader) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.contentBlock = contentBlock;
    this.footer = footer;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.rvTeamStanding = rvTeamStanding;
    this.sectionHeader = sectionHeader;
    this.skeletonHeader = skeletonHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached with no parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static FragmentGallaNixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params; attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static FragmentGallaNixBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_galla_nix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups and nested binds interleave in field order, and the first failure stops the rest. With
   * cardView present but the content block's button missing, ContentBlockBinding.bind throws
   * naming button, and footer and every later id are never looked up.
   */
  @NonNull
  public static FragmentGallaNixBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardView;
      CardWithContainerView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.contentBlock;
      // Found as a plain View because the nested binding built on the next step decides the typed
      // fields.
      View contentBlock = ViewBindings.findChildViewById(rootView, id);
      if (contentBlock == null) {
        break missingId;
      }
      // Binds inside the content block before footer is looked up, so a broken content block fails
      // before any later id is checked.
      ContentBlockBinding binding_contentBlock = ContentBlockBinding.bind(contentBlock);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // FooterBinding.bind searches only inside this footer view and throws with an inner id if
      // imageDescription or buttonGroup is missing there.
      FooterBinding binding_footer = FooterBinding.bind(footer);

      id = R.id.recyclerView1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recyclerView2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.rvTeamStanding;
      RecyclerView rvTeamStanding = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamStanding == null) {
        break missingId;
      }

      id = R.id.sectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = R.id.skeletonHeader;
      // The last lookup; its view is passed to SkeletonHeaderBinding.bind before the result is
      // built.
      View skeletonHeader = ViewBindings.findChildViewById(rootView, id);
      if (skeletonHeader == null) {
        break missingId;
      }
      SkeletonHeaderBinding binding_skeletonHeader = SkeletonHeaderBinding.bind(skeletonHeader);

      // Reached only after all eight lookups and the three nested binds return; the cast still
      // needs a LinearLayout root.
      return new FragmentGallaNixBinding((LinearLayout) rootView, cardView, binding_contentBlock, binding_footer, recyclerView1, recyclerView2, rvTeamStanding, sectionHeader, binding_skeletonHeader);
    }
    // Reached only by a break on an outer lookup; an inner view missing in contentBlock or footer
    // throws from the nested bind instead, naming the inner id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
