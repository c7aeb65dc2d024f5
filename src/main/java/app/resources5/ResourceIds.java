package app.resources5;

/**
 * Every field is a compile-time constant, so its value is copied into each class that reads it;
 * changing a value needs those classes recompiled. All values are distinct, and no new constant
 * may reuse one.
 */
public final class ResourceIds {
  /**
   * Letters within a series are consecutive: upperA = 2132082717 through upperZ = 2132082742, each
   * exactly 26 above its lower counterpart (lowerA = 2132082691).
   */
  public static final int upperA = 2132082717;

  /**
   * Suffix series for suffixes 0 to 2 step by 52 per letter: upperA0 = 2132082769 = upperA + 52,
   * and it directly follows lowerZ0 = 2132082768.
   */
  public static final int upperA0 = 2132082769;

  public static final int upperA1 = 2132082821;

  public static final int upperA2 = 2132082873;

  public static final int upperA3 = 2132082925;

  /**
   * The suffix-4 series does not continue the 52 step: upperA4 = 2132087761 is 4836 above upperA3
   * = 2132082925 and directly follows lowerZ4 = 2132087760.
   */
  public static final int upperA4 = 2132087761;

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
   * Suffix 3 breaks after P: upperP3 = 2132082940, but upperQ3 = 2132083389, 449 higher, so
   * upperA3 + 16 does not give upperQ3. Q3 to Z3 run consecutively to 2132083398.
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
   * upperX4 = 2132087784 is the largest value here, 15395863 below Integer.MAX_VALUE 2147483647.
   */
  public static final int upperX4 = 2132087784;

  /**
   * Upper Y and Z run only to suffix 3, while the lower series runs to suffix 4 for every letter.
   */
  public static final int upperY = 2132082741;

  public static final int upperY0 = 2132082793;

  public static final int upperY1 = 2132082845;

  public static final int upperY2 = 2132082897;

  public static final int upperY3 = 2132083397;

  public static final int upperZ = 2132082742;

  public static final int upperZ0 = 2132082794;

  public static final int upperZ1 = 2132082846;

  public static final int upperZ2 = 2132082898;

  public static final int upperZ3 = 2132083398;

  /**
   * lowerA = 2132082691 is the smallest value here; lowerA to lowerZ are consecutive up to
   * 2132082716, one below upperA.
   */
  public static final int lowerA = 2132082691;

  /**
   * lowerA0 = 2132082743 follows upperZ = 2132082742, so the lower and upper series alternate by
   * suffix without gaps up to suffix 3.
   */
  public static final int lowerA0 = 2132082743;

  public static final int lowerA1 = 2132082795;

  public static final int lowerA2 = 2132082847;

  /**
   * lowerA3 = 2132082899, lowerZ3 = 2132082924; upperA3 = 2132082925 follows directly.
   */
  public static final int lowerA3 = 2132082899;

  /**
   * lowerA4 = 2132087735 is 4836 above lowerA3, matching the same jump in the upper series;
   * lowerA4 to lowerZ4 are consecutive.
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

  public static final int lowerZ3 = 2132082924;

  public static final int lowerZ4 = 2132087760;
}
