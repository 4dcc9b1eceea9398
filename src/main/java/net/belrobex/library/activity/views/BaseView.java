/*
 * Lifecycle contract shared by base screens: layout id, progress dialog control, view setup,
 * business logic, pause, resume, destroy and event bus delivery.
 */
package net.belrobex.library.activity.views;

import net.belrobex.library.eventBus.EventBusEntity;

/**
 * SelectImageActivity implements initView before business because business uses objects created in
 * initView.
 */
public interface BaseView {
    /**
     * 获取resourseID
     */
    public int getLayoutResID();


    /**
     * 显示加载框
     */
    public void showProgress();

    /**
     * 隐藏加载框
     */
    public void hideProgress();

    /**
     * 初始化View
     */
    public void initView();

    /**
     * 处理业务
     */
    public void business();

    /**
     * 暂停
     */
    public void pause();

    /**
     * 执行
     */
    public void resume();

    /**
     * 销毁
     */
    public void destroy();

    /**
     * EventBus
     */
    public void event(EventBusEntity eventBusEntity);
}
