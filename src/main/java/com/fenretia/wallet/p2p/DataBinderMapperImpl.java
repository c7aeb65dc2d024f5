/*
 * Turns inflated views of this module's 34 layouts into their typed binding objects and answers
 * the data binding library's reverse lookups. A layout resource id goes through layoutCodes to a
 * local code from 1 to 34, the switch in getDataBinder picks the case for that code, and the
 * view's tag must equal that layout's tag string, such as "layout/item_contacts_friend_0", before
 * the binding is built. InnerLayoutIdLookup runs the other way, from tag string to layout resource
 * id, and InnerBrLookup turns binding ids 0 to 6 into variable names. All tables are static and
 * built once, and collectDependencies lists nine other mappers.
 */
package com.fenretia.wallet.p2p;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import resources.LayoutIds;

import com.fenretia.wallet.p2p.databinding.ActivityAllRequestsBinding;
import com.fenretia.wallet.p2p.databinding.ActivityRequestFromBinding;
import com.fenretia.wallet.p2p.databinding.ActivityRequestMoneyAmountBinding;
import com.fenretia.wallet.p2p.databinding.ActivityRequestMoneyComingSoonBinding;
import com.fenretia.wallet.p2p.databinding.ActivityRequestMoneyContactsBinding;
import com.fenretia.wallet.p2p.databinding.ActivityRequestMoneyFromUserSuccessBinding;
import com.fenretia.wallet.p2p.databinding.ActivityIxvaDexDetailsBinding;
import com.fenretia.wallet.p2p.databinding.ActivityRequestMoneyShareLinkBinding;
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyAddCardBinding;
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyAmountBinding;
import com.solvibex.skrillpayments.databinding.ActivitySendMoneyCvvBinding;
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyEducationalBinding;
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyPaymentOptionsBinding;
import com.solvibex.skrillpayments.databinding.ActivitySendMoneySelectRecipientBinding;
import com.fenretia.wallet.p2p.databinding.ActivitySendMoneyStatusBinding;
import com.solvibex.skrillpayments.databinding.SendMoneySummaryBinding;
import com.fenretia.wallet.p2p.databinding.FragmentIxvaDexBinding;
import com.fenretia.wallet.p2p.databinding.FragmentSendMoneyAmountContentBinding;
import databinding.ItemContactsDisclaimerBinding;
import databinding.ItemContactsFindFriendsBinding;
import databinding.ItemContactsFriendBinding;
import databinding.ItemContactsHeaderBinding;
import databinding.ItemContactsLocalBinding;
import databinding.ItemContactsLocalsLoaderBinding;
import databinding.ItemContactsPermissionNotGrantedBinding;
import databinding.ItemContactsRecentsBinding;
import databinding.ItemContactsRecentsLoaderBinding;
import databinding.ItemContactsRequestViaLinkButtonBinding;
import databinding.ItemRecentContactBinding;
import databinding.ItemSendMoneyEducationalBinding;
import databinding.ItemSendMoneyPaymentOptionsHeaderBinding;
import databinding.ItemSendMoneyPaymentOptionsPaymentOptionBinding;
import databinding.ItemTransactionsRowP2pBinding;
import databinding.SendMoneyAmountAvatarNewBinding;

/**
 * Holds no instance state; every lookup reads the static tables below, so any number of instances
 * behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout codes start at 1 because SparseIntArray.get returns 0 for an unmapped id, and
   * getDataBinder treats anything not above 0 as outside this module. Each code must equal the
   * literal stored for its layout in layoutCodes.
   */
  private static final int LAYOUT_ACTIVITYALLREQUESTS = 1;

  private static final int LAYOUT_ACTIVITYREQUESTFROM = 2;

  private static final int LAYOUT_ACTIVITYREQUESTMONEYAMOUNT = 3;

  private static final int LAYOUT_ACTIVITYREQUESTMONEYCOMINGSOON = 4;

  private static final int LAYOUT_ACTIVITYREQUESTMONEYCONTACTS = 5;

  private static final int LAYOUT_ACTIVITYREQUESTMONEYFROMUSERSUCCESS = 6;

  private static final int LAYOUT_ACTIVITYREQUESTMONEYHISTORYDETAILS = 7;

  private static final int LAYOUT_ACTIVITYREQUESTMONEYSHARELINK = 8;

  private static final int LAYOUT_ACTIVITYSENDMONEYADDCARD = 9;

  private static final int LAYOUT_ACTIVITYSENDMONEYAMOUNT = 10;

  private static final int LAYOUT_ACTIVITYSENDMONEYCVV = 11;

  private static final int LAYOUT_ACTIVITYSENDMONEYEDUCATIONAL = 12;

  private static final int LAYOUT_ACTIVITYSENDMONEYPAYMENTOPTIONS = 13;

  private static final int LAYOUT_ACTIVITYSENDMONEYSELECTRECIPIENT = 14;

  private static final int LAYOUT_ACTIVITYSENDMONEYSTATUS = 15;

  private static final int LAYOUT_ACTIVITYSENDMONEYSUMMARY = 16;

  private static final int LAYOUT_FRAGMENTREQUESTMONEYHISTORY = 17;

  private static final int LAYOUT_FRAGMENTSENDMONEYAMOUNTCONTENT = 18;

  private static final int LAYOUT_ITEMCONTACTSDISCLAIMER = 19;

  private static final int LAYOUT_ITEMCONTACTSFINDFRIENDS = 20;

  private static final int LAYOUT_ITEMCONTACTSFRIEND = 21;

  private static final int LAYOUT_ITEMCONTACTSHEADER = 22;

  private static final int LAYOUT_ITEMCONTACTSLOCAL = 23;

  private static final int LAYOUT_ITEMCONTACTSLOCALSLOADER = 24;

  private static final int LAYOUT_ITEMCONTACTSPERMISSIONNOTGRANTED = 25;

  private static final int LAYOUT_ITEMCONTACTSRECENTS = 26;

  private static final int LAYOUT_ITEMCONTACTSRECENTSLOADER = 27;

  private static final int LAYOUT_ITEMCONTACTSREQUESTVIALINKBUTTON = 28;

  private static final int LAYOUT_ITEMRECENTCONTACT = 29;

  private static final int LAYOUT_ITEMSENDMONEYEDUCATIONAL = 30;

  private static final int LAYOUT_ITEMSENDMONEYPAYMENTOPTIONSHEADER = 31;

  private static final int LAYOUT_ITEMSENDMONEYPAYMENTOPTIONSPAYMENTOPTION = 32;

  private static final int LAYOUT_ITEMTRANSACTIONSROWP2P = 33;

  /**
   * 34 is the highest code, matching the 34 entries put into layoutCodes and the 34 tags in
   * InnerLayoutIdLookup.
   */
  private static final int LAYOUT_SENDMONEYAMOUNTAVATARNEW = 34;

  // Maps layout resource ids to the local layout codes above.
  private static final SparseIntArray layoutCodes;
  
  static  {
    // Capacity 34 fits every entry, so the array does not grow during this block; the table is
    // written only here, when the class is initialised, and only read afterwards.
    layoutCodes = new SparseIntArray(34);
    
    // Values are bare literals, not the LAYOUT_ constants, so renumbering a constant without
    // changing its literal here sends that layout to the wrong case or to none. If two LayoutIds
    // fields shared a value, the later put would replace the earlier code.
    layoutCodes.put(LayoutIds.activity_all_requests, 1);
    
    layoutCodes.put(LayoutIds.activity_request_from, 2);
    
    layoutCodes.put(LayoutIds.activity_request_money_amount, 3);
    
    layoutCodes.put(LayoutIds.activity_request_money_coming_soon, 4);
    
    layoutCodes.put(LayoutIds.activity_request_money_contacts, 5);
    
    layoutCodes.put(LayoutIds.activity_request_money_from_user_success, 6);
    
    layoutCodes.put(LayoutIds.activity_request_money_history_details, 7);
    
    layoutCodes.put(LayoutIds.activity_request_money_share_link, 8);
    
    layoutCodes.put(LayoutIds.activity_send_money_add_card, 9);
    
    // Example: activity_send_money_amount maps to 10 and fragment_send_money_amount_content maps
    // to 18; they are separate layouts with separate tags and bindings.
    layoutCodes.put(LayoutIds.activity_send_money_amount, 10);
    
    layoutCodes.put(LayoutIds.activity_send_money_cvv, 11);
    
    layoutCodes.put(LayoutIds.activity_send_money_educational, 12);
    
    layoutCodes.put(LayoutIds.activity_send_money_payment_options, 13);
    
    layoutCodes.put(LayoutIds.activity_send_money_select_recipient, 14);
    
    layoutCodes.put(LayoutIds.activity_send_money_status, 15);
    
    layoutCodes.put(LayoutIds.activity_send_money_summary, 16);
    
    layoutCodes.put(LayoutIds.fragment_request_money_history, 17);
    
    layoutCodes.put(LayoutIds.fragment_send_money_amount_content, 18);
    
    layoutCodes.put(LayoutIds.item_contacts_disclaimer, 19);
    
    layoutCodes.put(LayoutIds.item_contacts_find_friends, 20);
    
    layoutCodes.put(LayoutIds.item_contacts_friend, 21);
    
    layoutCodes.put(LayoutIds.item_contacts_header, 22);
    
    layoutCodes.put(LayoutIds.item_contacts_local, 23);
    
    layoutCodes.put(LayoutIds.item_contacts_locals_loader, 24);
    
    layoutCodes.put(LayoutIds.item_contacts_permission_not_granted, 25);
    
    layoutCodes.put(LayoutIds.item_contacts_recents, 26);
    
    layoutCodes.put(LayoutIds.item_contacts_recents_loader, 27);
    
    layoutCodes.put(LayoutIds.item_contacts_request_via_link_button, 28);
    
    layoutCodes.put(LayoutIds.item_recent_contact, 29);
    
    layoutCodes.put(LayoutIds.item_send_money_educational, 30);
    
    layoutCodes.put(LayoutIds.item_send_money_payment_options_header, 31);
    
    layoutCodes.put(LayoutIds.item_send_money_payment_options_payment_option, 32);
    
    layoutCodes.put(LayoutIds.item_transactions_row_p2p, 33);
    
    // Example: LayoutIds.send_money_amount_avatar_new maps to 34, which getDataBinder matches to
    // LAYOUT_SENDMONEYAMOUNTAVATARNEW and the tag "layout/send_money_amount_avatar_new_0".
    layoutCodes.put(LayoutIds.send_money_amount_avatar_new, 34);
  }
  
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of nine new mapper instances; 9 is only the list's starting
    // capacity and matches the nine adds below.
    ArrayList<DataBinderMapper> deps = new ArrayList<DataBinderMapper>(9);
    
    // The base adapters mapper comes first, followed by eight module mappers, two of which, mvp
    // and networking, map no layouts themselves.
    deps.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    deps.add(new com.fenretia.wallet.base.DataBinderMapperImpl());
    deps.add(new com.fenretia.wallet.cardmanagement.addcard.DataBinderMapperImpl());
    deps.add(new com.fenretia.wallet.components.DataBinderMapperImpl());
    deps.add(new com.wallet.paysafe.gui.components.DataBinderMapperImpl());
    deps.add(new com.fenretia.wallet.mvp.DataBinderMapperImpl());
    deps.add(new com.fenretia.wallet.networking.DataBinderMapperImpl());
    deps.add(new com.fenretia.wallet.shared.DataBinderMapperImpl());
    deps.add(new com.fenretia.wallet.utils.DataBinderMapperImpl());
    return deps;
  }
  
  @Override
  public String convertBrIdToString(int localId) {
    // Binding ids 0 to 6 return their variable names, so for example 3 gives "presenter"; any
    // other id returns null from SparseArray.get.
    String localizedName = InnerBrLookup.sKeys.get(localId);
    return localizedName;
  }
  
  /**
   * Resolves a single inflated root view to its binding by mapping layoutId to a local code and
   * then checking the view's tag against the one tag string that layout accepts.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId outside the 34 put into layoutCodes reads as 0 and falls through to return null
    // without its view being examined.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only a mapped id reaches the tag check, so an untagged view is tolerated for unmapped ids; a
    // null view with a mapped id throws NullPointerException at getTag.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A mapped layout whose root view has no tag is refused with a RuntimeException instead of
      // being bound.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      } else {
        // Codes 1 to 34 each have a case, and every case either returns a binding or throws, so
        // with a mapped id the switch never falls through to the final return.
        switch(localizedLayoutId) {
          case  LAYOUT_ACTIVITYALLREQUESTS: {
            // The literal is the receiver of equals, so a tag that is not a String, or a different
            // string, fails the test instead of throwing; the tag must name this exact layout,
            // including the _0 suffix.
            if ("layout/activity_all_requests_0".equals(tag)) {
              return new ActivityAllRequestsBinding(component, view);
            }
            // The message includes the received tag, so a view tagged
            // "layout/activity_request_from_0" arriving with the activity_all_requests id shows
            // that other tag in the exception.
            throw new IllegalArgumentException("The tag for activity_all_requests is invalid. Received: " + tag);
          }
          // Each successful match constructs a new binding object; nothing is cached, so two calls
          // on the same view build two bindings.
          case  LAYOUT_ACTIVITYREQUESTFROM: {
            if ("layout/activity_request_from_0".equals(tag)) {
              return new ActivityRequestFromBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_request_from is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREQUESTMONEYAMOUNT: {
            if ("layout/activity_request_money_amount_0".equals(tag)) {
              return new ActivityRequestMoneyAmountBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_request_money_amount is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREQUESTMONEYCOMINGSOON: {
            if ("layout/activity_request_money_coming_soon_0".equals(tag)) {
              return new ActivityRequestMoneyComingSoonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_request_money_coming_soon is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREQUESTMONEYCONTACTS: {
            if ("layout/activity_request_money_contacts_0".equals(tag)) {
              return new ActivityRequestMoneyContactsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_request_money_contacts is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREQUESTMONEYFROMUSERSUCCESS: {
            if ("layout/activity_request_money_from_user_success_0".equals(tag)) {
              return new ActivityRequestMoneyFromUserSuccessBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_request_money_from_user_success is invalid. Received: " + tag);
          }
          // Code 7 checks the activity_request_money_history_details tag but builds
          // ActivityIxvaDexDetailsBinding; the tag string, not the binding class name, is what
          // must match.
          case  LAYOUT_ACTIVITYREQUESTMONEYHISTORYDETAILS: {
            if ("layout/activity_request_money_history_details_0".equals(tag)) {
              return new ActivityIxvaDexDetailsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_request_money_history_details is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYREQUESTMONEYSHARELINK: {
            if ("layout/activity_request_money_share_link_0".equals(tag)) {
              return new ActivityRequestMoneyShareLinkBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_request_money_share_link is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSENDMONEYADDCARD: {
            if ("layout/activity_send_money_add_card_0".equals(tag)) {
              return new ActivitySendMoneyAddCardBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_send_money_add_card is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSENDMONEYAMOUNT: {
            if ("layout/activity_send_money_amount_0".equals(tag)) {
              return new ActivitySendMoneyAmountBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_send_money_amount is invalid. Received: " + tag);
          }
          // Worked path: LayoutIds.activity_send_money_cvv gives code 11, which lands here; the
          // tag "layout/activity_send_money_cvv_0" builds ActivitySendMoneyCvvBinding, and any
          // other tag throws.
          case  LAYOUT_ACTIVITYSENDMONEYCVV: {
            if ("layout/activity_send_money_cvv_0".equals(tag)) {
              return new ActivitySendMoneyCvvBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_send_money_cvv is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSENDMONEYEDUCATIONAL: {
            if ("layout/activity_send_money_educational_0".equals(tag)) {
              return new ActivitySendMoneyEducationalBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_send_money_educational is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSENDMONEYPAYMENTOPTIONS: {
            if ("layout/activity_send_money_payment_options_0".equals(tag)) {
              return new ActivitySendMoneyPaymentOptionsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_send_money_payment_options is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSENDMONEYSELECTRECIPIENT: {
            if ("layout/activity_send_money_select_recipient_0".equals(tag)) {
              return new ActivitySendMoneySelectRecipientBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_send_money_select_recipient is invalid. Received: " + tag);
          }
          case  LAYOUT_ACTIVITYSENDMONEYSTATUS: {
            if ("layout/activity_send_money_status_0".equals(tag)) {
              return new ActivitySendMoneyStatusBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_send_money_status is invalid. Received: " + tag);
          }
          // Code 16 expects the activity_send_money_summary tag and builds
          // SendMoneySummaryBinding, whose class name drops the activity prefix.
          case  LAYOUT_ACTIVITYSENDMONEYSUMMARY: {
            if ("layout/activity_send_money_summary_0".equals(tag)) {
              return new SendMoneySummaryBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_send_money_summary is invalid. Received: " + tag);
          }
          // Code 17 accepts only "layout/fragment_request_money_history_0" and then builds
          // FragmentIxvaDexBinding over that view.
          case  LAYOUT_FRAGMENTREQUESTMONEYHISTORY: {
            if ("layout/fragment_request_money_history_0".equals(tag)) {
              return new FragmentIxvaDexBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_request_money_history is invalid. Received: " + tag);
          }
          case  LAYOUT_FRAGMENTSENDMONEYAMOUNTCONTENT: {
            if ("layout/fragment_send_money_amount_content_0".equals(tag)) {
              return new FragmentSendMoneyAmountContentBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for fragment_send_money_amount_content is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTACTSDISCLAIMER: {
            if ("layout/item_contacts_disclaimer_0".equals(tag)) {
              return new ItemContactsDisclaimerBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contacts_disclaimer is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTACTSFINDFRIENDS: {
            if ("layout/item_contacts_find_friends_0".equals(tag)) {
              return new ItemContactsFindFriendsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contacts_find_friends is invalid. Received: " + tag);
          }
          // Example: LayoutIds.item_contacts_friend maps to 21 and reaches this case; the tag
          // "layout/item_contacts_friend_0" returns a new ItemContactsFriendBinding, while
          // "layout/item_contacts_header_0" throws, even though it is the valid tag for code 22.
          case  LAYOUT_ITEMCONTACTSFRIEND: {
            if ("layout/item_contacts_friend_0".equals(tag)) {
              return new ItemContactsFriendBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contacts_friend is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTACTSHEADER: {
            if ("layout/item_contacts_header_0".equals(tag)) {
              return new ItemContactsHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contacts_header is invalid. Received: " + tag);
          }
          // For code 23, a row tagged "layout/item_contacts_local_0" yields
          // ItemContactsLocalBinding; a tag of "layout/item_contacts_locals_loader_0" with this id
          // throws, because that string belongs to code 24.
          case  LAYOUT_ITEMCONTACTSLOCAL: {
            if ("layout/item_contacts_local_0".equals(tag)) {
              return new ItemContactsLocalBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contacts_local is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTACTSLOCALSLOADER: {
            if ("layout/item_contacts_locals_loader_0".equals(tag)) {
              return new ItemContactsLocalsLoaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contacts_locals_loader is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTACTSPERMISSIONNOTGRANTED: {
            if ("layout/item_contacts_permission_not_granted_0".equals(tag)) {
              return new ItemContactsPermissionNotGrantedBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contacts_permission_not_granted is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTACTSRECENTS: {
            if ("layout/item_contacts_recents_0".equals(tag)) {
              return new ItemContactsRecentsBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contacts_recents is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMCONTACTSRECENTSLOADER: {
            if ("layout/item_contacts_recents_loader_0".equals(tag)) {
              return new ItemContactsRecentsLoaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contacts_recents_loader is invalid. Received: " + tag);
          }
          // Code 28 pairs item_contacts_request_via_link_button with the binding and tag of the
          // same name; the _0 suffix is part of every tag accepted here.
          case  LAYOUT_ITEMCONTACTSREQUESTVIALINKBUTTON: {
            if ("layout/item_contacts_request_via_link_button_0".equals(tag)) {
              return new ItemContactsRequestViaLinkButtonBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_contacts_request_via_link_button is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMRECENTCONTACT: {
            if ("layout/item_recent_contact_0".equals(tag)) {
              return new ItemRecentContactBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_recent_contact is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSENDMONEYEDUCATIONAL: {
            if ("layout/item_send_money_educational_0".equals(tag)) {
              return new ItemSendMoneyEducationalBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_send_money_educational is invalid. Received: " + tag);
          }
          case  LAYOUT_ITEMSENDMONEYPAYMENTOPTIONSHEADER: {
            if ("layout/item_send_money_payment_options_header_0".equals(tag)) {
              return new ItemSendMoneyPaymentOptionsHeaderBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_send_money_payment_options_header is invalid. Received: " + tag);
          }
          // Code 32 needs the full string; "layout/item_send_money_payment_options_header_0"
          // shares its opening but belongs to code 31, so it throws here.
          case  LAYOUT_ITEMSENDMONEYPAYMENTOPTIONSPAYMENTOPTION: {
            if ("layout/item_send_money_payment_options_payment_option_0".equals(tag)) {
              return new ItemSendMoneyPaymentOptionsPaymentOptionBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_send_money_payment_options_payment_option is invalid. Received: " + tag);
          }
          // Code 33: LayoutIds.item_transactions_row_p2p maps here, and only
          // "layout/item_transactions_row_p2p_0" is accepted.
          case  LAYOUT_ITEMTRANSACTIONSROWP2P: {
            if ("layout/item_transactions_row_p2p_0".equals(tag)) {
              return new ItemTransactionsRowP2pBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for item_transactions_row_p2p is invalid. Received: " + tag);
          }
          // This is the last case. Adding a layout needs a new constant, a layoutCodes entry, a
          // case here and a tag entry in InnerLayoutIdLookup, all agreeing on the same name and
          // code.
          case  LAYOUT_SENDMONEYAMOUNTAVATARNEW: {
            if ("layout/send_money_amount_avatar_new_0".equals(tag)) {
              return new SendMoneyAmountAvatarNewBinding(component, view);
            }
            throw new IllegalArgumentException("The tag for send_money_amount_avatar_new is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached only when layoutCodes returns 0, that is, for a layoutId outside the 34 mapped here.
    return null;
  }
  
  /**
   * Maps a tag string back to a layout resource id through InnerLayoutIdLookup; 0 means this
   * module does not know the tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map lookup.
    if (tag == null) {
      return 0;
    }
    // Inverse of the tag checks in getDataBinder: "layout/item_recent_contact_0" gives
    // LayoutIds.item_recent_contact, which layoutCodes maps to 29.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0 instead of null, so callers get the same answer as for a null tag;
    // unboxing happens only on the non-null branch.
    return tmpVal == null ? 0 : tmpVal;
  }
  
  /**
   * Multi-view variant: it checks input and the first view's tag the same way as the single-view
   * overload, but it builds no binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a mapped id only the first view's tag is checked, and a null first element throws
    // NullPointerException at getTag.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No per-layout switch follows, so this overload returns null for every id once the tag check
    // passes.
    return null;
  }
  
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys;
    
    static  {
      // Built on first access to sKeys, because a nested class is initialised separately from
      // DataBinderMapperImpl; capacity 7 matches the seven ids 0 to 6.
      sKeys = new SparseArray<String>(7);
      
      // Id 0 is "_all", and ids 1 to 6 follow the variable names in alphabetical order, so
      // convertBrIdToString(4) returns "recipient".
      sKeys.put(0, "_all");
      sKeys.put(1, "currency");
      sKeys.put(2, "model");
      sKeys.put(3, "presenter");
      sKeys.put(4, "recipient");
      sKeys.put(5, "subtitle");
      sKeys.put(6, "title");
    }
  }
  
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys;
    
    static  {
      // Holds the 34 tag strings that getDataBinder accepts, each mapped back to its LayoutIds
      // value; like InnerBrLookup, it is built the first time getLayoutId reaches sKeys.
      sKeys = new HashMap<String, Integer>(34);
      
      // Keys must stay identical to the strings compared in getDataBinder, or getLayoutId and
      // getDataBinder would disagree about which tag belongs to which layout.
      sKeys.put("layout/activity_all_requests_0", Integer.valueOf(LayoutIds.activity_all_requests));
      
      sKeys.put("layout/activity_request_from_0", Integer.valueOf(LayoutIds.activity_request_from));
      
      sKeys.put("layout/activity_request_money_amount_0", Integer.valueOf(LayoutIds.activity_request_money_amount));
      
      sKeys.put("layout/activity_request_money_coming_soon_0", Integer.valueOf(LayoutIds.activity_request_money_coming_soon));
      
      sKeys.put("layout/activity_request_money_contacts_0", Integer.valueOf(LayoutIds.activity_request_money_contacts));
      
      sKeys.put("layout/activity_request_money_from_user_success_0", Integer.valueOf(LayoutIds.activity_request_money_from_user_success));
      
      sKeys.put("layout/activity_request_money_history_details_0", Integer.valueOf(LayoutIds.activity_request_money_history_details));
      
      sKeys.put("layout/activity_request_money_share_link_0", Integer.valueOf(LayoutIds.activity_request_money_share_link));
      
      sKeys.put("layout/activity_send_money_add_card_0", Integer.valueOf(LayoutIds.activity_send_money_add_card));
      
      sKeys.put("layout/activity_send_money_amount_0", Integer.valueOf(LayoutIds.activity_send_money_amount));
      
      sKeys.put("layout/activity_send_money_cvv_0", Integer.valueOf(LayoutIds.activity_send_money_cvv));
      
      sKeys.put("layout/activity_send_money_educational_0", Integer.valueOf(LayoutIds.activity_send_money_educational));
      
      sKeys.put("layout/activity_send_money_payment_options_0", Integer.valueOf(LayoutIds.activity_send_money_payment_options));
      
      sKeys.put("layout/activity_send_money_select_recipient_0", Integer.valueOf(LayoutIds.activity_send_money_select_recipient));
      
      sKeys.put("layout/activity_send_money_status_0", Integer.valueOf(LayoutIds.activity_send_money_status));
      
      sKeys.put("layout/activity_send_money_summary_0", Integer.valueOf(LayoutIds.activity_send_money_summary));
      
      sKeys.put("layout/fragment_request_money_history_0", Integer.valueOf(LayoutIds.fragment_request_money_history));
      
      sKeys.put("layout/fragment_send_money_amount_content_0", Integer.valueOf(LayoutIds.fragment_send_money_amount_content));
      
      sKeys.put("layout/item_contacts_disclaimer_0", Integer.valueOf(LayoutIds.item_contacts_disclaimer));
      
      sKeys.put("layout/item_contacts_find_friends_0", Integer.valueOf(LayoutIds.item_contacts_find_friends));
      
      sKeys.put("layout/item_contacts_friend_0", Integer.valueOf(LayoutIds.item_contacts_friend));
      
      sKeys.put("layout/item_contacts_header_0", Integer.valueOf(LayoutIds.item_contacts_header));
      
      sKeys.put("layout/item_contacts_local_0", Integer.valueOf(LayoutIds.item_contacts_local));
      
      sKeys.put("layout/item_contacts_locals_loader_0", Integer.valueOf(LayoutIds.item_contacts_locals_loader));
      
      sKeys.put("layout/item_contacts_permission_not_granted_0", Integer.valueOf(LayoutIds.item_contacts_permission_not_granted));
      
      sKeys.put("layout/item_contacts_recents_0", Integer.valueOf(LayoutIds.item_contacts_recents));
      
      sKeys.put("layout/item_contacts_recents_loader_0", Integer.valueOf(LayoutIds.item_contacts_recents_loader));
      
      sKeys.put("layout/item_contacts_request_via_link_button_0", Integer.valueOf(LayoutIds.item_contacts_request_via_link_button));
      
      sKeys.put("layout/item_recent_contact_0", Integer.valueOf(LayoutIds.item_recent_contact));
      
      sKeys.put("layout/item_send_money_educational_0", Integer.valueOf(LayoutIds.item_send_money_educational));
      
      sKeys.put("layout/item_send_money_payment_options_header_0", Integer.valueOf(LayoutIds.item_send_money_payment_options_header));
      
      sKeys.put("layout/item_send_money_payment_options_payment_option_0", Integer.valueOf(LayoutIds.item_send_money_payment_options_payment_option));
      
      sKeys.put("layout/item_transactions_row_p2p_0", Integer.valueOf(LayoutIds.item_transactions_row_p2p));
      
      // Example: "layout/send_money_amount_avatar_new_0" maps to
      // LayoutIds.send_money_amount_avatar_new, and layoutCodes maps that back to 34, which is
      // LAYOUT_SENDMONEYAMOUNTAVATARNEW.
      sKeys.put("layout/send_money_amount_avatar_new_0", Integer.valueOf(LayoutIds.send_money_amount_avatar_new));
    }
  }
}
