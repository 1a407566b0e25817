/*
 * Binds the shared news list to rows showing image, title, date, like count and keyword, with a
 * like button whose state follows each item's featured flag. Views are cached in a ViewHolder
 * stored as the row's tag, and every bind attaches a LikeClickListener for the current item.
 */
package com.ixrenix.trade.news.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseListAdapter;
import com.ixrenix.trade.news.model.NewsItem;
import com.ixrenix.trade.news.newslist.NewsListStore;
import com.ixrenix.trade.util.ImageLoaderUtil;

import java.util.List;

public class NewsAdapter extends BaseListAdapter<NewsItem> {
	public NewsAdapter(Context context, List<NewsItem> list) {
		super(context, list);
	}

	@Override
	public long getItemId(int position) {
		// Returns the news id, not the position; NewsItemClickListener reads this id to open the
		// detail screen.
		return ((NewsItem) this.getItem(position)).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A row is inflated only when no recycled view is given; otherwise the holder saved by
		// setTag is reused, so the findViewById lookups run once per row.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_item_news_store, null);
			holder = new ViewHolder(this);
			holder.title = (TextView) convertView.findViewById(R.id.text_title);
			holder.image =  (ImageView) convertView.findViewById(R.id.image_news);
			holder.date = (TextView) convertView.findViewById(R.id.text_date);
			holder.likeButton =  (ImageButton) convertView.findViewById(R.id.but_like_date);
			holder.likeCount = (TextView) convertView.findViewById(R.id.text_like_count);
			holder.keyword = (TextView) convertView.findViewById(R.id.text_keyword);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		NewsItem news = (NewsItem) getItem(position);
		// The value in the content field is what gets loaded as the row image, with a default
		// placeholder.
		ImageLoaderUtil.displayImage(context, news.getContent(),
				holder.image, R.drawable.image_default_single);
		
		holder.title.setText(news.getTitle());
		holder.date.setText(news.getDate());
		holder.setId(news.getId());
		holder.likeCount.setText(String.format("%d", news.getLikeCount()));
		holder.keyword.setText(news.getKeyword());
		
		// A fresh listener on every bind keeps a recycled row from acting on the item it showed
		// before.
		View.OnClickListener listener = new LikeClickListener(this, news);
		holder.likeButton.setOnClickListener(listener);
		holder.likeCount.setOnClickListener(listener);
		
		// When the item reports liked, setLiked(id, false) is called on the store, and the button
		// plays a 300 ms scale from 1 to 1.5 around its centre.
		if(news.isLiked()){
			NewsListStore.getInstance().setLiked(news.getId(), false);
	        AnimationSet animationSet = new AnimationSet(true);
	        ScaleAnimation sAnimation = new ScaleAnimation(1, 1.5f, 1, 1.5f, Animation.RELATIVE_TO_SELF, 0.5f,
	                Animation.RELATIVE_TO_SELF, 0.5f);
	        sAnimation.setDuration(300);
	        animationSet.addAnimation(sAnimation);
	        holder.likeButton.startAnimation(animationSet);
		}

		// Both branches set every state because rows are recycled; without that, a row that showed
		// a featured item would stay disabled.
		if(news.isFeatured()){
			holder.likeButton.setEnabled(false);
			holder.likeButton.setImageDrawable(context.getResources().getDrawable(R.drawable.fail_like));
			holder.likeCount.setEnabled(false);
		} else {
			holder.likeButton.setEnabled(true);
			holder.likeButton.setImageDrawable(context.getResources().getDrawable(R.drawable.like));
			holder.likeCount.setEnabled(true);
		}
		return convertView;
	}
}
