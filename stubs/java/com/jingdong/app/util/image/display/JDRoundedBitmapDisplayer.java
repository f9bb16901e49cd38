// Stand-in for the host's rounded-corner displayer: the corner radius in px.
package com.jingdong.app.util.image.display;

public class JDRoundedBitmapDisplayer {
    public final int radius;

    public JDRoundedBitmapDisplayer(int radius) {
        this.radius = radius;
    }
}
