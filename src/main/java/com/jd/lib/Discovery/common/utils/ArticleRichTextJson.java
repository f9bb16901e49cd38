/*
 * Wraps the text in a Gson string primitive and prints it, so quotes, backslashes and control
 * characters come out escaped between double quotes.
 */
package com.jd.lib.Discovery.common.utils;

import com.google.gson.JsonPrimitive;

/**
 * 富文本数据: turns the rich-text JSON into a JavaScript string literal for the rich-text page.
 */
public final class ArticleRichTextJson {

    private ArticleRichTextJson() {
    }

    /** The text quoted and escaped, e.g. {"a":1} becomes "{\"a\":1}". */
    public static String toJson(String json) {
        return new JsonPrimitive(json).toString();
    }
}
