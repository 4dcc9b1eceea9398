/*
 * Four-level logging contract, each level taking one plain message string.
 */
package net.belrobex.library.log;

public interface LogInterface {

    void info(String message);

    void debug(String message);

    void warn(String message);

    void error(String message);

}
