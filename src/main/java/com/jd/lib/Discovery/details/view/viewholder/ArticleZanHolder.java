/*
 * Shows the like button: an icon for liked or not and a label with the count. Taps go to a
 * ZanClickListener built for the bound entity, and an entity of another type hides the item.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.details.model.entity.ArticleZanEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;

import java.util.Map;

public final class ArticleZanHolder extends BaseFloorHolder {
    /**
     * Both views are looked up once and refreshed on every bind.
     */
    private ImageView zanImage;
    private TextView zanText;

    public ArticleZanHolder(View itemView, String pageName, Map<String, String> extraParams){
        super(itemView, pageName, extraParams);
        zanImage = itemView.findViewById(R.id.zan_img);
        zanText = itemView.findViewById(R.id.zan_text);
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (floor instanceof ArticleZanEntity) {
            ArticleZanEntity entity = (ArticleZanEntity) floor;
            //刷新点赞态
            updateZanState(entity);

            // 设置点击事件
            itemView.setOnClickListener(new ZanClickListener(this, entity));
        }else{
            // Non-like entities collapse the item.
            itemView.setVisibility(View.GONE);
        }
    }


    private void updateZanState(ArticleZanEntity entity){
        // Only hasLiked equal to 1 picks the liked icon; any other value shows the plain one.
        zanImage.setImageResource(entity.hasLiked == 1 ?  R.drawable.article_zaned : R.drawable.article_zan);
        String likeLabel;
        // A null or empty count shows the fixed label 赞 instead.
        if(TextUtils.isEmpty(entity.likeNumStr))
            likeLabel = "赞";
        else
            likeLabel = entity.likeNumStr;
        zanText.setText(likeLabel);
    }
}
