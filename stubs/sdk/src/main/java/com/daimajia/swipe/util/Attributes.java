// Stand-in for daimajia's swipe Attributes (see SwipeLayout.java): how many rows of a list may stay open at once.
package com.daimajia.swipe.util;

public class Attributes {
    public enum Mode { Single, Multiple }
}
