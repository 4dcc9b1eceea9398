/*
 * Declares the account calls: login, verification codes, password reset and change, avatar update,
 * feedback, switching the current child, the child's profile, the director mailbox, the software
 * fee status and the unconfirmed notice count. getCode and checkCode both reply with a
 * CheckCodeEntity. getUserInfo replies with a UserInfoEntity, the type WebUrl reads the identity
 * parameter from. Every method posts its map entries as URL query pairs and returns an Observable
 * that sends nothing until subscribed.
 */
package com.minevex.parent.https.services;

import com.minevex.parent.entity.CheckCodeEntity;
import com.minevex.parent.entity.ConfirmNumberEntity;
import com.minevex.parent.entity.DirectorMailboxEntity;
import com.minevex.parent.entity.LoginInfoEntity;
import com.minevex.parent.entity.SoftPaidEntity;
import com.minevex.parent.entity.UserInfoEntity;
import com.minevex.parent.https.HttpClient;

import java.util.List;
import java.util.Map;

import net.belrobex.library.entitys.BaseEntity;
import net.belrobex.library.https.Response;

import retrofit2.http.POST;
import retrofit2.http.QueryMap;

import rx.Observable;

public interface UserService {

    /**
     * 更新用户头像
     *
     * @param params
     * @return
     */
    @POST(HttpClient.UPDATEHEADIMAGE)
    Observable<Response<BaseEntity>> updateHead(@QueryMap Map<String, Object> params);


    /**
     * 用户登录
     *
     * @param params
     * @return
     */
    @POST(HttpClient.LOGIN)
    Observable<Response<LoginInfoEntity>> login(@QueryMap Map<String, Object> params);

    /**
     * 获取验证码
     *
     * @param params
     * @return
     */
    @POST(HttpClient.GETCODE)
    Observable<Response<CheckCodeEntity>> getCode(@QueryMap Map<String, Object> params);


    /**
     * 验证验证码是否正确
     *
     * @param params
     * @return
     */
    @POST(HttpClient.CHECKCODE)
    Observable<Response<CheckCodeEntity>> checkCode(@QueryMap Map<String, Object> params);

    /**
     * 忘记密码
     *
     * @param params
     * @return
     */
    @POST(HttpClient.FORGETPASSWORD)
    Observable<Response<BaseEntity>> submitForgetPassword(@QueryMap Map<String, Object> params);

    /**
     * 提交反馈
     *
     * @param params
     * @return
     */
    @POST(HttpClient.ADDSUGGEST)
    Observable<Response<BaseEntity>> submitFeedback(@QueryMap Map<String, Object> params);

    /**
     * 修改密码
     *
     * @param params
     * @return
     */
    @POST(HttpClient.UPDATE_PASSWORD)
    Observable<Response<BaseEntity>> updatePassword(@QueryMap Map<String, Object> params);


    /**
     * 切换学生
     */
    @POST(HttpClient.CHANGE_STUDENT)
    Observable<Response<BaseEntity>> changeStudent(@QueryMap Map<String, Object> params);

    /**
     * 查看宝宝个人信息
     *
     * @param params
     * @return
     */
    @POST(HttpClient.USER_INFO)
    Observable<Response<UserInfoEntity>> getUserInfo(@QueryMap Map<String, Object> params);


    /**
     * 查询园长信箱列表
     *
     * @param params
     * @return
     */
    @POST(HttpClient.NURSERY_MESSAGELIST)
    Observable<Response<List<DirectorMailboxEntity>>> getDirectorMailbox(@QueryMap Map<String, Object> params);

    /**
     * 待发表园长信箱
     *
     * @param params
     * @return
     */
    @POST(HttpClient.NURSERY_ADDMESSAGE)
    Observable<Response<BaseEntity>> releaseDirectorMailbox(@QueryMap Map<String, Object> params);


    /**
     * 查看该用户软件费是否缴纳
     *
     * @param params
     * @return
     */
    @POST(HttpClient.USER_SOFTPAID)
    Observable<Response<SoftPaidEntity>> userSoftPaid(@QueryMap Map<String, Object> params);

    /**
     * 获取未确认通知的红点数
     */
    @POST(HttpClient.AGENT_UNCONFIRM)
    Observable<Response<ConfirmNumberEntity>> getNoticeNum(@QueryMap Map<String, Object> params);
}
