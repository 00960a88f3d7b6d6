/*
 * Names the two events EventReporter stamps with a time and stores.
 */
package com.dataeye.storage;

/**
 * Events the storage reports by itself: Act, the app's first activation on this device; Reg, an
 * account's registration.
 */
public enum EventType {
    Act, Reg
}
