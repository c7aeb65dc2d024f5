package notifications.strings;

/**
 * Each name is RES_ followed by its own value in hexadecimal, and nothing checks this, so keep the
 * two in step when editing. These are compile-time constants, so dependent classes hold copies of
 * the values and must be recompiled after any change. Values rise strictly down the file with no
 * duplicates, and all stay below Integer.MAX_VALUE (2147483647), so each is a positive int.
 */
public final class ResourceIds {
  /**
   * Example: 0x7F1501E5 = 0x7F000000 (2130706432) + 0x150000 (1376256) + 0x1E5 (485) = 2132083173.
   */
  public static final int RES_7F1501E5 = 2132083173;

  public static final int RES_7F1501E6 = 2132083174;

  public static final int RES_7F1502D1 = 2132083409;

  public static final int RES_7F1502D2 = 2132083410;

  public static final int RES_7F150490 = 2132083856;

  public static final int RES_7F150491 = 2132083857;

  public static final int RES_7F150492 = 2132083858;

  public static final int RES_7F150493 = 2132083859;

  public static final int RES_7F1504A2 = 2132083874;

  public static final int RES_7F1504A3 = 2132083875;

  public static final int RES_7F1504FC = 2132083964;

  public static final int RES_7F1504FD = 2132083965;

  public static final int RES_7F150511 = 2132083985;

  public static final int RES_7F150512 = 2132083986;

  /**
   * The sequence skips 0x513 here; gaps occur throughout, so a neighbour never predicts a value.
   */
  public static final int RES_7F150514 = 2132083988;

  public static final int RES_7F150515 = 2132083989;

  public static final int RES_7F15056C = 2132084076;

  public static final int RES_7F15056D = 2132084077;

  public static final int RES_7F150582 = 2132084098;

  public static final int RES_7F1505AD = 2132084141;

  public static final int RES_7F1505AE = 2132084142;

  /**
   * Check: 2132082688 + 0x73E (1854) = 2132084542.
   */
  public static final int RES_7F15073E = 2132084542;

  /**
   * From here to RES_7F1507A0 the values run without gaps, from 2132084570 (0x75A) to 2132084640
   * (0x7A0), seventy-one constants in all.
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

  public static final int RES_7F1507A0 = 2132084640;

  /**
   * Jump from 0x7A0 to 0x882: 2132082688 + 2178 = 2132084866.
   */
  public static final int RES_7F150882 = 2132084866;

  public static final int RES_7F150883 = 2132084867;

  public static final int RES_7F150884 = 2132084868;

  public static final int RES_7F150885 = 2132084869;

  public static final int RES_7F1509EF = 2132085231;

  public static final int RES_7F1509F0 = 2132085232;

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

  public static final int RES_7F150DC2 = 2132086210;

  public static final int RES_7F150DC3 = 2132086211;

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

  public static final int RES_7F150EFD = 2132086525;

  public static final int RES_7F150EFE = 2132086526;

  public static final int RES_7F150F35 = 2132086581;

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

  public static final int RES_7F150F89 = 2132086665;

  public static final int RES_7F150FA6 = 2132086694;

  public static final int RES_7F150FA7 = 2132086695;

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

  public static final int RES_7F1510C6 = 2132086982;

  public static final int RES_7F1510CC = 2132086988;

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

  public static final int RES_7F151269 = 2132087401;

  public static final int RES_7F1512A0 = 2132087456;

  public static final int RES_7F1512A1 = 2132087457;

  public static final int RES_7F1512A4 = 2132087460;

  public static final int RES_7F1512A5 = 2132087461;

  public static final int RES_7F1512A6 = 2132087462;

  public static final int RES_7F1512A9 = 2132087465;

  public static final int RES_7F1512AB = 2132087467;

  public static final int RES_7F1512AC = 2132087468;

  public static final int RES_7F1513F4 = 2132087796;

  public static final int RES_7F1513F5 = 2132087797;

  public static final int RES_7F151405 = 2132087813;

  public static final int RES_7F151406 = 2132087814;

  public static final int RES_7F151416 = 2132087830;

  public static final int RES_7F151417 = 2132087831;

  public static final int RES_7F151462 = 2132087906;

  public static final int RES_7F151463 = 2132087907;

  /**
   * Highest value in the class: 2132082688 + 0x1464 (5220) = 2132087908; every value shares the
   * 0x7F15 upper half.
   */
  public static final int RES_7F151464 = 2132087908;
}
