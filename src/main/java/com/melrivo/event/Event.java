package com.melrivo.event;

/**
 * An event that OUtil calls for its listeners.
 */
public abstract class Event {
}
