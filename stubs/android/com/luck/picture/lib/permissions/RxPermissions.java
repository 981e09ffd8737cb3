// Stand-in for PictureSelector 2.x's RxPermissions (not served by any registry here): reports the current grant state of each permission.
package com.luck.picture.lib.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(String... permissions) {
        List<Permission> list = new ArrayList<>();
        for (String p : permissions)
            list.add(new Permission(ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED));
        return Observable.fromIterable(list);
    }
}
