/*
 * Binds a list of bank-card models to list rows that show bank name, holder name and card number.
 * Each row also gets a logo and card background chosen by bank name. A ViewHolder kept in each
 * row's tag lets recycled rows skip the id lookups.
 */
package com.ixrenix.trade.charge.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.charge.model.BankListModel;

import java.util.List;

public class BankListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Held by reference, so the count and items follow the caller's list.
	 */
	private List<BankListModel> models;
	private Context context;

	public BankListAdapter(Context context, List<BankListModel> models) {
		this.context = context;
		this.models = models;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return models.size();
	}

	@Override
	public Object getItem(int position) {
		return models.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when the list order changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// Only a fresh row is inflated and looked up; a recycled row gets its holder back from the
		// tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.activity_bank_list_item, null);
			holder = new ViewHolder();
			holder.logo=(ImageView)convertView.findViewById(R.id.card_logo);
			holder.bankName = (TextView) convertView.findViewById(R.id.bank_name);
			holder.userName = (TextView) convertView.findViewById(R.id.user_name);
			holder.cardNum=(TextView)convertView.findViewById(R.id.bank_card_ID);
			holder.background=(LinearLayout) convertView.findViewById(R.id.background);


			// The else branch casts getTag to ViewHolder, so the holder must be stored here.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		BankListModel model = models.get(position);
		holder.bankName.setText(model.getBankname());
		holder.userName.setText(model.getUsername());
		// Appending an empty string turns the card number into a String; a bare int given to
		// setText would be read as a resource id.
		holder.cardNum.setText(model.getCardnum()+"");

		// Logo and background are set on every bind, so a recycled row never keeps the last bank's
		// images. The bank name must not be null, since equals is called on it. A name matching no
		// fixed string gets the final branch's default images.
		String bankname=model.getBankname();

		//银行标识与背景的对应关系
		if(bankname.equals("招商银行")){
			holder.logo.setBackgroundResource(R.mipmap.zhaoshangyinhang);
			holder.background.setBackgroundResource(R.drawable.imgs_bank_zhaoshang);
		}else if(bankname.equals("交通银行")){
			holder.logo.setBackgroundResource(R.mipmap.jiaotongyinhang);
			holder.background.setBackgroundResource(R.drawable.imgs_bank_jiaotong);
		}else if(bankname.equals("建设银行")){
			holder.logo.setBackgroundResource(R.mipmap.jianshe);
			holder.background.setBackgroundResource(R.drawable.imgs_bank_jianshe);
		}else if(bankname.equals("boc")){
			holder.logo.setBackgroundResource(R.mipmap.logo_bank_zhongguo);
			holder.background.setBackgroundResource(R.drawable.imgs_bank_zhongguo);
		}else if(bankname.equals("农业银行")){
			holder.logo.setBackgroundResource(R.mipmap.nongyeyinhang);
			holder.background.setBackgroundResource(R.drawable.imgs_bank_nongye);
		}else if(bankname.equals("工商银行")){
			holder.logo.setBackgroundResource(R.mipmap.logo_bank_gongshang);
			holder.background.setBackgroundResource(R.drawable.imgs_bank_gongshang);
		}else{
			holder.logo.setBackgroundResource(R.mipmap.zhongguoyinghang);
			holder.background.setBackgroundResource(R.drawable.imgs_bank_gongshang);
		}

		return convertView;
	}

}
