/*
 * Builds one row of up to three recommended product cards inside a list item and records their
 * exposure. The constructor fixes a card width from the screen width and colors the header. bind
 * clears the row, then, for fewer than four skus, inflates one card per sku, fills its image,
 * title and fitted price, tags it with the data the shared click listener reads, and puts spacers
 * around the middle card. A second pass over the same list records two exposure entries per sku,
 * and an entity of any other type hides the whole item.
 */
package com.jd.lib.Discovery.details.view.viewholder;

import android.graphics.Color;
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
import com.jd.lib.Discovery.details.model.entity.ArticleRecommendSkuEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jd.lib.Discovery.view.widget.GradientTextView;
import com.jingdong.common.DpiUtil;
import com.jingdong.common.utils.JDImageUtils;
import com.jingdong.jdsdk.utils.FontsUtil;

import java.util.ArrayList;

/**
 * 推荐sku第一行，最多展示3个sku
 */
public final class ArticleSkuFirstHolder extends BaseFloorHolder {

    private final LinearLayout skuRow;
    private final View.OnClickListener clickListener;
    /**
     * Card width in pixels, fixed once per holder and used for the card, its square image and the
     * price limit.
     */
    private final int skuWidth;

    public ArticleSkuFirstHolder(View itemView, String pageName, View.OnClickListener clickListener) {
        super(itemView, pageName);
        this.clickListener = clickListener;
        // Three cards share the screen width less 30dp and 4dp. Example: 1080 px wide at density 3
        // gives (1080 - 90 - 12) / 3 = 326 px per card; integer division drops any remainder.
        skuWidth = (DpiUtil.getWidth(itemView.getContext()) - DpiUtil.dip2px(itemView.getContext(), 30) - DpiUtil.dip2px(itemView.getContext(), 4)) / 3;
        skuRow = itemView.findViewById(R.id.ll_skus_row1);
        GradientTextView tv = itemView.findViewById(R.id.head);
        // The three colors run left to right across the header text.
        tv.setGradient(GradientTextView.GradientDirection.LEFT_TO_RIGHT, new int[]{Color.parseColor("#ff4a7d"), Color.parseColor("#ff5644"), Color.parseColor("#ff6e00")});
    }

    @Override
    public void bind(IFloorEntity floor) {
        if (floor instanceof ArticleRecommendSkuEntity) {
            LayoutInflater inflater = LayoutInflater.from(itemView.getContext());
            ArticleRecommendSkuEntity entity = (ArticleRecommendSkuEntity) floor;
            // Clearing first keeps a reused holder from stacking cards left over from an earlier
            // bind.
            skuRow.removeAllViews();
            final int size = entity.skus.size();
            // With four or more skus the row stays empty and no exposure is recorded; an empty
            // list adds nothing either.
            if (size < 4) {
                for (int i = 0; i < entity.skus.size(); i++) {
                    ArrayList<Article5Entity> skus = entity.skus;
                    // Inflated without a parent, so the root params from the layout are dropped
                    // and set by hand.
                    View skuView = inflater.inflate(R.layout.layout_article_sku, null);
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(skuWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
                    skuView.setLayoutParams(params);
                    SimpleDraweeView img = skuView.findViewById(R.id.discover_article_img);
                    // Square image exactly as wide as the card.
                    RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(skuWidth, skuWidth);
                    img.setLayoutParams(imgParams);
                    JDImageUtils.displayImage(skus.get(i).img, img);
                    TextView title = skuView.findViewById(R.id.discover_article_title);
                    title.setText(skus.get(i).desc);
                    TextView price = skuView.findViewById(R.id.discover_article_price);
                    // The formatted price is cut to fit 20dp less than the card, measured with the
                    // price view's own paint; a 326 px card at density 3 leaves 266 px.
                    String priceStr = ArticleImageLoader.fitToWidth(ArticleImageLoader.formatPrice(skus.get(i).price), price.getPaint(), skuWidth - DpiUtil.dip2px(itemView.getContext(), 20));
                    price.setText(priceStr);
                    FontsUtil.changeTextFont(price, 4099);
                    // Tags 1 to 4 carry the sku id, a fixed event name, skuId_trace and a JSON
                    // object, so the one shared clickListener can tell cards apart by the view it
                    // is handed.
                    skuView.setTag(R.id.article_tag_1, skus.get(i).skuId);
                    skuView.setTag(R.id.article_tag_2, "Discover_ContentGuessYouLike");
                    skuView.setTag(R.id.article_tag_3, skus.get(i).skuId + "_" + skus.get(i).trace);

                    JsonObject obj = new JsonObject();
                    obj.addProperty("skuid", skus.get(i).skuId);
                    // Positions are 1-based, so this row reports 1 to 3.
                    obj.addProperty("position", i + 1);
                    // A null or empty source or broker info is sent as "-100".
                    obj.addProperty("source", TextUtils.isEmpty(skus.get(i).source) ? "-100" : skus.get(i).source);
                    obj.addProperty("broker_info", TextUtils.isEmpty(skus.get(i).brokerInfo) ? "-100" : skus.get(i).brokerInfo);
                    skuView.setTag(R.id.article_tag_4, obj);
                    skuView.setOnClickListener(clickListener);

                    // Spacers go only on both sides of the card at index 1: three skus give card,
                    // spacer, card, spacer, card; two give card, spacer, card, spacer; one gives a
                    // single card.
                    if(1 == i) addSpacer(skuRow);
                    skuRow.addView(skuView);
                    if(1 == i) addSpacer(skuRow);
                }

                //曝光统计
                for (int i = 0; i < entity.skus.size(); i++) {
                    // Every bind records again, once as skuId$trace and once as the same JSON
                    // shape the click tag carries.
                    ArticleExposureStore.recordExposure("ArticleFragmentExpo", entity.skus.get(i).skuId + "$" + entity.skus.get(i).trace);

                    JsonObject obj = new JsonObject();
                    obj.addProperty("skuid", entity.skus.get(i).skuId);
                    obj.addProperty("position", i + 1);
                    obj.addProperty("source", TextUtils.isEmpty(entity.skus.get(i).source) ? "-100" : entity.skus.get(i).source);
                    obj.addProperty("broker_info", TextUtils.isEmpty(entity.skus.get(i).brokerInfo) ? "-100" : entity.skus.get(i).brokerInfo);
                    ArticleExposureStore.recordExposure("ArticleFragmentExpo", obj);
                }
            }
        } else{
            // Any other entity type collapses the item so it takes no space.
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Appends a blank view 4dp wide to the row.
     */
    private void addSpacer(LinearLayout skuRow){
        View v = new View(itemView.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(DpiUtil.dip2px(itemView.getContext(), 4), ViewGroup.LayoutParams.WRAP_CONTENT));
        skuRow.addView(v);
    }
}
