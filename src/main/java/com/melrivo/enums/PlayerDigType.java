/*
 * What C07PacketPlayerDigging reports: a dig stage, an item drop or an item use.
 */
package com.melrivo.enums;

public enum PlayerDigType {
    START_DESTROY_BLOCK,
    ABORT_DESTROY_BLOCK,
    STOP_DESTROY_BLOCK,
    DROP_ALL_ITEMS,
    DROP_ITEM,
    RELEASE_USE_ITEM
}
