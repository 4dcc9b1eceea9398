/*
 * Declares the callbacks a fragment base implements: the layout resource to inflate, view setup
 * from the inflated view, business setup, progress show and hide, event-bus delivery, and hooks
 * run after pause, resume and destroy.
 */
package net.belrobex.library.fragments.views;

import android.view.View;

import net.belrobex.library.eventBus.EventBusEntity;

public interface BaseFragmentView {

    /**
     * 设置layout
     * @return
     */
    int getLayoutResID();

    /**
     * 设置View
     * @param view
     */
    void initView(View view);

    /**
     * 设置构造对象
     */
    void business();

    /**
     * 显示加载dialog
     */
    void showProgress();

    /**
     * 加载成功隐藏dialog
     */
    void hideProgress();

    /**
     * 事件总线接收事件
     */
    void event(EventBusEntity event);

    /**
     * fragment执行完pause后执行
     */
    void pause();

    /**
     * fragment执行完onResume时执行
     */
    void resume();

    /**
     * fragment销毁时执行
     */
    void destroy();
}
