/*
 * Declares only public static final int fields and no methods, so other code can do nothing but
 * read them. The first 310 fields are named by case, letter and an optional digit suffix, and hold
 * literal values that fall into three consecutive runs. The remaining fields copy country,
 * province and state ids from the app's generated R.string class. Because the letter fields are
 * literals, they keep their numbers when that R class is rebuilt, while the copied fields take
 * whatever it holds at build time. The two groups share no state and need no call order.
 */
package app.resources5;

/**
 * Declaration order puts uppercase before lowercase, but numerically each lowercase run comes
 * first. lowerA is 2132082691 and upperA is 2132082717, exactly 26 higher, so the 52 unsuffixed
 * letters fill 2132082691 through 2132082742 with no gaps.
 */
public final class ResourceIds {
  /**
   * Suffix n from 0 to 3 adds (n + 1) × 52, one full run of 26 lowercase and 26 uppercase values.
   * upperA is 2132082717, upperA0 is +52 = 2132082769, upperA1 is +104 = 2132082821, upperA2 is
   * +156 = 2132082873 and upperA3 is +208 = 2132082925.
   */
  public static final int upperA = 2132082717;

  /**
   * The suffix-0 lowercase run covers lowerA0 to lowerZ0, 2132082743 to 2132082768, so upperA0 at
   * 2132082769 follows lowerZ0 directly. The uppercase run then ends at upperZ0 = 2132082794.
   */
  public static final int upperA0 = 2132082769;

  /**
   * Suffix 1 repeats the layout one run higher: lowerA1 to lowerZ1 hold 2132082795 to 2132082820,
   * and upperA1 to upperZ1 hold 2132082821 to 2132082846.
   */
  public static final int upperA1 = 2132082821;

  /**
   * Suffix 2 spans lowerA2 = 2132082847 to lowerZ2 = 2132082872, then upperA2 = 2132082873 to
   * upperZ2 = 2132082898.
   */
  public static final int upperA2 = 2132082873;

  /**
   * The +208 offset for suffix 3 holds for uppercase only from upperA3 to upperP3, which is
   * 2132082925 to 2132082940. upperQ3 through upperZ3 use a separate offset, described at upperQ3.
   */
  public static final int upperA3 = 2132082925;

  /**
   * Suffix 4 adds 5044 to the unsuffixed value for each letter that has it: 2132082717 + 5044 =
   * 2132087761. That is 4836 above upperA3, so the run does not continue the +52 step.
   */
  public static final int upperA4 = 2132087761;

  /**
   * An unsuffixed uppercase field equals upperA plus the letter's zero-based index, so upperB is
   * 2132082717 + 1 = 2132082718. Each suffixed field then adds the offset for its suffix.
   */
  public static final int upperB = 2132082718;

  public static final int upperB0 = 2132082770;

  public static final int upperB1 = 2132082822;

  public static final int upperB2 = 2132082874;

  public static final int upperB3 = 2132082926;

  public static final int upperB4 = 2132087762;

  public static final int upperC = 2132082719;

  public static final int upperC0 = 2132082771;

  public static final int upperC1 = 2132082823;

  public static final int upperC2 = 2132082875;

  public static final int upperC3 = 2132082927;

  public static final int upperC4 = 2132087763;

  public static final int upperD = 2132082720;

  public static final int upperD0 = 2132082772;

  public static final int upperD1 = 2132082824;

  public static final int upperD2 = 2132082876;

  public static final int upperD3 = 2132082928;

  public static final int upperD4 = 2132087764;

  /**
   * E has index 4, so upperE = 2132082717 + 4 = 2132082721, and upperE3 = 2132082721 + 208 =
   * 2132082929.
   */
  public static final int upperE = 2132082721;

  public static final int upperE0 = 2132082773;

  public static final int upperE1 = 2132082825;

  public static final int upperE2 = 2132082877;

  public static final int upperE3 = 2132082929;

  public static final int upperE4 = 2132087765;

  public static final int upperF = 2132082722;

  public static final int upperF0 = 2132082774;

  public static final int upperF1 = 2132082826;

  public static final int upperF2 = 2132082878;

  public static final int upperF3 = 2132082930;

  public static final int upperF4 = 2132087766;

  public static final int upperG = 2132082723;

  public static final int upperG0 = 2132082775;

  public static final int upperG1 = 2132082827;

  public static final int upperG2 = 2132082879;

  public static final int upperG3 = 2132082931;

  public static final int upperG4 = 2132087767;

  /**
   * H has index 7, so upperH = 2132082724 and upperH1 = 2132082724 + 104 = 2132082828.
   */
  public static final int upperH = 2132082724;

  public static final int upperH0 = 2132082776;

  public static final int upperH1 = 2132082828;

  public static final int upperH2 = 2132082880;

  public static final int upperH3 = 2132082932;

  public static final int upperH4 = 2132087768;

  public static final int upperI = 2132082725;

  public static final int upperI0 = 2132082777;

  public static final int upperI1 = 2132082829;

  public static final int upperI2 = 2132082881;

  public static final int upperI3 = 2132082933;

  public static final int upperI4 = 2132087769;

  public static final int upperJ = 2132082726;

  public static final int upperJ0 = 2132082778;

  public static final int upperJ1 = 2132082830;

  public static final int upperJ2 = 2132082882;

  public static final int upperJ3 = 2132082934;

  public static final int upperJ4 = 2132087770;

  /**
   * K has index 10, so upperK = 2132082717 + 10 = 2132082727. upperK2 = 2132082727 + 3 × 52 =
   * 2132082883.
   */
  public static final int upperK = 2132082727;

  public static final int upperK0 = 2132082779;

  public static final int upperK1 = 2132082831;

  public static final int upperK2 = 2132082883;

  public static final int upperK3 = 2132082935;

  public static final int upperK4 = 2132087771;

  public static final int upperL = 2132082728;

  public static final int upperL0 = 2132082780;

  public static final int upperL1 = 2132082832;

  public static final int upperL2 = 2132082884;

  public static final int upperL3 = 2132082936;

  public static final int upperL4 = 2132087772;

  public static final int upperM = 2132082729;

  public static final int upperM0 = 2132082781;

  public static final int upperM1 = 2132082833;

  public static final int upperM2 = 2132082885;

  public static final int upperM3 = 2132082937;

  public static final int upperM4 = 2132087773;

  public static final int upperN = 2132082730;

  public static final int upperN0 = 2132082782;

  public static final int upperN1 = 2132082834;

  public static final int upperN2 = 2132082886;

  public static final int upperN3 = 2132082938;

  public static final int upperN4 = 2132087774;

  public static final int upperO = 2132082731;

  public static final int upperO0 = 2132082783;

  public static final int upperO1 = 2132082835;

  public static final int upperO2 = 2132082887;

  public static final int upperO3 = 2132082939;

  public static final int upperO4 = 2132087775;

  /**
   * P, index 15, is the last uppercase letter whose suffix-3 value uses the +208 offset: upperP3 =
   * 2132082732 + 208 = 2132082940. The literals from 2132082691 up to this value form one gapless
   * run of 250 numbers.
   */
  public static final int upperP = 2132082732;

  public static final int upperP0 = 2132082784;

  public static final int upperP1 = 2132082836;

  public static final int upperP2 = 2132082888;

  public static final int upperP3 = 2132082940;

  public static final int upperP4 = 2132087776;

  public static final int upperQ = 2132082733;

  public static final int upperQ0 = 2132082785;

  public static final int upperQ1 = 2132082837;

  public static final int upperQ2 = 2132082889;

  /**
   * From here through upperZ3 each field equals its unsuffixed value plus 656, giving a
   * consecutive run from 2132083389 to 2132083398. For Q that is 2132082733 + 656 = 2132083389,
   * which is 2500 above upperQ2 at 2132082889.
   */
  public static final int upperQ3 = 2132083389;

  public static final int upperQ4 = 2132087777;

  public static final int upperR = 2132082734;

  public static final int upperR0 = 2132082786;

  public static final int upperR1 = 2132082838;

  public static final int upperR2 = 2132082890;

  public static final int upperR3 = 2132083390;

  public static final int upperR4 = 2132087778;

  public static final int upperS = 2132082735;

  public static final int upperS0 = 2132082787;

  public static final int upperS1 = 2132082839;

  public static final int upperS2 = 2132082891;

  public static final int upperS3 = 2132083391;

  public static final int upperS4 = 2132087779;

  /**
   * T has index 19, so upperT = 2132082736, while upperT3 = 2132082736 + 656 = 2132083392, three
   * above upperQ3.
   */
  public static final int upperT = 2132082736;

  public static final int upperT0 = 2132082788;

  public static final int upperT1 = 2132082840;

  public static final int upperT2 = 2132082892;

  public static final int upperT3 = 2132083392;

  public static final int upperT4 = 2132087780;

  public static final int upperU = 2132082737;

  public static final int upperU0 = 2132082789;

  public static final int upperU1 = 2132082841;

  public static final int upperU2 = 2132082893;

  public static final int upperU3 = 2132083393;

  public static final int upperU4 = 2132087781;

  public static final int upperV = 2132082738;

  public static final int upperV0 = 2132082790;

  public static final int upperV1 = 2132082842;

  public static final int upperV2 = 2132082894;

  public static final int upperV3 = 2132083394;

  public static final int upperV4 = 2132087782;

  public static final int upperW = 2132082739;

  public static final int upperW0 = 2132082791;

  public static final int upperW1 = 2132082843;

  public static final int upperW2 = 2132082895;

  public static final int upperW3 = 2132083395;

  public static final int upperW4 = 2132087783;

  public static final int upperX = 2132082740;

  public static final int upperX0 = 2132082792;

  public static final int upperX1 = 2132082844;

  public static final int upperX2 = 2132082896;

  public static final int upperX3 = 2132083396;

  /**
   * upperX4 = 2132082740 + 5044 = 2132087784 is the highest literal in the class and ends the
   * uppercase suffix-4 run that starts at upperA4.
   */
  public static final int upperX4 = 2132087784;

  /**
   * The suffix-4 run stops at X, so Y and Z have five fields each, and the uppercase side holds 24
   * × 6 + 2 × 5 = 154 fields.
   */
  public static final int upperY = 2132082741;

  public static final int upperY0 = 2132082793;

  public static final int upperY1 = 2132082845;

  public static final int upperY2 = 2132082897;

  /**
   * upperY3 = 2132082741 + 656 = 2132083397 follows the separate suffix-3 run rather than the +208
   * offset.
   */
  public static final int upperY3 = 2132083397;

  /**
   * Z has index 25, so upperZ = 2132082742 is the top of the unsuffixed range, and the next value,
   * 2132082743, is lowerA0.
   */
  public static final int upperZ = 2132082742;

  public static final int upperZ0 = 2132082794;

  public static final int upperZ1 = 2132082846;

  public static final int upperZ2 = 2132082898;

  /**
   * upperZ3 = 2132083398 closes the ten-value run that starts at upperQ3.
   */
  public static final int upperZ3 = 2132083398;

  /**
   * Lowercase mirrors the uppercase layout 26 lower: lowerA = 2132082717 − 26 = 2132082691, the
   * smallest literal in the class. lowerAn adds (n + 1) × 52 for n from 0 to 3, so lowerA3 =
   * 2132082899.
   */
  public static final int lowerA = 2132082691;

  public static final int lowerA0 = 2132082743;

  public static final int lowerA1 = 2132082795;

  public static final int lowerA2 = 2132082847;

  public static final int lowerA3 = 2132082899;

  /**
   * lowerA4 = 2132082691 + 5044 = 2132087735 sits 26 below upperA4, keeping lowercase ahead of
   * uppercase as in the unsuffixed run.
   */
  public static final int lowerA4 = 2132087735;

  public static final int lowerB = 2132082692;

  public static final int lowerB0 = 2132082744;

  public static final int lowerB1 = 2132082796;

  public static final int lowerB2 = 2132082848;

  public static final int lowerB3 = 2132082900;

  public static final int lowerB4 = 2132087736;

  public static final int lowerC = 2132082693;

  public static final int lowerC0 = 2132082745;

  public static final int lowerC1 = 2132082797;

  public static final int lowerC2 = 2132082849;

  public static final int lowerC3 = 2132082901;

  public static final int lowerC4 = 2132087737;

  public static final int lowerD = 2132082694;

  public static final int lowerD0 = 2132082746;

  public static final int lowerD1 = 2132082798;

  public static final int lowerD2 = 2132082850;

  public static final int lowerD3 = 2132082902;

  public static final int lowerD4 = 2132087738;

  public static final int lowerE = 2132082695;

  public static final int lowerE0 = 2132082747;

  public static final int lowerE1 = 2132082799;

  public static final int lowerE2 = 2132082851;

  public static final int lowerE3 = 2132082903;

  public static final int lowerE4 = 2132087739;

  /**
   * F has index 5, so lowerF = 2132082696 and lowerF0 = 2132082696 + 52 = 2132082748.
   */
  public static final int lowerF = 2132082696;

  public static final int lowerF0 = 2132082748;

  public static final int lowerF1 = 2132082800;

  public static final int lowerF2 = 2132082852;

  public static final int lowerF3 = 2132082904;

  public static final int lowerF4 = 2132087740;

  public static final int lowerG = 2132082697;

  public static final int lowerG0 = 2132082749;

  public static final int lowerG1 = 2132082801;

  public static final int lowerG2 = 2132082853;

  public static final int lowerG3 = 2132082905;

  public static final int lowerG4 = 2132087741;

  public static final int lowerH = 2132082698;

  public static final int lowerH0 = 2132082750;

  public static final int lowerH1 = 2132082802;

  public static final int lowerH2 = 2132082854;

  public static final int lowerH3 = 2132082906;

  public static final int lowerH4 = 2132087742;

  public static final int lowerI = 2132082699;

  public static final int lowerI0 = 2132082751;

  public static final int lowerI1 = 2132082803;

  public static final int lowerI2 = 2132082855;

  public static final int lowerI3 = 2132082907;

  public static final int lowerI4 = 2132087743;

  public static final int lowerJ = 2132082700;

  public static final int lowerJ0 = 2132082752;

  public static final int lowerJ1 = 2132082804;

  public static final int lowerJ2 = 2132082856;

  public static final int lowerJ3 = 2132082908;

  public static final int lowerJ4 = 2132087744;

  public static final int lowerK = 2132082701;

  public static final int lowerK0 = 2132082753;

  public static final int lowerK1 = 2132082805;

  public static final int lowerK2 = 2132082857;

  public static final int lowerK3 = 2132082909;

  public static final int lowerK4 = 2132087745;

  public static final int lowerL = 2132082702;

  public static final int lowerL0 = 2132082754;

  public static final int lowerL1 = 2132082806;

  public static final int lowerL2 = 2132082858;

  public static final int lowerL3 = 2132082910;

  public static final int lowerL4 = 2132087746;

  /**
   * All 26 lowercase letters carry all six forms, giving 156 fields, or 310 with the uppercase
   * side. The three runs 2132082691–2132082940, 2132083389–2132083398 and 2132087735–2132087784 do
   * not overlap, so no two letter fields share a value. Here lowerM = 2132082691 + 12 = 2132082703
   * and lowerM2 = 2132082703 + 156 = 2132082859.
   */
  public static final int lowerM = 2132082703;

  public static final int lowerM0 = 2132082755;

  public static final int lowerM1 = 2132082807;

  public static final int lowerM2 = 2132082859;

  public static final int lowerM3 = 2132082911;

  public static final int lowerM4 = 2132087747;

  public static final int lowerN = 2132082704;

  public static final int lowerN0 = 2132082756;

  public static final int lowerN1 = 2132082808;

  public static final int lowerN2 = 2132082860;

  public static final int lowerN3 = 2132082912;

  public static final int lowerN4 = 2132087748;

  public static final int lowerO = 2132082705;

  public static final int lowerO0 = 2132082757;

  public static final int lowerO1 = 2132082809;

  public static final int lowerO2 = 2132082861;

  public static final int lowerO3 = 2132082913;

  public static final int lowerO4 = 2132087749;

  public static final int lowerP = 2132082706;

  public static final int lowerP0 = 2132082758;

  public static final int lowerP1 = 2132082810;

  public static final int lowerP2 = 2132082862;

  public static final int lowerP3 = 2132082914;

  public static final int lowerP4 = 2132087750;

  public static final int lowerQ = 2132082707;

  public static final int lowerQ0 = 2132082759;

  public static final int lowerQ1 = 2132082811;

  public static final int lowerQ2 = 2132082863;

  public static final int lowerQ3 = 2132082915;

  public static final int lowerQ4 = 2132087751;

  /**
   * R has index 17, so lowerR = 2132082708. Lowercase suffix 3 keeps the +208 offset for every
   * letter, so lowerR3 = 2132082916, while upperR3 is 2132083390.
   */
  public static final int lowerR = 2132082708;

  public static final int lowerR0 = 2132082760;

  public static final int lowerR1 = 2132082812;

  public static final int lowerR2 = 2132082864;

  public static final int lowerR3 = 2132082916;

  public static final int lowerR4 = 2132087752;

  public static final int lowerS = 2132082709;

  public static final int lowerS0 = 2132082761;

  public static final int lowerS1 = 2132082813;

  public static final int lowerS2 = 2132082865;

  public static final int lowerS3 = 2132082917;

  public static final int lowerS4 = 2132087753;

  public static final int lowerT = 2132082710;

  public static final int lowerT0 = 2132082762;

  public static final int lowerT1 = 2132082814;

  public static final int lowerT2 = 2132082866;

  public static final int lowerT3 = 2132082918;

  public static final int lowerT4 = 2132087754;

  public static final int lowerU = 2132082711;

  public static final int lowerU0 = 2132082763;

  public static final int lowerU1 = 2132082815;

  public static final int lowerU2 = 2132082867;

  public static final int lowerU3 = 2132082919;

  public static final int lowerU4 = 2132087755;

  public static final int lowerV = 2132082712;

  public static final int lowerV0 = 2132082764;

  public static final int lowerV1 = 2132082816;

  public static final int lowerV2 = 2132082868;

  public static final int lowerV3 = 2132082920;

  public static final int lowerV4 = 2132087756;

  public static final int lowerW = 2132082713;

  public static final int lowerW0 = 2132082765;

  public static final int lowerW1 = 2132082817;

  public static final int lowerW2 = 2132082869;

  public static final int lowerW3 = 2132082921;

  /**
   * W has index 22, so lowerW4 = 2132087735 + 22 = 2132087757, which also equals lowerW + 5044.
   */
  public static final int lowerW4 = 2132087757;

  public static final int lowerX = 2132082714;

  public static final int lowerX0 = 2132082766;

  public static final int lowerX1 = 2132082818;

  public static final int lowerX2 = 2132082870;

  public static final int lowerX3 = 2132082922;

  public static final int lowerX4 = 2132087758;

  public static final int lowerY = 2132082715;

  public static final int lowerY0 = 2132082767;

  public static final int lowerY1 = 2132082819;

  public static final int lowerY2 = 2132082871;

  public static final int lowerY3 = 2132082923;

  public static final int lowerY4 = 2132087759;

  public static final int lowerZ = 2132082716;

  public static final int lowerZ0 = 2132082768;

  public static final int lowerZ1 = 2132082820;

  public static final int lowerZ2 = 2132082872;

  /**
   * lowerZ3 = 2132082924 is directly followed by upperA3 at 2132082925.
   */
  public static final int lowerZ3 = 2132082924;

  /**
   * lowerZ4 = 2132087760 is the last lowercase value, and upperA4 continues at 2132087761.
   */
  public static final int lowerZ4 = 2132087760;
  /**
   * Unlike the letter fields, these take their numbers from the app's generated R.string class, so
   * they change whenever that class does. The names follow three-letter country codes in the style
   * of ISO 3166-1 alpha-3, as countryDeu reads R.string.country_deu. There are 250 of them, in
   * alphabetical order from countryAbw to countryZwe.
   */
  public static final int countryAbw = com.solvibex.skrillpayments.R.string.country_abw;
  public static final int countryAfg = com.solvibex.skrillpayments.R.string.country_afg;
  public static final int countryAgo = com.solvibex.skrillpayments.R.string.country_ago;
  public static final int countryAia = com.solvibex.skrillpayments.R.string.country_aia;
  public static final int countryAla = com.solvibex.skrillpayments.R.string.country_ala;
  public static final int countryAlb = com.solvibex.skrillpayments.R.string.country_alb;
  public static final int countryAnd = com.solvibex.skrillpayments.R.string.country_and;
  public static final int countryAnt = com.solvibex.skrillpayments.R.string.country_ant;
  public static final int countryAre = com.solvibex.skrillpayments.R.string.country_are;
  public static final int countryArg = com.solvibex.skrillpayments.R.string.country_arg;
  public static final int countryArm = com.solvibex.skrillpayments.R.string.country_arm;
  public static final int countryAsm = com.solvibex.skrillpayments.R.string.country_asm;
  public static final int countryAta = com.solvibex.skrillpayments.R.string.country_ata;
  public static final int countryAtf = com.solvibex.skrillpayments.R.string.country_atf;
  public static final int countryAtg = com.solvibex.skrillpayments.R.string.country_atg;
  public static final int countryAus = com.solvibex.skrillpayments.R.string.country_aus;
  public static final int countryAut = com.solvibex.skrillpayments.R.string.country_aut;
  public static final int countryAze = com.solvibex.skrillpayments.R.string.country_aze;
  public static final int countryBdi = com.solvibex.skrillpayments.R.string.country_bdi;
  public static final int countryBel = com.solvibex.skrillpayments.R.string.country_bel;
  public static final int countryBen = com.solvibex.skrillpayments.R.string.country_ben;
  public static final int countryBes = com.solvibex.skrillpayments.R.string.country_bes;
  public static final int countryBfa = com.solvibex.skrillpayments.R.string.country_bfa;
  public static final int countryBgd = com.solvibex.skrillpayments.R.string.country_bgd;
  public static final int countryBgr = com.solvibex.skrillpayments.R.string.country_bgr;
  public static final int countryBhr = com.solvibex.skrillpayments.R.string.country_bhr;
  public static final int countryBhs = com.solvibex.skrillpayments.R.string.country_bhs;
  public static final int countryBih = com.solvibex.skrillpayments.R.string.country_bih;
  public static final int countryBlm = com.solvibex.skrillpayments.R.string.country_blm;
  public static final int countryBlr = com.solvibex.skrillpayments.R.string.country_blr;
  public static final int countryBlz = com.solvibex.skrillpayments.R.string.country_blz;
  public static final int countryBmu = com.solvibex.skrillpayments.R.string.country_bmu;
  public static final int countryBol = com.solvibex.skrillpayments.R.string.country_bol;
  public static final int countryBra = com.solvibex.skrillpayments.R.string.country_bra;
  public static final int countryBrb = com.solvibex.skrillpayments.R.string.country_brb;
  public static final int countryBrn = com.solvibex.skrillpayments.R.string.country_brn;
  public static final int countryBtn = com.solvibex.skrillpayments.R.string.country_btn;
  public static final int countryBvt = com.solvibex.skrillpayments.R.string.country_bvt;
  public static final int countryBwa = com.solvibex.skrillpayments.R.string.country_bwa;
  public static final int countryCaf = com.solvibex.skrillpayments.R.string.country_caf;
  public static final int countryCan = com.solvibex.skrillpayments.R.string.country_can;
  public static final int countryCck = com.solvibex.skrillpayments.R.string.country_cck;
  public static final int countryChe = com.solvibex.skrillpayments.R.string.country_che;
  public static final int countryChl = com.solvibex.skrillpayments.R.string.country_chl;
  public static final int countryChn = com.solvibex.skrillpayments.R.string.country_chn;
  public static final int countryCiv = com.solvibex.skrillpayments.R.string.country_civ;
  public static final int countryCmr = com.solvibex.skrillpayments.R.string.country_cmr;
  public static final int countryCod = com.solvibex.skrillpayments.R.string.country_cod;
  public static final int countryCog = com.solvibex.skrillpayments.R.string.country_cog;
  public static final int countryCok = com.solvibex.skrillpayments.R.string.country_cok;
  public static final int countryCol = com.solvibex.skrillpayments.R.string.country_col;
  public static final int countryCom = com.solvibex.skrillpayments.R.string.country_com;
  public static final int countryCpv = com.solvibex.skrillpayments.R.string.country_cpv;
  public static final int countryCri = com.solvibex.skrillpayments.R.string.country_cri;
  public static final int countryCub = com.solvibex.skrillpayments.R.string.country_cub;
  public static final int countryCuw = com.solvibex.skrillpayments.R.string.country_cuw;
  public static final int countryCxr = com.solvibex.skrillpayments.R.string.country_cxr;
  public static final int countryCym = com.solvibex.skrillpayments.R.string.country_cym;
  public static final int countryCyp = com.solvibex.skrillpayments.R.string.country_cyp;
  public static final int countryCze = com.solvibex.skrillpayments.R.string.country_cze;
  public static final int countryDeu = com.solvibex.skrillpayments.R.string.country_deu;
  public static final int countryDji = com.solvibex.skrillpayments.R.string.country_dji;
  public static final int countryDma = com.solvibex.skrillpayments.R.string.country_dma;
  public static final int countryDnk = com.solvibex.skrillpayments.R.string.country_dnk;
  public static final int countryDom = com.solvibex.skrillpayments.R.string.country_dom;
  public static final int countryDza = com.solvibex.skrillpayments.R.string.country_dza;
  public static final int countryEcu = com.solvibex.skrillpayments.R.string.country_ecu;
  public static final int countryEgy = com.solvibex.skrillpayments.R.string.country_egy;
  public static final int countryEri = com.solvibex.skrillpayments.R.string.country_eri;
  public static final int countryEsh = com.solvibex.skrillpayments.R.string.country_esh;
  public static final int countryEsp = com.solvibex.skrillpayments.R.string.country_esp;
  public static final int countryEst = com.solvibex.skrillpayments.R.string.country_est;
  public static final int countryEth = com.solvibex.skrillpayments.R.string.country_eth;
  public static final int countryFin = com.solvibex.skrillpayments.R.string.country_fin;
  public static final int countryFji = com.solvibex.skrillpayments.R.string.country_fji;
  public static final int countryFlk = com.solvibex.skrillpayments.R.string.country_flk;
  public static final int countryFra = com.solvibex.skrillpayments.R.string.country_fra;
  public static final int countryFro = com.solvibex.skrillpayments.R.string.country_fro;
  public static final int countryFsm = com.solvibex.skrillpayments.R.string.country_fsm;
  public static final int countryGab = com.solvibex.skrillpayments.R.string.country_gab;
  public static final int countryGbr = com.solvibex.skrillpayments.R.string.country_gbr;
  public static final int countryGeo = com.solvibex.skrillpayments.R.string.country_geo;
  public static final int countryGgy = com.solvibex.skrillpayments.R.string.country_ggy;
  public static final int countryGha = com.solvibex.skrillpayments.R.string.country_gha;
  public static final int countryGib = com.solvibex.skrillpayments.R.string.country_gib;
  public static final int countryGin = com.solvibex.skrillpayments.R.string.country_gin;
  public static final int countryGlp = com.solvibex.skrillpayments.R.string.country_glp;
  public static final int countryGmb = com.solvibex.skrillpayments.R.string.country_gmb;
  public static final int countryGnb = com.solvibex.skrillpayments.R.string.country_gnb;
  public static final int countryGnq = com.solvibex.skrillpayments.R.string.country_gnq;
  public static final int countryGrc = com.solvibex.skrillpayments.R.string.country_grc;
  public static final int countryGrd = com.solvibex.skrillpayments.R.string.country_grd;
  public static final int countryGrl = com.solvibex.skrillpayments.R.string.country_grl;
  public static final int countryGtm = com.solvibex.skrillpayments.R.string.country_gtm;
  public static final int countryGuf = com.solvibex.skrillpayments.R.string.country_guf;
  public static final int countryGum = com.solvibex.skrillpayments.R.string.country_gum;
  public static final int countryGuy = com.solvibex.skrillpayments.R.string.country_guy;
  public static final int countryHkg = com.solvibex.skrillpayments.R.string.country_hkg;
  public static final int countryHmd = com.solvibex.skrillpayments.R.string.country_hmd;
  public static final int countryHnd = com.solvibex.skrillpayments.R.string.country_hnd;
  public static final int countryHrv = com.solvibex.skrillpayments.R.string.country_hrv;
  public static final int countryHti = com.solvibex.skrillpayments.R.string.country_hti;
  public static final int countryHun = com.solvibex.skrillpayments.R.string.country_hun;
  public static final int countryIdn = com.solvibex.skrillpayments.R.string.country_idn;
  public static final int countryImn = com.solvibex.skrillpayments.R.string.country_imn;
  public static final int countryInd = com.solvibex.skrillpayments.R.string.country_ind;
  public static final int countryIot = com.solvibex.skrillpayments.R.string.country_iot;
  public static final int countryIrl = com.solvibex.skrillpayments.R.string.country_irl;
  public static final int countryIrn = com.solvibex.skrillpayments.R.string.country_irn;
  public static final int countryIrq = com.solvibex.skrillpayments.R.string.country_irq;
  public static final int countryIsl = com.solvibex.skrillpayments.R.string.country_isl;
  public static final int countryIsr = com.solvibex.skrillpayments.R.string.country_isr;
  public static final int countryIta = com.solvibex.skrillpayments.R.string.country_ita;
  public static final int countryJam = com.solvibex.skrillpayments.R.string.country_jam;
  public static final int countryJey = com.solvibex.skrillpayments.R.string.country_jey;
  public static final int countryJor = com.solvibex.skrillpayments.R.string.country_jor;
  public static final int countryJpn = com.solvibex.skrillpayments.R.string.country_jpn;
  public static final int countryKaz = com.solvibex.skrillpayments.R.string.country_kaz;
  public static final int countryKen = com.solvibex.skrillpayments.R.string.country_ken;
  public static final int countryKgz = com.solvibex.skrillpayments.R.string.country_kgz;
  public static final int countryKhm = com.solvibex.skrillpayments.R.string.country_khm;
  public static final int countryKir = com.solvibex.skrillpayments.R.string.country_kir;
  public static final int countryKna = com.solvibex.skrillpayments.R.string.country_kna;
  public static final int countryKor = com.solvibex.skrillpayments.R.string.country_kor;
  public static final int countryKwt = com.solvibex.skrillpayments.R.string.country_kwt;
  public static final int countryLao = com.solvibex.skrillpayments.R.string.country_lao;
  public static final int countryLbn = com.solvibex.skrillpayments.R.string.country_lbn;
  public static final int countryLbr = com.solvibex.skrillpayments.R.string.country_lbr;
  public static final int countryLby = com.solvibex.skrillpayments.R.string.country_lby;
  public static final int countryLca = com.solvibex.skrillpayments.R.string.country_lca;
  public static final int countryLie = com.solvibex.skrillpayments.R.string.country_lie;
  public static final int countryLka = com.solvibex.skrillpayments.R.string.country_lka;
  public static final int countryLso = com.solvibex.skrillpayments.R.string.country_lso;
  public static final int countryLtu = com.solvibex.skrillpayments.R.string.country_ltu;
  public static final int countryLux = com.solvibex.skrillpayments.R.string.country_lux;
  public static final int countryLva = com.solvibex.skrillpayments.R.string.country_lva;
  public static final int countryMac = com.solvibex.skrillpayments.R.string.country_mac;
  public static final int countryMaf = com.solvibex.skrillpayments.R.string.country_maf;
  public static final int countryMar = com.solvibex.skrillpayments.R.string.country_mar;
  public static final int countryMco = com.solvibex.skrillpayments.R.string.country_mco;
  public static final int countryMda = com.solvibex.skrillpayments.R.string.country_mda;
  public static final int countryMdg = com.solvibex.skrillpayments.R.string.country_mdg;
  public static final int countryMdv = com.solvibex.skrillpayments.R.string.country_mdv;
  public static final int countryMex = com.solvibex.skrillpayments.R.string.country_mex;
  public static final int countryMhl = com.solvibex.skrillpayments.R.string.country_mhl;
  public static final int countryMkd = com.solvibex.skrillpayments.R.string.country_mkd;
  public static final int countryMli = com.solvibex.skrillpayments.R.string.country_mli;
  public static final int countryMlt = com.solvibex.skrillpayments.R.string.country_mlt;
  public static final int countryMmr = com.solvibex.skrillpayments.R.string.country_mmr;
  public static final int countryMne = com.solvibex.skrillpayments.R.string.country_mne;
  public static final int countryMng = com.solvibex.skrillpayments.R.string.country_mng;
  public static final int countryMnp = com.solvibex.skrillpayments.R.string.country_mnp;
  public static final int countryMoz = com.solvibex.skrillpayments.R.string.country_moz;
  public static final int countryMrt = com.solvibex.skrillpayments.R.string.country_mrt;
  public static final int countryMsr = com.solvibex.skrillpayments.R.string.country_msr;
  public static final int countryMtq = com.solvibex.skrillpayments.R.string.country_mtq;
  public static final int countryMus = com.solvibex.skrillpayments.R.string.country_mus;
  public static final int countryMwi = com.solvibex.skrillpayments.R.string.country_mwi;
  public static final int countryMys = com.solvibex.skrillpayments.R.string.country_mys;
  public static final int countryMyt = com.solvibex.skrillpayments.R.string.country_myt;
  public static final int countryNam = com.solvibex.skrillpayments.R.string.country_nam;
  public static final int countryNcl = com.solvibex.skrillpayments.R.string.country_ncl;
  public static final int countryNer = com.solvibex.skrillpayments.R.string.country_ner;
  public static final int countryNfk = com.solvibex.skrillpayments.R.string.country_nfk;
  public static final int countryNga = com.solvibex.skrillpayments.R.string.country_nga;
  public static final int countryNic = com.solvibex.skrillpayments.R.string.country_nic;
  public static final int countryNiu = com.solvibex.skrillpayments.R.string.country_niu;
  public static final int countryNld = com.solvibex.skrillpayments.R.string.country_nld;
  public static final int countryNor = com.solvibex.skrillpayments.R.string.country_nor;
  public static final int countryNpl = com.solvibex.skrillpayments.R.string.country_npl;
  public static final int countryNru = com.solvibex.skrillpayments.R.string.country_nru;
  public static final int countryNzl = com.solvibex.skrillpayments.R.string.country_nzl;
  public static final int countryOmn = com.solvibex.skrillpayments.R.string.country_omn;
  public static final int countryPak = com.solvibex.skrillpayments.R.string.country_pak;
  public static final int countryPan = com.solvibex.skrillpayments.R.string.country_pan;
  public static final int countryPcn = com.solvibex.skrillpayments.R.string.country_pcn;
  public static final int countryPer = com.solvibex.skrillpayments.R.string.country_per;
  public static final int countryPhl = com.solvibex.skrillpayments.R.string.country_phl;
  public static final int countryPlw = com.solvibex.skrillpayments.R.string.country_plw;
  public static final int countryPng = com.solvibex.skrillpayments.R.string.country_png;
  public static final int countryPol = com.solvibex.skrillpayments.R.string.country_pol;
  public static final int countryPri = com.solvibex.skrillpayments.R.string.country_pri;
  public static final int countryPrk = com.solvibex.skrillpayments.R.string.country_prk;
  public static final int countryPrt = com.solvibex.skrillpayments.R.string.country_prt;
  public static final int countryPry = com.solvibex.skrillpayments.R.string.country_pry;
  public static final int countryPse = com.solvibex.skrillpayments.R.string.country_pse;
  public static final int countryPyf = com.solvibex.skrillpayments.R.string.country_pyf;
  public static final int countryQat = com.solvibex.skrillpayments.R.string.country_qat;
  public static final int countryReu = com.solvibex.skrillpayments.R.string.country_reu;
  public static final int countryRou = com.solvibex.skrillpayments.R.string.country_rou;
  public static final int countryRus = com.solvibex.skrillpayments.R.string.country_rus;
  public static final int countryRwa = com.solvibex.skrillpayments.R.string.country_rwa;
  public static final int countrySau = com.solvibex.skrillpayments.R.string.country_sau;
  public static final int countrySdn = com.solvibex.skrillpayments.R.string.country_sdn;
  public static final int countrySen = com.solvibex.skrillpayments.R.string.country_sen;
  public static final int countrySgp = com.solvibex.skrillpayments.R.string.country_sgp;
  public static final int countrySgs = com.solvibex.skrillpayments.R.string.country_sgs;
  public static final int countryShn = com.solvibex.skrillpayments.R.string.country_shn;
  public static final int countrySjm = com.solvibex.skrillpayments.R.string.country_sjm;
  public static final int countrySlb = com.solvibex.skrillpayments.R.string.country_slb;
  public static final int countrySle = com.solvibex.skrillpayments.R.string.country_sle;
  public static final int countrySlv = com.solvibex.skrillpayments.R.string.country_slv;
  public static final int countrySmr = com.solvibex.skrillpayments.R.string.country_smr;
  public static final int countrySom = com.solvibex.skrillpayments.R.string.country_som;
  public static final int countrySpm = com.solvibex.skrillpayments.R.string.country_spm;
  public static final int countrySrb = com.solvibex.skrillpayments.R.string.country_srb;
  public static final int countrySsd = com.solvibex.skrillpayments.R.string.country_ssd;
  public static final int countryStp = com.solvibex.skrillpayments.R.string.country_stp;
  public static final int countrySur = com.solvibex.skrillpayments.R.string.country_sur;
  public static final int countrySvk = com.solvibex.skrillpayments.R.string.country_svk;
  public static final int countrySvn = com.solvibex.skrillpayments.R.string.country_svn;
  public static final int countrySwe = com.solvibex.skrillpayments.R.string.country_swe;
  public static final int countrySwz = com.solvibex.skrillpayments.R.string.country_swz;
  public static final int countrySxm = com.solvibex.skrillpayments.R.string.country_sxm;
  public static final int countrySyc = com.solvibex.skrillpayments.R.string.country_syc;
  public static final int countrySyr = com.solvibex.skrillpayments.R.string.country_syr;
  public static final int countryTca = com.solvibex.skrillpayments.R.string.country_tca;
  public static final int countryTcd = com.solvibex.skrillpayments.R.string.country_tcd;
  public static final int countryTgo = com.solvibex.skrillpayments.R.string.country_tgo;
  public static final int countryTha = com.solvibex.skrillpayments.R.string.country_tha;
  public static final int countryTjk = com.solvibex.skrillpayments.R.string.country_tjk;
  public static final int countryTkl = com.solvibex.skrillpayments.R.string.country_tkl;
  public static final int countryTkm = com.solvibex.skrillpayments.R.string.country_tkm;
  public static final int countryTls = com.solvibex.skrillpayments.R.string.country_tls;
  public static final int countryTon = com.solvibex.skrillpayments.R.string.country_ton;
  public static final int countryTto = com.solvibex.skrillpayments.R.string.country_tto;
  public static final int countryTun = com.solvibex.skrillpayments.R.string.country_tun;
  public static final int countryTur = com.solvibex.skrillpayments.R.string.country_tur;
  public static final int countryTuv = com.solvibex.skrillpayments.R.string.country_tuv;
  public static final int countryTwn = com.solvibex.skrillpayments.R.string.country_twn;
  public static final int countryTza = com.solvibex.skrillpayments.R.string.country_tza;
  public static final int countryUga = com.solvibex.skrillpayments.R.string.country_uga;
  public static final int countryUkr = com.solvibex.skrillpayments.R.string.country_ukr;
  public static final int countryUmi = com.solvibex.skrillpayments.R.string.country_umi;
  public static final int countryUry = com.solvibex.skrillpayments.R.string.country_ury;
  public static final int countryUsa = com.solvibex.skrillpayments.R.string.country_usa;
  public static final int countryUzb = com.solvibex.skrillpayments.R.string.country_uzb;
  public static final int countryVat = com.solvibex.skrillpayments.R.string.country_vat;
  public static final int countryVct = com.solvibex.skrillpayments.R.string.country_vct;
  public static final int countryVen = com.solvibex.skrillpayments.R.string.country_ven;
  public static final int countryVgb = com.solvibex.skrillpayments.R.string.country_vgb;
  public static final int countryVir = com.solvibex.skrillpayments.R.string.country_vir;
  public static final int countryVnm = com.solvibex.skrillpayments.R.string.country_vnm;
  public static final int countryVut = com.solvibex.skrillpayments.R.string.country_vut;
  public static final int countryWlf = com.solvibex.skrillpayments.R.string.country_wlf;
  public static final int countryWsm = com.solvibex.skrillpayments.R.string.country_wsm;
  public static final int countryYem = com.solvibex.skrillpayments.R.string.country_yem;
  public static final int countryZaf = com.solvibex.skrillpayments.R.string.country_zaf;
  public static final int countryZmb = com.solvibex.skrillpayments.R.string.country_zmb;
  public static final int countryZwe = com.solvibex.skrillpayments.R.string.country_zwe;
  /**
   * These ten fields are named after the ten Canadian province codes, AB through SK in
   * alphabetical order, and read R.string entries prefixed province_.
   */
  public static final int provinceAb = com.solvibex.skrillpayments.R.string.province_ab;
  public static final int provinceBc = com.solvibex.skrillpayments.R.string.province_bc;
  public static final int provinceMb = com.solvibex.skrillpayments.R.string.province_mb;
  public static final int provinceNb = com.solvibex.skrillpayments.R.string.province_nb;
  public static final int provinceNl = com.solvibex.skrillpayments.R.string.province_nl;
  public static final int provinceNs = com.solvibex.skrillpayments.R.string.province_ns;
  public static final int provinceOn = com.solvibex.skrillpayments.R.string.province_on;
  public static final int provincePe = com.solvibex.skrillpayments.R.string.province_pe;
  public static final int provinceQc = com.solvibex.skrillpayments.R.string.province_qc;
  public static final int provinceSk = com.solvibex.skrillpayments.R.string.province_sk;
  /**
   * These 50 fields are named after the US state postal codes, ordered by code from stateAk to
   * stateWy, and each reads the R.string entry prefixed state_ with the lowercase code.
   */
  public static final int stateAk = com.solvibex.skrillpayments.R.string.state_ak;
  public static final int stateAl = com.solvibex.skrillpayments.R.string.state_al;
  public static final int stateAr = com.solvibex.skrillpayments.R.string.state_ar;
  public static final int stateAz = com.solvibex.skrillpayments.R.string.state_az;
  public static final int stateCa = com.solvibex.skrillpayments.R.string.state_ca;
  public static final int stateCo = com.solvibex.skrillpayments.R.string.state_co;
  public static final int stateCt = com.solvibex.skrillpayments.R.string.state_ct;
  public static final int stateDe = com.solvibex.skrillpayments.R.string.state_de;
  public static final int stateFl = com.solvibex.skrillpayments.R.string.state_fl;
  public static final int stateGa = com.solvibex.skrillpayments.R.string.state_ga;
  public static final int stateHi = com.solvibex.skrillpayments.R.string.state_hi;
  public static final int stateIa = com.solvibex.skrillpayments.R.string.state_ia;
  public static final int stateId = com.solvibex.skrillpayments.R.string.state_id;
  public static final int stateIl = com.solvibex.skrillpayments.R.string.state_il;
  public static final int stateIn = com.solvibex.skrillpayments.R.string.state_in;
  public static final int stateKs = com.solvibex.skrillpayments.R.string.state_ks;
  public static final int stateKy = com.solvibex.skrillpayments.R.string.state_ky;
  public static final int stateLa = com.solvibex.skrillpayments.R.string.state_la;
  public static final int stateMa = com.solvibex.skrillpayments.R.string.state_ma;
  public static final int stateMd = com.solvibex.skrillpayments.R.string.state_md;
  public static final int stateMe = com.solvibex.skrillpayments.R.string.state_me;
  public static final int stateMi = com.solvibex.skrillpayments.R.string.state_mi;
  public static final int stateMn = com.solvibex.skrillpayments.R.string.state_mn;
  public static final int stateMo = com.solvibex.skrillpayments.R.string.state_mo;
  public static final int stateMs = com.solvibex.skrillpayments.R.string.state_ms;
  public static final int stateMt = com.solvibex.skrillpayments.R.string.state_mt;
  public static final int stateNc = com.solvibex.skrillpayments.R.string.state_nc;
  public static final int stateNd = com.solvibex.skrillpayments.R.string.state_nd;
  public static final int stateNe = com.solvibex.skrillpayments.R.string.state_ne;
  public static final int stateNh = com.solvibex.skrillpayments.R.string.state_nh;
  public static final int stateNj = com.solvibex.skrillpayments.R.string.state_nj;
  public static final int stateNm = com.solvibex.skrillpayments.R.string.state_nm;
  public static final int stateNv = com.solvibex.skrillpayments.R.string.state_nv;
  public static final int stateNy = com.solvibex.skrillpayments.R.string.state_ny;
  public static final int stateOh = com.solvibex.skrillpayments.R.string.state_oh;
  public static final int stateOk = com.solvibex.skrillpayments.R.string.state_ok;
  public static final int stateOr = com.solvibex.skrillpayments.R.string.state_or;
  public static final int statePa = com.solvibex.skrillpayments.R.string.state_pa;
  public static final int stateRi = com.solvibex.skrillpayments.R.string.state_ri;
  public static final int stateSc = com.solvibex.skrillpayments.R.string.state_sc;
  public static final int stateSd = com.solvibex.skrillpayments.R.string.state_sd;
  public static final int stateTn = com.solvibex.skrillpayments.R.string.state_tn;
  public static final int stateTx = com.solvibex.skrillpayments.R.string.state_tx;
  public static final int stateUt = com.solvibex.skrillpayments.R.string.state_ut;
  public static final int stateVa = com.solvibex.skrillpayments.R.string.state_va;
  public static final int stateVt = com.solvibex.skrillpayments.R.string.state_vt;
  public static final int stateWa = com.solvibex.skrillpayments.R.string.state_wa;
  public static final int stateWi = com.solvibex.skrillpayments.R.string.state_wi;
  public static final int stateWv = com.solvibex.skrillpayments.R.string.state_wv;
  public static final int stateWy = com.solvibex.skrillpayments.R.string.state_wy;
}
