package com.solvatro.mediaadvisor.Retrofit.SubcategoryList;

/**
 * Element type of ProductFlat.sizes. Nothing reads its members.
 */
public class Size {
}
