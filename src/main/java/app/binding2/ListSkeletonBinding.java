/*
 * Binds the list-skeleton layout, whose root is a LinearLayout, to ten typed child views. These
 * are a button, a divider, an image-with-description view, a RecyclerView, three skeleton item
 * views, a section header, a skeleton view and a title. inflate creates the tree and gives its
 * root to bind. bind looks each view up by id in declaration order. It then either builds the
 * binding through the private constructor or throws, naming the first missing id. No nested
 * bindings are built, so each field is a view taken directly from the one tree.
 */
package app.binding2;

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

import resources.LayoutIds;
import app.fxrate.ViewIds;

import com.fenretia.wallet.components.imagewithdescription.ImageWithDescriptionView;
import com.fenretia.wallet.components.listitem.SectionHeaderView;
import com.fenretia.wallet.components.skeleton.SkeletonBaseItemView;
import com.fenretia.wallet.components.skeleton.SkeletonView;
import com.fenretia.wallet.corecomponents.button.Button;
import com.fenretia.wallet.corecomponents.divider.DividerView;

public final class ListSkeletonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final DividerView divider;

  @NonNull
  public final ImageWithDescriptionView imageWithDescription;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * skeletonFirst, skeletonSecond and skeletonThird share one type and differ only in the id used
   * to find them, so swapped ids would swap these fields without any error.
   */
  @NonNull
  public final SkeletonBaseItemView skeletonFirst;

  @NonNull
  public final SkeletonBaseItemView skeletonSecond;

  @NonNull
  public final SkeletonBaseItemView skeletonThird;

  @NonNull
  public final SectionHeaderView sectionHeader;

  @NonNull
  public final SkeletonView skeleton;

  @NonNull
  public final TextView title;

  private ListSkeletonBinding(@NonNull LinearLayout rootView, @NonNull Button button,
      @NonNull DividerView divider, @NonNull ImageWithDescriptionView imageWithDescription,
      @NonNull RecyclerView recyclerView, @NonNull SkeletonBaseItemView skeletonFirst,
      @NonNull SkeletonBaseItemView skeletonSecond, @NonNull SkeletonBaseItemView skeletonThird,
      @NonNull SectionHeaderView sectionHeader, @NonNull SkeletonView skeleton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.divider = divider;
    this.imageWithDescription = imageWithDescription;
    this.recyclerView = recyclerView;
    this.skeletonFirst = skeletonFirst;
    this.skeletonSecond = skeletonSecond;
    this.skeletonThird = skeletonThird;
    this.sectionHeader = sectionHeader;
    this.skeleton = skeleton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No single-argument inflate exists here; to get a detached root, callers pass a null parent and
   * false.
   */
  @NonNull
  public static ListSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root rather than parent,
    // while parent still supplies layout params. attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.listSkeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSkeletonBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    // After a break, id is the id of the lookup that returned null. In a layout lacking only the
    // skeleton view, eight lookups succeed and id equals ViewIds.skeleton at the throw.
    missingId: {
      id = ViewIds.listSkeletonButton;
      // findChildViewById returns null for an absent id. The assignment casts to Button, so a view
      // of another class under that id throws ClassCastException.
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = ViewIds.listSkeletonDivider;
      DividerView divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.listSkeletonImageWithDescription;
      ImageWithDescriptionView imageWithDescription = ViewBindings.findChildViewById(rootView, id);
      if (imageWithDescription == null) {
        break missingId;
      }

      id = ViewIds.listSkeletonRecyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.skeletonFirst;
      SkeletonBaseItemView skeletonFirst = ViewBindings.findChildViewById(rootView, id);
      if (skeletonFirst == null) {
        break missingId;
      }

      id = ViewIds.skeletonSecond;
      SkeletonBaseItemView skeletonSecond = ViewBindings.findChildViewById(rootView, id);
      if (skeletonSecond == null) {
        break missingId;
      }

      id = ViewIds.skeletonThird;
      SkeletonBaseItemView skeletonThird = ViewBindings.findChildViewById(rootView, id);
      if (skeletonThird == null) {
        break missingId;
      }

      id = ViewIds.listSkeletonSectionHeader;
      SectionHeaderView sectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (sectionHeader == null) {
        break missingId;
      }

      id = ViewIds.skeleton;
      SkeletonView skeleton = ViewBindings.findChildViewById(rootView, id);
      if (skeleton == null) {
        break missingId;
      }

      id = ViewIds.listSkeletonTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new ListSkeletonBinding((LinearLayout) rootView, button, divider, imageWithDescription,
          recyclerView, skeletonFirst, skeletonSecond, skeletonThird, sectionHeader, skeleton,
          title);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
