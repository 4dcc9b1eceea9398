/*
 * Queues item changes while RecyclerView records layouts and starts them all in
 * runPendingAnimations. Removals fade out, moved items slide from their old offset back to zero,
 * and additions fade in after the removal duration when there were removals. Holders that
 * implement AnimateViewHolder do their own add and remove animations. A holder waits in a pending
 * list until its animation starts, then sits in running until it ends or is cancelled, and each
 * holder is reported finished once.
 */
package net.belrobex.library.widget.animators;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;
import java.util.List;

import net.belrobex.library.widget.animators.holder.AnimateViewHolder;

/**
 * 列表项动画: 新增项淡入, 删除项淡出, 位置变化的项平移到新位置。
 * ViewHolder 实现了 AnimateViewHolder 时, 新增和删除改用它自己的动画。
 */
public class FadeInAnimator extends RecyclerView.ItemAnimator {
    /**
     * These three lists hold holders set up but not started; running holds holders whose animation
     * has started.
     */
    private final List<RecyclerView.ViewHolder> pendingRemoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingMoves = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> pendingAdds = new ArrayList<>();
    private final List<RecyclerView.ViewHolder> running = new ArrayList<>();

    @Override
    public boolean animateDisappearance(RecyclerView.ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // Stops and reports any earlier animation on this holder first, so its view starts from a
        // reset state.
        endAnimation(holder);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateRemoveImpl(holder);
        }
        pendingRemoves.add(holder);
        return true;
    }

    @Override
    public boolean animateAppearance(RecyclerView.ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // preInfo is null for a brand new item; an item that was only off screen but has moved is
        // slid into place instead of faded.
        if (preInfo != null && (preInfo.left != postInfo.left || preInfo.top != postInfo.top)) {
            return animateMove(holder, preInfo, postInfo);
        }
        endAnimation(holder);
        if (holder instanceof AnimateViewHolder) {
            ((AnimateViewHolder) holder).preAnimateAddImpl(holder);
        } else {
            // Starts invisible so the later fade to alpha 1 is seen.
            holder.itemView.setAlpha(0);
        }
        pendingAdds.add(holder);
        return true;
    }

    @Override
    public boolean animatePersistence(RecyclerView.ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        if (preInfo.left != postInfo.left || preInfo.top != postInfo.top) {
            return animateMove(holder, preInfo, postInfo);
        }
        // Returning false tells RecyclerView that no animation was scheduled.
        dispatchAnimationFinished(holder);
        return false;
    }

    @Override
    public boolean animateChange(RecyclerView.ViewHolder oldHolder, RecyclerView.ViewHolder newHolder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        // Content changes are not animated; both holders are reported finished at once, the new
        // one only when it is a different holder.
        dispatchAnimationFinished(oldHolder);
        if (newHolder != oldHolder) {
            dispatchAnimationFinished(newHolder);
        }
        return false;
    }

    private boolean animateMove(RecyclerView.ViewHolder holder, ItemHolderInfo preInfo, ItemHolderInfo postInfo) {
        endAnimation(holder);
        // Offsets the view back to its old place so it can slide to zero, e.g. old top 100 and new
        // top 40 give translationY 60.
        holder.itemView.setTranslationX(preInfo.left - postInfo.left);
        holder.itemView.setTranslationY(preInfo.top - postInfo.top);
        pendingMoves.add(holder);
        return true;
    }

    /**
     * 先删除, 再移动, 删除动画结束后再新增
     */
    @Override
    public void runPendingAnimations() {
        // Additions wait for the removal duration only when something is being removed, so new
        // items do not overlap fading ones.
        long addDelay = pendingRemoves.isEmpty() ? 0 : getRemoveDuration();
        for (RecyclerView.ViewHolder holder : pendingRemoves) {
            start(holder, 0, 0);
        }
        for (RecyclerView.ViewHolder holder : pendingMoves) {
            start(holder, 1, 0);
        }
        for (RecyclerView.ViewHolder holder : pendingAdds) {
            start(holder, 2, addDelay);
        }
        // The lists are cleared after starting, since start moves each holder into running.
        pendingRemoves.clear();
        pendingMoves.clear();
        pendingAdds.clear();
    }

    /**
     * kind: 0 删除, 1 移动, 2 新增
     */
    private void start(final RecyclerView.ViewHolder holder, int kind, long delay) {
        // Added before the animation starts so isRunning stays true until the end callback removes
        // it.
        running.add(holder);
        final ViewPropertyAnimatorListener listener = new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
            }

            @Override
            public void onAnimationEnd(View view) {
                reset(view);
                // Only the first removal dispatches, so a holder already ended through
                // endAnimation is not reported twice; the batch finish fires when nothing is
                // pending or running.
                if (running.remove(holder)) {
                    dispatchAnimationFinished(holder);
                    if (!isRunning()) {
                        dispatchAnimationsFinished();
                    }
                }
            }

            @Override
            public void onAnimationCancel(View view) {
            }
        };
        // Custom holders own their add and remove animations and must call the given listener when
        // done; moves still use the built-in slide.
        if (holder instanceof AnimateViewHolder && kind != 1) {
            if (kind == 0) {
                ((AnimateViewHolder) holder).animateRemoveImpl(holder, listener);
            } else {
                ((AnimateViewHolder) holder).animateAddImpl(holder, listener);
            }
            return;
        }
        final View view = holder.itemView;
        // The delay is set on every kind, so a delay left on the view's shared animator by an
        // earlier addition is reset to 0.
        final ViewPropertyAnimator animator = view.animate().setStartDelay(delay);
        if (kind == 0) {
            animator.alpha(0).setDuration(getRemoveDuration());
        } else if (kind == 1) {
            animator.translationX(0).translationY(0).setDuration(getMoveDuration());
        } else {
            animator.alpha(1).setDuration(getAddDuration());
        }
        animator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clears the listener so a later animation on the same view's animator does not
                // call this one again.
                animator.setListener(null);
                listener.onAnimationEnd(view);
            }
        }).start();
    }

    private void reset(View view) {
        view.setAlpha(1);
        view.setTranslationX(0);
        view.setTranslationY(0);
    }

    @Override
    public void endAnimation(RecyclerView.ViewHolder holder) {
        // Cancelling the view's animator ends any running animation on it.
        holder.itemView.animate().cancel();
        // Non-short-circuit | removes the holder from every list, not just the first that held it.
        if (pendingRemoves.remove(holder) | pendingMoves.remove(holder) | pendingAdds.remove(holder) | running.remove(holder)) {
            reset(holder.itemView);
            dispatchAnimationFinished(holder);
        }
    }

    @Override
    public void endAnimations() {
        // Copied first because endAnimation removes holders from the lists being walked.
        List<RecyclerView.ViewHolder> all = new ArrayList<>(running);
        all.addAll(pendingRemoves);
        all.addAll(pendingMoves);
        all.addAll(pendingAdds);
        for (RecyclerView.ViewHolder holder : all) {
            endAnimation(holder);
        }
        dispatchAnimationsFinished();
    }

    @Override
    public boolean isRunning() {
        // True while any holder is pending or running.
        return !(pendingRemoves.isEmpty() && pendingMoves.isEmpty() && pendingAdds.isEmpty() && running.isEmpty());
    }
}
