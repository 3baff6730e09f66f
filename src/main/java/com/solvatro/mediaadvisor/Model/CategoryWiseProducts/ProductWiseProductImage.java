package com.solvatro.mediaadvisor.Model.CategoryWiseProducts;

/**
 * Element type of a list in the (unused) category-wise products models. Nothing reads its members.
 */
public class ProductWiseProductImage {
}
