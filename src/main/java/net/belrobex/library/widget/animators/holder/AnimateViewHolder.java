package net.belrobex.library.widget.animators.holder;

import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;

/**
 * 需要实现这个接口给 ViewHolder 使用的话。
 */
public interface AnimateViewHolder {

    /**
     * add 预动画
     */
    void preAnimateAddImpl(RecyclerView.ViewHolder holder);

    /**
     * add 动画
     */
    void animateAddImpl(RecyclerView.ViewHolder holder , ViewPropertyAnimatorListener listener);

    /**
     * remove 预动画
     */
    void preAnimateRemoveImpl(RecyclerView.ViewHolder holder);

    /**
     * remove 动画
     */
    void animateRemoveImpl(RecyclerView.ViewHolder holder , ViewPropertyAnimatorListener listener);

}
