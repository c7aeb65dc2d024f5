package L2;

/**
 * Stand-in for the Highcharts option class used under this short name: An area/line price series (a HISeries kind).
 * No Highcharts build is served here; values are only kept.
 */
public class p_2 extends u_2 {
}
