/*
 * Copies each list given to setData into its own list and binds rows from that copy. A row's tap
 * reads the listener field at tap time, so a listener set after binding still gets taps, and a
 * null listener makes taps do nothing.
 */
package com.jd.lib.Discovery.details.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.Discovery.R;
import com.jd.lib.Discovery.common.utils.ArticleImageLoader;
import com.jd.lib.Discovery.details.model.entity.ArticleProductEntity;
import com.jd.lib.Discovery.details.model.entity.IFloorEntity;
import com.jingdong.common.utils.JDImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The article's goods list: one row (image, title, price) per product; a tap goes to the item
 * listener.
 */
public class GoodsAdapter extends RecyclerView.Adapter<GoodsAdapter.GoodsHolder> {
    private final Context context;
    /**
     * Owned by the adapter: setData clears it and copies the new items in, so later changes to the
     * caller's list do not show until setData is called again.
     */
    private final List<IFloorEntity> data = new ArrayList<>();
    private ItemListener itemListener;

    public GoodsAdapter(Context context) {
        this.context = context;
    }

    public void setItemListener(ItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * goods must not be null, since addAll would throw; an empty list clears every row.
     */
    public void setData(List<IFloorEntity> goods) {
        data.clear();
        data.addAll(goods);
        notifyDataSetChanged();
    }

    @Override
    public GoodsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's own context rather than the parent's.
        return new GoodsHolder(LayoutInflater.from(context).inflate(R.layout.article_goods_list, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsHolder holder, int position) {
        // Every element must be an ArticleProductEntity, or this cast throws ClassCastException
        // when the row binds.
        final ArticleProductEntity product = (ArticleProductEntity) data.get(position);
        JDImageUtils.displayImage(product.img, holder.image);
        holder.title.setText(product.title);
        holder.price.setText(ArticleImageLoader.formatPrice(product.price));
        // A new click listener is set on each bind, so a recycled row always reports the product
        // it now shows.
        holder.itemView.setOnClickListener(v -> {
            if (itemListener != null) {
                itemListener.onItemClick(product);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class GoodsHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView image;
        final TextView title;
        final TextView price;

        GoodsHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.img_discover_product_card);
            title = itemView.findViewById(R.id.title_discover_product_card);
            price = itemView.findViewById(R.id.price_discover_product_card);
        }
    }

    public interface ItemListener {
        void onItemClick(ArticleProductEntity product);
    }
}
