/*
 * Sends the moment list, moment detail, publish, delete, favorite and unfavorite requests through
 * a MomentService proxy made by Retrofit, and reports each result to the view passed into the
 * call. Each public method takes a ready-built parameter map and runs the service's Observable
 * through the inherited applySchedulers. It then subscribes with two actions: one hands the
 * response to a success method on the view, the other hands the failure message to a failure
 * method. The four write operations call showProgress before the request and hideProgress in both
 * actions, so the indicator is cleared however the request ends. The two reads never touch
 * progress.
 */
package com.minevex.parent.https.services.impl;

import com.minevex.parent.entity.MomentDetailsEntity;
import com.minevex.parent.entity.MomentEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.MomentService;
import com.minevex.parent.views.AddMomentView;
import com.minevex.parent.views.FavoriteView;
import com.minevex.parent.views.MomentDetailsView;
import com.minevex.parent.views.MomentView;

import java.util.List;
import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;

import rx.functions.Action1;

/**
 * 时刻动态与点赞
 */
public class MomentServiceImpl extends ParentsClient {
    /**
     * Stays null until the first getInstance call creates it, and is then returned by every later
     * getInstance call.
     */
    private static MomentServiceImpl instance;
    /**
     * Retrofit proxy for MomentService, set once in the constructor; every request method in this
     * class goes through it.
     */
    private MomentService service;

    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test under the class lock stops two threads that both saw null from each building
     * one.
     */
    public static MomentServiceImpl getInstance() {
        if (instance == null) {
            synchronized (MomentServiceImpl.class) {
                if (instance == null) {
                    instance = new MomentServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Builds the service proxy from the base class's Retrofit builder, so the object can send
     * requests as soon as it is constructed.
     */
    public MomentServiceImpl() {
        service = getRetrofitBuilder().create(MomentService.class);
    }

    /**
     * Read-only list fetch: the view gets the List exactly as emitted, and no progress indicator
     * is shown or hidden.
     */
    public void getMoment(final MomentView momentView, Map<String, Object> params) {
        service.getMoment(params)
                .compose(this.<List<MomentEntity>>applySchedulers())
                .subscribe(new Action1<List<MomentEntity>>() {
                    @Override
                    public void call(List<MomentEntity> entity) {
                        momentView.momentSuccess(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // The text shown comes from the throwable's cause, not from the throwable
                        // itself.
                        momentView.failed(e.getCause().getMessage());
                    }
                });
    }

    /**
     * Same pattern as getMoment, but a single MomentDetailsEntity goes to
     * MomentDetailsView.momentSuccess.
     */
    public void getMomentDetails(final MomentDetailsView momentDetailsView, Map<String, Object> params) {
        service.getMomentDetails(params)
                .compose(this.<MomentDetailsEntity>applySchedulers())
                .subscribe(new Action1<MomentDetailsEntity>() {
                    @Override
                    public void call(MomentDetailsEntity entity) {
                        momentDetailsView.momentSuccess(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        momentDetailsView.failed(e.getCause().getMessage());
                    }
                });
    }

    public void releaseMoment(final AddMomentView addMomentView, Map<String, Object> params) {
        // Progress is shown before subscribing, so it is visible for the whole request; both
        // actions below hide it again.
        addMomentView.showProgress();
        service.releaseMoment(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        // success is called before hideProgress, so the view learns the outcome
                        // while the indicator is still up.
                        addMomentView.success();
                        addMomentView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        addMomentView.failed(e.getCause().getMessage());
                        addMomentView.hideProgress();
                    }
                });
    }

    /**
     * Uses the same MomentView type as getMoment but reports through deleteSuccess, so the view
     * can tell a deletion apart from a list load.
     */
    public void deleteMoment(final MomentView momentView, Map<String, Object> params) {
        momentView.showProgress();
        service.deleteMoment(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        momentView.deleteSuccess();
                        momentView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        momentView.failed(e.getCause().getMessage());
                        momentView.hideProgress();
                    }
                });
    }

    /**
     * Reports through favoriteFailed rather than the shared failed method, so a favorite error
     * reaches its own handler on the view.
     */
    public void addFavorite(final FavoriteView favoriteView, Map<String, Object> params) {
        favoriteView.showProgress();
        service.addFavorite(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        favoriteView.favoriteSuccess();
                        favoriteView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        favoriteView.favoriteFailed(e.getCause().getMessage());
                        favoriteView.hideProgress();
                    }
                });
    }

    /**
     * Mirror of addFavorite that calls unFavoriteSuccess or unFavoriteFailed; both calls hide
     * progress afterwards.
     */
    public void unFavorite(final FavoriteView favoriteView, Map<String, Object> params) {
        favoriteView.showProgress();
        service.unFavorite(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        favoriteView.unFavoriteSuccess();
                        favoriteView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        favoriteView.unFavoriteFailed(e.getCause().getMessage());
                        favoriteView.hideProgress();
                    }
                });
    }
}
