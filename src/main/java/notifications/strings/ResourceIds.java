/*
 * Gathers int resource ids in one holder class with no methods and no state beyond static finals.
 * The first block holds RES_ constants with literal values, listed in strictly ascending numeric
 * order. The second block holds fields that copy their value from R.string, listed in
 * character-code order of field name. The literal block is fixed in this source, while the second
 * block follows whatever R.string holds when this class is compiled or loaded.
 */
package notifications.strings;

/**
 * Every member is static, so callers write ResourceIds.NAME without creating an instance.
 */
public final class ResourceIds {
  /**
   * A static final int with a literal is a compile-time constant. Javac copies it into each class
   * that reads it, so a changed value here reaches other classes only when they are recompiled.
   * Such a constant can also serve as a switch case label or an annotation argument.
   */
  public static final int RES_7F1501E5 = 2132083173;

  /**
   * Differs from the field above by exactly one (2132083173, then 2132083174). Adjacent values
   * like this are common in this block, but the gaps that follow show they are not the rule.
   */
  public static final int RES_7F1501E6 = 2132083174;

  /**
   * Jumps from 2132083174 to 2132083409, a gap of 235. The block lists selected ids, not a
   * complete range.
   */
  public static final int RES_7F1502D1 = 2132083409;

  public static final int RES_7F1502D2 = 2132083410;

  /**
   * Starts a run of four consecutive values, 2132083856 to 2132083859. Each step of one matches a
   * step of one in the field name.
   */
  public static final int RES_7F150490 = 2132083856;

  public static final int RES_7F150491 = 2132083857;

  public static final int RES_7F150492 = 2132083858;

  public static final int RES_7F150493 = 2132083859;

  public static final int RES_7F1504A2 = 2132083874;

  public static final int RES_7F1504A3 = 2132083875;

  /**
   * Ascending order holds across every gap. A new literal constant keeps that order only if it
   * goes between the neighbours whose values bracket it.
   */
  public static final int RES_7F1504FC = 2132083964;

  public static final int RES_7F1504FD = 2132083965;

  public static final int RES_7F150511 = 2132083985;

  public static final int RES_7F150512 = 2132083986;

  public static final int RES_7F150514 = 2132083988;

  public static final int RES_7F150515 = 2132083989;

  public static final int RES_7F15056C = 2132084076;

  public static final int RES_7F15056D = 2132084077;

  public static final int RES_7F150582 = 2132084098;

  public static final int RES_7F1505AD = 2132084141;

  public static final int RES_7F1505AE = 2132084142;

  public static final int RES_7F15073E = 2132084542;

  /**
   * Opens the longest unbroken run in the block: 2132084570 here through 2132084640 on
   * RES_7F1507A0. That is 2132084640 − 2132084570 + 1 = 71 fields, each one greater than the last.
   */
  public static final int RES_7F15075A = 2132084570;

  public static final int RES_7F15075B = 2132084571;

  public static final int RES_7F15075C = 2132084572;

  public static final int RES_7F15075D = 2132084573;

  public static final int RES_7F15075E = 2132084574;

  public static final int RES_7F15075F = 2132084575;

  public static final int RES_7F150760 = 2132084576;

  public static final int RES_7F150761 = 2132084577;

  public static final int RES_7F150762 = 2132084578;

  public static final int RES_7F150763 = 2132084579;

  public static final int RES_7F150764 = 2132084580;

  public static final int RES_7F150765 = 2132084581;

  public static final int RES_7F150766 = 2132084582;

  public static final int RES_7F150767 = 2132084583;

  public static final int RES_7F150768 = 2132084584;

  public static final int RES_7F150769 = 2132084585;

  public static final int RES_7F15076A = 2132084586;

  public static final int RES_7F15076B = 2132084587;

  public static final int RES_7F15076C = 2132084588;

  public static final int RES_7F15076D = 2132084589;

  public static final int RES_7F15076E = 2132084590;

  public static final int RES_7F15076F = 2132084591;

  public static final int RES_7F150770 = 2132084592;

  public static final int RES_7F150771 = 2132084593;

  public static final int RES_7F150772 = 2132084594;

  public static final int RES_7F150773 = 2132084595;

  public static final int RES_7F150774 = 2132084596;

  public static final int RES_7F150775 = 2132084597;

  public static final int RES_7F150776 = 2132084598;

  public static final int RES_7F150777 = 2132084599;

  public static final int RES_7F150778 = 2132084600;

  public static final int RES_7F150779 = 2132084601;

  public static final int RES_7F15077A = 2132084602;

  /**
   * Still inside the 71-value run; this field sits 32 steps after its start (2132084602 −
   * 2132084570).
   */
  public static final int RES_7F15077B = 2132084603;

  public static final int RES_7F15077C = 2132084604;

  public static final int RES_7F15077D = 2132084605;

  public static final int RES_7F15077E = 2132084606;

  public static final int RES_7F15077F = 2132084607;

  public static final int RES_7F150780 = 2132084608;

  public static final int RES_7F150781 = 2132084609;

  public static final int RES_7F150782 = 2132084610;

  public static final int RES_7F150783 = 2132084611;

  public static final int RES_7F150784 = 2132084612;

  public static final int RES_7F150785 = 2132084613;

  public static final int RES_7F150786 = 2132084614;

  public static final int RES_7F150787 = 2132084615;

  public static final int RES_7F150788 = 2132084616;

  public static final int RES_7F150789 = 2132084617;

  public static final int RES_7F15078A = 2132084618;

  public static final int RES_7F15078B = 2132084619;

  public static final int RES_7F15078C = 2132084620;

  public static final int RES_7F15078D = 2132084621;

  public static final int RES_7F15078E = 2132084622;

  public static final int RES_7F15078F = 2132084623;

  public static final int RES_7F150790 = 2132084624;

  public static final int RES_7F150791 = 2132084625;

  public static final int RES_7F150792 = 2132084626;

  public static final int RES_7F150793 = 2132084627;

  public static final int RES_7F150794 = 2132084628;

  public static final int RES_7F150795 = 2132084629;

  public static final int RES_7F150796 = 2132084630;

  public static final int RES_7F150797 = 2132084631;

  public static final int RES_7F150798 = 2132084632;

  public static final int RES_7F150799 = 2132084633;

  public static final int RES_7F15079A = 2132084634;

  public static final int RES_7F15079B = 2132084635;

  public static final int RES_7F15079C = 2132084636;

  public static final int RES_7F15079D = 2132084637;

  public static final int RES_7F15079E = 2132084638;

  public static final int RES_7F15079F = 2132084639;

  /**
   * Closes the 71-value run that began at RES_7F15075A.
   */
  public static final int RES_7F1507A0 = 2132084640;

  /**
   * The sequence resumes 226 higher than the run's end (2132084866 − 2132084640). It then gives
   * four consecutive values, up to 2132084869.
   */
  public static final int RES_7F150882 = 2132084866;

  public static final int RES_7F150883 = 2132084867;

  public static final int RES_7F150884 = 2132084868;

  public static final int RES_7F150885 = 2132084869;

  public static final int RES_7F1509EF = 2132085231;

  public static final int RES_7F1509F0 = 2132085232;

  /**
   * Another run of four, 2132085357 to 2132085360, follows a gap from 2132085232.
   */
  public static final int RES_7F150A6D = 2132085357;

  public static final int RES_7F150A6E = 2132085358;

  public static final int RES_7F150A6F = 2132085359;

  public static final int RES_7F150A70 = 2132085360;

  public static final int RES_7F150BC8 = 2132085704;

  public static final int RES_7F150BC9 = 2132085705;

  public static final int RES_7F150C38 = 2132085816;

  public static final int RES_7F150C39 = 2132085817;

  public static final int RES_7F150CAC = 2132085932;

  public static final int RES_7F150CAD = 2132085933;

  public static final int RES_7F150CBA = 2132085946;

  public static final int RES_7F150CBB = 2132085947;

  /**
   * Second long run: twelve consecutive values from 2132086094 to 2132086105, ending at
   * RES_7F150D59.
   */
  public static final int RES_7F150D4E = 2132086094;

  public static final int RES_7F150D4F = 2132086095;

  public static final int RES_7F150D50 = 2132086096;

  public static final int RES_7F150D51 = 2132086097;

  public static final int RES_7F150D52 = 2132086098;

  public static final int RES_7F150D53 = 2132086099;

  public static final int RES_7F150D54 = 2132086100;

  public static final int RES_7F150D55 = 2132086101;

  public static final int RES_7F150D56 = 2132086102;

  public static final int RES_7F150D57 = 2132086103;

  public static final int RES_7F150D58 = 2132086104;

  public static final int RES_7F150D59 = 2132086105;

  /**
   * Resumes at 2132086210, 105 above the run that ends at 2132086105.
   */
  public static final int RES_7F150DC2 = 2132086210;

  public static final int RES_7F150DC3 = 2132086211;

  /**
   * The value 2132086212 is skipped after RES_7F150DC3 (2132086211). There is no constant for it,
   * and the order stays strictly ascending.
   */
  public static final int RES_7F150DC5 = 2132086213;

  public static final int RES_7F150DC6 = 2132086214;

  public static final int RES_7F150DC7 = 2132086215;

  public static final int RES_7F150DC8 = 2132086216;

  public static final int RES_7F150DC9 = 2132086217;

  public static final int RES_7F150DCA = 2132086218;

  public static final int RES_7F150DCB = 2132086219;

  public static final int RES_7F150DED = 2132086253;

  public static final int RES_7F150DEE = 2132086254;

  public static final int RES_7F150EFA = 2132086522;

  public static final int RES_7F150EFB = 2132086523;

  /**
   * Skips 2132086524, one past RES_7F150EFB, in the same way as the gap before RES_7F150DC5.
   */
  public static final int RES_7F150EFD = 2132086525;

  public static final int RES_7F150EFE = 2132086526;

  /**
   * Stands alone. It is 55 above 2132086526 and 30 below the 2132086611 that opens the next run.
   */
  public static final int RES_7F150F35 = 2132086581;

  /**
   * Opens a seven-value run, 2132086611 to 2132086617.
   */
  public static final int RES_7F150F53 = 2132086611;

  public static final int RES_7F150F54 = 2132086612;

  public static final int RES_7F150F55 = 2132086613;

  public static final int RES_7F150F56 = 2132086614;

  public static final int RES_7F150F57 = 2132086615;

  public static final int RES_7F150F58 = 2132086616;

  public static final int RES_7F150F59 = 2132086617;

  public static final int RES_7F150F63 = 2132086627;

  public static final int RES_7F150F64 = 2132086628;

  public static final int RES_7F150F65 = 2132086629;

  public static final int RES_7F150F66 = 2132086630;

  public static final int RES_7F150F72 = 2132086642;

  public static final int RES_7F150F73 = 2132086643;

  public static final int RES_7F150F74 = 2132086644;

  public static final int RES_7F150F75 = 2132086645;

  /**
   * A single value between runs: 20 above 2132086645 and 29 below 2132086694.
   */
  public static final int RES_7F150F89 = 2132086665;

  public static final int RES_7F150FA6 = 2132086694;

  public static final int RES_7F150FA7 = 2132086695;

  /**
   * Opens a six-value run, 2132086708 to 2132086713.
   */
  public static final int RES_7F150FB4 = 2132086708;

  public static final int RES_7F150FB5 = 2132086709;

  public static final int RES_7F150FB6 = 2132086710;

  public static final int RES_7F150FB7 = 2132086711;

  public static final int RES_7F150FB8 = 2132086712;

  public static final int RES_7F150FB9 = 2132086713;

  public static final int RES_7F150FC9 = 2132086729;

  public static final int RES_7F150FCA = 2132086730;

  public static final int RES_7F150FCB = 2132086731;

  public static final int RES_7F150FCC = 2132086732;

  public static final int RES_7F150FF7 = 2132086775;

  public static final int RES_7F150FF8 = 2132086776;

  public static final int RES_7F151001 = 2132086785;

  public static final int RES_7F151002 = 2132086786;

  /**
   * Skips 2132086787, which lies between RES_7F151002 and this field.
   */
  public static final int RES_7F151004 = 2132086788;

  public static final int RES_7F151005 = 2132086789;

  public static final int RES_7F15103A = 2132086842;

  public static final int RES_7F15103B = 2132086843;

  public static final int RES_7F151063 = 2132086883;

  public static final int RES_7F151064 = 2132086884;

  public static final int RES_7F15108D = 2132086925;

  public static final int RES_7F15108E = 2132086926;

  public static final int RES_7F1510A3 = 2132086947;

  public static final int RES_7F1510A4 = 2132086948;

  /**
   * Two isolated values follow: 2132086982 here and 2132086988 next, six apart.
   */
  public static final int RES_7F1510C6 = 2132086982;

  public static final int RES_7F1510CC = 2132086988;

  /**
   * Opens an eight-value run, 2132087039 to 2132087046, ending at RES_7F151106.
   */
  public static final int RES_7F1510FF = 2132087039;

  public static final int RES_7F151100 = 2132087040;

  public static final int RES_7F151101 = 2132087041;

  public static final int RES_7F151102 = 2132087042;

  public static final int RES_7F151103 = 2132087043;

  public static final int RES_7F151104 = 2132087044;

  public static final int RES_7F151105 = 2132087045;

  public static final int RES_7F151106 = 2132087046;

  public static final int RES_7F1511BD = 2132087229;

  public static final int RES_7F1511BE = 2132087230;

  public static final int RES_7F1511C9 = 2132087241;

  public static final int RES_7F1511CA = 2132087242;

  public static final int RES_7F1511CE = 2132087246;

  public static final int RES_7F1511CF = 2132087247;

  public static final int RES_7F1511DF = 2132087263;

  public static final int RES_7F1511E0 = 2132087264;

  public static final int RES_7F151211 = 2132087313;

  public static final int RES_7F151212 = 2132087314;

  public static final int RES_7F151213 = 2132087315;

  public static final int RES_7F15125B = 2132087387;

  public static final int RES_7F15125C = 2132087388;

  /**
   * Isolated value, 13 above 2132087388 and 55 below 2132087456.
   */
  public static final int RES_7F151269 = 2132087401;

  public static final int RES_7F1512A0 = 2132087456;

  public static final int RES_7F1512A1 = 2132087457;

  /**
   * Skips 2132087458 and 2132087459 after RES_7F1512A1. The next gaps skip 2132087463–2132087464
   * and 2132087466.
   */
  public static final int RES_7F1512A4 = 2132087460;

  public static final int RES_7F1512A5 = 2132087461;

  public static final int RES_7F1512A6 = 2132087462;

  public static final int RES_7F1512A9 = 2132087465;

  public static final int RES_7F1512AB = 2132087467;

  public static final int RES_7F1512AC = 2132087468;

  /**
   * Resumes 328 above 2132087468 (2132087796 − 2132087468).
   */
  public static final int RES_7F1513F4 = 2132087796;

  public static final int RES_7F1513F5 = 2132087797;

  public static final int RES_7F151405 = 2132087813;

  public static final int RES_7F151406 = 2132087814;

  public static final int RES_7F151416 = 2132087830;

  public static final int RES_7F151417 = 2132087831;

  public static final int RES_7F151462 = 2132087906;

  public static final int RES_7F151463 = 2132087907;

  /**
   * Last and largest literal, 2132087908; it closes the final run of three with the two values
   * before it. A literal larger than every existing one goes after this line to keep the block
   * ascending.
   */
  public static final int RES_7F151464 = 2132087908;
  /**
   * First field that reads R.string instead of a literal. Its value is whatever R.string.a holds,
   * and it is a compile-time constant only if R.string.a is one too. From here the names sort in
   * character-code order, so the uppercase names A to Y2 come before the lowercase appLaunchBody.
   */
  public static final int A = com.solvibex.skrillpayments.R.string.a;
  public static final int E = com.solvibex.skrillpayments.R.string.e;
  public static final int E0 = com.solvibex.skrillpayments.R.string.e0;
  public static final int F = com.solvibex.skrillpayments.R.string.f;
  public static final int F0 = com.solvibex.skrillpayments.R.string.f0;
  public static final int G0 = com.solvibex.skrillpayments.R.string.g0;
  public static final int H0 = com.solvibex.skrillpayments.R.string.h0;
  public static final int I = com.solvibex.skrillpayments.R.string.i;
  public static final int L = com.solvibex.skrillpayments.R.string.l;
  public static final int X2 = com.solvibex.skrillpayments.R.string.x2;
  public static final int Y2 = com.solvibex.skrillpayments.R.string.y2;
  /**
   * Most names in this block are the resource name with each underscore dropped and the next
   * letter capitalised, as app_launch_body becomes appLaunchBody.
   */
  public static final int appLaunchBody = com.solvibex.skrillpayments.R.string.app_launch_body;
  public static final int appLaunchTitle = com.solvibex.skrillpayments.R.string.app_launch_title;
  public static final int c = com.solvibex.skrillpayments.R.string.c;
  public static final int c3 = com.solvibex.skrillpayments.R.string.c3;
  /**
   * cardDeclinedText comes before cardDeclinesGambling… because, after the shared prefix
   * cardDecline, 'd' sorts before 's'.
   */
  public static final int cardDeclinedText = com.solvibex.skrillpayments.R.string.card_declined_text;
  public static final int cardDeclinedTitle = com.solvibex.skrillpayments.R.string.card_declined_title;
  public static final int cardDeclinesGamblingNonDomesticCountryText = com.solvibex.skrillpayments.R.string.card_declines_gambling_non_domestic_country_text;
  public static final int cardDeclinesGamblingNonDomesticCountryTitle = com.solvibex.skrillpayments.R.string.card_declines_gambling_non_domestic_country_title;
  public static final int cardExpirationAnnualFeeText = com.solvibex.skrillpayments.R.string.card_expiration_annual_fee_text;
  public static final int cardExpirationAnnualFeeTitle = com.solvibex.skrillpayments.R.string.card_expiration_annual_fee_title;
  public static final int cardMobileWalletEnrollmentErrorMessage = com.solvibex.skrillpayments.R.string.card_mobile_wallet_enrollment_error_message;
  public static final int cardMobileWalletEnrollmentErrorTitle = com.solvibex.skrillpayments.R.string.card_mobile_wallet_enrollment_error_title;
  public static final int cardMobileWalletEnrollmentMessage = com.solvibex.skrillpayments.R.string.card_mobile_wallet_enrollment_message;
  public static final int cardMobileWalletEnrollmentTitle = com.solvibex.skrillpayments.R.string.card_mobile_wallet_enrollment_title;
  public static final int cardProductPendingMessage = com.solvibex.skrillpayments.R.string.card_product_pending_message;
  public static final int cardProductPendingTitle = com.solvibex.skrillpayments.R.string.card_product_pending_title;
  public static final int cardSuccessEventName = com.solvibex.skrillpayments.R.string.card_success_event_name;
  public static final int cardSuccessText = com.solvibex.skrillpayments.R.string.card_success_text;
  public static final int cardSuccessTitle = com.solvibex.skrillpayments.R.string.card_success_title;
  public static final int cardTransactionAmountErrorMessage = com.solvibex.skrillpayments.R.string.card_transaction_amount_error_message;
  public static final int cardTransactionAmountErrorTitle = com.solvibex.skrillpayments.R.string.card_transaction_amount_error_title;
  public static final int cardTransactionErrorButtonLabel = com.solvibex.skrillpayments.R.string.card_transaction_error_button_label;
  public static final int cardTransactionErrorPrimaryMessage = com.solvibex.skrillpayments.R.string.card_transaction_error_primary_message;
  public static final int cardTransactionErrorSecondaryMessage = com.solvibex.skrillpayments.R.string.card_transaction_error_secondary_message;
  public static final int cardTransactionErrorTitle = com.solvibex.skrillpayments.R.string.card_transaction_error_title;
  public static final int cardTransactionSentMessage = com.solvibex.skrillpayments.R.string.card_transaction_sent_message;
  public static final int cardTransactionSentTitle = com.solvibex.skrillpayments.R.string.card_transaction_sent_title;
  public static final int cardVirtualRenewedText = com.solvibex.skrillpayments.R.string.card_virtual_renewed_text;
  public static final int cardVirtualRenewedTitle = com.solvibex.skrillpayments.R.string.card_virtual_renewed_title;
  /**
   * Keeps the resource's underscored name instead of the camel-case form. Since '_' sorts after
   * every uppercase letter, card_status_text_format lands after cardVirtualRenewedTitle, not among
   * the other card… names.
   */
  public static final int card_status_text_format = com.solvibex.skrillpayments.R.string.card_status_text_format;
  public static final int card_status_title = com.solvibex.skrillpayments.R.string.card_status_title;
  public static final int cryptoAlertAboveBody = com.solvibex.skrillpayments.R.string.crypto_alert_above_body;
  public static final int cryptoAlertAboveTitle = com.solvibex.skrillpayments.R.string.crypto_alert_above_title;
  public static final int cryptoAlertBelowBody = com.solvibex.skrillpayments.R.string.crypto_alert_below_body;
  public static final int cryptoAlertBelowTitle = com.solvibex.skrillpayments.R.string.crypto_alert_below_title;
  /**
   * cryptoAlertChannelName follows cryptoAlertBelowTitle because 'C' sorts after 'B'; the
   * cryptoAuto… names come next because 'l' in Alert sorts before 'u' in Auto.
   */
  public static final int cryptoAlertChannelName = com.solvibex.skrillpayments.R.string.crypto_alert_channel_name;
  public static final int cryptoAutoBuyFailedBody = com.solvibex.skrillpayments.R.string.crypto_auto_buy_failed_body;
  public static final int cryptoAutoBuyFailedTitle = com.solvibex.skrillpayments.R.string.crypto_auto_buy_failed_title;
  public static final int cryptoAutoSellFailedBody = com.solvibex.skrillpayments.R.string.crypto_auto_sell_failed_body;
  public static final int cryptoAutoSellFailedTitle = com.solvibex.skrillpayments.R.string.crypto_auto_sell_failed_title;
  public static final int cryptoExchangeBody = com.solvibex.skrillpayments.R.string.crypto_exchange_body;
  public static final int cryptoExchangeChannelName = com.solvibex.skrillpayments.R.string.crypto_exchange_channel_name;
  public static final int cryptoExchangeTitle = com.solvibex.skrillpayments.R.string.crypto_exchange_title;
  public static final int cryptoReserveInsufficientBody = com.solvibex.skrillpayments.R.string.crypto_reserve_insufficient_body;
  public static final int cryptoReserveInsufficientTitle = com.solvibex.skrillpayments.R.string.crypto_reserve_insufficient_title;
  public static final int cryptoTransferExpiredBody = com.solvibex.skrillpayments.R.string.crypto_transfer_expired_body;
  public static final int cryptoTransferExpiredTitle = com.solvibex.skrillpayments.R.string.crypto_transfer_expired_title;
  public static final int cryptoTransferReceivedBody = com.solvibex.skrillpayments.R.string.crypto_transfer_received_body;
  public static final int cryptoTransferReceivedTitle = com.solvibex.skrillpayments.R.string.crypto_transfer_received_title;
  /**
   * Underscored again, so it follows every cryptoX… camel-case name, including
   * cryptoTransferReceivedTitle.
   */
  public static final int crypto_withdraw_success_text = com.solvibex.skrillpayments.R.string.crypto_withdraw_success_text;
  public static final int crypto_withdraw_success_title = com.solvibex.skrillpayments.R.string.crypto_withdraw_success_title;
  public static final int d = com.solvibex.skrillpayments.R.string.d;
  public static final int d3 = com.solvibex.skrillpayments.R.string.d3;
  /**
   * daily_rate_alert_text follows d3 because '3' sorts before 'a'. The same digit-before-letter
   * rule places each single-letter-plus-digit name ahead of the words that share its first letter.
   */
  public static final int daily_rate_alert_text = com.solvibex.skrillpayments.R.string.daily_rate_alert_text;
  public static final int daily_rate_alert_title = com.solvibex.skrillpayments.R.string.daily_rate_alert_title;
  public static final int declinedContactlessPaymentBody = com.solvibex.skrillpayments.R.string.declined_contactless_payment_body;
  public static final int declinedContactlessPaymentTitle = com.solvibex.skrillpayments.R.string.declined_contactless_payment_title;
  /**
   * Holds the same id as default_deep_link_text two lines below, since both read
   * R.string.default_deep_link_text. The two always compare equal with ==, and if that R field is
   * constant they cannot label separate cases in one switch.
   */
  public static final int defaultDeepLinkText = com.solvibex.skrillpayments.R.string.default_deep_link_text;
  /**
   * Paired with default_deep_link_title below in the same way: two names, one R.string field.
   */
  public static final int defaultDeepLinkTitle = com.solvibex.skrillpayments.R.string.default_deep_link_title;
  /**
   * Underscored alias of defaultDeepLinkText, reading the same R.string field. Pointing one of the
   * pair at another resource would make the two names stop agreeing.
   */
  public static final int default_deep_link_text = com.solvibex.skrillpayments.R.string.default_deep_link_text;
  /**
   * Underscored alias of defaultDeepLinkTitle, reading the same R.string field.
   */
  public static final int default_deep_link_title = com.solvibex.skrillpayments.R.string.default_deep_link_title;
  public static final int digitalCardCreatedBody = com.solvibex.skrillpayments.R.string.digital_card_created_body;
  public static final int digitalCardCreatedTitle = com.solvibex.skrillpayments.R.string.digital_card_created_title;
  /**
   * digital_card_activated_text follows digitalCardCreatedTitle because '_' sorts after 'C'.
   */
  public static final int digital_card_activated_text = com.solvibex.skrillpayments.R.string.digital_card_activated_text;
  public static final int digital_card_activated_title = com.solvibex.skrillpayments.R.string.digital_card_activated_title;
  public static final int e3 = com.solvibex.skrillpayments.R.string.e3;
  public static final int enrollment_text_format = com.solvibex.skrillpayments.R.string.enrollment_text_format;
  public static final int enrollment_title = com.solvibex.skrillpayments.R.string.enrollment_title;
  public static final int genericFailureMessage = com.solvibex.skrillpayments.R.string.generic_failure_message;
  public static final int genericFailureTitle = com.solvibex.skrillpayments.R.string.generic_failure_title;
  /**
   * legacyChannelName precedes levelUp… because 'g' sorts before 'v' at the third character.
   */
  public static final int legacyChannelName = com.solvibex.skrillpayments.R.string.legacy_channel_name;
  public static final int levelUpFailedText = com.solvibex.skrillpayments.R.string.level_up_failed_text;
  public static final int levelUpRejectedText = com.solvibex.skrillpayments.R.string.level_up_rejected_text;
  public static final int levelUpUnsuccessfulTitle = com.solvibex.skrillpayments.R.string.level_up_unsuccessful_title;
  public static final int level_up_text = com.solvibex.skrillpayments.R.string.level_up_text;
  public static final int level_up_title = com.solvibex.skrillpayments.R.string.level_up_title;
  /**
   * level_up_top_tier_name follows level_up_title because 'i' sorts before 'o' after the shared
   * prefix level_up_t.
   */
  public static final int level_up_top_tier_name = com.solvibex.skrillpayments.R.string.level_up_top_tier_name;
  public static final int mission_reward_title = com.solvibex.skrillpayments.R.string.mission_reward_title;
  public static final int moneyTransferDeliveredText = com.solvibex.skrillpayments.R.string.money_transfer_delivered_text;
  public static final int moneyTransferDeliveredTitle = com.solvibex.skrillpayments.R.string.money_transfer_delivered_title;
  public static final int moneyTransferTargetAlertText = com.solvibex.skrillpayments.R.string.money_transfer_target_alert_text;
  public static final int moneyTransferTargetAlertTitle = com.solvibex.skrillpayments.R.string.money_transfer_target_alert_title;
  /**
   * The underscored money_transfer_… names come after all moneyTransfer… names, because '_' sorts
   * after the uppercase 'T'.
   */
  public static final int money_transfer_daily_alert_text = com.solvibex.skrillpayments.R.string.money_transfer_daily_alert_text;
  public static final int money_transfer_daily_alert_title = com.solvibex.skrillpayments.R.string.money_transfer_daily_alert_title;
  public static final int money_transfer_goodwill_text = com.solvibex.skrillpayments.R.string.money_transfer_goodwill_text;
  public static final int money_transfer_goodwill_title = com.solvibex.skrillpayments.R.string.money_transfer_goodwill_title;
  public static final int n0 = com.solvibex.skrillpayments.R.string.n0;
  public static final int o0 = com.solvibex.skrillpayments.R.string.o0;
  /**
   * The field name p0 does not match the resource it reads, R.string.p0_result. A search for the
   * field name alone will not find the resource, and a search for the resource alone will not find
   * this field.
   */
  public static final int p0 = com.solvibex.skrillpayments.R.string.p0_result;
  public static final int pendingTransactionText = com.solvibex.skrillpayments.R.string.pending_transaction_text;
  public static final int pendingTransactionTitle = com.solvibex.skrillpayments.R.string.pending_transaction_title;
  /**
   * points_rewarded_text follows pendingTransactionTitle because 'e' sorts before 'o'.
   */
  public static final int points_rewarded_text = com.solvibex.skrillpayments.R.string.points_rewarded_text;
  public static final int q0 = com.solvibex.skrillpayments.R.string.q0;
  public static final int rafRefereeText = com.solvibex.skrillpayments.R.string.raf_referee_text;
  public static final int rafRefereeTitle = com.solvibex.skrillpayments.R.string.raf_referee_title;
  public static final int receiveCancelledText = com.solvibex.skrillpayments.R.string.receive_cancelled_text;
  public static final int receiveCancelledTitle = com.solvibex.skrillpayments.R.string.receive_cancelled_title;
  public static final int receiveExpiredText = com.solvibex.skrillpayments.R.string.receive_expired_text;
  public static final int receiveExpiredTitle = com.solvibex.skrillpayments.R.string.receive_expired_title;
  /**
   * The two renewal_… names come before rentaNexChannelName because, after the shared "ren", 'e'
   * sorts before 't'.
   */
  public static final int renewal_text_format = com.solvibex.skrillpayments.R.string.renewal_text_format;
  public static final int renewal_title_format = com.solvibex.skrillpayments.R.string.renewal_title_format;
  public static final int rentaNexChannelName = com.solvibex.skrillpayments.R.string.renta_nex_channel_name;
  public static final int requestMoneyReceivedText = com.solvibex.skrillpayments.R.string.request_money_received_text;
  public static final int requestMoneyReceivedTitle = com.solvibex.skrillpayments.R.string.request_money_received_title;
  public static final int roundGapAlertText = com.solvibex.skrillpayments.R.string.round_gap_alert_text;
  public static final int roundGapAlertTitle = com.solvibex.skrillpayments.R.string.round_gap_alert_title;
  public static final int scaLoginAttemptMessage = com.solvibex.skrillpayments.R.string.sca_login_attempt_message;
  public static final int sendDeclinedText = com.solvibex.skrillpayments.R.string.send_declined_text;
  public static final int sendDeclinedTitle = com.solvibex.skrillpayments.R.string.send_declined_title;
  public static final int sendExpiredText = com.solvibex.skrillpayments.R.string.send_expired_text;
  public static final int sendExpiredTitle = com.solvibex.skrillpayments.R.string.send_expired_title;
  /**
   * The sendMoney… names order by their next capital: Message, Received, Scheduled, Title, then
   * ToNonRegistered. sendMoneyTitle precedes sendMoneyToNon… because 'i' sorts before 'o'.
   */
  public static final int sendMoneyMessage = com.solvibex.skrillpayments.R.string.send_money_message;
  public static final int sendMoneyReceivedText = com.solvibex.skrillpayments.R.string.send_money_received_text;
  public static final int sendMoneyReceivedTitle = com.solvibex.skrillpayments.R.string.send_money_received_title;
  public static final int sendMoneyScheduledText = com.solvibex.skrillpayments.R.string.send_money_scheduled_text;
  public static final int sendMoneyScheduledTitle = com.solvibex.skrillpayments.R.string.send_money_scheduled_title;
  public static final int sendMoneyTitle = com.solvibex.skrillpayments.R.string.send_money_title;
  public static final int sendMoneyToNonRegisteredCancelledText = com.solvibex.skrillpayments.R.string.send_money_to_non_registered_cancelled_text;
  public static final int sendMoneyToNonRegisteredCancelledTitle = com.solvibex.skrillpayments.R.string.send_money_to_non_registered_cancelled_title;
  public static final int sendMoneyToNonRegisteredReceivedText = com.solvibex.skrillpayments.R.string.send_money_to_non_registered_received_text;
  public static final int sendMoneyToNonRegisteredReceivedTitle = com.solvibex.skrillpayments.R.string.send_money_to_non_registered_received_title;
  /**
   * Opens the soccerStage… block. Each FirstLeg and SecondLeg variant follows its base stage
   * directly, as in KnockoutPlayoff, KnockoutPlayoffFirstLeg, KnockoutPlayoffSecondLeg.
   */
  public static final int soccerStageAllStar = com.solvibex.skrillpayments.R.string.soccer_stage_all_star;
  public static final int soccerStageClosingStage = com.solvibex.skrillpayments.R.string.soccer_stage_closing_stage;
  public static final int soccerStageDefault = com.solvibex.skrillpayments.R.string.soccer_stage_default;
  public static final int soccerStageExhibition = com.solvibex.skrillpayments.R.string.soccer_stage_exhibition;
  public static final int soccerStageFinal = com.solvibex.skrillpayments.R.string.soccer_stage_final;
  public static final int soccerStageFriendly = com.solvibex.skrillpayments.R.string.soccer_stage_friendly;
  public static final int soccerStageGroupStage = com.solvibex.skrillpayments.R.string.soccer_stage_group_stage;
  public static final int soccerStageKnockoutPlayoff = com.solvibex.skrillpayments.R.string.soccer_stage_knockout_playoff;
  public static final int soccerStageKnockoutPlayoffFirstLeg = com.solvibex.skrillpayments.R.string.soccer_stage_knockout_playoff_first_leg;
  public static final int soccerStageKnockoutPlayoffSecondLeg = com.solvibex.skrillpayments.R.string.soccer_stage_knockout_playoff_second_leg;
  public static final int soccerStageMatchday = com.solvibex.skrillpayments.R.string.soccer_stage_matchday;
  public static final int soccerStageOpeningStage = com.solvibex.skrillpayments.R.string.soccer_stage_opening_stage;
  public static final int soccerStagePlayoff = com.solvibex.skrillpayments.R.string.soccer_stage_playoff;
  public static final int soccerStagePreliminaryRound = com.solvibex.skrillpayments.R.string.soccer_stage_preliminary_round;
  public static final int soccerStagePromotionPlayoff = com.solvibex.skrillpayments.R.string.soccer_stage_promotion_playoff;
  public static final int soccerStagePromotionPlayoffFirstLeg = com.solvibex.skrillpayments.R.string.soccer_stage_promotion_playoff_first_leg;
  public static final int soccerStagePromotionPlayoffSecondLeg = com.solvibex.skrillpayments.R.string.soccer_stage_promotion_playoff_second_leg;
  /**
   * soccerStageQualification precedes soccerStageQuarterfinal because 'l' sorts before 'r' after
   * the shared "Qua".
   */
  public static final int soccerStageQualification = com.solvibex.skrillpayments.R.string.soccer_stage_qualification;
  public static final int soccerStageQuarterfinal = com.solvibex.skrillpayments.R.string.soccer_stage_quarterfinal;
  public static final int soccerStageQuarterfinalFirstLeg = com.solvibex.skrillpayments.R.string.soccer_stage_quarterfinal_first_leg;
  public static final int soccerStageQuarterfinalSecondLeg = com.solvibex.skrillpayments.R.string.soccer_stage_quarterfinal_second_leg;
  /**
   * RegularSeason, RelegationPlayoff… and Replay sort by their third letter: 'g', then 'l', then
   * 'p'.
   */
  public static final int soccerStageRegularSeason = com.solvibex.skrillpayments.R.string.soccer_stage_regular_season;
  public static final int soccerStageRelegationPlayoff = com.solvibex.skrillpayments.R.string.soccer_stage_relegation_playoff;
  public static final int soccerStageRelegationPlayoffFirstLeg = com.solvibex.skrillpayments.R.string.soccer_stage_relegation_playoff_first_leg;
  public static final int soccerStageRelegationPlayoffSecondLeg = com.solvibex.skrillpayments.R.string.soccer_stage_relegation_playoff_second_leg;
  public static final int soccerStageReplay = com.solvibex.skrillpayments.R.string.soccer_stage_replay;
  /**
   * The RoundOf names compare digit by digit, so 16 precedes 32 and 64. A name such as
   * soccerStageRoundOf128 would sort above this line, because '2' sorts before '6'.
   */
  public static final int soccerStageRoundOf16 = com.solvibex.skrillpayments.R.string.soccer_stage_round_of16;
  public static final int soccerStageRoundOf16FirstLeg = com.solvibex.skrillpayments.R.string.soccer_stage_round_of16_first_leg;
  public static final int soccerStageRoundOf16SecondLeg = com.solvibex.skrillpayments.R.string.soccer_stage_round_of16_second_leg;
  public static final int soccerStageRoundOf32 = com.solvibex.skrillpayments.R.string.soccer_stage_round_of32;
  public static final int soccerStageRoundOf32FirstLeg = com.solvibex.skrillpayments.R.string.soccer_stage_round_of32_first_leg;
  public static final int soccerStageRoundOf32SecondLeg = com.solvibex.skrillpayments.R.string.soccer_stage_round_of32_second_leg;
  public static final int soccerStageRoundOf64 = com.solvibex.skrillpayments.R.string.soccer_stage_round_of64;
  public static final int soccerStageRoundOf64FirstLeg = com.solvibex.skrillpayments.R.string.soccer_stage_round_of64_first_leg;
  public static final int soccerStageRoundOf64SecondLeg = com.solvibex.skrillpayments.R.string.soccer_stage_round_of64_second_leg;
  public static final int soccerStageSemifinal = com.solvibex.skrillpayments.R.string.soccer_stage_semifinal;
  public static final int soccerStageSemifinalFirstLeg = com.solvibex.skrillpayments.R.string.soccer_stage_semifinal_first_leg;
  public static final int soccerStageSemifinalSecondLeg = com.solvibex.skrillpayments.R.string.soccer_stage_semifinal_second_leg;
  public static final int soccerStageSuperCup = com.solvibex.skrillpayments.R.string.soccer_stage_super_cup;
  public static final int soccerStageThirdPlacePlayoff = com.solvibex.skrillpayments.R.string.soccer_stage_third_place_playoff;
  /**
   * soccer_text and soccer_title follow soccerStageThirdPlacePlayoff because '_' sorts after the
   * uppercase 'S'.
   */
  public static final int soccer_text = com.solvibex.skrillpayments.R.string.soccer_text;
  public static final int soccer_title = com.solvibex.skrillpayments.R.string.soccer_title;
  public static final int spinTheWheelSingleSpinTitle = com.solvibex.skrillpayments.R.string.spin_the_wheel_single_spin_title;
  public static final int spinTheWheelText = com.solvibex.skrillpayments.R.string.spin_the_wheel_text;
  public static final int spinTheWheelTitle = com.solvibex.skrillpayments.R.string.spin_the_wheel_title;
  public static final int successGptTransactionText = com.solvibex.skrillpayments.R.string.success_gpt_transaction_text;
  public static final int successGptTransactionTitle = com.solvibex.skrillpayments.R.string.success_gpt_transaction_title;
  /**
   * The field name t0 does not match the resource it reads, R.string.t0_reminder. u0 further down
   * has the same mismatch with u0_reminder.
   */
  public static final int t0 = com.solvibex.skrillpayments.R.string.t0_reminder;
  public static final int targetRateAlertText = com.solvibex.skrillpayments.R.string.target_rate_alert_text;
  public static final int targetRateAlertTitle = com.solvibex.skrillpayments.R.string.target_rate_alert_title;
  public static final int torviDexFailedBody = com.solvibex.skrillpayments.R.string.torvi_dex_failed_body;
  public static final int torviDexFailedTitle = com.solvibex.skrillpayments.R.string.torvi_dex_failed_title;
  public static final int torviDexSuccessBody = com.solvibex.skrillpayments.R.string.torvi_dex_success_body;
  public static final int torviDexSuccessTitle = com.solvibex.skrillpayments.R.string.torvi_dex_success_title;
  /**
   * transactionDeclinedAmountLimit… precedes transaction_text_format because 'D' sorts before '_'.
   */
  public static final int transactionDeclinedAmountLimitText = com.solvibex.skrillpayments.R.string.transaction_declined_amount_limit_text;
  public static final int transactionDeclinedAmountLimitTitle = com.solvibex.skrillpayments.R.string.transaction_declined_amount_limit_title;
  public static final int transaction_text_format = com.solvibex.skrillpayments.R.string.transaction_text_format;
  public static final int transaction_title = com.solvibex.skrillpayments.R.string.transaction_title;
  /**
   * Reads R.string.u0_reminder, although the field name is only u0.
   */
  public static final int u0 = com.solvibex.skrillpayments.R.string.u0_reminder;
  public static final int unlockBody = com.solvibex.skrillpayments.R.string.unlock_body;
  public static final int unlockTitle = com.solvibex.skrillpayments.R.string.unlock_title;
  public static final int usuReminderText = com.solvibex.skrillpayments.R.string.usu_reminder_text;
  public static final int usuReminderTitle = com.solvibex.skrillpayments.R.string.usu_reminder_title;
  public static final int verifyAccountText = com.solvibex.skrillpayments.R.string.verify_account_text;
  public static final int verifyAccountTitle = com.solvibex.skrillpayments.R.string.verify_account_title;
  /**
   * verifyAddress… follows verifyAccount… because 'd' sorts after 'c' at the third letter of the
   * second word.
   */
  public static final int verifyAddressText = com.solvibex.skrillpayments.R.string.verify_address_text;
  public static final int verifyAddressTitle = com.solvibex.skrillpayments.R.string.verify_address_title;
  public static final int zendaRixText = com.solvibex.skrillpayments.R.string.zenda_rix_text;
  /**
   * Sits between zendaRixText and zendaRixTitle, because a name sorts right after any name that is
   * its prefix and 'e' sorts before 'i'.
   */
  public static final int zendaRixTextWithMerchant = com.solvibex.skrillpayments.R.string.zenda_rix_text_with_merchant;
  /**
   * Last field of the R.string-backed block. Like every member here it is static final, so no code
   * can reassign it at run time.
   */
  public static final int zendaRixTitle = com.solvibex.skrillpayments.R.string.zenda_rix_title;
}
