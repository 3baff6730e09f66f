package com.solvatro.mediaadvisor.Utilities;

import java.util.Random;

/**
 * Helpers for building the payment request.
 */
public class ServiceUtility {

    /**
     * A random int from min to max, both included.
     */
    public static int randInt(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * "" for null, else the object itself.
     */
    public static Object chkNull(Object pData) {
        return (pData == null ? "" : pData);
    }

    /**
     * Gives "key=value&"; callers strip the last separator.
     */
    public static String addToPostParams(String paramKey, String paramValue) {
        return paramKey + Constants.PARAMETER_EQUALS + paramValue + Constants.PARAMETER_SEP;
    }
}
