/*
 * Holds public static int fields, each named id_ plus its own value in hexadecimal, all lying
 * between 0x7f040000 and 0x7f04ffff in ascending order. The fields are neither final nor
 * compile-time constants, so readers get whatever value is current at run time, and any code may
 * reassign them.
 */
package app.res;

/**
 * Because the fields are not constant expressions, Java does not allow them as switch case labels.
 */
public final class AttrIds {
    /**
     * Worked check: 0x7f040000 is 2130968576 and 0x3d is 61, so the value is 2130968637, matching
     * the name.
     */
    public static int id_7f04003d = 2130968637;
    public static int id_7f040046 = 2130968646;
    public static int id_7f040061 = 2130968673;
    public static int id_7f040084 = 2130968708;
    public static int id_7f040085 = 2130968709;
    public static int id_7f040087 = 2130968711;
    public static int id_7f0400c5 = 2130968773;
    public static int id_7f0400e3 = 2130968803;
    public static int id_7f040107 = 2130968839;
    public static int id_7f04010d = 2130968845;
    public static int id_7f04010e = 2130968846;
    public static int id_7f040110 = 2130968848;
    public static int id_7f040120 = 2130968864;
    public static int id_7f040122 = 2130968866;
    public static int id_7f040129 = 2130968873;
    public static int id_7f040130 = 2130968880;
    public static int id_7f040137 = 2130968887;
    public static int id_7f040139 = 2130968889;
    /**
     * 0x1cf is 463, and 2130968576 + 463 = 2130969039.
     */
    public static int id_7f0401cf = 2130969039;
    public static int id_7f0401d1 = 2130969041;
    public static int id_7f0401d2 = 2130969042;
    public static int id_7f0401d3 = 2130969043;
    public static int id_7f0401d6 = 2130969046;
    public static int id_7f040281 = 2130969217;
    public static int id_7f040282 = 2130969218;
    public static int id_7f04033a = 2130969402;
    public static int id_7f04033b = 2130969403;
    public static int id_7f040348 = 2130969416;
    public static int id_7f040350 = 2130969424;
    public static int id_7f04035e = 2130969438;
    public static int id_7f040384 = 2130969476;
    public static int id_7f040387 = 2130969479;
    public static int id_7f040388 = 2130969480;
    public static int id_7f04038a = 2130969482;
    public static int id_7f04038c = 2130969484;
    public static int id_7f04038d = 2130969485;
    public static int id_7f04038e = 2130969486;
    public static int id_7f040392 = 2130969490;
    public static int id_7f040393 = 2130969491;
    public static int id_7f040394 = 2130969492;
    public static int id_7f040396 = 2130969494;
    public static int id_7f040397 = 2130969495;
    public static int id_7f040399 = 2130969497;
    public static int id_7f04039a = 2130969498;
    /**
     * 0x3b8 is 952, giving 2130969528.
     */
    public static int id_7f0403b8 = 2130969528;
    public static int id_7f04041a = 2130969626;
    public static int id_7f04046d = 2130969709;
    public static int id_7f04046e = 2130969710;
    public static int id_7f04046f = 2130969711;
    /**
     * id_7f04048d through id_7f040493 form the longest run here, seven consecutive values from
     * 2130969741 to 2130969747.
     */
    public static int id_7f04048d = 2130969741;
    public static int id_7f04048e = 2130969742;
    public static int id_7f04048f = 2130969743;
    public static int id_7f040490 = 2130969744;
    public static int id_7f040491 = 2130969745;
    public static int id_7f040492 = 2130969746;
    public static int id_7f040493 = 2130969747;
    public static int id_7f0404cf = 2130969807;
    public static int id_7f0404de = 2130969822;
    public static int id_7f0404f0 = 2130969840;
    public static int id_7f0404fd = 2130969853;
    public static int id_7f04050e = 2130969870;
    public static int id_7f040519 = 2130969881;
    /**
     * Highest value in the class: 0x559 is 1369, giving 2130968576 + 1369 = 2130969945.
     */
    public static int id_7f040559 = 2130969945;
}
