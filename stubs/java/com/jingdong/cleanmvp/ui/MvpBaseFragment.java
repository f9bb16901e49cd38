// Stand-in for the host's clean-MVP fragment base: it gives the page its activity (thisActivity),
// builds the presenter and navigator the page names, attaches them for the fragment's life and
// detaches them when it is destroyed.
package com.jingdong.cleanmvp.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.jingdong.cleanmvp.presenter.BaseNavigator;
import com.jingdong.cleanmvp.presenter.BasePresenter;
import com.jingdong.common.BaseActivity;

public abstract class MvpBaseFragment<P extends BasePresenter, N extends BaseNavigator> extends Fragment {
    public BaseActivity thisActivity;
    /** Pages that send their own page view set this false. */
    protected boolean isUseBasePV = true;
    private P presenter;

    protected abstract P createPresenter();

    protected abstract N createNavigator();

    public P getPresenter() {
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        thisActivity = (BaseActivity) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        N navigator = createNavigator();
        navigator.setActivity(getActivity());
        presenter.attachUI(this, navigator);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detachUI();
    }

    /** For a host activity that passes its key events on; false leaves them to the activity. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }
}
