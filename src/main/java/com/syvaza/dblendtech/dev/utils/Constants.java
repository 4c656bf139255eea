/*
 * Groups a shared database name constant, here the key for orders.
 */
package com.syvaza.dblendtech.dev.utils;

public class Constants {

    public interface DB{
        String ORDERS = "order";
    }

}
