/*
 * Builds the second row of recommended product cards, in the same way as the first row but with
 * reported positions continuing after it. The constructor fixes a card width from the screen
 * width; bind clears the row, and for a list of fewer than four skus inflates and fills one card
 * per sku, tags it for the shared click listener and adds spacers around the middle card. A second
 * loop records two exposure entries for each sku, and an entity of another type hides the item.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.utils.ArticleExposureStore;
import com.jd.lib.Discovery.common.utils.ArticleImageLoader;
import com.jd.lib.Discovery.details.model.entity.Article5Entity;
import com.jd.lib.Discovery.details.model.entity.ArticleRecommendSkuSecondEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jingdong.common.DpiUtil;
import com.jingdong.common.utils.JDImageUtils;
import com.jingdong.jdsdk.utils.FontsUtil;

import java.util.ArrayList;

/**
 * 推荐sku第二行，位置从4开始计
 */
public final class ArticleSkuSecondHolder extends BaseFloorHolder {

    private final LinearLayout skuRow;
    private final View.OnClickListener clickListener;
    /**
     * Card width in pixels, used for the card, its square image and the price limit.
     */
    private final int skuWidth;

    public ArticleSkuSecondHolder(View itemView, String pageName, View.OnClickListener clickListener) {
        super(itemView, pageName);
        this.clickListener = clickListener;
        // Screen width less 30dp and 4dp, split in three. Example: 720 px at density 2 gives (720
        // - 60 - 8) / 3 = 217 px, with the remainder dropped.
        skuWidth = (DpiUtil.getWidth(itemView.getContext()) - DpiUtil.dip2px(itemView.getContext(), 30) - DpiUtil.dip2px(itemView.getContext(), 4)) / 3;
        skuRow = itemView.findViewById(R.id.ll_skus_row);
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (floor instanceof ArticleRecommendSkuSecondEntity) {
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            ArticleRecommendSkuSecondEntity entity = (ArticleRecommendSkuSecondEntity) floor;
            // Removes cards from any earlier bind before adding new ones.
            skuRow.removeAllViews();
            final int size = entity.skus.size();
            // Four or more skus leave the row empty and record nothing.
            if (size < 4) {
                for (int i = 0; i < entity.skus.size(); i++) {
                    ArrayList<Article5Entity> skus = entity.skus;
                    // There is no parent at inflation, so the size is set explicitly.
                    View skuView = inflater.inflate(R.layout.layout_article_sku, null);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(skuWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    skuView.setLayoutParams(params);
                    SimpleDraweeView img = skuView.findViewById(R.id.discover_article_img);
                    // The image is a square the width of the card.
                    RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(skuWidth, skuWidth);
                    img.setLayoutParams(imgParams);
                    JDImageUtils.displayImage(skus.get(i).img, img);
                    TextView title = skuView.findViewById(R.id.discover_article_title);
                    title.setText(skus.get(i).desc);
                    TextView price = skuView.findViewById(R.id.discover_article_price);
                    // The price is trimmed to the card width less 20dp, measured with the price
                    // view's paint; a 217 px card at density 2 allows 177 px.
                    String priceStr = ArticleImageLoader.fitToWidth(ArticleImageLoader.formatPrice(skus.get(i).price), price.getPaint(), skuWidth - DpiUtil.dip2px(itemView.getContext(), 20));
                    price.setText(priceStr);
                    FontsUtil.changeTextFont(price, 4099);
                    // The click listener receives this view and can read the sku id, event name,
                    // skuId_trace and JSON object from these four tags.
                    skuView.setTag(R.id.article_tag_1, skus.get(i).skuId);
                    skuView.setTag(R.id.article_tag_2, "Discover_ContentGuessYouLike");
                    skuView.setTag(R.id.article_tag_3, skus.get(i).skuId + "_" + skus.get(i).trace);

                    JsonObject obj = new JsonObject();
                    obj.addProperty("skuid", skus.get(i).skuId);
                    obj.addProperty("position", i + 4); //前3先加载 4,5,6个sku
                    // A null or empty source or broker info becomes "-100".
                    obj.addProperty("source", TextUtils.isEmpty(skus.get(i).source) ? "-100" : skus.get(i).source);
                    obj.addProperty("broker_info", TextUtils.isEmpty(skus.get(i).brokerInfo) ? "-100" : skus.get(i).brokerInfo);
                    skuView.setTag(R.id.article_tag_4, obj);
                    skuView.setOnClickListener(clickListener);

                    // Only the card at index 1 gets a spacer on each side, giving card, spacer,
                    // card, spacer, card for three skus.
                    if(1 == i) addSpacer(skuRow);
                    skuRow.addView(skuView);
                    if(1 == i) addSpacer(skuRow);
                }

                //曝光统计
                for (int i = 0; i < entity.skus.size(); i++) {
                    // Recorded on each bind, as skuId$trace and as a JSON object whose position
                    // matches the one in the click tag.
                    ArticleExposureStore.recordExposure("ArticleFragmentExpo", entity.skus.get(i).skuId + "$" + entity.skus.get(i).trace);

                    JsonObject obj = new JsonObject();
                    obj.addProperty("skuid", entity.skus.get(i).skuId);
                    obj.addProperty("position", i + 4);
                    obj.addProperty("source", TextUtils.isEmpty(entity.skus.get(i).source) ? "-100" : entity.skus.get(i).source);
                    obj.addProperty("broker_info", TextUtils.isEmpty(entity.skus.get(i).brokerInfo) ? "-100" : entity.skus.get(i).brokerInfo);
                    ArticleExposureStore.recordExposure("ArticleFragmentExpo", obj);
                }
            }
        } else{
            // Any other entity type collapses the item.
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a blank 4dp-wide view to the row.
     */
    private void addSpacer(LinearLayout skuRow){
        View v = new View(itemView.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(DpiUtil.dip2px(itemView.getContext(), 4), ViewGroup.LayoutParams.WRAP_CONTENT));
        skuRow.addView(v);
    }
}
