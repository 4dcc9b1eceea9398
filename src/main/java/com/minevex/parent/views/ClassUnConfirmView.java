/*
 * Callbacks only: a count on success or a message on failure.
 */
package com.minevex.parent.views;

public interface ClassUnConfirmView {
    void unConfirmSuccess(int count);

    void unConfirmFailed(String msg);
}
