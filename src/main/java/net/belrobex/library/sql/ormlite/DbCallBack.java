/*
 * One callback that receives an untyped Object when an operation completes.
 */
package net.belrobex.library.sql.ormlite;

public interface DbCallBack {

    void onComplete(Object o);
}
