/*
 * Lists BankInfosModel entries for choosing a bank. The entry whose id equals the selectedId given
 * at construction gets the mark drawable, and every other entry gets unmark. Rows reuse recycled
 * views through a BankViewHolder stored as the view's tag.
 */
package com.ixrenix.trade.wallet.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.wallet.model.BankInfosModel;

import java.util.List;

public class BankAdapter extends BaseAdapter{
    /**
     * Set only in the constructor; this class has no setter, so moving the mark needs a new
     * adapter.
     */
    private int selectedId;
    private Context context;
    private List<BankInfosModel> items;
    private LayoutInflater inflater;

    public BankAdapter(Context context, List<BankInfosModel> items, int selectedId) {
        this.context = context;
        // The list is kept by reference, so changes made to it show after notifyDataSetChanged.
        this.items = items;
        this.selectedId = selectedId;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BankViewHolder holder = null;
        if(convertView == null)
        {
            // Inflating with a null parent means the layout root's layout_* attributes are not
            // applied.
            convertView = inflater.inflate(R.layout.bankitem, null);
            holder = new BankViewHolder(this);
            holder.name = (TextView)convertView.findViewById(R.id.itemTitle);
            holder.logo = (ImageView)convertView.findViewById(R.id.logo);
            convertView.setTag(holder);
        }
        else
        {
            holder = (BankViewHolder)convertView.getTag();
        }

        BankInfosModel item = items.get(position);
        // The comparison uses the bank id, not the position, so the mark follows the bank if the
        // list order changes.
        if(item.getId()==selectedId){
            holder.logo.setBackgroundResource(R.drawable.mark);
        }else{
            holder.logo.setBackgroundResource(R.drawable.unmark);
        }
        holder.name.setText(item.getBankName());

        return convertView;
    }
}
