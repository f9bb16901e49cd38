// Stand-in for the host's main activity, which holds the navigation tabs: here it shows only the
// discovery tab, the plug-in's page com.jd.lib.Discovery.view.fragment.FaxianMainFragment, loaded
// by name as the host loads plug-in pages. Its intent reaches the page (tab id "id",
// "FollowAppointTabID", "channel").
package com.jingdong.app.mall;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.jingdong.common.BaseActivity;

public class MainFrameActivity extends BaseActivity {
    public static final String DISCOVERY_PAGE = "com.jd.lib.Discovery.view.fragment.FaxianMainFragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.R.id.tabcontent);
        setContentView(content);
        if (savedInstanceState == null) {
            Fragment page = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), DISCOVERY_PAGE);
            getSupportFragmentManager().beginTransaction().add(android.R.id.tabcontent, page).commitNow();
        }
    }
}
