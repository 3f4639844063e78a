/*
 * What a client did to an entity, as C02PacketUseEntity carries it.
 */
package com.melrivo.enums;

public enum EntityUseAction {
    ATTACK,
    INTERACT,
    INTERACT_AT
}
