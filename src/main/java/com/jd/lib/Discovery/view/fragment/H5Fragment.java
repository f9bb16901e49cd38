/*
 * Shows a web page as a pager tab: the view is a new JDWebView loading the url that the pager
 * adapter put in the arguments, built afresh whenever the fragment's view is created.
 */
package com.jd.lib.Discovery.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.jingdong.common.web.ui.JDWebView;

/**
 * A web tab: the "url" argument in the host's web view.
 */
public class H5Fragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        JDWebView webView = new JDWebView(getContext());
        webView.loadUrl(getArguments().getString("url"));
        return webView;
    }
}
