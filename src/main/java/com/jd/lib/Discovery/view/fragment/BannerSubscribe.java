/*
 * Puts a tappable 80dp image at the top of the video feed's root view each time the feed's answer
 * carries a banner config, replacing the one added before. The banner is recognised by its tag,
 * which is the class object itself, so repeated events never stack a second banner on the first.
 */
package com.jd.lib.Discovery.view.fragment;

import android.os.Bundle;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONObject;
import com.jingdong.common.entity.JumpEntity;
import com.jingdong.common.jump.JumpUtil;
import com.jingdong.common.listui.Subscribe;
import com.jingdong.common.utils.JDImageUtils;
import com.jingdong.jdsdk.utils.DPIUtil;

/**
 * Shows the "bannerConfig" of the feed's answer ({imgUrl, jump}) as a banner above the list of
 * the video feed, in place of an earlier one; a tap opens its jump.
 */
public class BannerSubscribe implements Subscribe {
    private final DiscoveryVideoFragment fragment;

    public BannerSubscribe(DiscoveryVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(JDJSONObject object, Bundle bundle) {
        ViewGroup root = (ViewGroup) fragment.getView();
        // There is no view yet, or it is already destroyed, so there is nothing to add the banner
        // to.
        if (root == null) {
            return;
        }
        root.removeView(root.findViewWithTag(BannerSubscribe.class));
        SimpleDraweeView banner = new SimpleDraweeView(root.getContext());
        banner.setTag(BannerSubscribe.class);
        JDImageUtils.displayImage(object.optString("imgUrl"), banner);
        // A missing jump parses as "{}", an empty JumpEntity, so the click listener always has an
        // object to pass.
        final JumpEntity jump = JDJSON.parseObject(object.optString("jump", "{}"), JumpEntity.class);
        banner.setOnClickListener(v -> JumpUtil.execJump(v.getContext(), jump, 4));
        root.addView(banner, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DPIUtil.dip2px(80)));
    }
}
