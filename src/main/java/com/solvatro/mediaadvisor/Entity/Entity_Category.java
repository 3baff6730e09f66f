package com.solvatro.mediaadvisor.Entity;

/**
 * Placeholder row type of the home adapters' unused first list.
 */
public class Entity_Category {
}
