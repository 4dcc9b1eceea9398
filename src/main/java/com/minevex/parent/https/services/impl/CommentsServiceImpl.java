/*
 * Loads teacher comments and posts new ones through the Retrofit CommentsService, reporting to the
 * view given to each call. Loaded comments are flattened into a single list of rows before the
 * view sees them. Posting shows progress and hides it after either outcome. Errors pass on the
 * message of the Throwable's cause.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.CommentsDataEntity;
import com.minevex.parent.entity.CommentsEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.CommentsService;
import com.minevex.parent.views.CommentsReleaseView;
import com.minevex.parent.views.CommentsView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;

import rx.functions.Action1;

/**
 * 老师评论与回复
 */
public class CommentsServiceImpl extends ParentsClient {
    private static CommentsServiceImpl instance;
    private CommentsService service;

    /**
     * Double-checked lazy singleton: one shared instance exists after the first call.
     */
    public static CommentsServiceImpl getInstance() {
        if (instance == null) {
            synchronized (CommentsServiceImpl.class) {
                if (instance == null) {
                    instance = new CommentsServiceImpl();
                }
            }
        }
        return instance;
    }

    public CommentsServiceImpl() {
        service = getRetrofitBuilder().create(CommentsService.class);
    }

    /**
     * Each comment is followed by its replies in one flat list of rows.
     */
    public void getComments(final CommentsView commentsView, Map<String, Object> params) {
        service.getComments(params)
                .compose(this.<List<CommentsDataEntity>>applySchedulers())
                .subscribe(new Action1<List<CommentsDataEntity>>() {
                    @Override
                    public void call(List<CommentsDataEntity> entity) {
                        // A fresh list is built even for a null reply, so the view gets an empty
                        // list rather than null.
                        List<CommentsEntity> list = new ArrayList<>();
                        if (entity != null) {
                            for (CommentsDataEntity comment : entity) {
                                // Adding a CommentsDataEntity to a List of CommentsEntity compiles
                                // only because it is a CommentsEntity.
                                list.add(comment);
                                // A comment with a null reply list adds no extra rows.
                                if (comment.getReplyList() != null) {
                                    for (CommentsEntity reply : comment.getReplyList()) {
                                        // Each reply is flagged in place before it is added.
                                        // Example: comment A with replies r1 and r2, then comment
                                        // B with none, gives rows A, r1, r2, B, and this loop sets
                                        // the flag only on r1 and r2.
                                        reply.setReply(true);
                                        list.add(reply);
                                    }
                                }
                            }
                        }
                        commentsView.success(list);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        commentsView.failed(e.getCause().getMessage());
                    }
                });
    }

    public void submitComments(final CommentsReleaseView commentsReleaseView, Map<String, Object> params) {
        commentsReleaseView.showProgress();
        service.submitComments(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        // The reply body is ignored; the view is told only that posting finished.
                        commentsReleaseView.success();
                        commentsReleaseView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        commentsReleaseView.failed(e.getCause().getMessage());
                        commentsReleaseView.hideProgress();
                    }
                });
    }
}
