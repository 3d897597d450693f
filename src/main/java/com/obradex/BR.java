/*
 * Declares one class holding a single int constant, _all, equal to zero.
 */
package com.obradex;

public class BR {
    public static final int _all = 0;
}
