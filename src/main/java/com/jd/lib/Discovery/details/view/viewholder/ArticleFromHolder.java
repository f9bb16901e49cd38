/*
 * Binds the source floor. Both listeners are attached once in the constructor, one on the source
 * text and one on the feedback button. Each bind sets the text and stores the jump as the text
 * view's tag, not the item's. Other floor types hide the item.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.view.View;
import android.widget.TextView;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.details.model.entity.ArticleFromEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;

/**
 * 文章来源: the source text (a tap follows its jump) and the report button.
 */
public final class ArticleFromHolder extends BaseFloorHolder {
    private final TextView text;

    public ArticleFromHolder(View itemView, String pageName, View.OnClickListener clickListener, View.OnClickListener reportListener) {
        super(itemView, pageName);
        text = itemView.findViewById(R.id.text);
        text.setOnClickListener(clickListener);
        // The report listener receives the feedback button itself, and no tag is set on that
        // button here.
        itemView.findViewById(R.id.feedback_btn).setOnClickListener(reportListener);
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (floor instanceof ArticleFromEntity) {
            text.setText(((ArticleFromEntity) floor).text);
            text.setTag(((ArticleFromEntity) floor).jump);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }
}
