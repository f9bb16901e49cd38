// Stand-in for the host's display options: placeholder images and corner rounding, applied to
// the drawee by JDImageUtils.
package com.jingdong.app.util.image;

import com.jingdong.app.util.image.display.JDRoundedBitmapDisplayer;

public class JDDisplayImageOptions {
    public int emptyUriRes;
    public int failRes;
    public int loadingRes;
    public JDRoundedBitmapDisplayer displayer;

    public JDDisplayImageOptions showImageForEmptyUri(int res) {
        emptyUriRes = res;
        return this;
    }

    public JDDisplayImageOptions showImageOnFail(int res) {
        failRes = res;
        return this;
    }

    public JDDisplayImageOptions showImageOnLoading(int res) {
        loadingRes = res;
        return this;
    }

    public JDDisplayImageOptions displayer(JDRoundedBitmapDisplayer displayer) {
        this.displayer = displayer;
        return this;
    }
}
