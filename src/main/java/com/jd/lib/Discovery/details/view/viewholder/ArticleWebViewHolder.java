/*
 * Renders an article's rich-text body in a RichtextWebView. bind builds a JSON text from the
 * entity's description and several values from the holder's params map, then loads the entity's
 * url together with that text. The listener given to the constructor is attached once to the web
 * view, and an entity of another type is ignored without any change to visibility.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.content.Context;
import android.view.View;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.utils.ArticleRichTextJson;
import com.jd.lib.Discovery.details.model.entity.ArticleWebViewEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jd.lib.Discovery.view.widget.RichtextWebView;
import com.jingdong.common.web.ui.JDWebView;
import com.jingdong.corelib.utils.Log;

import java.util.Map;

/**
 * 富文本样式层
 */
public final class ArticleWebViewHolder extends BaseFloorHolder {

    private RichtextWebView richTextView;
    /**
     * Context of the item view, taken once in the constructor.
     */
    private Context context;

    public ArticleWebViewHolder(View itemView, String pageName, Map<String, String> extraParams, RichtextWebView.RichTextLoadedListener richTextLoadedListener) {
        super(itemView, pageName, extraParams);
        this.context = itemView.getContext();
        this.richTextView = itemView.findViewById(R.id.webview_rich_text);
        // Attached once here, so every later bind reports through the same listener.
        richTextView.setRichTextLoadedListener(richTextLoadedListener);
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (floor instanceof ArticleWebViewEntity) {
            ArticleWebViewEntity entity = (ArticleWebViewEntity) floor;
            // description is inserted unquoted, so it must already be JSON text. The other values
            // are quoted and escaped as JSON strings, and a missing param prints as "null".
            String richTextJsonStr = String.format("{\"des\":%s, \"style\":%s, \"mping\":{\"articleid\":%s, \"authorid\":%s, \"testid\":%s, \"channel\":%s, \"logid\":%s, \"keyword\":%s, \"mtestid\":%s}}",
                    entity.description, quoted("richtext_style"), quoted("articleId"), quoted("richtext_authorid"), quoted("testId"),
                    quoted("articleChannel"), quoted("logId"), quoted("keyword"), quoted("mtestId"));
            // The assembled text goes through toJson a second time before it is passed along with
            // the url.
            richTextView.loadUrl(entity.richTextUrl, ArticleRichTextJson.toJson(richTextJsonStr));
            // The built text is logged only when debug logging is on.
            if(Log.D) {
                Log.i("ArticleWebViewHolder onBind", "richTextContent = " + richTextJsonStr);
                Log.i("ArticleWebViewHolder onBind", "richTextContent2JSON = " + ArticleRichTextJson.toJson(richTextJsonStr));
            }
        }
    }

    /**
     * Looks up key in the holder's params; used for every value except the description.
     */
    private String quoted(String key) {
        return ArticleRichTextJson.toJson(String.valueOf(params.get(key)));
    }

    /**
     * Returns the same view that bind loads into, typed as its JDWebView base.
     */
    public JDWebView getWebView() {
        return richTextView;
    }
}
