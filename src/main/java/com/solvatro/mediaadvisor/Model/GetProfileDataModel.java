package com.solvatro.mediaadvisor.Model;

/**
 * The "data" object of ResponseDataModel. No caller reads it, so it maps no key; the reply's
 * "data" must still be a JSON object (or absent/null), never an array or a string.
 */
public class GetProfileDataModel {
}
