/*
 * Connects a MineFragment to its inflated layout. The constructor looks up each view the fragment
 * uses and stores the typed views in the fragment's fields. For fifteen clickable views it also
 * installs a debouncing listener that forwards the clicked view to onViewClicked. It keeps its own
 * reference to each clickable view so that unbind can later remove those listeners and drop the
 * fragment and view references. The constructor is meant for the UI thread, and unbind may run
 * only once; a second call throws.
 */
package com.altavan.lawedu.ui.mine.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altavan.lawedu.R;
import com.altavan.lawedu.view.BaseTextView;
import com.altavan.lawedu.view.TTBView;
import com.altavan.lawedu.view.TitleLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null and uses that to detect a second call.
     */
    private MineFragment target;

    /**
     * Each of these fields holds one clickable view found in the constructor, kept only so unbind
     * can detach its listener and then let go of the view.
     */
    private View view7f090371;
    private View view7f09036c;
    private View view7f09036f;
    private View view7f09036e;
    private View view7f090280;
    private View view7f090239;
    private View view7f09022d;
    private View view7f090234;
    private View view7f09036b;
    private View view7f090370;
    private View view7f09036d;
    private View view7f09036a;
    private View view7f090373;
    private View view7f090372;
    private View view7f090420;

    /**
     * Each findRequiredView or findRequiredViewAsType call throws if the id is absent from source
     * or the view has the wrong type, quoting the given description in the message. A layout
     * missing any of these views therefore fails here rather than later inside the fragment.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // Views that are only displayed are looked up and stored with no listener.
        target.civAvatar = Utils.findRequiredViewAsType(source, R.id.civ_avatar_MineFragment, "field 'civAvatar'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name_MineFragment, "field 'tvName'", BaseTextView.class);
        // Views that are both bound to a field and clickable are looked up once, cast to their
        // field type, stored in the fragment, kept here and given a listener.
        view = Utils.findRequiredView(source, R.id.ttb_loginNumber_MineFragment, "field 'ttbLoginNumber' and method 'onViewClicked'");
        target.ttbLoginNumber = Utils.castView(view, R.id.ttb_loginNumber_MineFragment, "field 'ttbLoginNumber'", TTBView.class);
        view7f090371 = view;
        // The debouncing listener drops rapid repeat clicks, then hands the view to onViewClicked,
        // whose switch on the view id picks the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttb_bindPhone_MineFragment, "field 'ttbBindPhone' and method 'onViewClicked'");
        target.ttbBindPhone = Utils.castView(view, R.id.ttb_bindPhone_MineFragment, "field 'ttbBindPhone'", TTBView.class);
        view7f09036c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttb_clearCache_MineFragment, "field 'ttbClearCache' and method 'onViewClicked'");
        target.ttbClearCache = Utils.castView(view, R.id.ttb_clearCache_MineFragment, "field 'ttbClearCache'", TTBView.class);
        view7f09036f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ttb_checkUpdate_MineFragment, "field 'ttbCheckUpdate' and method 'onViewClicked'");
        target.ttbCheckUpdate = Utils.castView(view, R.id.ttb_checkUpdate_MineFragment, "field 'ttbCheckUpdate'", TTBView.class);
        view7f09036e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tlTitle and tvDept are display-only as well, so they get no listener.
        target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title_MineFragment, "field 'tlTitle'", TitleLayout.class);
        target.tvDept = Utils.findRequiredViewAsType(source, R.id.tv_dept_MineFragment, "field 'tvDept'", BaseTextView.class);

        // The remaining clickable views have no field in the fragment; only the listener and the
        // reference kept here are set.
        view = Utils.findRequiredView(source,R.id.rl_lookEditInfoData_MineFragment,"method 'onViewClicked'");
        this.view7f090280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.nb_trainingResults_MineFragment,"method 'onViewClicked'");
        this.view7f090239 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.nb_buyHistory_MineFragment,"method 'onViewClicked'");
        this.view7f09022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.nb_mineFavorites_MineFragment,"method 'onViewClicked'");
        this.view7f090234 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.ttb_bindMeal_MineFragment,"method 'onViewClicked'");
        this.view7f09036b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.ttb_documentUpload_MineFragment,"method 'onViewClicked'");
        this.view7f090370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.ttb_changePassword_MineFragment,"method 'onViewClicked'");
        this.view7f09036d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.ttb_aboutUs_MineFragment,"method 'onViewClicked'");
        this.view7f09036a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.ttb_userProtocol_MineFragment,"method 'onViewClicked'");
        this.view7f090373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source,R.id.ttb_protocol_MineFragment,"method 'onViewClicked'");
        this.view7f090372 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Last of the fifteen click targets; together they match the ids listed in the fragment's
        // @OnClick annotation.
        view = Utils.findRequiredView(source,R.id.tv_outLogin_LoginActivity,"method 'onViewClicked'");
        this.view7f090420 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran. The check makes a second call fail with a clear
        // message instead of hitting the already-cleared view fields below.
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fragment's fields stops it from holding views of a layout that may be
        // discarded.
        target.civAvatar = null;
        target.tvName = null;
        target.ttbLoginNumber = null;
        target.ttbBindPhone = null;
        target.ttbClearCache = null;
        target.ttbCheckUpdate = null;
        target.tlTitle = null;
        target.tvDept = null;

        // Each listener captures the fragment, so removing it stops the views from keeping the
        // fragment reachable. The field is then cleared so this object lets go of the view as
        // well.
        view7f090371.setOnClickListener(null);
        view7f090371 = null;
        view7f09036c.setOnClickListener(null);
        view7f09036c = null;
        view7f09036f.setOnClickListener(null);
        view7f09036f = null;
        view7f09036e.setOnClickListener(null);
        view7f09036e = null;
        view7f090280.setOnClickListener(null);
        view7f090280 = null;
        view7f090239.setOnClickListener(null);
        view7f090239 = null;
        view7f09022d.setOnClickListener(null);
        view7f09022d = null;
        view7f090234.setOnClickListener(null);
        view7f090234 = null;
        view7f09036b.setOnClickListener(null);
        view7f09036b = null;
        view7f090370.setOnClickListener(null);
        view7f090370 = null;
        view7f09036d.setOnClickListener(null);
        view7f09036d = null;
        view7f09036a.setOnClickListener(null);
        view7f09036a = null;
        view7f090373.setOnClickListener(null);
        view7f090373 = null;
        view7f090372.setOnClickListener(null);
        view7f090372 = null;
        view7f090420.setOnClickListener(null);
        view7f090420 = null;
    }
}
