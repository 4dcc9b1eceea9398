/*
 * Response status code strings, kept as reassignable static fields.
 */
package net.belrobex.library.config;

public class SystemConfig {
    public static String CODE_SUCCESS = "200";
    public static String CODE_FAILED = "500";
}
