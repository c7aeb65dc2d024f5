package app.resources4;

/**
 * View id resources of this module.
 */
public final class ViewIds {
  /**
   * These are compile-time constants, inlined into every class that reads them, so a changed value
   * takes effect only once those classes are recompiled. No two ids share a value. Each series (no
   * suffix, suffix 0, suffix 1) rises from idLowerA through idUpper, and every suffixless id is
   * below every 0 id, which is below every 1 id. For example, idUpperZ is 2131428524 and idLowerA0
   * is 2131428525.
   */
  public static final int idLowerA = 2131427423;

  public static final int idLowerA0 = 2131428525;

  public static final int idLowerA1 = 2131429892;

  public static final int idLowerB = 2131427428;

  public static final int idLowerB0 = 2131428597;

  public static final int idLowerB1 = 2131429893;

  public static final int idLowerC = 2131427565;

  public static final int idLowerC0 = 2131428605;

  public static final int idLowerC1 = 2131429894;

  public static final int idLowerD = 2131427568;

  public static final int idLowerD0 = 2131428606;

  public static final int idLowerD1 = 2131429905;

  public static final int idLowerE = 2131427583;

  public static final int idLowerE0 = 2131428617;

  public static final int idLowerE1 = 2131429937;

  public static final int idLowerF = 2131427595;

  public static final int idLowerF0 = 2131428628;

  public static final int idLowerF1 = 2131429941;

  public static final int idLowerG = 2131427603;

  public static final int idLowerG0 = 2131428634;

  public static final int idLowerG1 = 2131429956;

  public static final int idLowerH = 2131427609;

  public static final int idLowerH0 = 2131428641;

  public static final int idLowerH1 = 2131429965;

  public static final int idLowerI = 2131427619;

  public static final int idLowerI0 = 2131428642;

  public static final int idLowerI1 = 2131429966;

  public static final int idLowerJ = 2131427622;

  public static final int idLowerJ0 = 2131428699;

  public static final int idLowerJ1 = 2131429969;

  public static final int idLowerK = 2131427625;

  public static final int idLowerK0 = 2131428705;

  public static final int idLowerK1 = 2131429994;

  public static final int idLowerL = 2131427630;

  public static final int idLowerL0 = 2131428706;

  public static final int idLowerL1 = 2131429995;

  public static final int idLowerM = 2131427641;

  public static final int idLowerM0 = 2131428720;

  public static final int idLowerM1 = 2131430003;

  public static final int idLowerN = 2131427643;

  public static final int idLowerN0 = 2131428731;

  public static final int idLowerN1 = 2131430005;

  public static final int idLowerO = 2131427658;

  public static final int idLowerO0 = 2131428737;

  public static final int idLowerO1 = 2131430006;

  public static final int idLowerP = 2131427660;

  public static final int idLowerP0 = 2131428738;

  public static final int idLowerP1 = 2131430018;

  public static final int idLowerQ = 2131427667;

  public static final int idLowerQ0 = 2131428739;

  public static final int idLowerQ1 = 2131430025;

  public static final int idLowerR = 2131427668;

  public static final int idLowerR0 = 2131428760;

  public static final int idLowerR1 = 2131430030;

  public static final int idLowerS = 2131427675;

  public static final int idLowerS0 = 2131428783;

  public static final int idLowerS1 = 2131430051;

  public static final int idLowerT = 2131427676;

  public static final int idLowerT0 = 2131428799;

  public static final int idLowerT1 = 2131430056;

  public static final int idLowerU = 2131427687;

  public static final int idLowerU0 = 2131428845;

  public static final int idLowerU1 = 2131430057;

  public static final int idLowerV = 2131427719;

  public static final int idLowerV0 = 2131428881;

  public static final int idLowerV1 = 2131430062;

  public static final int idLowerW = 2131427740;

  public static final int idLowerW0 = 2131428951;

  public static final int idLowerW1 = 2131430065;

  public static final int idLowerX = 2131427828;

  public static final int idLowerX0 = 2131428952;

  public static final int idLowerX1 = 2131430095;

  public static final int idLowerY = 2131427838;

  public static final int idLowerY0 = 2131428954;

  public static final int idLowerY1 = 2131430109;

  public static final int idLowerZ = 2131427844;

  public static final int idLowerZ0 = 2131428966;

  public static final int idLowerZ1 = 2131430126;

  public static final int idUpperA = 2131427880;

  public static final int idUpperA0 = 2131428968;

  public static final int idUpperA1 = 2131430156;

  public static final int idUpperB = 2131428049;

  public static final int idUpperB0 = 2131428975;

  public static final int idUpperB1 = 2131430213;

  public static final int idUpperC = 2131428094;

  public static final int idUpperC0 = 2131428977;

  public static final int idUpperC1 = 2131430216;

  public static final int idUpperD = 2131428095;

  public static final int idUpperD0 = 2131428995;

  public static final int idUpperD1 = 2131430225;

  public static final int idUpperE = 2131428116;

  public static final int idUpperE0 = 2131429001;

  public static final int idUpperE1 = 2131430226;

  public static final int idUpperF = 2131428121;

  public static final int idUpperF0 = 2131429065;

  public static final int idUpperF1 = 2131430232;

  public static final int idUpperG = 2131428122;

  public static final int idUpperG0 = 2131429083;

  public static final int idUpperG1 = 2131430239;

  public static final int idUpperH = 2131428131;

  public static final int idUpperH0 = 2131429166;

  public static final int idUpperH1 = 2131430244;

  public static final int idUpperI = 2131428134;

  public static final int idUpperI0 = 2131429169;

  public static final int idUpperI1 = 2131430253;

  public static final int idUpperJ = 2131428137;

  public static final int idUpperJ0 = 2131429347;

  public static final int idUpperJ1 = 2131430327;

  public static final int idUpperK = 2131428146;

  public static final int idUpperK0 = 2131429413;

  public static final int idUpperK1 = 2131430347;

  public static final int idUpperL = 2131428147;

  public static final int idUpperL0 = 2131429424;

  public static final int idUpperL1 = 2131430360;

  public static final int idUpperM = 2131428155;

  public static final int idUpperM0 = 2131429441;

  public static final int idUpperM1 = 2131430363;

  public static final int idUpperN = 2131428156;

  public static final int idUpperN0 = 2131429461;

  public static final int idUpperN1 = 2131430369;

  public static final int idUpperO = 2131428157;

  public static final int idUpperO0 = 2131429467;

  public static final int idUpperO1 = 2131430381;

  public static final int idUpperP = 2131428158;

  public static final int idUpperP0 = 2131429617;

  public static final int idUpperP1 = 2131430382;

  public static final int idUpperQ = 2131428198;

  public static final int idUpperQ0 = 2131429618;

  public static final int idUpperQ1 = 2131430388;

  /**
   * From R onward the upper series has only the suffixless and 0 forms. idUpperQ1 is the last
   * 1-suffixed id.
   */
  public static final int idUpperR = 2131428250;

  public static final int idUpperR0 = 2131429619;

  public static final int idUpperS = 2131428273;

  public static final int idUpperS0 = 2131429630;

  public static final int idUpperT = 2131428327;

  public static final int idUpperT0 = 2131429632;

  public static final int idUpperU = 2131428376;

  public static final int idUpperU0 = 2131429640;

  public static final int idUpperV = 2131428384;

  public static final int idUpperV0 = 2131429673;

  public static final int idUpperW = 2131428385;

  public static final int idUpperW0 = 2131429677;

  public static final int idUpperX = 2131428386;

  public static final int idUpperX0 = 2131429755;

  public static final int idUpperY = 2131428512;

  public static final int idUpperY0 = 2131429839;

  public static final int idUpperZ = 2131428524;

  public static final int idUpperZ0 = 2131429888;
}
