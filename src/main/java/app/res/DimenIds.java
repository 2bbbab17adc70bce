/*
 * Holds the largest set of mutable static int fields here, each named id_ plus its own hexadecimal
 * value and lying between 0x7f070000 and 0x7f07ffff, in ascending order. Since none is final, each
 * read goes to the field at run time, and a reassignment anywhere is seen by every later reader.
 */
package app.res;

/**
 * The fields cannot be case labels in a switch, because Java requires constant expressions there
 * and these are not final.
 */
public final class DimenIds {
    /**
     * 0x7f070000 is 2131165184; adding 0x9d, which is 157, gives 2131165341.
     */
    public static int id_7f07009d = 2131165341;
    public static int id_7f07009e = 2131165342;
    public static int id_7f07009f = 2131165343;
    public static int id_7f0700a4 = 2131165348;
    public static int id_7f0700a5 = 2131165349;
    public static int id_7f0700a7 = 2131165351;
    public static int id_7f0700a8 = 2131165352;
    public static int id_7f0700ac = 2131165356;
    public static int id_7f0700b0 = 2131165360;
    public static int id_7f0700b1 = 2131165361;
    public static int id_7f0700b6 = 2131165366;
    public static int id_7f0700c5 = 2131165381;
    public static int id_7f0700c6 = 2131165382;
    public static int id_7f0700c9 = 2131165385;
    public static int id_7f0700cb = 2131165387;
    public static int id_7f0700cc = 2131165388;
    /**
     * Names skip from 0xcc to 0xf6 here, so the values jump by 42, from 2131165388 to 2131165430.
     */
    public static int id_7f0700f6 = 2131165430;
    public static int id_7f0700f7 = 2131165431;
    public static int id_7f0700fa = 2131165434;
    public static int id_7f0700fb = 2131165435;
    public static int id_7f0700fc = 2131165436;
    public static int id_7f0700ff = 2131165439;
    public static int id_7f070103 = 2131165443;
    public static int id_7f070105 = 2131165445;
    public static int id_7f070114 = 2131165460;
    public static int id_7f070137 = 2131165495;
    public static int id_7f070139 = 2131165497;
    public static int id_7f07013b = 2131165499;
    public static int id_7f07013c = 2131165500;
    /**
     * Only one field lies between 0x13c and 0x203: 0x199, which is 409, giving 2131165593.
     */
    public static int id_7f070199 = 2131165593;
    public static int id_7f070203 = 2131165699;
    public static int id_7f07021f = 2131165727;
    public static int id_7f070220 = 2131165728;
    public static int id_7f070226 = 2131165734;
    public static int id_7f070272 = 2131165810;
    public static int id_7f070273 = 2131165811;
    public static int id_7f070274 = 2131165812;
    public static int id_7f07027a = 2131165818;
    /**
     * id_7f070282 to id_7f07028b form the longest run in the class, ten consecutive values from
     * 2131165826 through 2131165835.
     */
    public static int id_7f070282 = 2131165826;
    public static int id_7f070283 = 2131165827;
    public static int id_7f070284 = 2131165828;
    public static int id_7f070285 = 2131165829;
    public static int id_7f070286 = 2131165830;
    public static int id_7f070287 = 2131165831;
    public static int id_7f070288 = 2131165832;
    public static int id_7f070289 = 2131165833;
    public static int id_7f07028a = 2131165834;
    public static int id_7f07028b = 2131165835;
    public static int id_7f07028f = 2131165839;
    public static int id_7f070290 = 2131165840;
    public static int id_7f070296 = 2131165846;
    public static int id_7f070297 = 2131165847;
    public static int id_7f070299 = 2131165849;
    public static int id_7f07029f = 2131165855;
    public static int id_7f0702bf = 2131165887;
    public static int id_7f0702c0 = 2131165888;
    public static int id_7f0702c2 = 2131165890;
    public static int id_7f0702c6 = 2131165894;
    public static int id_7f0702c7 = 2131165895;
    public static int id_7f0702c8 = 2131165896;
    /**
     * Five consecutive values follow, 2131165908 through 2131165912.
     */
    public static int id_7f0702d4 = 2131165908;
    public static int id_7f0702d5 = 2131165909;
    public static int id_7f0702d6 = 2131165910;
    public static int id_7f0702d7 = 2131165911;
    public static int id_7f0702d8 = 2131165912;
    public static int id_7f0702ee = 2131165934;
    public static int id_7f0702f0 = 2131165936;
    /**
     * 0x30d is 781; 2131165184 + 781 = 2131165965, and each of the next two fields adds 1.
     */
    public static int id_7f07030d = 2131165965;
    public static int id_7f07030e = 2131165966;
    public static int id_7f07030f = 2131165967;
    public static int id_7f07032f = 2131165999;
    public static int id_7f07033b = 2131166011;
    /**
     * 0x348 is 840, so the value is 2131165184 + 840 = 2131166024; the last four fields run up to
     * 2131166027.
     */
    public static int id_7f070348 = 2131166024;
    public static int id_7f070349 = 2131166025;
    public static int id_7f07034a = 2131166026;
    public static int id_7f07034b = 2131166027;
}
