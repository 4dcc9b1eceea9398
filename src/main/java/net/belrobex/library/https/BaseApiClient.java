/*
 * Builds a Retrofit instance for the endpoint given by an ApiClient and shapes its RxJava calls.
 * getRetrofitBuilder picks an OkHttp client by URL scheme; both clients log bodies, retry on
 * connection failure, time out connecting after six seconds and register this object as a network
 * interceptor, so a subclass must supply intercept. applySchedulers returns one shared transformer
 * that turns failed Response values into ServerException, converts every error through
 * ExceptionConverter, subscribes on the io scheduler, observes on the Android main thread and
 * unwraps successful responses into their data.
 */
package net.belrobex.library.https;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import net.belrobex.library.config.SystemConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public abstract class BaseApiClient implements Interceptor {
    /**
     * Log format pieces: F_REQUEST_WITHOUT_BODY takes URL, elapsed milliseconds and headers,
     * F_REQUEST_WITH_BODY adds the body, and the response formats take status code, headers and,
     * for the body variant, the body, ending in a dashed separator; e.g. formatting "/a", 12.34
     * and "h" gives " /a in 12.3ms" then a line break and "h".
     */
    public static final String F_TIME = " in %.1fms";
    public static final String F_URL = " %s";
    public static final String F_REQUEST_WITHOUT_BODY = F_URL + F_TIME + " %n%s";
    public static final String F_REQUEST_WITH_BODY = F_URL + F_TIME + " %n%sbody: %s %n";
    public static final String F_RESPONSE = " %nResponse: %d";
    public static final String F_BODY = "body: %s";
    public static final String F_HEADERS = "%s";
    public static final String F_BREAK = " %n";
    public static final String F_BREAKER = " %n------------------------------------------- %n";
    public static final String F_RESPONSE_WITHOUT_BODY = F_RESPONSE + F_BREAK + F_HEADERS + F_BREAKER;
    public static final String F_RESPONSE_WITH_BODY = F_RESPONSE + F_BREAK + F_HEADERS + F_BODY + F_BREAK + F_BREAKER;
    private final int connectTimeout = 6;
    protected ApiClient apiClient;

    public BaseApiClient(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /**
     * Each optional factory and client getter is called twice, once for the null test and once for
     * use, so an override should return an equivalent result each time; returning null skips that
     * setting.
     */
    protected Retrofit getRetrofitBuilder() {
        Retrofit.Builder restBuilder = new Retrofit.Builder();
        restBuilder.baseUrl(apiClient.getApiEndpoint());
        if (customConverter() != null)
            restBuilder.addConverterFactory(customConverter());
        if (customCall() != null)
            restBuilder.addCallAdapterFactory(customCall());
        if (apiClient.getApiEndpoint().startsWith("http://")) {
            if (getClient() != null)
                restBuilder.client(getClient());
        } else {
            if (getUnsafeOkHttpClient() != null)
                restBuilder.client(getUnsafeOkHttpClient());
        }
        return restBuilder.build();
    }

    /**
     * Default converter factory; a subclass may override it or return null to add none.
     */
    protected Converter.Factory customConverter() {
        return HttpConverterFactory.create();
    }

    /**
     * The RxJava factory lets service methods return Observable, which the transformer below
     * relies on.
     */
    protected CallAdapter.Factory customCall() {
        return RxJavaCallAdapterFactory.create();
    }

    protected OkHttpClient getClient() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level BODY logs headers and full bodies of both requests and responses.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(interceptor)//http请求日志信息拦截器（可选）
                .retryOnConnectionFailure(true)//错误重连（可选）
                .connectTimeout(connectTimeout, TimeUnit.SECONDS)//超时设置（可选）
                .addNetworkInterceptor(this).build();//请求参数拦截器
        return client;
    }

    public OkHttpClient getUnsafeOkHttpClient() {
        try {
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient okHttpClient = new OkHttpClient();

            //指定日志（可选），证书校验使用系统默认
            return okHttpClient.newBuilder()
                    .addInterceptor(interceptor)//http请求日志信息拦截器（可选）
                    .retryOnConnectionFailure(true)//错误重连（可选）
                    .addNetworkInterceptor(this)//请求参数拦截器
                    .connectTimeout(connectTimeout, TimeUnit.SECONDS)//超时设置（可选）
                    .build();
        } catch (Exception e) {
            // A failure while building is rethrown unchecked, so getRetrofitBuilder fails rather
            // than continuing without a client.
            throw new RuntimeException(e);
        }
    }

    protected String getToken() {
        return "";
    }

    /**请求体的Content-Type**/
    public String getAcceptHeader() {
        // Content-Type value for form-encoded request bodies; subclasses may override it.
        return "application/x-www-form-urlencoded";
    }

    private class HttpResultFunc<T> implements Func1<Throwable, Observable<T>> {

        @Override
        public Observable<T> call(Throwable throwable) {
            // Sends every upstream error, including a ServerException thrown by ServerResultFunc,
            // through ExceptionConverter so subscribers receive its plain Throwable forms.
            return Observable.error(ExceptionConverter.convertException(throwable));
        }
    }

    /**
     * 用来统一处理Http的resultCode，失败时抛出ServerException
     *
     * @param <T> Subscriber真正需要的数据类型，也就是Data部分的数据类型
     */

    private class ServerResultFunc<T> implements Func1<Response<T>, Response<T>> {

        @Override
        public Response<T> call(Response<T> httpResult) {
            // Inside this branch isSuccess is false, so the ternary yields
            // SystemConfig.CODE_FAILED, which is parsed to an int for the exception code.
            if (!httpResult.isSuccess())
                throw new ServerException(Integer.parseInt(httpResult.isSuccess()?SystemConfig.CODE_SUCCESS:SystemConfig.CODE_FAILED), httpResult.getMsg());
            return httpResult;
        }
    }

    /**
     * One raw-typed transformer shared by every call; map must come before onErrorResumeNext so
     * its thrown ServerException gets converted, and flatMap follows observeOn so unwrapped data
     * is emitted on the main thread.
     */
    final Observable.Transformer transformer = new Observable.Transformer() {
        @Override
        public Object call(Object o) {
            return ((Observable) o).map(new ServerResultFunc()).onErrorResumeNext(new HttpResultFunc())//对HttpResponse进行统一处理
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Func1() {
                        @Override
                        public Object call(Object o) {
                            return flatResponse((Response) o);
                        }
                    });
        }
    };

    /**
     * http请求转化线程，错误拦截，业务实体Data转化到HttpResponse
     */
    @SuppressWarnings("unchecked")
    protected <T> Observable.Transformer<Response<T>, T> applySchedulers() {
        // Unchecked cast of the shared transformer; e.g. compose(applySchedulers()) turns an
        // Observable of Response<User> into an Observable of User.
        return (Observable.Transformer<Response<T>, T>) transformer;
    }

    /**
     * 这里实现错误的统一转化，正确的数据交由子类处理(统一错误处理)
     */
    public <T> Observable<T> flatResponse(final Response<T> response) {
        // Success emits getData and completes; failure emits a Throwable whose message is the code
        // string and whose cause carries getMsg, the same shape ExceptionConverter gives a
        // ServerException. The isUnsubscribed checks stop emission to a subscriber that has left.
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                if (response.isSuccess()) {
                    if (!subscriber.isUnsubscribed())
                        subscriber.onNext(response.getData());
                    if (!subscriber.isUnsubscribed())
                        subscriber.onCompleted();
                } else {
                    if (!subscriber.isUnsubscribed())
                        subscriber.onError(new Throwable(response.isSuccess()?SystemConfig.CODE_SUCCESS:SystemConfig.CODE_FAILED, new Throwable(response.getMsg()))); // 返回自定的错误信息
                }
            }
        });
    }
    /**
     * Returns "did not work" if writing the body throws IOException, and "" for a request without
     * a body.
     */
    public static String stringifyRequestBody(Request request) {
        String body = "did not work";
        try {
            Request copy = request.newBuilder().build();
            okio.Buffer buffer = new okio.Buffer();
            // A request without a body (a GET) has copy.body() null and leaves the buffer empty.
            if (copy.body() != null)
                copy.body().writeTo(buffer);
            // Decodes the written bytes as UTF-8 whatever charset the body declares.
            body = buffer.readUtf8();
        } catch (final IOException e) {
        }
        return body;
    }

    /**
     * Hook returning the response body unchanged; subclasses may override it to reformat logged
     * text.
     */
    public String stringifyResponseBody(String responseBody){
        return responseBody;
    }
}
