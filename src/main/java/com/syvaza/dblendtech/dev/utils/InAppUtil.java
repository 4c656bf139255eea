/*
 * Intent extra keys that carry the entered link and order to the success screen.
 */
package com.syvaza.dblendtech.dev.utils;

public class InAppUtil {

    public interface KEY{
        String NAME = "NAME";
        String ORDER = "ORDER";
    }
}
