// Stand-in for PictureSelector 2.x's RxPermissions result (not served by any registry here).
package com.luck.picture.lib.permissions;

public class Permission {

    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
