/*
 * Stand-in for the WFC class com.ms.wfc.core.Enum: the base of the enumeration classes, which
 * hold int constants and a static valid(int) check.
 */
package com.ms.wfc.core;

public abstract class Enum {
}
