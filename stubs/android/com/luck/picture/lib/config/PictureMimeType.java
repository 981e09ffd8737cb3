// Stand-in for PictureSelector 2.x (not served by any registry here): the member this app calls.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }
}
