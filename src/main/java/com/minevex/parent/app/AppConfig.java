/*
 * Holds two mutable static ints, platform and appType, both starting at 2.
 */
package com.minevex.parent.app;

public class AppConfig {
	public static int platform = 2;
	public static int appType = 2;
}
