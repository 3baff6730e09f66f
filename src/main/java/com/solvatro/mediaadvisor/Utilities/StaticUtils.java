package com.solvatro.mediaadvisor.Utilities;

/**
 * The last location the splash screen got; read by the address form's "use current location".
 */
public class StaticUtils {

    public static double latitude, longitude;
}
