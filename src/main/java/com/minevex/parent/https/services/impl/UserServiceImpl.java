/*
 * Sends user-account requests and reports each outcome to a screen callback. The constructor
 * builds a Retrofit proxy for UserService from the base class's builder. Each public method calls
 * one endpoint with the caller's parameter map, passes the resulting Observable through the base
 * class's applySchedulers transformer, and subscribes with one success action and one error
 * action. Results go to the supplied view: a success method, with or without the parsed entity, or
 * a failure method that gets the message of the error's cause. Some methods both show and hide a
 * progress indicator, some only hide it, and some never touch it.
 */
package com.minevex.parent.https.services.impl;

import android.text.TextUtils;

import com.minevex.parent.entity.CheckCodeEntity;
import com.minevex.parent.entity.ConfirmNumberEntity;
import com.minevex.parent.entity.DirectorMailboxEntity;
import com.minevex.parent.entity.LoginInfoEntity;
import com.minevex.parent.entity.SoftPaidEntity;
import com.minevex.parent.entity.UserInfoEntity;
import com.minevex.parent.https.ParentsClient;
import com.minevex.parent.https.services.UserService;
import com.minevex.parent.views.CheckCodeView;
import com.minevex.parent.views.DirectorMailboxView;
import com.minevex.parent.views.FeedbackView;
import com.minevex.parent.views.ForgetPasswordView;
import com.minevex.parent.views.LoginView;
import com.minevex.parent.views.MainView;
import com.minevex.parent.views.MineView;
import com.minevex.parent.views.SendDirectorMailboxView;
import com.minevex.parent.views.UpdatePasswordView;

import java.util.List;
import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;

import rx.functions.Action1;

/**
 * Shares one lazily created instance through getInstance, and keeps no per-request state beyond
 * the proxy.
 */
public class UserServiceImpl extends ParentsClient {
    /**
     * Null until the first getInstance call, then reused by every later call.
     */
    private static UserServiceImpl instance;
    /**
     * Created once in the constructor; every request method in this class goes through this one
     * proxy.
     */
    private UserService userService;

    /**
     * The null check is repeated inside the lock so that a thread that waited for the lock does
     * not build a second instance after the first thread already made one.
     */
    public static UserServiceImpl getInstance() {
        if (instance == null) {
            synchronized (UserServiceImpl.class) {
                if (instance == null) {
                    instance = new UserServiceImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Public, so separate instances can also be made beside the shared one, and each builds its
     * own UserService proxy.
     */
    public UserServiceImpl() {
        userService = getRetrofitBuilder()
                .create(UserService.class);
    }

    /**
     * Shows progress before the request is sent. On success it passes the LoginInfoEntity to the
     * view; on error it reports through loginFailed rather than a generic failed method. Progress
     * is hidden in both branches, after the view callback.
     */
    public void login(final LoginView loginView, Map<String, Object> params) {
        loginView.showProgress();
        userService.login(params)
                .compose(this.<LoginInfoEntity>applySchedulers())
                .subscribe(new Action1<LoginInfoEntity>() {
                    @Override
                    public void call(LoginInfoEntity entity) {
                        loginView.success(entity);
                        loginView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // The text shown is the message of the error's cause, not of the error
                        // itself, as in every error action of this class.
                        loginView.loginFailed(e.getCause().getMessage());
                        loginView.hideProgress();
                    }
                });

    }

    /**
     * Shows progress first, then hides it after either outcome, once the view has been told the
     * result.
     */
    public void updatePassword(final UpdatePasswordView updatePasswordView, Map<String, Object> params) {
        updatePasswordView.showProgress();
        userService.updatePassword(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        // getDataMsg is cast to String, and TextUtils.isEmpty treats null and an
                        // empty string alike, so a null message reaches the view as an empty
                        // string while a message such as saved is passed on unchanged.
                        updatePasswordView.success(TextUtils.isEmpty((String) entity.getDataMsg()) ? "" : (String) entity.getDataMsg());
                        updatePasswordView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        updatePasswordView.failed(e.getCause().getMessage());
                        updatePasswordView.hideProgress();
                    }
                });
    }

    /**
     * Shows and hides no progress. Success hands the UserInfoEntity to userInfoSuccess, and an
     * error goes to the same MainView.failed used by changeStudent and getNoticeNum.
     */
    public void getUserInfo(final MainView mainView, Map<String, Object> params) {
        userService.getUserInfo(params)
                .compose(this.<UserInfoEntity>applySchedulers())
                .subscribe(new Action1<UserInfoEntity>() {
                    @Override
                    public void call(UserInfoEntity entity) {
                        mainView.userInfoSuccess(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        mainView.failed(e.getCause().getMessage());
                    }
                });
    }

    /**
     * Reports through softPaidSuccess and softPaidFailed instead of the shared failed method. It
     * hides progress after either outcome but never shows it itself.
     */
    public void userSoftPaid(final MainView mainView, Map<String, Object> params) {
        userService.userSoftPaid(params)
                .compose(this.<SoftPaidEntity>applySchedulers())
                .subscribe(new Action1<SoftPaidEntity>() {
                    @Override
                    public void call(SoftPaidEntity entity) {
                        mainView.softPaidSuccess(entity);
                        mainView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        mainView.softPaidFailed(e.getCause().getMessage());
                        mainView.hideProgress();
                    }
                });
    }

    /**
     * The response body is ignored, so the view only learns that the call succeeded. Errors reach
     * the same MainView.failed as getUserInfo, so that callback alone does not say which request
     * failed.
     */
    public void changeStudent(final MainView mainView, Map<String, Object> params) {
        userService.changeStudent(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        mainView.success();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        mainView.failed(e.getCause().getMessage());
                    }
                });
    }

    /**
     * Success carries no data to the view. Progress is hidden after either outcome, but this
     * method does not show it.
     */
    public void updateHead(final MineView mineView, Map<String, Object> params) {
        userService.updateHead(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        mineView.success();
                        mineView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        mineView.failed(e.getCause().getMessage());
                        mineView.hideProgress();
                    }
                });
    }

    /**
     * The parsed list is handed to the view as received, and no progress indicator is shown or
     * hidden here.
     */
    public void getDirectorMailbox(final DirectorMailboxView directorMailboxView, Map<String, Object> params) {
        userService.getDirectorMailbox(params)
                .compose(this.<List<DirectorMailboxEntity>>applySchedulers())
                .subscribe(new Action1<List<DirectorMailboxEntity>>() {
                    @Override
                    public void call(List<DirectorMailboxEntity> entity) {
                        directorMailboxView.success(entity);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        directorMailboxView.failed(e.getCause().getMessage());
                    }
                });
    }

    /**
     * Success only signals completion with no data. Progress is hidden on both outcomes but not
     * shown here.
     */
    public void releaseDirectorMailbox(final SendDirectorMailboxView sendDirectorMailboxView, Map<String, Object> params) {
        userService.releaseDirectorMailbox(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        sendDirectorMailboxView.success();
                        sendDirectorMailboxView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        sendDirectorMailboxView.failed(e.getCause().getMessage());
                        sendDirectorMailboxView.hideProgress();
                    }
                });
    }

    /**
     * Forwards only the unconfirmed count, not the whole entity, and shows and hides no progress.
     */
    public void getNoticeNum(final MainView mainView, Map<String, Object> params) {
        userService.getNoticeNum(params)
                .compose(this.<ConfirmNumberEntity>applySchedulers())
                .subscribe(new Action1<ConfirmNumberEntity>() {
                    @Override
                    public void call(ConfirmNumberEntity entity) {
                        // A null entity is reported as 0. An entity whose getUnConfirm returns 3
                        // is reported as 3.
                        mainView.noticeNumSuccess(entity != null ? entity.getUnConfirm() : 0);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        mainView.failed(e.getCause().getMessage());
                    }
                });
    }

    /**
     * Shows progress first, then hides it after the view hears the result, on success or on error.
     */
    public void submitFeedback(final FeedbackView feedbackView, Map<String, Object> params) {
        feedbackView.showProgress();
        userService.submitFeedback(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity entity) {
                        feedbackView.success();
                        feedbackView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        feedbackView.failed(e.getCause().getMessage());
                        feedbackView.hideProgress();
                    }
                });
    }
    /**
     * Shares CheckCodeView with checkCode. This request reports success through codeSuccess, while
     * both requests report errors through the same failed method.
     */
    public void getCode(final CheckCodeView checkCodeView, Map<String, Object> params) {
        checkCodeView.showProgress();
        userService.getCode(params)
                .compose(this.<CheckCodeEntity>applySchedulers())
                .subscribe(new Action1<CheckCodeEntity>() {
                    @Override
                    public void call(CheckCodeEntity entity) {
                        checkCodeView.codeSuccess(entity);
                        checkCodeView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        checkCodeView.failed(e.getCause().getMessage());
                        checkCodeView.hideProgress();
                    }
                });

    }

    /**
     * Success goes to checkCodeSuccess, kept apart from getCode's codeSuccess on the same view
     * type. An error goes to the shared failed method.
     */
    public void checkCode(final CheckCodeView checkCodeView, Map<String, Object> params) {
        checkCodeView.showProgress();
        userService.checkCode(params)
                .compose(this.<CheckCodeEntity>applySchedulers())
                .subscribe(new Action1<CheckCodeEntity>() {
                    @Override
                    public void call(CheckCodeEntity entity) {
                        checkCodeView.checkCodeSuccess(entity);
                        checkCodeView.hideProgress();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        checkCodeView.failed(e.getCause().getMessage());
                        checkCodeView.hideProgress();
                    }
                });
    }

    /**
     * Unlike the other methods here, both branches hide progress before calling the view, so the
     * indicator is already gone when submitSuccess or submitFailed runs.
     */
    public void submitForgetPassword(final ForgetPasswordView forgetPasswordView, Map<String, Object> params) {
        forgetPasswordView.showProgress();
        userService
                .submitForgetPassword(params)
                .compose(this.<BaseEntity>applySchedulers())
                .subscribe(new Action1<BaseEntity>() {
                    @Override
                    public void call(BaseEntity baseEntity) {
                        forgetPasswordView.hideProgress();
                        forgetPasswordView.submitSuccess();

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        forgetPasswordView.hideProgress();
                        forgetPasswordView.submitFailed(throwable.getCause().getMessage());
                    }
                });

    }


}
