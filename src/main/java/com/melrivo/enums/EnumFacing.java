/*
 * The block face a dig or placement packet names, or none.
 */
package com.melrivo.enums;

public enum EnumFacing {
    NONE,
    DOWN,
    UP,
    NORTH,
    SOUTH,
    EAST,
    WEST
}
