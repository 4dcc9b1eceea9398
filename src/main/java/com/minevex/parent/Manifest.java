/*
 * Holds this package's custom permission name as a string constant.
 */
package com.minevex.parent;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String parent = "getui.permission.GetuiService.com.minevex.parent";
  }
}
