/*
 * Base class for fragments that offers the same lifecycle bindings and dialog helpers as
 * BaseActivity, plus HTTP requests tied to the fragment's life. Each lifecycle callback pushes its
 * FragmentEvent into a BehaviorSubject. requestServerAync wraps a blocking OkHttpUtils call in an
 * Observable, runs it on the IO scheduler, binds it to that subject and hands the result to an
 * HttpCallBack on the main thread. The OkHttpClient is built in onCreate, so requests must start
 * after onCreate. The dialog helpers use the host activity cast to BaseActivity.
 */
package com.altavan.lawedu.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.altavan.lawedu.R;
import com.altavan.lawedu.utils.TzUtils;
import com.altavan.lawedu.utils.http_utils.HttpCallBack;
import com.altavan.lawedu.utils.http_utils.OkHttpUtils;
import com.trello.rxlifecycle.FragmentEvent;
import com.trello.rxlifecycle.FragmentLifecycleProvider;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class BaseFragment extends Fragment implements FragmentLifecycleProvider {

    /**
     * Holds the latest fragment event so that a request bound later still knows which event ends
     * it.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();
    private ProgressDialog noCancelPd;
    /**
     * Built once per fragment in onCreate and shared by every request this fragment starts.
     */
    private OkHttpClient okHttpClient;

    public BaseActivity getBaseActivity() {
        // Returns null while detached, and the cast throws if the host activity does not extend
        // BaseActivity.
        return (BaseActivity) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
        initHttpUtil();
    }

    private void initHttpUtil() {
        okHttpClient = new OkHttpClient.Builder().build();
    }

    /**
     * Puts the JSON text in a map under the key "json" and passes the method name "postJson".
     * OkHttpUtils.requestServerBySync decides how those become a request.
     */
    protected Subscription postJson(String url, String json, HttpCallBack httpCallBack) {
        Map<String, String> params = new HashMap<>();
        params.put("json", json);
        return requestServerAync(url, "postJson", params, httpCallBack);
    }

    /**
     * The blocking call runs on an IO thread, results come back on the main thread so the callback
     * can touch views, and the binding ends the stream at the event paired with the latest one
     * emitted. For example, a request started in onViewCreated after CREATE_VIEW is cut at
     * DESTROY_VIEW, and one started in onCreate after CREATE is cut at DESTROY. Once cut, neither
     * onSuccess nor onFailed runs. The returned Subscription lets a caller cancel earlier.
     */
    protected Subscription requestServerAync(String url, String method, Map<String, String> params, HttpCallBack callBack) {
        HttpSubscribe httpSubscribe = new HttpSubscribe(url, method, params);
        Observable observable = Observable.create(httpSubscribe);
        return observable.subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber(callBack));
    }

    /**
     * Captures the request arguments so that the blocking call runs only when subscribed, on the
     * thread chosen by subscribeOn.
     */
    private class HttpSubscribe implements Observable.OnSubscribe<String> {
        private String url;
        private Map<String, String> params;
        private String method;

        public HttpSubscribe(String url, String method, Map<String, String> params) {
            this.url = url;
            this.params = params;
            this.method = method;
        }

        @Override
        public void call(Subscriber<? super String> subscriber) {
            try {
                String result = OkHttpUtils.requestServerBySync(okHttpClient, url, method, params);
                subscriber.onNext(result);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }

        }


    }

    /**
     * Adapts the stream to HttpCallBack: the single result goes to onSuccess and any error to
     * onFailed. Completion needs no action because the result has already been delivered.
     */
    private class HttpSubscriber implements Observer<String> {
        private HttpCallBack httpCallBack;

        public HttpSubscriber(HttpCallBack httpCallBack) {
            this.httpCallBack = httpCallBack;
        }

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable throwable) {
            httpCallBack.onFailed(throwable);
            throwable.printStackTrace();
        }

        @Override
        public void onNext(String s) {
            httpCallBack.onSuccess(s);
        }
    }


    @Override
    public final Observable<FragmentEvent> lifecycle() {
        return lifecycleSubject.asObservable();
    }

    @Override
    public final <T> LifecycleTransformer<T> bindUntilEvent(FragmentEvent event) {
        // A stream composed with this ends as soon as the given event is emitted. Only ATTACH,
        // CREATE, CREATE_VIEW, DESTROY_VIEW, DESTROY and DETACH are ever emitted here.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycle.bindFragment(lifecycleSubject);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Emitted after super so the event follows the fragment's actual attachment.
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onDestroyView() {
        // Emitted before super, so requests bound after CREATE_VIEW stop before the view is torn
        // down and their callbacks never see a destroyed view.
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Emitted before super so streams bound after CREATE end before the fragment finishes
        // tearing down.
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    public ProgressDialog showNoCancelDialog(int msg) {
        return this.showNoCancelDialog(this.getString(msg));
    }

    /**
     * Created once per fragment on the host activity's context and reused on later calls. Back and
     * outside taps cannot close it, so each show needs a matching hideNoCancelDialog.
     */
    public ProgressDialog showNoCancelDialog(String msg) {
        if (this.noCancelPd == null) {
            this.noCancelPd = new ProgressDialog(getBaseActivity());
            this.noCancelPd.setCancelable(false); //设置不可取消  
            this.noCancelPd.setCanceledOnTouchOutside(false);
        }

        this.noCancelPd.setMessage(msg);
        this.noCancelPd.show(); // 显示  
        return this.noCancelPd;
    }

    public void hideNoCancelDialog() {
        if (this.noCancelPd != null) {
            this.noCancelPd.dismiss();
        }

    }

    public static boolean textIsNull(String text) {
        return TextUtils.isEmpty(text) || TextUtils.equals(text, "");
    }

    /**
     * A button appears only when its listener is non-null. Its label falls back to R.string.ok or
     * R.string.cancel when TzUtils.isNull reports the given text as null; otherwise the caller's
     * text is used. Title and message are set only when non-empty.
     */
    private static AlertDialog dialog(Context context, String title, String message, String okMsg, String noMsg, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        if (!textIsNull(title)) {
            dialogBuilder.setTitle(title);
        }

        if (!textIsNull(message)) {
            dialogBuilder.setMessage(message);
        }

        if (ok != null) {
            if (TzUtils.isNull(okMsg)) {
                dialogBuilder.setPositiveButton(R.string.ok, ok);
            } else {
                dialogBuilder.setPositiveButton(okMsg, ok);
            }
        }

        if (cancel != null) {
            if (TzUtils.isNull(noMsg)) {
                dialogBuilder.setNegativeButton(R.string.cancel, cancel);
            } else {
                dialogBuilder.setNegativeButton(noMsg, cancel);
            }
        }

        dialogBuilder.create();
        return dialogBuilder.show();
    }

    /**
     * The context is passed in rather than taken from the fragment, so the caller chooses which
     * window hosts the dialog.
     */
    public AlertDialog showDialog(Context context, String title, String message, String okMsg, String noMsg, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        return dialog(context, title, message, okMsg, noMsg, ok, cancel);
    }
}
