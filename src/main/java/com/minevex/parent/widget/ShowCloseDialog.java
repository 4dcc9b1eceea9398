/*
 * Shows a message dialog that counts down once per second and cancels itself when the count ends.
 * showDialog formats a string resource with the remaining seconds and shows the dialog as soon as
 * the countdown is subscribed. It rewrites the text on each tick and cancels on completion or
 * error, which runs the caller's cancel listener. RxCountDown supplies the ticks, and the
 * subscription is dropped when the window detaches.
 */
package com.minevex.parent.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.minevex.parent.R;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;

public class ShowCloseDialog extends Dialog {
    private Context mContext;
    private TextView tvContent;
    private Subscription subscription;

    public ShowCloseDialog(@NonNull Context context) {
        this(context, 0);
    }

    /**
     * Private, so callers use the one-argument constructor, which passes theme 0, the value Dialog
     * treats as its default theme.
     */
    private ShowCloseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.common_time_dialog, null);
        tvContent = (TextView) view.findViewById(R.id.tvContent);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        addContentView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * time is in seconds, and stringId must take the count as its format argument; its text goes
     * through Html.fromHtml. With time 3 the text shows 3, 2, 1 and 0, and then the dialog
     * cancels.
     */
    public void showDialog(final int time, final @StringRes int stringId, DialogInterface.OnCancelListener onCancelListener) {
        setCancelable(false);
        // The cancel listener is set before the countdown starts, so the cancel() on completion or
        // error reaches it.
        setOnCancelListener(onCancelListener);
        // doOnSubscribe sets the first text and shows the dialog as soon as the subscription
        // starts.
        subscription = RxCountDown.countdown(time).doOnSubscribe(new Action0() {
            @Override
            public void call() {
                tvContent.setText(Html.fromHtml(mContext.getResources().getString(stringId, time)));
                show();
            }
        }).subscribe(new Subscriber<Integer>() {
            @Override
            public void onCompleted() {
                cancel();
            }

            @Override
            public void onError(Throwable e) {
                cancel();
            }

            @Override
            public void onNext(Integer integer) {
                tvContent.setText(Html.fromHtml(mContext.getResources().getString(stringId, integer)));
            }
        });
    }

    /**
     * Unsubscribing stops the interval once the window goes away, so no later tick writes to the
     * detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public static class RxCountDown {
        public static Observable<Integer> countdown(int time) {
            // A negative time clamps to 0, which gives a single 0 tick and then completion.
            if (time < 0) {
                time = 0;
            }

            final int countTime = time;
            // interval emits 0, 1, 2 and so on, starting immediately on the main thread, so onNext
            // can update tvContent. map turns each value into countTime minus elapsed seconds, and
            // take(countTime + 1) stops after 0; for example, 3 gives 3, 2, 1, 0.
            return Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Func1<Long, Integer>() {
                        @Override
                        public Integer call(Long increaseTime) {
                            return countTime - increaseTime.intValue();
                        }
                    })
                    .take(countTime + 1);
        }
    }
}
