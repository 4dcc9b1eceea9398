/*
 * Declares an empty public class with no fields or methods.
 */
package com.sensetime.stmobile.core;

public class StMobileCore {
}
