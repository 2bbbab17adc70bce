/*
 * Holds groups of integer identifiers in public static arrays, each kept under its own name, with
 * one public static counter beside them. Nothing here is final, so any class can reassign an array
 * or overwrite its elements, and every reader sees the change.
 */
package app.attrs;

public final class AttrIds  {
    public static int sharedCounter;

    /**
     * Holds seven consecutive values in ascending order.
     */
    public static int[] customAttrs = new int[]{
            2130969144,
            2130969145,
            2130969146,
            2130969147,
            2130969148,
            2130969149,
            2130969150
    };

    public static int[] buttonAttrs = new int[]{
           16844082,
           16844083,
           16844095,
           16844143,
           16844144,
           2130969142,
           2130969151,
           2130969152,
           2130969153,
           2130969987
    };

    public static int[] cardAttrs = new int[]{2130969772};

    public static int[] dropdownViewAttrs = new int[]{
         16843173,
         16843551,
         16844359,
         2130968628,
         2130969255
    };

    public static int[] toolbarAttrs = new int[]{
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };

    /**
     * Its first value also appears in dropdownViewAttrs, so the two arrays share that entry.
     */
    public static int[] frameworkAttrs = new int[]{
            16843173,
            16844052
    };
}
