/*
 * Builds and sends the article-detail request, then parses its JSON into the shared display model
 * and two floor lists keyed "article_content_list" and "article_goods_list". loadArticle registers
 * an ArticleDetailListener, which calls parseArticle on the response and posts the lists as
 * events. Parsing writes flags, ids, the image host and share info onto the model and assigns
 * footer, which the listener reads right after. Content floors are appended in display order
 * through helpers for dividers, recommended SKUs and related articles. The goods list is filled
 * from product blocks in the rich-text description only when the response asks for it.
 */
package com.jd.lib.Discovery.details.article;

import android.text.TextUtils;

import com.jd.framework.json.JDJSON;
import com.jd.framework.json.JDJSONArray;
import com.jd.framework.json.JDJSONObject;
import com.jd.lib.Discovery.details.model.article.ArticleDetailModel;
import com.jd.lib.Discovery.details.model.entity.Article5Entity;
import com.jd.lib.Discovery.details.model.entity.ArticleAdEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleBannerEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleFooterEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleFromEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleHuiDivEntity;
import com.jd.lib.Discovery.details.model.entity.ArticlePinDaoEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleProductEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleRecommendSkuEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleRecommendSkuSecondEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleTagEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleTagItemEntity;
import com.jd.lib.Discovery.details.model.entity.ArticleWebViewEntity;
import com.jd.lib.Discovery.details.model.entity.Author2Entity;
import com.jd.lib.Discovery.details.model.entity.AuthorEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jd.lib.Discovery.details.model.entity.RelatedArticleEntity;
import com.jd.lib.Discovery.details.model.entity.TripleMixedEntity;
import com.jd.lib.Discovery.details.model.entity.VoteEntity;
import com.jd.lib.Discovery.details.view.article.ArticleFragment.ResultCallback;
import com.jingdong.cleanmvp.presenter.BaseInteractor;
import com.jingdong.common.R;
import com.jingdong.common.entity.JumpEntity;
import com.jingdong.common.entity.ShareImageInfo;
import com.jingdong.common.frame.IMyActivity;
import com.jingdong.jdsdk.config.Configuration;
import com.jingdong.jdsdk.network.toolbox.HttpSetting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ArticleInteractor extends BaseInteractor {

    /**
     * Display model that parsing writes into; after a load the page reads its flags, share info
     * and itemCount from here.
     */
    private ArticleDetailModel model;
    /**
     * Copied onto every event the listener posts so receivers can tell which page sent it.
     */
    final String eventSource;
    /**
     * Landing-page link, sent with the request only when non-empty.
     */
    private final String clickUrl;

    /**
     * Replaced with a new instance near the end of each parse that gets past the data check; the
     * listener posts it as the footer floor.
     */
    ArticleFooterEntity footer;
    private final String contentListKey = "article_content_list";
    private final String goodsListKey = "article_goods_list";

    /**
     * Receives the articleId of the first related article; the null check before each call allows
     * it to be absent.
     */
    private final ResultCallback itemListener;

    /**
     * Package-private entry used by the listener; the raw Map type lets the listener cast the
     * stored lists directly.
     */
    Map parseArticle(JDJSONObject jsonObject, boolean isFromKuaibao) {
        return parseArticleInternal(jsonObject, isFromKuaibao);
    }

    public ArticleInteractor(ArticleDetailModel model, String eventSource,String clickUrl, ResultCallback itemListener) {
        this.model = model;
        this.eventSource = eventSource;
        this.clickUrl = clickUrl;
        this.itemListener = itemListener;
        // The share event origin is fixed once per interactor and is not changed by parsing.
        this.model.shareInfo.setEventFrom("示例商城");
    }

    /**
     * The request is a single-attempt POST parsed with the fast JSON parser.
     */
    public final void loadArticle(IMyActivity activity, String articleId, String testId, String channel, boolean isFromKuaibao) {
        // Each load builds a new listener around this interactor, so every response is parsed into
        // the same model; the request is queued on the activity's async pool and this method
        // returns at once.
        HttpSetting setting = new HttpSetting();
        setting.setFunctionId("jdDiscoveryArticleDetail");
        setting.putJsonParam("id", articleId);
        //  最终落地页的链接
        if (!TextUtils.isEmpty(clickUrl)) {
            setting.putJsonParam("clickUrl", clickUrl);
        }
        setting.putJsonParam("channel", channel);
        // The from parameter is the same for every call; isFromKuaibao only changes how the
        // response is parsed.
        setting.putJsonParam("from", "kuaibao");
        setting.setHost(Configuration.getPortalHost());
        setting.setAttempts(1);
        setting.setPost(true);
        setting.setUseFastJsonParser(true);
        setting.setEffect(0);
        setting.setCacheMode(2);
        setting.setListener(new ArticleDetailListener(this, activity, articleId, testId, isFromKuaibao, channel));
        activity.getHttpGroupaAsynPool().add(setting);
    }

    /**
     * Returns a map with no keys for a null object, a code other than "0", or no data key.
     * Otherwise both lists are present even if they stay empty, which is how the listener tells a
     * rejected response from an accepted one.
     */
    private Map<String, ArrayList<IFloorEntity>> parseArticleInternal(JDJSONObject jsonObject, boolean isFromKuaibao) {

        Map<String, ArrayList<IFloorEntity>> datalist = new HashMap<>();
        if (jsonObject == null) {
            return datalist;
        }
        if (!"0".equals(jsonObject.optString("code"))) {
            return datalist;
        }
        if (!jsonObject.containsKey("data")) {
            return datalist;
        }
        // Both lists are put in the map before they are filled, so every later addition shows up
        // in the returned map.
        ArrayList<IFloorEntity> contentList = new ArrayList<>();
        datalist.put(contentListKey, contentList);

        ArrayList<IFloorEntity> goodsList = new ArrayList<>();
        datalist.put(goodsListKey, goodsList);


        /*
         * 引导位置
         */
        JDJSONObject guidingData = jsonObject.getJSONObject("guidingPosition");

        // The guiding banner is read from the top-level object, not from data, and becomes the
        // first content floor when present.
        if (guidingData != null) {
            String slogan = guidingData.optString("slogan");
            // Slogans longer than 15 characters are cut: a 20-character slogan becomes its first
            // 15 characters plus "...", 18 in all.
            if (slogan.length() > 15) {
                slogan = slogan.substring(0, 15) + "...";
            }
            JDJSONObject jsonObj = guidingData.getJSONObject("jump");
            JumpEntity jumpEntity = null;
            if (jsonObj != null) {
                // A malformed jump leaves jumpEntity null, which drops the banner instead of
                // failing the whole parse.
                try {
                    jumpEntity = JDJSON.parseObject(jsonObj.toString(), JumpEntity.class);
                } catch (Exception e) {
                }
            }
            if (slogan.length() > 0 && jumpEntity != null) {
                ArticleBannerEntity bannerEntity = new ArticleBannerEntity();
                bannerEntity.slogan = slogan;
                bannerEntity.jump = jumpEntity;
                contentList.add(bannerEntity);
            }
        }

        JDJSONObject data = jsonObject.getJSONObject("data");

        // 是否存在举报操作，值为1时存在举报操作
        model.reportSwitch = 1 == jsonObject.optInt("reportSwitch");
        // 举报操作
        model.reportJump = JDJSON.parseObject(jsonObject.optString("reportJump", ""), JumpEntity.class);

        // Report settings are read from the top level before this check, so they are set even
        // without data; the returned content list then holds at most the banner.
        if (data == null) {
            return datalist;
        }

        //是否可以分享状态
        model.hasShare = 1 == data.optInt("hasShare");

        //是否可以收藏状态
        model.hasStore = 1 == data.optInt("hasStore");

        //是否有抽奖
        model.hasLottery = 1 == data.optInt("hasLottery");

        //喜欢数和喜欢状态
        model.enjoyCount = data.optInt("enjoyCount");
        model.isEnjoyed = 1 == data.optInt("isEnjoyed");

        //评论业务类型和id
        model.commentBizType = data.optString("commentBizType");
        model.commentBizId = data.optString("commentBizId");

        // Absent numeric and string fields fall back to 0 and the opt methods' default string, so
        // these model fields are always overwritten on each parse.
        model.style = data.optInt("style");

        model.authorId = data.optString("authorId");

        model.subPosition = data.optInt("subPosition");

        /*
         * 图片域名
         */
        if (data.containsKey("imghost") && !TextUtils.isEmpty(data.optString("imghost"))) {
            // imageHost changes only when the response gives a non-empty value, otherwise the
            // previous host stays; it must be set here because every image path below is prefixed
            // with it.
            model.imageHost = data.optString("imghost");
        }

        /*
         * 分享url
         */
        if (data.containsKey("shareUrl") && !TextUtils.isEmpty(data.optString("shareUrl"))) {
            model.shareInfo.setUrl(data.optString("shareUrl"));
        }

        model.sourceValue = data.optString("sourceValue");
        model.id = data.optString("id");
        model.unionId = data.optString("unionId");
        model.pin = data.optString("pin");
        String title = data.optString("title");
        String indexImage = data.optString("indexImage");

        if (!TextUtils.isEmpty(data.optString("shareImage"))) {
            // 分享图标
            model.shareInfo.setIconUrl(model.imageHost + data.optString("shareImage"));
        }

        // 获取分享的文字内容
        JDJSONObject shareInfo = data.optJSONObject("shareInfo");
        if (shareInfo != null) {
            model.shareInfo.setSummary(shareInfo.optString("content"));
        }

        // The index image is prefixed only when present, so an empty value stays empty when it
        // reaches the share image info at the end.
        if (!TextUtils.isEmpty(indexImage)) {
            indexImage = model.imageHost + indexImage;
        }

        model.shareInfo.setTitle(data.optString("title"));
        // 标题楼层
        TripleMixedEntity entity = new TripleMixedEntity();
        entity.title = title;
        // The title floor is added only for a non-empty title, while the author and rich-text
        // floors below are always added.
        if (!TextUtils.isEmpty(title)) {
            contentList.add(entity);
        }

        // 头像信息
        JumpEntity jump = JDJSON.parseObject(jsonObject.optString("authorPageJump"), JumpEntity.class);
        AuthorEntity authorEntity = new AuthorEntity();
        authorEntity.authorJump = jump;
        String authorPicUrl = data.optString("authorPic");
        String imageUrl = "";
        if (!TextUtils.isEmpty(authorPicUrl)) {
            imageUrl = model.imageHost + authorPicUrl;
        } else {
            imageUrl = "res:///" + R.drawable.default_author_img_jd;
        }
        authorEntity.authorName = data.optString("authorName");
        authorEntity.articlePublishTime = data.optString("showTime");
        authorEntity.authorPic = imageUrl;
        authorEntity.authorId = data.optString("authorId");
        authorEntity.hasfollowed = data.optInt("hasfollowed");
        contentList.add(authorEntity);

        //富文本
        ArticleWebViewEntity webViewEntity = new ArticleWebViewEntity();
        // richTextUrl comes from the top level while the description array comes from data; a
        // missing array becomes an empty string.
        webViewEntity.richTextUrl = jsonObject.optString("richTextUrl");
        JDJSONArray richText = data.optJSONArray("description");
        webViewEntity.description = richText == null ? "" : richText.toJSONString();
        contentList.add(webViewEntity);


        /*
        ** 投票 楼层
        */
        VoteEntity vote = JDJSON.parseObject(data.optString("vote"), VoteEntity.class);
        // addDivider skips a divider when the last floor already is one, so the vote is framed by
        // dividers without doubling them.
        if(null != vote){
            addDivider(contentList);
            contentList.add(vote);
            addDivider(contentList);
        }

        //无效商品数
        String invalidSkuNum = data.optString("invalidSkuNum");
        //有效商品数
        String skuNum = data.optString("skuNum");
        //是否显示全部商品
        boolean showSkuList = data.optBoolean("showSkuList");
        //全部商品
        if (showSkuList) {
            // Goods come from the same description array used for the rich text, and only when
            // showSkuList is true.
            addProducts(goodsList, richText);
        }

        /*
         *  文章详情页尾部的广告栏图片
         */
        JDJSONObject bannerObj = data.optJSONObject("banner");
        // The ad image is always prefixed with the host, and a missing jump object is parsed from
        // an empty string.
        if (bannerObj != null) {
            ArticleAdEntity ad = new ArticleAdEntity();
            ad.authorId = data.optString("authorId");
            ad.img = model.imageHost + bannerObj.optString("img");
            JDJSONObject jumpObj = bannerObj.optJSONObject("jump");
            ad.jump = JDJSON.parseObject(jumpObj == null ? "" : jumpObj.toString(), JumpEntity.class);
            contentList.add(ad);
        }

        //文章来源
        ArticleFromEntity articleFrom = JDJSON.parseObject(data.optString("sourceJump"), ArticleFromEntity.class);
        // The source floor needs both a jump and non-empty text; it takes the article's authorId
        // set earlier on the model.
        if (articleFrom != null && articleFrom.jump != null && !TextUtils.isEmpty(articleFrom.text)) {
            articleFrom.authorId = model.authorId;
            contentList.add(articleFrom);
        }

        // A malformed tagList is swallowed so that the remaining floors still load.
        try {
            /*
             *  文章详情页标签的板块
             */
            List<ArticleTagItemEntity> tagList = JDJSON.parseArray(data.optString("tagList"), ArticleTagItemEntity.class);
            if (tagList != null && tagList.size() > 0) {
                ArticleTagEntity tagLayer = new ArticleTagEntity();
                tagLayer.tagList = tagList;
                contentList.add(tagLayer);
            }
        } catch (Exception e) {

        }

        /*
         * 文章所属频道
         */
        ArticlePinDaoEntity pinDaoBar = JDJSON.parseObject(data.optString("categoryJump4NewsFlash"), ArticlePinDaoEntity.class);

        // The channel bar is added only when a tab name exists; the tab name gets a fixed suffix
        // and the image gets the host prefix.
        if (pinDaoBar != null && !TextUtils.isEmpty(pinDaoBar.tabName)) {
            pinDaoBar.tabName = pinDaoBar.tabName + "频道";
            pinDaoBar.image = model.imageHost + pinDaoBar.image;
            contentList.add(pinDaoBar);
        }

        /*
         * 作者信息
         */
        if (!isFromKuaibao) {
            // The second author card appears only when not opened from kuaibao; it reuses the
            // name, picture and id already resolved for the first card, including the
            // default-picture fallback.
            Author2Entity authorEntity2 = new Author2Entity();
            authorEntity2.authorJump = jump;

            authorEntity2.hasfollowed = data.optInt("hasfollowed", 0);
            /* 达人-name */
            authorEntity2.authorName = authorEntity.authorName;
            /* 达人-职业 */
            authorEntity2.roleTag = data.optString("roleTag");
            /* 达人-等级 */
            authorEntity2.authorLevel = data.optString("authorLevel");
            /* 达人-个人简介 */
            authorEntity2.authorSynopsis = data.optString("authorSynopsis");

            authorEntity2.authorPic = authorEntity.authorPic;
            authorEntity2.authorId = authorEntity.authorId;
            authorEntity2.authorArticleNum = data.optString("authorArticleNumFormat");
            authorEntity2.followNums = data.optString("followNumStr");

            contentList.add(authorEntity2);
        }

        //相关推荐文章
        // Related articles come before the recommended skus in the content list.
        addRelatedArticles(contentList, data.optJSONArray("similarArticle"));

        // Recommended SKUs are appended after the related articles, so they end the content
        // floors.
        addRecommendSkus(data, contentList);

        footer = new ArticleFooterEntity();

        // itemCount counts content floors only, banner and dividers included; the goods list is
        // not counted.
        model.itemCount = contentList.size();

        /* 获取分享的图片URL链接地址 */
        model.shareInfo.setShareImageInfo(new ShareImageInfo("https://img.example/mobilecms/jfs/t5611/" +
                "133/4326913048/9966/518f492a/594cfe51N278b9653.png", "掌握一手资讯", indexImage,
                model.shareInfo.getTitle(), model.shareInfo.getSummary()));
        return datalist;
    }

    /**
     * 加载商品信息
     */
    private void addRecommendSkus(JDJSONObject data, ArrayList<IFloorEntity> contentList) {

        // Without a recommendSkus array no floor is added; an empty array also adds nothing,
        // because both rows stay empty.
        JDJSONArray skuList = data.optJSONArray("recommendSkus");
        if (skuList == null) {
            return;
        }
        ArticleRecommendSkuEntity recommendSkus = new ArticleRecommendSkuEntity();
        ArticleRecommendSkuSecondEntity recommendSkusSecond = new ArticleRecommendSkuSecondEntity();

        // With 4 or more entries the first row takes entries 0 to 2 and the second row takes
        // entries from 3 up to 5: 5 entries give 3 + 2, and 9 give 3 + 3 with the rest dropped.
        // With fewer than 4 entries all go to the first row, so 2 entries give 2 + 0.
        if (skuList.size() >= 4) {
            for (int i = 0; i < 3; i++) {
                JDJSONObject skuinfo = skuList.optJSONObject(i);
                Article5Entity article5Entity = new Article5Entity();
                article5Entity.skuId = skuinfo.optString("skuId");
                // Every entry's img is prefixed with the host, whether or not the path is empty.
                article5Entity.img = model.imageHost + skuinfo.optString("img");
                article5Entity.price = skuinfo.optString("price");
                article5Entity.desc = skuinfo.optString("title");
                article5Entity.trace = skuinfo.optString("trace");
                article5Entity.source = skuinfo.optString("source", "");
                article5Entity.brokerInfo = skuinfo.optString("brokerInfo", "");
                recommendSkus.skus.add(article5Entity);
            }
            if (skuList.size() < 7) {
                for (int i = 3; i < skuList.size(); i++) {
                    JDJSONObject skuinfo = skuList.optJSONObject(i);
                    Article5Entity skuEntity = new Article5Entity();
                    skuEntity.skuId = skuinfo.optString("skuId");
                    skuEntity.img = model.imageHost + skuinfo.optString("img");
                    skuEntity.price = skuinfo.optString("price");
                    skuEntity.desc = skuinfo.optString("title");
                    skuEntity.trace = skuinfo.optString("trace");
                    skuEntity.source = skuinfo.optString("source", "");
                    skuEntity.brokerInfo = skuinfo.optString("brokerInfo", "");
                    recommendSkusSecond.skus.add(skuEntity);
                }
            } else {
                for (int i = 3; i < 6; i++) {
                    JDJSONObject skuinfo = skuList.optJSONObject(i);
                    Article5Entity article5Entity = new Article5Entity();
                    article5Entity.skuId = skuinfo.optString("skuId");
                    article5Entity.img = model.imageHost + skuinfo.optString("img");
                    article5Entity.price = skuinfo.optString("price");
                    article5Entity.desc = skuinfo.optString("title");
                    article5Entity.trace = skuinfo.optString("trace");
                    article5Entity.source = skuinfo.optString("source", "");
                    article5Entity.brokerInfo = skuinfo.optString("brokerInfo", "");
                    recommendSkusSecond.skus.add(article5Entity);
                }
            }
        } else {
            for (int i = 0; i < skuList.size(); i++) {
                JDJSONObject skuinfo = skuList.optJSONObject(i);
                Article5Entity article5Entity = new Article5Entity();
                article5Entity.skuId = skuinfo.optString("skuId");
                article5Entity.img = model.imageHost + skuinfo.optString("img");
                article5Entity.price = skuinfo.optString("price");
                article5Entity.desc = skuinfo.optString("title");
                article5Entity.trace = skuinfo.optString("trace");
                article5Entity.source = skuinfo.optString("source", "");
                article5Entity.brokerInfo = skuinfo.optString("brokerInfo", "");
                recommendSkus.skus.add(article5Entity);
            }
        }

        // A divider goes before the first row only; the second row follows it directly.
        if (recommendSkus.skus.size() > 0) {
            addDivider(contentList);
            contentList.add(recommendSkus);
        }

        if (recommendSkusSecond.skus != null && recommendSkusSecond.skus.size() > 0) {
            contentList.add(recommendSkusSecond);
        }
    }

    /**
     * Scans description blocks by their type field and collects products with a non-empty skuId
     * into goodsList in block order; blocks of other types and null blocks are ignored.
     */
    private void addProducts(List<IFloorEntity> goodsList, JDJSONArray richText) {
        if (richText == null || richText.size() <= 0) {
            return;
        }

        for (int i = 0; i < richText.size(); i++) {
            JDJSONObject jsonObj = richText.optJSONObject(i);
            if (jsonObj == null) {
                continue;
            }
            int type = jsonObj.optInt("type");

            switch (type) {
                // Type 5 holds a single product object that includes a description.
                case 5: {   //商品
                    ArticleProductEntity product = new ArticleProductEntity();
                    JDJSONObject contObj = jsonObj.optJSONObject("content");
                    if (contObj != null) {
                        product.title = contObj.optString("title");
                        product.img = model.imageHost + contObj.optString("img");
                        product.skuId = contObj.optString("skuId");
                        product.price = contObj.optString("price");
                        product.desc = contObj.optString("desc");
                        product.jump = JDJSON
                                .parseObject(contObj.optString("jump"), JumpEntity.class);

                        // skuId为空时不添加
                        if (!TextUtils.isEmpty(product.skuId)) {
                            goodsList.add(product);
                        }
                    }
                    break;
                }
                // Types 6 and 25 hold an array of products without a description; a null element
                // leaves an empty entity, which the skuId check then drops.
                case 6:
                case 25: { //多列商品
                    JDJSONArray content = jsonObj.optJSONArray("content");
                    if (content != null) {
                        for (int j = 0; j < content.size(); j++) {
                            ArticleProductEntity product = new ArticleProductEntity();
                            JDJSONObject contObj = content.optJSONObject(j);
                            if (contObj != null) {
                                product.title = contObj.optString("title");
                                product.img = model.imageHost + contObj.optString("img");
                                product.skuId = contObj.optString("skuId");
                                product.price = contObj.optString("price");
                                product.jump = JDJSON
                                        .parseObject(contObj.optString("jump"), JumpEntity.class);
                            }
                            if (!TextUtils.isEmpty(product.skuId)) {
                                goodsList.add(product);
                            }
                        }
                    }
                    break;
                }
                // Type 3 is like type 5, except that img stays unset when empty instead of
                // becoming the bare host.
                case 3: {  //图片可为空的商品
                    ArticleProductEntity product = new ArticleProductEntity();
                    JDJSONObject contObj = jsonObj.optJSONObject("content");
                    if (contObj != null) {
                        product.title = contObj.optString("title");
                        if (!TextUtils.isEmpty(contObj.optString("img"))) {
                            product.img = model.imageHost + contObj.optString("img");
                        }
                        product.skuId = contObj.optString("skuId");
                        product.price = contObj.optString("price");
                        product.desc = contObj.optString("desc");

                        product.jump = JDJSON
                                .parseObject(contObj.optString("jump"), JumpEntity.class);

                        // skuId为空时不添加
                        if (!TextUtils.isEmpty(product.skuId)) {
                            goodsList.add(product);
                        }

                    }

                    break;
                }
                default:
                    break;
            }
        }
    }

    /**
     * Builds one related-articles floor from similarArticle, skipping null elements; the floor and
     * a divider before it are added only when at least one item is left.
     */
    private void addRelatedArticles(List<IFloorEntity> contentList, JDJSONArray relateArticles) {
        if (relateArticles == null || relateArticles.size() < 0) {
            return;
        }
        RelatedArticleEntity articleEntity = new RelatedArticleEntity();
        ArrayList<RelatedArticleEntity.RelatedArticleItem> relatedArticleItems = new ArrayList<>();

        for (int i = 0; i < relateArticles.size(); i++) {
            JDJSONObject articleObj = relateArticles.optJSONObject(i);
            if (articleObj != null) {
                RelatedArticleEntity.RelatedArticleItem articleItem = new RelatedArticleEntity.RelatedArticleItem();
                String articleTitle = articleObj.optString("title");
                String authorName = articleObj.optString("authorName");
                String articleImage = articleObj.optString("indexImage");
                String authorPic = articleObj.optString("authorPic");
                String pageViewStr = articleObj.optString("pageViewStr");
                String srv = articleObj.optString("srv");

                articleItem.style = articleObj.optInt("style");
                articleItem.title = articleTitle;
                articleItem.authorName = authorName;
                articleItem.srv = srv;
                articleItem.videoFlag = articleObj.optInt("videoFlag");
                articleItem.trace = articleObj.optString("trace");
                articleItem.source = articleObj.optString("source", "");
                articleItem.brokerInfo = articleObj.optString("brokerInfo", "");

                // The index image and author picture are set only when non-empty, and then carry
                // the host prefix.
                if (!TextUtils.isEmpty(articleImage)) {
                    articleImage = model.imageHost + articleImage;
                    articleItem.indexImage = articleImage;
                }

                if (!TextUtils.isEmpty(authorPic)) {
                    authorPic = model.imageHost + authorPic;
                    articleItem.authorPic = authorPic;
                }

                articleItem.articleId = articleObj.optString("articleId");

                // The callback fires for index 0 only, so a null first element means no callback
                // even when later items exist.
                if (i == 0 && itemListener != null){
                    itemListener.onResult(articleItem.articleId);
                }

                articleItem.pageViewStr = pageViewStr;
                relatedArticleItems.add(articleItem);

            }
        }

        /*
        ** 初始化articleEntity的itemList
        */
        articleEntity.itemList = relatedArticleItems;
        if (articleEntity.itemList.size() > 0) {
            addDivider(contentList);
            contentList.add(articleEntity);
        }
    }

    public final void cancleIO() {
    }

    public final void clearState(int eventType) {
    }

    /**
     * Adds a divider only after a floor that is not already a divider, so the list never starts
     * with one and this helper never puts two in a row; for example, [title, author, divider] is
     * left unchanged.
     */
    private static void addDivider(List<IFloorEntity> contentList) {
        if (contentList == null || contentList.size() <= 0) return;
        if (!(contentList.get(contentList.size() - 1) instanceof ArticleHuiDivEntity)) {
            contentList.add(new ArticleHuiDivEntity());
        }
    }

}
