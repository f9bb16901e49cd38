/*
 * A JDWebView with JavaScript on and its own WebViewClient, which turns page events into STATE_*
 * calls on one optional listener. The article must be loaded with loadUrl(url, json), which stores
 * the json that onPageFinished later pastes into the setRichText call; the plain loadUrl keeps
 * whatever json was stored before. Errors count only for the main frame, so a failed image or
 * script inside the page does not report STATE_ERROR.
 */
package com.jd.lib.Discovery.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jingdong.common.web.ui.JDWebView;

/**
 * 富文本: loads the rich-text page and, once it has loaded, hands it the article JSON by calling the
 * page's setRichText(json). Reports each step to its listener.
 */
public class RichtextWebView extends JDWebView {

    /** The page started loading. */
    public static final int STATE_START = 1;
    /** The page loaded and was given the JSON. */
    public static final int STATE_LOADED = 2;
    /** The page failed to load. */
    public static final int STATE_ERROR = 3;

    private RichTextLoadedListener richTextLoadedListener;
    private String json;

    public RichtextWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setRichText lives in the page's own script, which runs only with JavaScript enabled.
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new RichTextClient());
    }

    public void setRichTextLoadedListener(RichTextLoadedListener listener) {
        this.richTextLoadedListener = listener;
    }

    /**
     * @param json a JavaScript string literal (ArticleRichTextJson.toJson), given to the page once
     *             it has loaded
     */
    public void loadUrl(String url, String json) {
        // Stored before loading, because onPageFinished reads this field once the page is done.
        this.json = json;
        loadUrl(url);
    }

    private void notifyState(int state) {
        if (richTextLoadedListener != null) {
            richTextLoadedListener.onStateChanged(state);
        }
    }

    private final class RichTextClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            notifyState(STATE_START);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The json text goes into the call unquoted, so it must already be a valid JavaScript
            // expression; with no json stored, Java string concatenation makes the call
            // setRichText(null).
            evaluateJavascript("setRichText(" + json + ")", null);
            notifyState(STATE_LOADED);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            if (request.isForMainFrame()) {
                notifyState(STATE_ERROR);
            }
        }
    }

    /** Hears the loading state of the rich-text page (STATE_*). */
    public interface RichTextLoadedListener {
        void onStateChanged(int state);
    }

    /** The page's listener; it is also a RichTextLoadedListener, so it can be given to the view. */
    public interface StateListener extends RichTextLoadedListener {
    }
}
