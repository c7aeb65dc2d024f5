package app.fxrate;

/**
 * Every member is a public static final int, so the class serves only as a namespace and nothing
 * in it is ever written after class initialisation.
 */
public final class StringIds {
  /**
   * Fields with a literal int initialiser are compile-time constants under Java's rules. A class
   * that reads one has the value copied in when it is compiled, so changing a number here has no
   * effect on such a class until it is rebuilt too.
   */
  public static final int stringResA = 2132083608;

  /**
   * The uppercase series share one shape: a bare letter name, then the same letter with suffixes 0
   * to 6. That gives eight fields per letter from A to Z, with no suffix skipped. The digit is
   * part of the name only and is not an index that code can compute from.
   */
  public static final int stringResA0 = 2132083669;

  public static final int stringResA1 = 2132083728;

  public static final int stringResA2 = 2132083792;

  public static final int stringResA3 = 2132083861;

  public static final int stringResA4 = 2132083926;

  public static final int stringResA5 = 2132083993;

  public static final int stringResA6 = 2132084055;

  /**
   * The B series repeats the A pattern field for field. Code that refers to these names must spell
   * out the whole identifier, because Java has no way to build a constant's name from a letter and
   * a digit.
   */
  public static final int stringResB = 2132083609;

  public static final int stringResB0 = 2132083670;

  public static final int stringResB1 = 2132083729;

  public static final int stringResB2 = 2132083793;

  public static final int stringResB3 = 2132083862;

  public static final int stringResB4 = 2132083927;

  public static final int stringResB5 = 2132083994;

  public static final int stringResB6 = 2132084056;

  public static final int stringResC = 2132083610;

  public static final int stringResC0 = 2132083671;

  public static final int stringResC1 = 2132083730;

  public static final int stringResC2 = 2132083794;

  public static final int stringResC3 = 2132083863;

  public static final int stringResC4 = 2132083928;

  public static final int stringResC5 = 2132083998;

  public static final int stringResC6 = 2132084057;

  public static final int stringResD = 2132083611;

  public static final int stringResD0 = 2132083672;

  public static final int stringResD1 = 2132083731;

  public static final int stringResD2 = 2132083797;

  public static final int stringResD3 = 2132083864;

  public static final int stringResD4 = 2132083929;

  public static final int stringResD5 = 2132083999;

  public static final int stringResD6 = 2132084058;

  /**
   * These literals are unrelated to the R-backed fields further down. Regenerating resources
   * leaves them as written, and keeping them in step with resources is left to whoever edits them.
   */
  public static final int stringResE = 2132083612;

  public static final int stringResE0 = 2132083673;

  public static final int stringResE1 = 2132083732;

  public static final int stringResE2 = 2132083798;

  public static final int stringResE3 = 2132083865;

  public static final int stringResE4 = 2132083930;

  public static final int stringResE5 = 2132084001;

  public static final int stringResE6 = 2132084059;

  public static final int stringResF = 2132083613;

  public static final int stringResF0 = 2132083674;

  public static final int stringResF1 = 2132083733;

  public static final int stringResF2 = 2132083799;

  public static final int stringResF3 = 2132083866;

  public static final int stringResF4 = 2132083931;

  public static final int stringResF5 = 2132084002;

  public static final int stringResF6 = 2132084060;

  public static final int stringResG = 2132083614;

  public static final int stringResG0 = 2132083675;

  public static final int stringResG1 = 2132083734;

  public static final int stringResG2 = 2132083800;

  public static final int stringResG3 = 2132083867;

  public static final int stringResG4 = 2132083932;

  public static final int stringResG5 = 2132084003;

  public static final int stringResG6 = 2132084061;

  public static final int stringResH = 2132083615;

  public static final int stringResH0 = 2132083677;

  public static final int stringResH1 = 2132083735;

  public static final int stringResH2 = 2132083802;

  public static final int stringResH3 = 2132083868;

  public static final int stringResH4 = 2132083933;

  public static final int stringResH5 = 2132084005;

  public static final int stringResH6 = 2132084062;

  public static final int stringResI = 2132083616;

  public static final int stringResI0 = 2132083678;

  public static final int stringResI1 = 2132083736;

  public static final int stringResI2 = 2132083803;

  public static final int stringResI3 = 2132083869;

  public static final int stringResI4 = 2132083934;

  public static final int stringResI5 = 2132084006;

  public static final int stringResI6 = 2132084063;

  public static final int stringResJ = 2132083617;

  public static final int stringResJ0 = 2132083679;

  public static final int stringResJ1 = 2132083737;

  public static final int stringResJ2 = 2132083804;

  public static final int stringResJ3 = 2132083870;

  public static final int stringResJ4 = 2132083935;

  public static final int stringResJ5 = 2132084008;

  public static final int stringResJ6 = 2132084064;

  public static final int stringResK = 2132083618;

  public static final int stringResK0 = 2132083681;

  public static final int stringResK1 = 2132083738;

  public static final int stringResK2 = 2132083805;

  public static final int stringResK3 = 2132083871;

  public static final int stringResK4 = 2132083936;

  public static final int stringResK5 = 2132084009;

  public static final int stringResK6 = 2132084065;

  /**
   * The middle series from L onward keep the same eight-field layout as the earlier ones. A new
   * series needs all eight names added by hand to stay consistent.
   */
  public static final int stringResL = 2132083619;

  public static final int stringResL0 = 2132083682;

  public static final int stringResL1 = 2132083739;

  public static final int stringResL2 = 2132083806;

  public static final int stringResL3 = 2132083873;

  public static final int stringResL4 = 2132083937;

  public static final int stringResL5 = 2132084012;

  public static final int stringResL6 = 2132084066;

  public static final int stringResM = 2132083620;

  public static final int stringResM0 = 2132083684;

  public static final int stringResM1 = 2132083740;

  public static final int stringResM2 = 2132083807;

  public static final int stringResM3 = 2132083876;

  public static final int stringResM4 = 2132083938;

  public static final int stringResM5 = 2132084013;

  public static final int stringResM6 = 2132084067;

  public static final int stringResN = 2132083621;

  public static final int stringResN0 = 2132083687;

  public static final int stringResN1 = 2132083741;

  public static final int stringResN2 = 2132083808;

  public static final int stringResN3 = 2132083879;

  public static final int stringResN4 = 2132083939;

  public static final int stringResN5 = 2132084014;

  public static final int stringResN6 = 2132084068;

  public static final int stringResO = 2132083622;

  public static final int stringResO0 = 2132083688;

  public static final int stringResO1 = 2132083742;

  public static final int stringResO2 = 2132083809;

  public static final int stringResO3 = 2132083880;

  public static final int stringResO4 = 2132083940;

  public static final int stringResO5 = 2132084015;

  public static final int stringResO6 = 2132084069;

  public static final int stringResP = 2132083623;

  public static final int stringResP0 = 2132083689;

  public static final int stringResP1 = 2132083743;

  public static final int stringResP2 = 2132083811;

  public static final int stringResP3 = 2132083881;

  public static final int stringResP4 = 2132083941;

  public static final int stringResP5 = 2132084016;

  public static final int stringResP6 = 2132084070;

  public static final int stringResQ = 2132083624;

  public static final int stringResQ0 = 2132083690;

  public static final int stringResQ1 = 2132083744;

  public static final int stringResQ2 = 2132083812;

  public static final int stringResQ3 = 2132083882;

  public static final int stringResQ4 = 2132083942;

  public static final int stringResQ5 = 2132084017;

  public static final int stringResQ6 = 2132084072;

  public static final int stringResR = 2132083625;

  public static final int stringResR0 = 2132083693;

  public static final int stringResR1 = 2132083745;

  public static final int stringResR2 = 2132083813;

  public static final int stringResR3 = 2132083883;

  public static final int stringResR4 = 2132083943;

  public static final int stringResR5 = 2132084018;

  public static final int stringResR6 = 2132084073;

  public static final int stringResS = 2132083626;

  public static final int stringResS0 = 2132083694;

  public static final int stringResS1 = 2132083746;

  public static final int stringResS2 = 2132083814;

  public static final int stringResS3 = 2132083884;

  public static final int stringResS4 = 2132083946;

  public static final int stringResS5 = 2132084019;

  public static final int stringResS6 = 2132084074;

  public static final int stringResT = 2132083627;

  public static final int stringResT0 = 2132083695;

  public static final int stringResT1 = 2132083747;

  public static final int stringResT2 = 2132083815;

  public static final int stringResT3 = 2132083885;

  public static final int stringResT4 = 2132083947;

  public static final int stringResT5 = 2132084020;

  public static final int stringResT6 = 2132084075;

  public static final int stringResU = 2132083628;

  public static final int stringResU0 = 2132083696;

  public static final int stringResU1 = 2132083748;

  public static final int stringResU2 = 2132083816;

  public static final int stringResU3 = 2132083887;

  public static final int stringResU4 = 2132083948;

  public static final int stringResU5 = 2132084021;

  public static final int stringResU6 = 2132084078;

  public static final int stringResV = 2132083629;

  public static final int stringResV0 = 2132083697;

  public static final int stringResV1 = 2132083749;

  public static final int stringResV2 = 2132083818;

  public static final int stringResV3 = 2132083888;

  public static final int stringResV4 = 2132083949;

  public static final int stringResV5 = 2132084022;

  public static final int stringResV6 = 2132084079;

  public static final int stringResW = 2132083630;

  public static final int stringResW0 = 2132083698;

  public static final int stringResW1 = 2132083750;

  public static final int stringResW2 = 2132083819;

  public static final int stringResW3 = 2132083889;

  public static final int stringResW4 = 2132083950;

  public static final int stringResW5 = 2132084023;

  public static final int stringResW6 = 2132084080;

  /**
   * X and Y follow the same layout as the other uppercase series.
   */
  public static final int stringResX = 2132083632;

  public static final int stringResX0 = 2132083699;

  public static final int stringResX1 = 2132083751;

  public static final int stringResX2 = 2132083820;

  public static final int stringResX3 = 2132083890;

  public static final int stringResX4 = 2132083951;

  public static final int stringResX5 = 2132084024;

  public static final int stringResX6 = 2132084081;

  public static final int stringResY = 2132083634;

  public static final int stringResY0 = 2132083700;

  public static final int stringResY1 = 2132083752;

  public static final int stringResY2 = 2132083821;

  public static final int stringResY3 = 2132083891;

  public static final int stringResY4 = 2132083952;

  public static final int stringResY5 = 2132084025;

  public static final int stringResY6 = 2132084082;

  /**
   * Z is the last uppercase series, and the lowercase series that follow use a slightly different
   * shape.
   */
  public static final int stringResZ = 2132083636;

  public static final int stringResZ0 = 2132083701;

  public static final int stringResZ1 = 2132083753;

  public static final int stringResZ2 = 2132083822;

  public static final int stringResZ3 = 2132083892;

  public static final int stringResZ4 = 2132083953;

  public static final int stringResZ5 = 2132084026;

  public static final int stringResZ6 = 2132084083;

  /**
   * The lowercase series begin here. For letters A to L each series has a bare name plus suffixes
   * 0 to 7, nine fields in all, so these carry one more suffix than the uppercase series.
   */
  public static final int stringResLowerA = 2132083376;

  public static final int stringResLowerA0 = 2132083637;

  public static final int stringResLowerA1 = 2132083702;

  public static final int stringResLowerA2 = 2132083754;

  public static final int stringResLowerA3 = 2132083824;

  public static final int stringResLowerA4 = 2132083893;

  public static final int stringResLowerA5 = 2132083955;

  public static final int stringResLowerA6 = 2132084027;

  /**
   * Suffix 7 exists only in the lowercase A to L series. A name such as stringResLowerM7 is not
   * declared and would fail to compile.
   */
  public static final int stringResLowerA7 = 2132084084;

  public static final int stringResLowerB = 2132083377;

  public static final int stringResLowerB0 = 2132083639;

  public static final int stringResLowerB1 = 2132083703;

  public static final int stringResLowerB2 = 2132083755;

  public static final int stringResLowerB3 = 2132083825;

  public static final int stringResLowerB4 = 2132083895;

  public static final int stringResLowerB5 = 2132083956;

  public static final int stringResLowerB6 = 2132084029;

  public static final int stringResLowerB7 = 2132084085;

  public static final int stringResLowerC = 2132083378;

  public static final int stringResLowerC0 = 2132083640;

  public static final int stringResLowerC1 = 2132083704;

  public static final int stringResLowerC2 = 2132083756;

  public static final int stringResLowerC3 = 2132083826;

  public static final int stringResLowerC4 = 2132083896;

  public static final int stringResLowerC5 = 2132083957;

  public static final int stringResLowerC6 = 2132084030;

  public static final int stringResLowerC7 = 2132084086;

  public static final int stringResLowerD = 2132083379;

  public static final int stringResLowerD0 = 2132083641;

  public static final int stringResLowerD1 = 2132083705;

  public static final int stringResLowerD2 = 2132083757;

  public static final int stringResLowerD3 = 2132083827;

  public static final int stringResLowerD4 = 2132083897;

  public static final int stringResLowerD5 = 2132083958;

  public static final int stringResLowerD6 = 2132084031;

  public static final int stringResLowerD7 = 2132084495;

  public static final int stringResLowerE = 2132083380;

  public static final int stringResLowerE0 = 2132083642;

  public static final int stringResLowerE1 = 2132083706;

  public static final int stringResLowerE2 = 2132083758;

  public static final int stringResLowerE3 = 2132083829;

  public static final int stringResLowerE4 = 2132083898;

  public static final int stringResLowerE5 = 2132083959;

  public static final int stringResLowerE6 = 2132084032;

  public static final int stringResLowerE7 = 2132084496;

  public static final int stringResLowerF = 2132083381;

  public static final int stringResLowerF0 = 2132083643;

  public static final int stringResLowerF1 = 2132083707;

  public static final int stringResLowerF2 = 2132083759;

  public static final int stringResLowerF3 = 2132083830;

  public static final int stringResLowerF4 = 2132083899;

  public static final int stringResLowerF5 = 2132083960;

  public static final int stringResLowerF6 = 2132084033;

  public static final int stringResLowerF7 = 2132084497;

  /**
   * The lowercase G series still runs from 0 to 7 like the other A to L series. Its literals share
   * the class-wide rule that each one must be edited directly.
   */
  public static final int stringResLowerG = 2132083578;

  public static final int stringResLowerG0 = 2132083644;

  public static final int stringResLowerG1 = 2132083708;

  public static final int stringResLowerG2 = 2132083762;

  public static final int stringResLowerG3 = 2132083831;

  public static final int stringResLowerG4 = 2132083901;

  public static final int stringResLowerG5 = 2132083961;

  public static final int stringResLowerG6 = 2132084034;

  public static final int stringResLowerG7 = 2132087407;

  public static final int stringResLowerH = 2132083579;

  public static final int stringResLowerH0 = 2132083645;

  public static final int stringResLowerH1 = 2132083709;

  public static final int stringResLowerH2 = 2132083763;

  public static final int stringResLowerH3 = 2132083832;

  public static final int stringResLowerH4 = 2132083902;

  public static final int stringResLowerH5 = 2132083963;

  public static final int stringResLowerH6 = 2132084035;

  public static final int stringResLowerH7 = 2132087410;

  public static final int stringResLowerI = 2132083580;

  public static final int stringResLowerI0 = 2132083646;

  public static final int stringResLowerI1 = 2132083710;

  public static final int stringResLowerI2 = 2132083769;

  public static final int stringResLowerI3 = 2132083833;

  public static final int stringResLowerI4 = 2132083903;

  public static final int stringResLowerI5 = 2132083966;

  public static final int stringResLowerI6 = 2132084037;

  public static final int stringResLowerI7 = 2132087411;

  public static final int stringResLowerJ = 2132083581;

  public static final int stringResLowerJ0 = 2132083647;

  public static final int stringResLowerJ1 = 2132083711;

  public static final int stringResLowerJ2 = 2132083770;

  public static final int stringResLowerJ3 = 2132083834;

  public static final int stringResLowerJ4 = 2132083904;

  public static final int stringResLowerJ5 = 2132083967;

  public static final int stringResLowerJ6 = 2132084038;

  public static final int stringResLowerJ7 = 2132087412;

  public static final int stringResLowerK = 2132083590;

  public static final int stringResLowerK0 = 2132083648;

  public static final int stringResLowerK1 = 2132083712;

  public static final int stringResLowerK2 = 2132083772;

  public static final int stringResLowerK3 = 2132083835;

  public static final int stringResLowerK4 = 2132083905;

  public static final int stringResLowerK5 = 2132083968;

  public static final int stringResLowerK6 = 2132084039;

  public static final int stringResLowerK7 = 2132087416;

  public static final int stringResLowerL = 2132083591;

  public static final int stringResLowerL0 = 2132083649;

  public static final int stringResLowerL1 = 2132083713;

  public static final int stringResLowerL2 = 2132083773;

  public static final int stringResLowerL3 = 2132083836;

  public static final int stringResLowerL4 = 2132083906;

  public static final int stringResLowerL5 = 2132083969;

  public static final int stringResLowerL6 = 2132084040;

  public static final int stringResLowerL7 = 2132087418;

  public static final int stringResLowerM = 2132083592;

  public static final int stringResLowerM0 = 2132083650;

  public static final int stringResLowerM1 = 2132083714;

  public static final int stringResLowerM2 = 2132083774;

  public static final int stringResLowerM3 = 2132083837;

  public static final int stringResLowerM4 = 2132083907;

  public static final int stringResLowerM5 = 2132083970;

  public static final int stringResLowerM6 = 2132084041;

  /**
   * From lowercase M to Z each series stops at suffix 6, eight fields per letter, matching the
   * uppercase layout rather than the A to L one.
   */
  public static final int stringResLowerN = 2132083593;

  public static final int stringResLowerN0 = 2132083651;

  public static final int stringResLowerN1 = 2132083715;

  public static final int stringResLowerN2 = 2132083776;

  public static final int stringResLowerN3 = 2132083838;

  public static final int stringResLowerN4 = 2132083908;

  public static final int stringResLowerN5 = 2132083971;

  public static final int stringResLowerN6 = 2132084042;

  public static final int stringResLowerO = 2132083594;

  public static final int stringResLowerO0 = 2132083652;

  public static final int stringResLowerO1 = 2132083716;

  public static final int stringResLowerO2 = 2132083778;

  public static final int stringResLowerO3 = 2132083839;

  public static final int stringResLowerO4 = 2132083909;

  public static final int stringResLowerO5 = 2132083973;

  public static final int stringResLowerO6 = 2132084043;

  public static final int stringResLowerP = 2132083596;

  public static final int stringResLowerP0 = 2132083653;

  public static final int stringResLowerP1 = 2132083717;

  public static final int stringResLowerP2 = 2132083779;

  public static final int stringResLowerP3 = 2132083840;

  public static final int stringResLowerP4 = 2132083912;

  public static final int stringResLowerP5 = 2132083974;

  public static final int stringResLowerP6 = 2132084044;

  public static final int stringResLowerQ = 2132083597;

  public static final int stringResLowerQ0 = 2132083654;

  public static final int stringResLowerQ1 = 2132083718;

  public static final int stringResLowerQ2 = 2132083780;

  public static final int stringResLowerQ3 = 2132083841;

  public static final int stringResLowerQ4 = 2132083913;

  public static final int stringResLowerQ5 = 2132083975;

  public static final int stringResLowerQ6 = 2132084045;

  public static final int stringResLowerR = 2132083598;

  public static final int stringResLowerR0 = 2132083655;

  public static final int stringResLowerR1 = 2132083719;

  public static final int stringResLowerR2 = 2132083781;

  public static final int stringResLowerR3 = 2132083842;

  public static final int stringResLowerR4 = 2132083914;

  public static final int stringResLowerR5 = 2132083976;

  public static final int stringResLowerR6 = 2132084046;

  public static final int stringResLowerS = 2132083599;

  public static final int stringResLowerS0 = 2132083656;

  public static final int stringResLowerS1 = 2132083720;

  public static final int stringResLowerS2 = 2132083783;

  public static final int stringResLowerS3 = 2132083843;

  public static final int stringResLowerS4 = 2132083916;

  public static final int stringResLowerS5 = 2132083977;

  public static final int stringResLowerS6 = 2132084047;

  /**
   * The lowercase T series has the same eight-field layout as its M to Z neighbours.
   */
  public static final int stringResLowerT = 2132083600;

  public static final int stringResLowerT0 = 2132083658;

  public static final int stringResLowerT1 = 2132083721;

  public static final int stringResLowerT2 = 2132083784;

  public static final int stringResLowerT3 = 2132083844;

  public static final int stringResLowerT4 = 2132083918;

  public static final int stringResLowerT5 = 2132083978;

  public static final int stringResLowerT6 = 2132084048;

  public static final int stringResLowerU = 2132083601;

  public static final int stringResLowerU0 = 2132083660;

  public static final int stringResLowerU1 = 2132083722;

  public static final int stringResLowerU2 = 2132083785;

  public static final int stringResLowerU3 = 2132083845;

  public static final int stringResLowerU4 = 2132083919;

  public static final int stringResLowerU5 = 2132083979;

  public static final int stringResLowerU6 = 2132084049;

  public static final int stringResLowerV = 2132083602;

  public static final int stringResLowerV0 = 2132083663;

  public static final int stringResLowerV1 = 2132083723;

  public static final int stringResLowerV2 = 2132083786;

  public static final int stringResLowerV3 = 2132083850;

  public static final int stringResLowerV4 = 2132083920;

  public static final int stringResLowerV5 = 2132083980;

  public static final int stringResLowerV6 = 2132084050;

  public static final int stringResLowerW = 2132083603;

  public static final int stringResLowerW0 = 2132083665;

  public static final int stringResLowerW1 = 2132083724;

  public static final int stringResLowerW2 = 2132083788;

  public static final int stringResLowerW3 = 2132083852;

  public static final int stringResLowerW4 = 2132083921;

  public static final int stringResLowerW5 = 2132083981;

  public static final int stringResLowerW6 = 2132084051;

  public static final int stringResLowerX = 2132083604;

  public static final int stringResLowerX0 = 2132083666;

  public static final int stringResLowerX1 = 2132083725;

  public static final int stringResLowerX2 = 2132083789;

  public static final int stringResLowerX3 = 2132083854;

  public static final int stringResLowerX4 = 2132083923;

  public static final int stringResLowerX5 = 2132083987;

  public static final int stringResLowerX6 = 2132084052;

  public static final int stringResLowerY = 2132083606;

  public static final int stringResLowerY0 = 2132083667;

  public static final int stringResLowerY1 = 2132083726;

  public static final int stringResLowerY2 = 2132083790;

  public static final int stringResLowerY3 = 2132083855;

  public static final int stringResLowerY4 = 2132083924;

  public static final int stringResLowerY5 = 2132083991;

  public static final int stringResLowerY6 = 2132084053;

  /**
   * Lowercase Z closes the literal block, and every field after it draws its value from R.
   */
  public static final int stringResLowerZ = 2132083607;

  public static final int stringResLowerZ0 = 2132083668;

  public static final int stringResLowerZ1 = 2132083727;

  public static final int stringResLowerZ2 = 2132083791;

  public static final int stringResLowerZ3 = 2132083860;

  public static final int stringResLowerZ4 = 2132083925;

  public static final int stringResLowerZ5 = 2132083992;

  public static final int stringResLowerZ6 = 2132084054;

  /**
   * From here on every value is read from the generated R class rather than written out. A rebuild
   * therefore picks up regenerated resource ids with no edit to this file. The field names mix
   * UPPER_SNAKE, camelCase and snake_case, and callers must use each one exactly as declared.
   */
  public static final int DIALOG_CLOSE_BUTTON = com.solvibex.skrillpayments.R.string.dialog_close_button;
  /**
   * ERROR_MESSAGE, FAILURE_* and the other uppercase fields are ordinary int ids like the rest;
   * the capitals mean nothing different to the code.
   */
  public static final int ERROR_MESSAGE = com.solvibex.skrillpayments.R.string.error_message;
  public static final int FAILURE_DESCRIPTION = com.solvibex.skrillpayments.R.string.failure_description;
  public static final int FAILURE_PRIMARY_BUTTON = com.solvibex.skrillpayments.R.string.failure_primary_button;
  public static final int FAILURE_TITLE = com.solvibex.skrillpayments.R.string.failure_title;
  /**
   * FEES_INFO_TITLE and feesInfoTitle further down both point at R.string.fees_info_title. Editing
   * that resource changes the text under both names, while repointing one field leaves the other
   * on the old resource.
   */
  public static final int FEES_INFO_TITLE = com.solvibex.skrillpayments.R.string.fees_info_title;
  public static final int FROM_AMOUNT_LABEL = com.solvibex.skrillpayments.R.string.from_amount_label;
  public static final int FROM_AMOUNT_NO_TOTAL_LABEL = com.solvibex.skrillpayments.R.string.from_amount_no_total_label;
  /**
   * The two numbered LEGAL_DISCLOSURE_STRING_RES fields and LEGAL_DISCLOSURE_TEXT are three
   * separate resources. Nothing here joins them, so any combining of their text happens wherever
   * they are used.
   */
  public static final int LEGAL_DISCLOSURE_STRING_RES_1 = com.solvibex.skrillpayments.R.string.legal_disclosure_string_res_1;
  public static final int LEGAL_DISCLOSURE_STRING_RES_2 = com.solvibex.skrillpayments.R.string.legal_disclosure_string_res_2;
  public static final int LEGAL_DISCLOSURE_TEXT = com.solvibex.skrillpayments.R.string.legal_disclosure_text;
  public static final int PENDING_DESCRIPTION = com.solvibex.skrillpayments.R.string.pending_description;
  public static final int PENDING_TITLE = com.solvibex.skrillpayments.R.string.pending_title;
  public static final int SUCCESS_PRIMARY_BUTTON = com.solvibex.skrillpayments.R.string.success_primary_button;
  public static final int SUCCESS_TITLE = com.solvibex.skrillpayments.R.string.success_title;
  /**
   * Fields are sorted by name, not by screen or feature. Related ids, such as the buy and sell
   * titles or the period tab titles, end up far apart.
   */
  public static final int aboutCurrencyTitle = com.solvibex.skrillpayments.R.string.about_currency_title;
  public static final int accumulatedCryptoAmount = com.solvibex.skrillpayments.R.string.accumulated_crypto_amount;
  public static final int acknowledgeLabel = com.solvibex.skrillpayments.R.string.acknowledge_label;
  public static final int acknowledgeMessage = com.solvibex.skrillpayments.R.string.acknowledge_message;
  public static final int acknowledgePrivacyPart = com.solvibex.skrillpayments.R.string.acknowledge_privacy_part;
  public static final int acknowledgeTermsPart = com.solvibex.skrillpayments.R.string.acknowledge_terms_part;
  public static final int activeMaintenanceMessage = com.solvibex.skrillpayments.R.string.active_maintenance_message;
  public static final int addressLengthHint = com.solvibex.skrillpayments.R.string.address_length_hint;
  public static final int addressNetworkFormat = com.solvibex.skrillpayments.R.string.address_network_format;
  public static final int addressWithDestinationTag = com.solvibex.skrillpayments.R.string.address_with_destination_tag;
  public static final int addressWithoutDestinationTag = com.solvibex.skrillpayments.R.string.address_without_destination_tag;
  public static final int amountBelowTotalFeeError = com.solvibex.skrillpayments.R.string.amount_below_total_fee_error;
  public static final int amountHelperText = com.solvibex.skrillpayments.R.string.amount_helper_text;
  public static final int amountTemplate = com.solvibex.skrillpayments.R.string.amount_template;
  public static final int arrivalTimeDefault = com.solvibex.skrillpayments.R.string.arrival_time_default;
  public static final int arrivalTimeHours = com.solvibex.skrillpayments.R.string.arrival_time_hours;
  public static final int arrivalTimeInfoMessage = com.solvibex.skrillpayments.R.string.arrival_time_info_message;
  public static final int arrivalTimeInfoTitle = com.solvibex.skrillpayments.R.string.arrival_time_info_title;
  public static final int arrivalTimeMinutes = com.solvibex.skrillpayments.R.string.arrival_time_minutes;
  public static final int assessmentFailedDescription = com.solvibex.skrillpayments.R.string.assessment_failed_description;
  public static final int assessmentFailedPrimaryButton = com.solvibex.skrillpayments.R.string.assessment_failed_primary_button;
  public static final int assessmentFailedSecondaryButton = com.solvibex.skrillpayments.R.string.assessment_failed_secondary_button;
  public static final int assessmentFailedTitle = com.solvibex.skrillpayments.R.string.assessment_failed_title;
  public static final int availableBalance = com.solvibex.skrillpayments.R.string.available_balance;
  public static final int availableBalanceFormat = com.solvibex.skrillpayments.R.string.available_balance_format;
  public static final int avgBuyPriceInfoDescription = com.solvibex.skrillpayments.R.string.avg_buy_price_info_description;
  public static final int avgBuyPriceInfoTitle = com.solvibex.skrillpayments.R.string.avg_buy_price_info_title;
  public static final int balanceDescriptionFormat = com.solvibex.skrillpayments.R.string.balance_description_format;
  public static final int balanceHelper = com.solvibex.skrillpayments.R.string.balance_helper;
  public static final int balanceLabel = com.solvibex.skrillpayments.R.string.balance_label;
  public static final int bonusMessage = com.solvibex.skrillpayments.R.string.bonus_message;
  public static final int bonusTitle = com.solvibex.skrillpayments.R.string.bonus_title;
  public static final int bonus_formula_dialog_terms_and_conditions = com.solvibex.skrillpayments.R.string.bonus_formula_dialog_terms_and_conditions;
  public static final int breakdownTitle = com.solvibex.skrillpayments.R.string.breakdown_title;
  public static final int buyBtcDialogBalanceMessage = com.solvibex.skrillpayments.R.string.buy_btc_dialog_balance_message;
  public static final int buyBtcDialogConfirm = com.solvibex.skrillpayments.R.string.buy_btc_dialog_confirm;
  public static final int buyBtcDialogMessage = com.solvibex.skrillpayments.R.string.buy_btc_dialog_message;
  public static final int buyBtcDialogTitle = com.solvibex.skrillpayments.R.string.buy_btc_dialog_title;
  public static final int buyRateLabel = com.solvibex.skrillpayments.R.string.buy_rate_label;
  public static final int buyTitle = com.solvibex.skrillpayments.R.string.buy_title;
  public static final int cancelButton = com.solvibex.skrillpayments.R.string.cancel_button;
  public static final int changeWithPercentFormat = com.solvibex.skrillpayments.R.string.change_with_percent_format;
  /**
   * The six chart_period_label fields appear in alphabetical order: fifth, first, fourth, second,
   * sixth, third. Their position in the file therefore does not follow their ordinal, and each
   * must be picked by name.
   */
  public static final int chart_period_label_fifth = com.solvibex.skrillpayments.R.string.chart_period_label_fifth;
  public static final int chart_period_label_first = com.solvibex.skrillpayments.R.string.chart_period_label_first;
  public static final int chart_period_label_fourth = com.solvibex.skrillpayments.R.string.chart_period_label_fourth;
  public static final int chart_period_label_second = com.solvibex.skrillpayments.R.string.chart_period_label_second;
  public static final int chart_period_label_sixth = com.solvibex.skrillpayments.R.string.chart_period_label_sixth;
  public static final int chart_period_label_third = com.solvibex.skrillpayments.R.string.chart_period_label_third;
  /**
   * The claim* fields are separate resources for the disclaimer, success screen and title texts.
   */
  public static final int claimErrorDisclaimer = com.solvibex.skrillpayments.R.string.claim_error_disclaimer;
  public static final int claimInfoDisclaimer = com.solvibex.skrillpayments.R.string.claim_info_disclaimer;
  public static final int claimSuccessDescription = com.solvibex.skrillpayments.R.string.claim_success_description;
  public static final int claimSuccessPrimaryButton = com.solvibex.skrillpayments.R.string.claim_success_primary_button;
  public static final int claimSuccessSecondaryButton = com.solvibex.skrillpayments.R.string.claim_success_secondary_button;
  public static final int claimSuccessTitle = com.solvibex.skrillpayments.R.string.claim_success_title;
  public static final int claimTitle = com.solvibex.skrillpayments.R.string.claim_title;
  public static final int closeButton = com.solvibex.skrillpayments.R.string.close_button;
  public static final int coinNetworkSearchTitle = com.solvibex.skrillpayments.R.string.coin_network_search_title;
  public static final int coming_soon_label = com.solvibex.skrillpayments.R.string.coming_soon_label;
  public static final int consentWarningTitle = com.solvibex.skrillpayments.R.string.consent_warning_title;
  public static final int createOrderButton = com.solvibex.skrillpayments.R.string.create_order_button;
  public static final int cryptoBalanceOptionSubtitle = com.solvibex.skrillpayments.R.string.crypto_balance_option_subtitle;
  public static final int cryptoBalanceOptionTitle = com.solvibex.skrillpayments.R.string.crypto_balance_option_title;
  public static final int cryptoBalanceSearchTitle = com.solvibex.skrillpayments.R.string.crypto_balance_search_title;
  public static final int cryptoBonusTooltipMessage = com.solvibex.skrillpayments.R.string.crypto_bonus_tooltip_message;
  public static final int cryptoBonusTooltipTitle = com.solvibex.skrillpayments.R.string.crypto_bonus_tooltip_title;
  public static final int cryptoRiskDisclosureLink = com.solvibex.skrillpayments.R.string.crypto_risk_disclosure_link;
  public static final int cryptoRiskDisclosureText = com.solvibex.skrillpayments.R.string.crypto_risk_disclosure_text;
  public static final int cryptoToCustomerRateTitle = com.solvibex.skrillpayments.R.string.crypto_to_customer_rate_title;
  public static final int cryptoToProcessingRateTitle = com.solvibex.skrillpayments.R.string.crypto_to_processing_rate_title;
  public static final int cryptoUnknownStepButton = com.solvibex.skrillpayments.R.string.crypto_unknown_step_button;
  public static final int cryptoUnknownStepDescription = com.solvibex.skrillpayments.R.string.crypto_unknown_step_description;
  public static final int cryptoUnknownStepTitle = com.solvibex.skrillpayments.R.string.crypto_unknown_step_title;
  public static final int cryptoWaitingPeriodButton = com.solvibex.skrillpayments.R.string.crypto_waiting_period_button;
  /**
   * The snake_case block starting here resolves to resources with identical names. Renaming a
   * resource in the resource files breaks compilation of the matching line here, which points to
   * the field to update.
   */
  public static final int crypto_alert_remove_dialog_message = com.solvibex.skrillpayments.R.string.crypto_alert_remove_dialog_message;
  public static final int crypto_alert_remove_dialog_title = com.solvibex.skrillpayments.R.string.crypto_alert_remove_dialog_title;
  public static final int crypto_alert_remove_dialog_yes = com.solvibex.skrillpayments.R.string.crypto_alert_remove_dialog_yes;
  public static final int crypto_bonus_enroll_information_title = com.solvibex.skrillpayments.R.string.crypto_bonus_enroll_information_title;
  public static final int crypto_bonus_enroll_no_cryptocurrencies_dialog_message = com.solvibex.skrillpayments.R.string.crypto_bonus_enroll_no_cryptocurrencies_dialog_message;
  public static final int crypto_bonus_enroll_no_cryptocurrencies_dialog_title = com.solvibex.skrillpayments.R.string.crypto_bonus_enroll_no_cryptocurrencies_dialog_title;
  public static final int crypto_bonus_onboarding_terms_and_conditions = com.solvibex.skrillpayments.R.string.crypto_bonus_onboarding_terms_and_conditions;
  public static final int crypto_bonus_risk_statement_description = com.solvibex.skrillpayments.R.string.crypto_bonus_risk_statement_description;
  public static final int crypto_bonus_risk_statement_title = com.solvibex.skrillpayments.R.string.crypto_bonus_risk_statement_title;
  public static final int crypto_consent_statement_risk = com.solvibex.skrillpayments.R.string.crypto_consent_statement_risk;
  public static final int crypto_consent_statement_terms = com.solvibex.skrillpayments.R.string.crypto_consent_statement_terms;
  public static final int crypto_consent_statement_trading = com.solvibex.skrillpayments.R.string.crypto_consent_statement_trading;
  public static final int crypto_consent_title_default = com.solvibex.skrillpayments.R.string.crypto_consent_title_default;
  public static final int crypto_consent_title_eea = com.solvibex.skrillpayments.R.string.crypto_consent_title_eea;
  public static final int crypto_exchange_available_balance = com.solvibex.skrillpayments.R.string.crypto_exchange_available_balance;
  public static final int crypto_exchange_balance_segregation_title = com.solvibex.skrillpayments.R.string.crypto_exchange_balance_segregation_title;
  public static final int crypto_exchange_close = com.solvibex.skrillpayments.R.string.crypto_exchange_close;
  public static final int crypto_exchange_error_message = com.solvibex.skrillpayments.R.string.crypto_exchange_error_message;
  public static final int crypto_exchange_failure_action = com.solvibex.skrillpayments.R.string.crypto_exchange_failure_action;
  public static final int crypto_exchange_failure_description = com.solvibex.skrillpayments.R.string.crypto_exchange_failure_description;
  public static final int crypto_exchange_failure_title = com.solvibex.skrillpayments.R.string.crypto_exchange_failure_title;
  public static final int crypto_exchange_fees_title = com.solvibex.skrillpayments.R.string.crypto_exchange_fees_title;
  public static final int crypto_exchange_success_description = com.solvibex.skrillpayments.R.string.crypto_exchange_success_description;
  public static final int crypto_exchange_success_title = com.solvibex.skrillpayments.R.string.crypto_exchange_success_title;
  public static final int crypto_maintenance_disclaimer = com.solvibex.skrillpayments.R.string.crypto_maintenance_disclaimer;
  public static final int crypto_portfolio_empty_button = com.solvibex.skrillpayments.R.string.crypto_portfolio_empty_button;
  public static final int crypto_portfolio_empty_description = com.solvibex.skrillpayments.R.string.crypto_portfolio_empty_description;
  public static final int crypto_portfolio_empty_title = com.solvibex.skrillpayments.R.string.crypto_portfolio_empty_title;
  public static final int crypto_terms_and_conditions = com.solvibex.skrillpayments.R.string.crypto_terms_and_conditions;
  public static final int crypto_trading_risk_statement = com.solvibex.skrillpayments.R.string.crypto_trading_risk_statement;
  public static final int crypto_withdraw_destination = com.solvibex.skrillpayments.R.string.crypto_withdraw_destination;
  public static final int crypto_withdraw_done = com.solvibex.skrillpayments.R.string.crypto_withdraw_done;
  public static final int crypto_withdraw_maintenance_ongoing = com.solvibex.skrillpayments.R.string.crypto_withdraw_maintenance_ongoing;
  public static final int crypto_withdraw_maintenance_scheduled = com.solvibex.skrillpayments.R.string.crypto_withdraw_maintenance_scheduled;
  public static final int crypto_withdraw_pending_description = com.solvibex.skrillpayments.R.string.crypto_withdraw_pending_description;
  public static final int crypto_withdraw_pending_title = com.solvibex.skrillpayments.R.string.crypto_withdraw_pending_title;
  public static final int crypto_withdraw_sca_message = com.solvibex.skrillpayments.R.string.crypto_withdraw_sca_message;
  public static final int crypto_withdraw_success_description = com.solvibex.skrillpayments.R.string.crypto_withdraw_success_description;
  public static final int crypto_withdraw_success_title = com.solvibex.skrillpayments.R.string.crypto_withdraw_success_title;
  public static final int crypto_withdraw_view_address = com.solvibex.skrillpayments.R.string.crypto_withdraw_view_address;
  public static final int crypto_withdraw_warning_message = com.solvibex.skrillpayments.R.string.crypto_withdraw_warning_message;
  public static final int crypto_withdraw_warning_title = com.solvibex.skrillpayments.R.string.crypto_withdraw_warning_title;
  /**
   * The ct_ fields keep the abbreviation exactly as the resource names use it.
   */
  public static final int ct_confirm_risk_terms_format = com.solvibex.skrillpayments.R.string.ct_confirm_risk_terms_format;
  public static final int ct_consent_success_title = com.solvibex.skrillpayments.R.string.ct_consent_success_title;
  public static final int ct_generic_error_desc = com.solvibex.skrillpayments.R.string.ct_generic_error_desc;
  public static final int ct_title = com.solvibex.skrillpayments.R.string.ct_title;
  public static final int currencySearchTitle = com.solvibex.skrillpayments.R.string.currency_search_title;
  public static final int currencyUnavailableDescription = com.solvibex.skrillpayments.R.string.currency_unavailable_description;
  public static final int currentMaintenanceDisclaimer = com.solvibex.skrillpayments.R.string.current_maintenance_disclaimer;
  public static final int cz_investor = com.solvibex.skrillpayments.R.string.cz_investor;
  public static final int defaultSortLabel = com.solvibex.skrillpayments.R.string.default_sort_label;
  public static final int deleteOrderMessage = com.solvibex.skrillpayments.R.string.delete_order_message;
  public static final int deleteOrderTitle = com.solvibex.skrillpayments.R.string.delete_order_title;
  /**
   * The description_ fields run one per three-letter code, each pointing to the resource with the
   * same suffix. Adding a code needs both a new string resource and a new line here, because
   * nothing generates these fields.
   */
  public static final int description_ada = com.solvibex.skrillpayments.R.string.description_ada;
  public static final int description_alg = com.solvibex.skrillpayments.R.string.description_alg;
  public static final int description_ank = com.solvibex.skrillpayments.R.string.description_ank;
  public static final int description_ape = com.solvibex.skrillpayments.R.string.description_ape;
  public static final int description_ato = com.solvibex.skrillpayments.R.string.description_ato;
  public static final int description_ave = com.solvibex.skrillpayments.R.string.description_ave;
  public static final int description_avx = com.solvibex.skrillpayments.R.string.description_avx;
  public static final int description_axs = com.solvibex.skrillpayments.R.string.description_axs;
  public static final int description_bal = com.solvibex.skrillpayments.R.string.description_bal;
  public static final int description_ban = com.solvibex.skrillpayments.R.string.description_ban;
  public static final int description_bat = com.solvibex.skrillpayments.R.string.description_bat;
  public static final int description_bch = com.solvibex.skrillpayments.R.string.description_bch;
  public static final int description_bnt = com.solvibex.skrillpayments.R.string.description_bnt;
  public static final int description_btc = com.solvibex.skrillpayments.R.string.description_btc;
  public static final int description_chz = com.solvibex.skrillpayments.R.string.description_chz;
  public static final int description_cld = com.solvibex.skrillpayments.R.string.description_cld;
  public static final int description_cmp = com.solvibex.skrillpayments.R.string.description_cmp;
  public static final int description_crv = com.solvibex.skrillpayments.R.string.description_crv;
  public static final int description_dog = com.solvibex.skrillpayments.R.string.description_dog;
  public static final int description_dot = com.solvibex.skrillpayments.R.string.description_dot;
  public static final int description_dsh = com.solvibex.skrillpayments.R.string.description_dsh;
  public static final int description_eos = com.solvibex.skrillpayments.R.string.description_eos;
  public static final int description_etc = com.solvibex.skrillpayments.R.string.description_etc;
  public static final int description_eth = com.solvibex.skrillpayments.R.string.description_eth;
  public static final int description_fil = com.solvibex.skrillpayments.R.string.description_fil;
  public static final int description_gno = com.solvibex.skrillpayments.R.string.description_gno;
  public static final int description_grt = com.solvibex.skrillpayments.R.string.description_grt;
  public static final int description_icp = com.solvibex.skrillpayments.R.string.description_icp;
  public static final int description_itx = com.solvibex.skrillpayments.R.string.description_itx;
  public static final int description_knc = com.solvibex.skrillpayments.R.string.description_knc;
  public static final int description_lnk = com.solvibex.skrillpayments.R.string.description_lnk;
  public static final int description_lqt = com.solvibex.skrillpayments.R.string.description_lqt;
  public static final int description_lrc = com.solvibex.skrillpayments.R.string.description_lrc;
  public static final int description_ltc = com.solvibex.skrillpayments.R.string.description_ltc;
  public static final int description_mat = com.solvibex.skrillpayments.R.string.description_mat;
  public static final int description_mkr = com.solvibex.skrillpayments.R.string.description_mkr;
  public static final int description_mna = com.solvibex.skrillpayments.R.string.description_mna;
  public static final int description_nch = com.solvibex.skrillpayments.R.string.description_nch;
  public static final int description_nmr = com.solvibex.skrillpayments.R.string.description_nmr;
  public static final int description_nuc = com.solvibex.skrillpayments.R.string.description_nuc;
  public static final int description_omg = com.solvibex.skrillpayments.R.string.description_omg;
  public static final int description_orn = com.solvibex.skrillpayments.R.string.description_orn;
  public static final int description_oxt = com.solvibex.skrillpayments.R.string.description_oxt;
  public static final int description_qtm = com.solvibex.skrillpayments.R.string.description_qtm;
  public static final int description_shb = com.solvibex.skrillpayments.R.string.description_shb;
  public static final int description_shi = com.solvibex.skrillpayments.R.string.description_shi;
  public static final int description_skl = com.solvibex.skrillpayments.R.string.description_skl;
  public static final int description_snx = com.solvibex.skrillpayments.R.string.description_snx;
  public static final int description_sol = com.solvibex.skrillpayments.R.string.description_sol;
  public static final int description_sto = com.solvibex.skrillpayments.R.string.description_sto;
  public static final int description_tru = com.solvibex.skrillpayments.R.string.description_tru;
  public static final int description_uma = com.solvibex.skrillpayments.R.string.description_uma;
  public static final int description_uni = com.solvibex.skrillpayments.R.string.description_uni;
  public static final int description_usc = com.solvibex.skrillpayments.R.string.description_usc;
  public static final int description_ust = com.solvibex.skrillpayments.R.string.description_ust;
  public static final int description_xlm = com.solvibex.skrillpayments.R.string.description_xlm;
  public static final int description_xrp = com.solvibex.skrillpayments.R.string.description_xrp;
  public static final int description_xtz = com.solvibex.skrillpayments.R.string.description_xtz;
  public static final int description_yfi = com.solvibex.skrillpayments.R.string.description_yfi;
  public static final int description_zrx = com.solvibex.skrillpayments.R.string.description_zrx;
  /**
   * The destinationTag fields group the info, length-hint and validation messages. TooLong and
   * TooShort are separate ids, so the caller decides which limit was broken and picks the matching
   * one.
   */
  public static final int destinationTagInfoMessage = com.solvibex.skrillpayments.R.string.destination_tag_info_message;
  public static final int destinationTagInfoTitle = com.solvibex.skrillpayments.R.string.destination_tag_info_title;
  public static final int destinationTagInvalid = com.solvibex.skrillpayments.R.string.destination_tag_invalid;
  public static final int destinationTagLengthHint = com.solvibex.skrillpayments.R.string.destination_tag_length_hint;
  public static final int destinationTagTooLong = com.solvibex.skrillpayments.R.string.destination_tag_too_long;
  public static final int destinationTagTooShort = com.solvibex.skrillpayments.R.string.destination_tag_too_short;
  /**
   * The three document-type labels are distinct resources with no shared lookup. Mapping a
   * document kind to one of them is up to the caller.
   */
  public static final int documentTypeDriversLicense = com.solvibex.skrillpayments.R.string.document_type_drivers_license;
  public static final int documentTypeIdCard = com.solvibex.skrillpayments.R.string.document_type_id_card;
  public static final int documentTypePassport = com.solvibex.skrillpayments.R.string.document_type_passport;
  public static final int durationNotInFuture = com.solvibex.skrillpayments.R.string.duration_not_in_future;
  public static final int emptyChart = com.solvibex.skrillpayments.R.string.empty_chart;
  public static final int emptyChartOnlyBtcTradable = com.solvibex.skrillpayments.R.string.empty_chart_only_btc_tradable;
  public static final int emptyChartValue = com.solvibex.skrillpayments.R.string.empty_chart_value;
  public static final int emptyStateDescription = com.solvibex.skrillpayments.R.string.empty_state_description;
  public static final int emptyStateTitle = com.solvibex.skrillpayments.R.string.empty_state_title;
  public static final int emptyValuePlaceholder = com.solvibex.skrillpayments.R.string.empty_value_placeholder;
  /**
   * Each end date or end time text comes in a plain form and a with_date form as two separate
   * resources. The caller chooses between them depending on whether a date is available to show.
   */
  public static final int end_date_description = com.solvibex.skrillpayments.R.string.end_date_description;
  public static final int end_date_description_with_date = com.solvibex.skrillpayments.R.string.end_date_description_with_date;
  public static final int end_time_description = com.solvibex.skrillpayments.R.string.end_time_description;
  public static final int end_time_description_with_date = com.solvibex.skrillpayments.R.string.end_time_description_with_date;
  public static final int end_time_notice = com.solvibex.skrillpayments.R.string.end_time_notice;
  public static final int end_time_notice_with_date = com.solvibex.skrillpayments.R.string.end_time_notice_with_date;
  public static final int errorDialogDescription = com.solvibex.skrillpayments.R.string.error_dialog_description;
  public static final int errorDialogToolbarTitle = com.solvibex.skrillpayments.R.string.error_dialog_toolbar_title;
  public static final int errorStateDescription = com.solvibex.skrillpayments.R.string.error_state_description;
  public static final int errorStateTitle = com.solvibex.skrillpayments.R.string.error_state_title;
  public static final int exchangePricePattern = com.solvibex.skrillpayments.R.string.exchange_price_pattern;
  public static final int exchangeRateTemplate = com.solvibex.skrillpayments.R.string.exchange_rate_template;
  public static final int exchangeSuccessMessage = com.solvibex.skrillpayments.R.string.exchange_success_message;
  public static final int exchangeSuccessMessageArgument = com.solvibex.skrillpayments.R.string.exchange_success_message_argument;
  public static final int exchangeWarning = com.solvibex.skrillpayments.R.string.exchange_warning;
  public static final int exchangeWarningZeroBalance = com.solvibex.skrillpayments.R.string.exchange_warning_zero_balance;
  /**
   * feesInfoTitle resolves to the same resource as FEES_INFO_TITLE above, so both names show
   * identical text.
   */
  public static final int feesInfoTitle = com.solvibex.skrillpayments.R.string.fees_info_title;
  public static final int fiatBalanceOptionSubtitle = com.solvibex.skrillpayments.R.string.fiat_balance_option_subtitle;
  public static final int fiatBalanceOptionTitle = com.solvibex.skrillpayments.R.string.fiat_balance_option_title;
  public static final int fiatCurrencyLabel = com.solvibex.skrillpayments.R.string.fiat_currency_label;
  /**
   * The numbered period tab titles are spread through the file by the alphabetical sort. fifth,
   * first and fourth sit here, while second, sixth and third appear further down.
   */
  public static final int fifthPeriodTabTitle = com.solvibex.skrillpayments.R.string.fifth_period_tab_title;
  public static final int firstPeriodTabTitle = com.solvibex.skrillpayments.R.string.first_period_tab_title;
  public static final int fourthPeriodTabTitle = com.solvibex.skrillpayments.R.string.fourth_period_tab_title;
  public static final int fxFeeInfoDescription = com.solvibex.skrillpayments.R.string.fx_fee_info_description;
  public static final int fxFeeInfoTitle = com.solvibex.skrillpayments.R.string.fx_fee_info_title;
  public static final int fxFeeLabel = com.solvibex.skrillpayments.R.string.fx_fee_label;
  /**
   * The three fx_fee_ variants are separate resources for the no-fee, wholesale-only and
   * exchange-fee cases. Which case applies is decided by the caller, not here.
   */
  public static final int fx_fee_none = com.solvibex.skrillpayments.R.string.fx_fee_none;
  public static final int fx_fee_wholesale_only = com.solvibex.skrillpayments.R.string.fx_fee_wholesale_only;
  public static final int fx_fee_with_exchange_fee = com.solvibex.skrillpayments.R.string.fx_fee_with_exchange_fee;
  public static final int gainLabel = com.solvibex.skrillpayments.R.string.gain_label;
  /**
   * The field is named general_PendingVerification, but the resource it points to is the
   * all-lowercase general_pending_verification. Searches by the field name will not find the
   * resource name.
   */
  public static final int general_PendingVerification = com.solvibex.skrillpayments.R.string.general_pending_verification;
  public static final int general_ok = com.solvibex.skrillpayments.R.string.general_ok;
  public static final int general_pendingVerificationAlert_message = com.solvibex.skrillpayments.R.string.general_pending_verification_alert_message;
  public static final int general_pendingVerificationAlert_title = com.solvibex.skrillpayments.R.string.general_pending_verification_alert_title;
  public static final int genericErrorMessage = com.solvibex.skrillpayments.R.string.generic_error_message;
  public static final int generic_continue = com.solvibex.skrillpayments.R.string.generic_continue;
  public static final int global_abbreviated_description_format = com.solvibex.skrillpayments.R.string.global_abbreviated_description_format;
  public static final int grantAmountText = com.solvibex.skrillpayments.R.string.grant_amount_text;
  public static final int highTotalFeeDisclaimer = com.solvibex.skrillpayments.R.string.high_total_fee_disclaimer;
  public static final int inProgressDisclaimerText = com.solvibex.skrillpayments.R.string.in_progress_disclaimer_text;
  public static final int ineligibleBalancesInfo = com.solvibex.skrillpayments.R.string.ineligible_balances_info;
  public static final int ineligibleBalancesLink = com.solvibex.skrillpayments.R.string.ineligible_balances_link;
  public static final int ineligibleBalancesMessage = com.solvibex.skrillpayments.R.string.ineligible_balances_message;
  public static final int investor_assessmentAlreadyPassedAlert_message = com.solvibex.skrillpayments.R.string.investor_assessment_already_passed_alert_message;
  public static final int kycPendingButton = com.solvibex.skrillpayments.R.string.kyc_pending_button;
  public static final int kycPendingDescription = com.solvibex.skrillpayments.R.string.kyc_pending_description;
  public static final int kycPendingTitle = com.solvibex.skrillpayments.R.string.kyc_pending_title;
  public static final int kycPendingToolbarTitle = com.solvibex.skrillpayments.R.string.kyc_pending_toolbar_title;
  /**
   * Some field names join camelCase parts with underscores, such as
   * kyc_netverifyFailAlert_message. Each such name maps to a resource spelled fully in lowercase
   * snake_case.
   */
  public static final int kyc_netverifyFailAlert_message = com.solvibex.skrillpayments.R.string.kyc_netverify_fail_alert_message;
  public static final int kyc_netverifyScanAlert_message = com.solvibex.skrillpayments.R.string.kyc_netverify_scan_alert_message;
  public static final int kyc_signup_checklist_nidonteat = com.solvibex.skrillpayments.R.string.kyc_signup_checklist_nidonteat;
  public static final int kyc_signup_checklist_nobodyelse = com.solvibex.skrillpayments.R.string.kyc_signup_checklist_nobodyelse;
  public static final int kyc_signup_checklist_over18 = com.solvibex.skrillpayments.R.string.kyc_signup_checklist_over18;
  public static final int kyc_taxIdAcknowledgementAlert_message = com.solvibex.skrillpayments.R.string.kyc_tax_id_acknowledgement_alert_message;
  public static final int kyc_taxIdAcknowledgementAlert_title = com.solvibex.skrillpayments.R.string.kyc_tax_id_acknowledgement_alert_title;
  public static final int label_choose_crypto_asset = com.solvibex.skrillpayments.R.string.label_choose_crypto_asset;
  public static final int label_done_exclamation = com.solvibex.skrillpayments.R.string.label_done_exclamation;
  public static final int limitOrderErrorMessage = com.solvibex.skrillpayments.R.string.limit_order_error_message;
  /**
   * limitsMax, limitsMin and limitsRange are three resources. Callers show one depending on
   * whether a lower bound, an upper bound or both apply.
   */
  public static final int limitsMax = com.solvibex.skrillpayments.R.string.limits_max;
  public static final int limitsMin = com.solvibex.skrillpayments.R.string.limits_min;
  public static final int limitsRange = com.solvibex.skrillpayments.R.string.limits_range;
  public static final int linkHighlight = com.solvibex.skrillpayments.R.string.link_highlight;
  public static final int linkLabelText = com.solvibex.skrillpayments.R.string.link_label_text;
  public static final int lossLabel = com.solvibex.skrillpayments.R.string.loss_label;
  public static final int maintenanceDialogButton = com.solvibex.skrillpayments.R.string.maintenance_dialog_button;
  public static final int maintenanceDialogTitle = com.solvibex.skrillpayments.R.string.maintenance_dialog_title;
  public static final int maintenanceMessage = com.solvibex.skrillpayments.R.string.maintenance_message;
  public static final int maintenance_end_date_label = com.solvibex.skrillpayments.R.string.maintenance_end_date_label;
  public static final int maxAmountError = com.solvibex.skrillpayments.R.string.max_amount_error;
  public static final int meltaRioTitle = com.solvibex.skrillpayments.R.string.melta_rio_title;
  public static final int millisUntilDate = com.solvibex.skrillpayments.R.string.millis_until_date;
  public static final int minAmountHelperText = com.solvibex.skrillpayments.R.string.min_amount_helper_text;
  public static final int minAmountMessage = com.solvibex.skrillpayments.R.string.min_amount_message;
  public static final int networkFeeInfoDescription = com.solvibex.skrillpayments.R.string.network_fee_info_description;
  public static final int networkFeeInfoTitle = com.solvibex.skrillpayments.R.string.network_fee_info_title;
  public static final int networkFeeLabel = com.solvibex.skrillpayments.R.string.network_fee_label;
  public static final int networkHelper = com.solvibex.skrillpayments.R.string.network_helper;
  public static final int networkHelperFormat = com.solvibex.skrillpayments.R.string.network_helper_format;
  public static final int networkHelperText = com.solvibex.skrillpayments.R.string.network_helper_text;
  public static final int networkSearchTitle = com.solvibex.skrillpayments.R.string.network_search_title;
  public static final int networkTagLabel = com.solvibex.skrillpayments.R.string.network_tag_label;
  public static final int nextExecutionFallback = com.solvibex.skrillpayments.R.string.next_execution_fallback;
  public static final int nextExecutionTimeLabel = com.solvibex.skrillpayments.R.string.next_execution_time_label;
  public static final int noBalanceDialogButton = com.solvibex.skrillpayments.R.string.no_balance_dialog_button;
  public static final int noBalanceDialogDescription = com.solvibex.skrillpayments.R.string.no_balance_dialog_description;
  public static final int noBalanceDialogTitle = com.solvibex.skrillpayments.R.string.no_balance_dialog_title;
  public static final int noOrdersDescription = com.solvibex.skrillpayments.R.string.no_orders_description;
  public static final int notSupportedDescription = com.solvibex.skrillpayments.R.string.not_supported_description;
  public static final int notSupportedTitle = com.solvibex.skrillpayments.R.string.not_supported_title;
  public static final int notVerifiedActionText = com.solvibex.skrillpayments.R.string.not_verified_action_text;
  public static final int notVerifiedDisclaimerText = com.solvibex.skrillpayments.R.string.not_verified_disclaimer_text;
  public static final int oneMoreStepDescription = com.solvibex.skrillpayments.R.string.one_more_step_description;
  public static final int oneMoreStepTitle = com.solvibex.skrillpayments.R.string.one_more_step_title;
  public static final int otherCustodianTitle = com.solvibex.skrillpayments.R.string.other_custodian_title;
  /**
   * The four pendingDialog* camelCase fields and the four pending_dialog_* fields below point to
   * the same four resources, pair by pair. They can be used interchangeably, but repointing one
   * name does not move its twin.
   */
  public static final int pendingDialogButton = com.solvibex.skrillpayments.R.string.pending_dialog_button;
  public static final int pendingDialogDescription = com.solvibex.skrillpayments.R.string.pending_dialog_description;
  public static final int pendingDialogTitle = com.solvibex.skrillpayments.R.string.pending_dialog_title;
  public static final int pendingDialogToolbarTitle = com.solvibex.skrillpayments.R.string.pending_dialog_toolbar_title;
  /**
   * These snake_case twins of the pendingDialog* fields resolve to the same ids, so comparing
   * either name against a stored id gives the same result.
   */
  public static final int pending_dialog_button = com.solvibex.skrillpayments.R.string.pending_dialog_button;
  public static final int pending_dialog_description = com.solvibex.skrillpayments.R.string.pending_dialog_description;
  public static final int pending_dialog_title = com.solvibex.skrillpayments.R.string.pending_dialog_title;
  public static final int pending_dialog_toolbar_title = com.solvibex.skrillpayments.R.string.pending_dialog_toolbar_title;
  /**
   * The period fields mix chart spans such as periodHour and periodYear, repeat frequencies such
   * as periodWeekly and periodMonthly, and the numbered periodDay1 to periodDay7. periodDay is a
   * separate resource from all seven numbered ones.
   */
  public static final int periodAll = com.solvibex.skrillpayments.R.string.period_all;
  public static final int periodBiweekly = com.solvibex.skrillpayments.R.string.period_biweekly;
  public static final int periodDay = com.solvibex.skrillpayments.R.string.period_day;
  public static final int periodDay1 = com.solvibex.skrillpayments.R.string.period_day1;
  public static final int periodDay2 = com.solvibex.skrillpayments.R.string.period_day2;
  public static final int periodDay3 = com.solvibex.skrillpayments.R.string.period_day3;
  public static final int periodDay4 = com.solvibex.skrillpayments.R.string.period_day4;
  public static final int periodDay5 = com.solvibex.skrillpayments.R.string.period_day5;
  public static final int periodDay6 = com.solvibex.skrillpayments.R.string.period_day6;
  public static final int periodDay7 = com.solvibex.skrillpayments.R.string.period_day7;
  public static final int periodHour = com.solvibex.skrillpayments.R.string.period_hour;
  public static final int periodMonth = com.solvibex.skrillpayments.R.string.period_month;
  public static final int periodMonthly = com.solvibex.skrillpayments.R.string.period_monthly;
  public static final int periodWeek = com.solvibex.skrillpayments.R.string.period_week;
  public static final int periodWeekly = com.solvibex.skrillpayments.R.string.period_weekly;
  public static final int periodYear = com.solvibex.skrillpayments.R.string.period_year;
  public static final int pickerTitle = com.solvibex.skrillpayments.R.string.picker_title;
  public static final int plannedMaintenanceDisclaimer = com.solvibex.skrillpayments.R.string.planned_maintenance_disclaimer;
  public static final int plannedMaintenanceMessage = com.solvibex.skrillpayments.R.string.planned_maintenance_message;
  public static final int positiveButton = com.solvibex.skrillpayments.R.string.positive_button;
  public static final int priceChangePlaceholder = com.solvibex.skrillpayments.R.string.price_change_placeholder;
  public static final int pricingUpdates_message = com.solvibex.skrillpayments.R.string.pricing_updates_message;
  public static final int privacyLink = com.solvibex.skrillpayments.R.string.privacy_link;
  public static final int processingToCustomerRateTitle = com.solvibex.skrillpayments.R.string.processing_to_customer_rate_title;
  public static final int profitCapText = com.solvibex.skrillpayments.R.string.profit_cap_text;
  public static final int profitLossInfoDescription = com.solvibex.skrillpayments.R.string.profit_loss_info_description;
  public static final int profitLossInfoTitle = com.solvibex.skrillpayments.R.string.profit_loss_info_title;
  public static final int providerSearchTitle = com.solvibex.skrillpayments.R.string.provider_search_title;
  public static final int rates_unavailable = com.solvibex.skrillpayments.R.string.rates_unavailable;
  public static final int receiveAmountTitle = com.solvibex.skrillpayments.R.string.receive_amount_title;
  public static final int receiveTitle = com.solvibex.skrillpayments.R.string.receive_title;
  public static final int recurrenceDescription = com.solvibex.skrillpayments.R.string.recurrence_description;
  public static final int recurrencePeriod = com.solvibex.skrillpayments.R.string.recurrence_period;
  public static final int recurringFrequency = com.solvibex.skrillpayments.R.string.recurring_frequency;
  /**
   * remainingDaysNone, remainingDaysOne and remainingDaysMany are three separate resources. The
   * caller picks one by the day count, because nothing in this class chooses between them.
   */
  public static final int remainingDaysMany = com.solvibex.skrillpayments.R.string.remaining_days_many;
  public static final int remainingDaysNone = com.solvibex.skrillpayments.R.string.remaining_days_none;
  public static final int remainingDaysOne = com.solvibex.skrillpayments.R.string.remaining_days_one;
  public static final int reservesInfoMonitoringText = com.solvibex.skrillpayments.R.string.reserves_info_monitoring_text;
  public static final int reservesInfoMonitoringTitle = com.solvibex.skrillpayments.R.string.reserves_info_monitoring_title;
  public static final int reservesInfoVaultText = com.solvibex.skrillpayments.R.string.reserves_info_vault_text;
  public static final int reservesInfoVaultTitle = com.solvibex.skrillpayments.R.string.reserves_info_vault_title;
  public static final int retryButton = com.solvibex.skrillpayments.R.string.retry_button;
  /**
   * secondPeriodTabTitle sits here because of the alphabetical sort, apart from the other period
   * tab titles.
   */
  public static final int secondPeriodTabTitle = com.solvibex.skrillpayments.R.string.second_period_tab_title;
  public static final int sellRateLabel = com.solvibex.skrillpayments.R.string.sell_rate_label;
  public static final int sellTitle = com.solvibex.skrillpayments.R.string.sell_title;
  public static final int sendNoBalanceMessage = com.solvibex.skrillpayments.R.string.send_no_balance_message;
  public static final int sendNoBalanceTitle = com.solvibex.skrillpayments.R.string.send_no_balance_title;
  public static final int sendNoCryptoMessage = com.solvibex.skrillpayments.R.string.send_no_crypto_message;
  public static final int sendNoCryptoTitle = com.solvibex.skrillpayments.R.string.send_no_crypto_title;
  /**
   * sharedKey holds only the int id of a string resource. The text itself lives in the resource
   * files and is read through that id.
   */
  public static final int sharedKey = com.solvibex.skrillpayments.R.string.shared_key;
  public static final int sheetFirstButton = com.solvibex.skrillpayments.R.string.sheet_first_button;
  public static final int sheetSecondButton = com.solvibex.skrillpayments.R.string.sheet_second_button;
  /**
   * sixthPeriodTabTitle is another period tab title separated from its siblings by the
   * alphabetical sort.
   */
  public static final int sixthPeriodTabTitle = com.solvibex.skrillpayments.R.string.sixth_period_tab_title;
  public static final int solsaTiaActive = com.solvibex.skrillpayments.R.string.solsa_tia_active;
  public static final int solsaTiaInactive = com.solvibex.skrillpayments.R.string.solsa_tia_inactive;
  public static final int somethingWentWrongDescription = com.solvibex.skrillpayments.R.string.something_went_wrong_description;
  public static final int somethingWentWrongTitle = com.solvibex.skrillpayments.R.string.something_went_wrong_title;
  /**
   * The sort fields give each sort option its own title or description resource. sortByDefault and
   * defaultSortLabel are separate resources even though their names are close.
   */
  public static final int sortByChangeDescription = com.solvibex.skrillpayments.R.string.sort_by_change_description;
  public static final int sortByChangeTitle = com.solvibex.skrillpayments.R.string.sort_by_change_title;
  public static final int sortByCryptoChangeDescription = com.solvibex.skrillpayments.R.string.sort_by_crypto_change_description;
  public static final int sortByCryptoChangeTitle = com.solvibex.skrillpayments.R.string.sort_by_crypto_change_title;
  public static final int sortByDefault = com.solvibex.skrillpayments.R.string.sort_by_default;
  public static final int sortByFiatChangeDescription = com.solvibex.skrillpayments.R.string.sort_by_fiat_change_description;
  public static final int sortByFiatChangeTitle = com.solvibex.skrillpayments.R.string.sort_by_fiat_change_title;
  public static final int sortByName = com.solvibex.skrillpayments.R.string.sort_by_name;
  public static final int sortByRecentlyAdded = com.solvibex.skrillpayments.R.string.sort_by_recently_added;
  public static final int sortByTitle = com.solvibex.skrillpayments.R.string.sort_by_title;
  public static final int sortOptionsTitle = com.solvibex.skrillpayments.R.string.sort_options_title;
  /**
   * The str_deposit_exchange_segregation fields are one resource per balance or card variant, plus
   * the base, list and summary forms. A new variant needs its own resource and field.
   */
  public static final int str_deposit_exchange_segregation_balance = com.solvibex.skrillpayments.R.string.str_deposit_exchange_segregation_balance;
  public static final int str_deposit_exchange_segregation_balance_list = com.solvibex.skrillpayments.R.string.str_deposit_exchange_segregation_balance_list;
  public static final int str_deposit_exchange_segregation_balance_summary = com.solvibex.skrillpayments.R.string.str_deposit_exchange_segregation_balance_summary;
  public static final int str_deposit_exchange_segregation_boku = com.solvibex.skrillpayments.R.string.str_deposit_exchange_segregation_boku;
  public static final int str_deposit_exchange_segregation_cc_gaming = com.solvibex.skrillpayments.R.string.str_deposit_exchange_segregation_cc_gaming;
  public static final int str_deposit_exchange_segregation_master_card = com.solvibex.skrillpayments.R.string.str_deposit_exchange_segregation_master_card;
  public static final int str_deposit_exchange_segregation_master_card_us_gaming = com.solvibex.skrillpayments.R.string.str_deposit_exchange_segregation_master_card_us_gaming;
  public static final int str_deposit_exchange_segregation_master_card_us_non_gaming = com.solvibex.skrillpayments.R.string.str_deposit_exchange_segregation_master_card_us_non_gaming;
  public static final int str_deposit_exchange_segregation_non_gaming = com.solvibex.skrillpayments.R.string.str_deposit_exchange_segregation_non_gaming;
  public static final int str_deposit_exchange_segregation_visa_us_gaming = com.solvibex.skrillpayments.R.string.str_deposit_exchange_segregation_visa_us_gaming;
  public static final int str_deposit_exchange_segregation_visa_us_non_gaming = com.solvibex.skrillpayments.R.string.str_deposit_exchange_segregation_visa_us_non_gaming;
  public static final int successDialogButton = com.solvibex.skrillpayments.R.string.success_dialog_button;
  public static final int successDialogTitle = com.solvibex.skrillpayments.R.string.success_dialog_title;
  public static final int taxIdInfoDescription = com.solvibex.skrillpayments.R.string.tax_id_info_description;
  public static final int taxIdInfoTitle = com.solvibex.skrillpayments.R.string.tax_id_info_title;
  public static final int tax_id_disclaimer_action = com.solvibex.skrillpayments.R.string.tax_id_disclaimer_action;
  public static final int termsLink = com.solvibex.skrillpayments.R.string.terms_link;
  /**
   * thirdPeriodTabTitle is the last of the six period tab titles in file order, although it is the
   * third by number.
   */
  public static final int thirdPeriodTabTitle = com.solvibex.skrillpayments.R.string.third_period_tab_title;
  public static final int totalFeeLabel = com.solvibex.skrillpayments.R.string.total_fee_label;
  public static final int transactionFeeInfoDescription = com.solvibex.skrillpayments.R.string.transaction_fee_info_description;
  public static final int transactionFeeInfoTitle = com.solvibex.skrillpayments.R.string.transaction_fee_info_title;
  public static final int transactionFeeLabel = com.solvibex.skrillpayments.R.string.transaction_fee_label;
  public static final int transactionFeeTitle = com.solvibex.skrillpayments.R.string.transaction_fee_title;
  public static final int travelRuleInfoMessage = com.solvibex.skrillpayments.R.string.travel_rule_info_message;
  public static final int travelRuleInfoTitle = com.solvibex.skrillpayments.R.string.travel_rule_info_title;
  public static final int travelRuleLimitMessage = com.solvibex.skrillpayments.R.string.travel_rule_limit_message;
  /**
   * trigger_alert_above and trigger_alert_below are the two direction variants of the alert text.
   * The caller picks one by comparing the trigger price with the current one.
   */
  public static final int trigger_alert_above = com.solvibex.skrillpayments.R.string.trigger_alert_above;
  public static final int trigger_alert_below = com.solvibex.skrillpayments.R.string.trigger_alert_below;
  public static final int trigger_buy_description = com.solvibex.skrillpayments.R.string.trigger_buy_description;
  public static final int trigger_created_on = com.solvibex.skrillpayments.R.string.trigger_created_on;
  public static final int trigger_sell_description = com.solvibex.skrillpayments.R.string.trigger_sell_description;
  public static final int trigger_triggered_on = com.solvibex.skrillpayments.R.string.trigger_triggered_on;
  /**
   * Both url_ fields point to string resources that hold link targets. Changing a link means
   * editing the resource, with no change to this file.
   */
  public static final int url_crypto_account_opening_agreement = com.solvibex.skrillpayments.R.string.url_crypto_account_opening_agreement;
  public static final int url_investment_agreement = com.solvibex.skrillpayments.R.string.url_investment_agreement;
  public static final int value_change_with_percentage = com.solvibex.skrillpayments.R.string.value_change_with_percentage;
  public static final int verifyButton = com.solvibex.skrillpayments.R.string.verify_button;
  /**
   * The two widget range labels cover only the 24h and 7d ranges. Any other range would need a new
   * resource and field.
   */
  public static final int widget_time_range_24h = com.solvibex.skrillpayments.R.string.widget_time_range_24h;
  public static final int widget_time_range_7d = com.solvibex.skrillpayments.R.string.widget_time_range_7d;
  public static final int withdrawAccountIdText = com.solvibex.skrillpayments.R.string.withdraw_account_id_text;
  public static final int withdrawDeclinedTitle = com.solvibex.skrillpayments.R.string.withdraw_declined_title;
  public static final int withdrawErrorAction = com.solvibex.skrillpayments.R.string.withdraw_error_action;
  public static final int withdrawErrorTitle = com.solvibex.skrillpayments.R.string.withdraw_error_title;
  public static final int withdrawFailedTitle = com.solvibex.skrillpayments.R.string.withdraw_failed_title;
  public static final int withdrawPendingDescription = com.solvibex.skrillpayments.R.string.withdraw_pending_description;
  public static final int withdrawPendingTitle = com.solvibex.skrillpayments.R.string.withdraw_pending_title;
  /**
   * The withdraw widget texts split the payment-methods state into separate Enabled and Disabled
   * resources, so the caller selects one by that state.
   */
  public static final int withdrawWidgetDescription = com.solvibex.skrillpayments.R.string.withdraw_widget_description;
  public static final int withdrawWidgetPaymentMethodsDisabled = com.solvibex.skrillpayments.R.string.withdraw_widget_payment_methods_disabled;
  public static final int withdrawWidgetPaymentMethodsEnabled = com.solvibex.skrillpayments.R.string.withdraw_widget_payment_methods_enabled;
  public static final int wizard_title = com.solvibex.skrillpayments.R.string.wizard_title;
  /**
   * zeroTransactionFee is the last field. New R-backed ids are added in alphabetical order within
   * this block to keep lookups by eye easy.
   */
  public static final int zeroTransactionFee = com.solvibex.skrillpayments.R.string.zero_transaction_fee;
}
