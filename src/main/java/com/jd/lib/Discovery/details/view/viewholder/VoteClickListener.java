/*
 * Handles a tap on the vote card: opens the bound vote's jump target, then records a click event
 * built from the vote and from the owning holder's page name and params.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.view.View;

import com.jingdong.common.jump.JumpUtil;
import com.jingdong.common.widget.custom.CustomMtaUtil;
import com.jingdong.jdsdk.mta.JDMtaUtils;

/**
 * 投票点击事件
 */
final class VoteClickListener implements View.OnClickListener {

    /**
     * The holder whose current vote and params the click uses.
     */
    final ArticleVoteHolder owner;

    VoteClickListener(ArticleVoteHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // vote is read at click time, so a rebound holder opens its newest vote; before any bind
        // nothing happens.
        if (owner.vote == null) {
            return;
        }
        JumpUtil.execJump(v.getContext(), owner.vote.jump, 4);

        //埋点
        JDMtaUtils.onClickWithPageId(v.getContext(), "Discover_ContentActivity",
                "com.jingdong.app.mail.faxian.view.activity.DiscoverArticleActivity2",
                CustomMtaUtil.zuhe(new Object[]{owner.vote.type, owner.vote.id}),
                CustomMtaUtil.zuhe(new Object[]{owner.pageName, owner.params.get("logId"), owner.params.get("keyword"), owner.params.get("mtestId")}),
                "DiscoverContent");
    }
}
