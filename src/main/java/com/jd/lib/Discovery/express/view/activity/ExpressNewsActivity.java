/*
 * Screen for the express-news channel; onCreate only sets R.layout.fragment_express_news as its
 * content.
 */
package com.jd.lib.Discovery.express.view.activity;

import android.os.Bundle;

import com.jd.lib.Discovery.R;
import com.jingdong.common.BaseActivity;

/**
 * The express-news (快报) channel, opened by "back to channel" from an article of that channel.
 */
public class ExpressNewsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_express_news);
    }
}
