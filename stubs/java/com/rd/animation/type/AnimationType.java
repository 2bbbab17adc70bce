package com.rd.animation.type;

/**
 * Stand-in for the pageindicatorview library's AnimationType (com.romandanylyk:pageindicatorview),
 * which no registry serves: the names of the indicator's selection animations.
 */
public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
