/*
 * Ten server version constants, MC107 to MC116; OUtil only ever sets MC108 or MC112.
 */
package com.melrivo.enums;

public enum ServerVersion {
    MC107,
    MC108,
    MC109,
    MC110,
    MC111,
    MC112,
    MC113,
    MC114,
    MC115,
    MC116
}
