package com.ixrenix.trade.wallet.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;
import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.base.BitmapDiskCache;
import com.ixrenix.trade.util.ImageLoaderUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.wallet.model.CoinItem;

import java.util.List;

/**
 * Coin choices with icons; a selected coin shows a check mark and blue text.
 */
public class CoinIconAdapter extends BaseListAdapter<CoinItem> {
    private RequestQueue requestQueue = null;
    private ImageLoader imageLoader;
    public CoinIconAdapter(Context context, List<CoinItem> items)
    {
        super(context, items);

        // Each adapter creates its own Volley queue and ImageLoader, yet icons load through
        // ImageLoaderUtil, not them.
        requestQueue = Volley.newRequestQueue(context);
        imageLoader = new ImageLoader(requestQueue, BitmapDiskCache.getInstance());
    }

    /**
     * id is a list position, not a coin id.
     */
    public CoinItem getModel(int id)
    {
        return  items.get(id);
    }

    @Override
    public Object getItem(int i) {
        return getModel(i);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CoinItem item =  items.get(position);
        CoinIconViewHolder holder = null;
        if(convertView == null)
        {
            convertView = inflater.inflate(R.layout.cointypeitem, null);
            holder = new CoinIconViewHolder(this);
            holder.checkMark = (ImageView)convertView.findViewById(R.id.checkMark);
            holder.icon = (ImageView)convertView.findViewById(R.id.coinIcon);
            holder.label = (TextView)convertView.findViewById(R.id.label);
            holder.name = (TextView)convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        }
        else
        {
            holder = (CoinIconViewHolder)convertView.getTag();
        }

        // The label is always hidden, also on recycled rows.
        holder.label.setVisibility(View.GONE);
        if(item.isSelected())
        {
            holder.checkMark.setVisibility(View.VISIBLE);
            holder.name.setText(item.getName());
            holder.name.setTextColor(context.getResources().getColor(R.color.textBlue));
        }
        else
        {
            holder.checkMark.setVisibility(View.INVISIBLE);
            holder.name.setText(item.getName());
            holder.name.setTextColor(context.getResources().getColor(R.color.textLightGray));
        }

        // The icon URL is the API host joined with the item's path; coinempty is the placeholder.
        ImageLoaderUtil.displayImage(this.context, ServerConfig.API_HOST + item.getIconPath(), holder.icon, R.drawable.coinempty);

        return convertView;
    }
}
