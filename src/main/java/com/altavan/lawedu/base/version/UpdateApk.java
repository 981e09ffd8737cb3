package com.altavan.lawedu.base.version;

/**
 * Answer of InterFace.getVersionCode: the newest app version.
 */
public class UpdateApk {
    public int code;
    public String versionName;
    public String remark;
    public int isCompel;
}
