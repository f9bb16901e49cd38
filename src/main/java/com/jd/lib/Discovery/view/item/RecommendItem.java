/*
 * Binds one RecommendEntity to the fx_item_video_buy row and keeps the row in step when the like
 * or comment state changes elsewhere. bindView reads every shown value from getData(). The two
 * update methods write into that same entity and then call rebind, so the row is drawn again from
 * it.
 */
package com.jd.lib.Discovery.view.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.utils.NumberFormatter;
import com.jd.lib.Discovery.model.entity.RecommendEntity;
import com.jingdong.common.jump.JumpUtil;
import com.jingdong.common.listui.AListItem;
import com.jingdong.common.listui.AModel;
import com.jingdong.common.listui.AView;
import com.jingdong.common.utils.JDImageUtils;

/**
 * A video of the feed: cover, title, author, like state and count, comment count. A tap opens
 * the video page.
 */
public class RecommendItem extends AListItem<RecommendEntity> {

    public RecommendItem(RecommendEntity entity) {
        setData(entity);
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.fx_item_video_buy, parent, false);
    }

    @Override
    protected void bindView(AView view) {
        RecommendEntity entity = getData();
        View itemView = view.itemView;
        JDImageUtils.displayImage(entity.imgUrl, (SimpleDraweeView) itemView.findViewById(R.id.item_img));
        ((TextView) itemView.findViewById(R.id.video_title)).setText(entity.title);
        ((TextView) itemView.findViewById(R.id.author_name)).setText(entity.authorName);
        TextView zan = itemView.findViewById(R.id.id_zan);
        zan.setText(entity.fondNum);
        // hasFond is an int flag: only 1 counts as liked, and the selected state and red text
        // follow it; any other value shows grey.
        zan.setSelected(entity.hasFond == 1);
        zan.setTextColor(entity.hasFond == 1 ? 0xFFF23030 : 0xFF999999);
        ((TextView) itemView.findViewById(R.id.id_comment)).setText(NumberFormatter.format(entity.commentCount, "0"));
    }

    @Override
    protected void onClick(AView view, AModel model) {
        JumpUtil.execJump(view.itemView.getContext(), getData().jump, 4);
    }

    public void updateFond(boolean hasFond, String fondNum) {
        // Stored back in the entity's int form (true becomes 1) so that the hasFond == 1 test in
        // bindView sees it.
        getData().hasFond = hasFond ? 1 : 0;
        getData().fondNum = fondNum;
        rebind();
    }

    public void updateCommentCount(int commentCount) {
        getData().commentCount = commentCount;
        rebind();
    }
}
