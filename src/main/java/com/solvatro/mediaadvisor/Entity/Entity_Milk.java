package com.solvatro.mediaadvisor.Entity;

/**
 * Row type of Adapter_Milk, which reads nothing from it.
 */
public class Entity_Milk {
}
