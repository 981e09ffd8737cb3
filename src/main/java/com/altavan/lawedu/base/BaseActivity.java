/*
 * Base class for screens that gives each subclass RxLifecycle bindings driven by a
 * BehaviorSubject, portrait-only orientation, a reusable non-cancelable progress dialog and an
 * alert-dialog helper. onCreate emits CREATE and registers a receiver for the "AppClose"
 * broadcast. onDestroy emits DESTROY and unregisters that receiver. As a result, sending that
 * broadcast finishes every live screen derived from this class, and Rx streams bound to it end
 * when the screen is destroyed.
 */
package com.altavan.lawedu.base;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.altavan.lawedu.R;
import com.trello.rxlifecycle.ActivityEvent;
import com.trello.rxlifecycle.LifecycleTransformer;
import com.trello.rxlifecycle.RxLifecycle;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class BaseActivity extends AppCompatActivity {
    /**
     * A BehaviorSubject replays its latest event, so a stream bound any time after onCreate still
     * sees CREATE and knows which event closes it.
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private ProgressDialog noCancelPd;
    private CloseReceiver receiver;

    protected FragmentTransaction getFragmentTransaction() {
        return this.getSupportFragmentManager().beginTransaction();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only CREATE and DESTROY are emitted, so a stream bound with bindToLifecycle ends at
        // DESTROY and none ends while the screen only pauses or stops.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        //强制竖屏幕
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        registerBroadcast();
    }

    private void registerBroadcast() {
        receiver = new CloseReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("AppClose");
        // Registered on every create and paired with unregisterReceiver in onDestroy, so each
        // instance holds exactly one registration.
        registerReceiver(receiver, intentFilter);
    }


    public final Observable<ActivityEvent> lifecycle() {
        return this.lifecycleSubject.asObservable();
    }

    public final <T> LifecycleTransformer<T> bindUntilEvent(ActivityEvent event) {
        // A stream composed with this ends once lifecycleSubject emits the given event (CREATE or
        // DESTROY; see onCreate).
        return RxLifecycle.bindUntilEvent(this.lifecycleSubject, event);
    }

    public final <T> LifecycleTransformer<T> bindToLifecycle() {
        // Ends the stream at the event paired with the most recent one emitted; after CREATE that
        // pairing is DESTROY.
        return RxLifecycle.bindActivity(this.lifecycleSubject);
    }

    @Override
    protected void onDestroy() {
        // Emitted before super.onDestroy, so bound streams are unsubscribed before the activity
        // tears itself down.
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        if (receiver != null) unregisterReceiver(receiver);
        super.onDestroy();
    }

    class CloseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only AppClose, so each delivered intent finishes this screen.
            if (intent.getAction().equals("AppClose")) finish();
        }
    }

    public ProgressDialog showNoCancelDialog(int msg) {
        return this.showNoCancelDialog(this.getString(msg));
    }

    /**
     * One dialog per activity is created on first use and reused afterwards, with each call only
     * replacing the message and showing it again. Neither back nor outside taps close it, so
     * callers must pair each show with hideNoCancelDialog.
     */
    public ProgressDialog showNoCancelDialog(String msg) {
        if (this.noCancelPd == null) {
            this.noCancelPd = new ProgressDialog(this);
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
        // True for null or zero-length text.
        return TextUtils.isEmpty(text) || TextUtils.equals(text, "");
    }

    /**
     * Title and message are set only when non-empty, and a button is added only when its listener
     * is non-null, so passing two null listeners gives a dialog with no buttons. The dialog is
     * displayed before it is returned.
     */
    private static AlertDialog dialog(Context context, String title, String message, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        if (!textIsNull(title)) {
            dialogBuilder.setTitle(title);
        }

        if (!textIsNull(message)) {
            dialogBuilder.setMessage(message);
        }

        if (ok != null) {
            dialogBuilder.setPositiveButton(R.string.ok, ok);
        }

        if (cancel != null) {
            dialogBuilder.setNegativeButton(R.string.cancel, cancel);
        }

        dialogBuilder.create();
        return dialogBuilder.show();
    }

    public AlertDialog showDialog(Context context, String title, String message, DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        return dialog(context, title, message, ok, cancel);
    }

    protected BaseActivity getBaseActivity() {
        return this;
    }
}
