package app.resource;

/**
 * These are compile-time constants, so callers inline them. A changed value reaches only callers
 * that are recompiled. Every value here is below the smallest in ResourceIdsSecondary
 * (2132085339), so the two classes never share a value.
 */
public final class ResourceIdsPrimary {
	/**
	 * Values ascend strictly across groups in the order lower, upper, lower0, upper0, lower1. For
	 * example, lowerZ 2131428093 < upperA 2131428103, upperZ 2131428593 < lowerA0 2131428597,
	 * lowerZ0 2131429609 < upperA0 2131429630, and upperZ0 2131430209 < lowerA1 2131430210. Strict
	 * ascent means no two constants are equal.
	 */
	public static final int upperA = 2131428103;
	public static final int upperA0 = 2131429630;
	public static final int upperB = 2131428105;
	public static final int upperB0 = 2131429633;
	public static final int upperC = 2131428112;
	public static final int upperC0 = 2131429641;
	public static final int upperD = 2131428118;
	public static final int upperD0 = 2131429729;
	public static final int upperE = 2131428119;
	public static final int upperE0 = 2131429755;
	public static final int upperF = 2131428122;
	public static final int upperF0 = 2131429781;
	public static final int upperG = 2131428125;
	public static final int upperG0 = 2131429875;
	public static final int upperH = 2131428126;
	public static final int upperH0 = 2131429878;
	public static final int upperI = 2131428147;
	public static final int upperI0 = 2131429886;
	public static final int upperJ = 2131428152;
	public static final int upperJ0 = 2131429888;
	public static final int upperK = 2131428273;
	public static final int upperK0 = 2131429909;
	public static final int upperL = 2131428327;
	public static final int upperL0 = 2131429910;
	public static final int upperM = 2131428328;
	public static final int upperM0 = 2131429948;
	public static final int upperN = 2131428332;
	public static final int upperN0 = 2131429990;
	public static final int upperO = 2131428406;
	public static final int upperO0 = 2131429991;
	public static final int upperP = 2131428407;
	public static final int upperP0 = 2131430024;
	public static final int upperQ = 2131428430;
	public static final int upperQ0 = 2131430025;
	public static final int upperR = 2131428431;
	public static final int upperR0 = 2131430038;
	public static final int upperS = 2131428450;
	public static final int upperS0 = 2131430039;
	public static final int upperT = 2131428457;
	public static final int upperT0 = 2131430079;
	public static final int upperU = 2131428511;
	public static final int upperU0 = 2131430080;
	public static final int upperV = 2131428512;
	public static final int upperV0 = 2131430128;
	public static final int upperW = 2131428516;
	public static final int upperW0 = 2131430181;
	public static final int upperX = 2131428521;
	public static final int upperX0 = 2131430187;
	public static final int upperY = 2131428525;
	public static final int upperY0 = 2131430208;
	public static final int upperZ = 2131428593;
	public static final int upperZ0 = 2131430209;
	/**
	 * This is the lowest value in the class. The highest is lowerH1, 2131430367.
	 */
	public static final int lowerA = 2131427456;
	public static final int lowerA0 = 2131428597;
	/**
	 * The 1-suffixed group runs only from lowerA1 to lowerH1.
	 */
	public static final int lowerA1 = 2131430210;
	public static final int lowerB = 2131427493;
	public static final int lowerB0 = 2131428606;
	public static final int lowerB1 = 2131430211;
	public static final int lowerC = 2131427516;
	public static final int lowerC0 = 2131428634;
	public static final int lowerC1 = 2131430212;
	public static final int lowerD = 2131427570;
	public static final int lowerD0 = 2131428639;
	public static final int lowerD1 = 2131430244;
	public static final int lowerE = 2131427572;
	public static final int lowerE0 = 2131428640;
	public static final int lowerE1 = 2131430248;
	public static final int lowerF = 2131427575;
	public static final int lowerF0 = 2131428669;
	public static final int lowerF1 = 2131430328;
	public static final int lowerG = 2131427590;
	public static final int lowerG0 = 2131428706;
	public static final int lowerG1 = 2131430332;
	public static final int lowerH = 2131427595;
	public static final int lowerH0 = 2131428713;
	public static final int lowerH1 = 2131430367;
	/**
	 * From here to lowerZ there is no 1-suffixed constant.
	 */
	public static final int lowerI = 2131427607;
	public static final int lowerI0 = 2131428790;
	public static final int lowerJ = 2131427629;
	public static final int lowerJ0 = 2131428813;
	public static final int lowerK = 2131427646;
	public static final int lowerK0 = 2131428839;
	public static final int lowerL = 2131427659;
	public static final int lowerL0 = 2131428935;
	public static final int lowerM = 2131427677;
	public static final int lowerM0 = 2131428936;
	public static final int lowerN = 2131427679;
	public static final int lowerN0 = 2131429065;
	public static final int lowerO = 2131427687;
	public static final int lowerO0 = 2131429111;
	public static final int lowerP = 2131427690;
	public static final int lowerP0 = 2131429223;
	public static final int lowerQ = 2131427691;
	public static final int lowerQ0 = 2131429339;
	public static final int lowerR = 2131427833;
	public static final int lowerR0 = 2131429343;
	public static final int lowerS = 2131427849;
	public static final int lowerS0 = 2131429359;
	public static final int lowerT = 2131427861;
	public static final int lowerT0 = 2131429378;
	public static final int lowerU = 2131427871;
	public static final int lowerU0 = 2131429405;
	public static final int lowerV = 2131428004;
	public static final int lowerV0 = 2131429409;
	public static final int lowerW = 2131428072;
	public static final int lowerW0 = 2131429469;
	public static final int lowerX = 2131428087;
	public static final int lowerX0 = 2131429481;
	public static final int lowerY = 2131428091;
	public static final int lowerY0 = 2131429605;
	public static final int lowerZ = 2131428093;
	public static final int lowerZ0 = 2131429609;
}
