/*
 * Contract for views that can clear all items or remove one by position.
 */
package net.belrobex.library.adapter.views;

public interface AdapterView<T> {
    void clear();

    void removeItem(int site);
}
