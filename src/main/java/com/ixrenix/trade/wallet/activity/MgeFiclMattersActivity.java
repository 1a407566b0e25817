/*
 * Shows wallet balance figures in a header above a pull-to-refresh list of items from the
 * WalletStore singleton, and opens MgeFicMatRecordsActivity from the title bar's right button.
 * onCreate configures the action bar, layout and request queue, then initView builds the list and
 * header, queues a balance index request through BalanceApi with this activity's handler and shows
 * a loading indicator. refreshBalances copies the wallet address, balance and frozen balance from
 * WalletStore into the header and can play a one-shot scale animation on the second value.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.wallet.adapter.InterestRateAdapter;
import com.ixrenix.trade.wallet.model.WalletStore;
import com.ixrenix.trade.wallet.request.BalanceApi;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class MgeFiclMattersActivity extends BaseActivity implements View.OnClickListener {

    Context context;

    PullToRefreshListView listView;
    InterestRateAdapter adapter;

    private TextView firstLabel;
    private TextView firstValue;
    private TextView secondLabel;
    private TextView secondValue;


    Handler handler = new MattersHandler(this);
    /**
     * One-shot flag read and reset by refreshBalances; onCreate starts it false.
     */
    boolean needsAnimation;

    /**
     * Static, so the debounce window is shared by every instance of this activity.
     */
    private static long lastClickTime;

    /**
     * Reports a click as too fast when it comes within 500 ms of the last accepted one; only
     * accepted clicks move lastClickTime. Example: accepted at 1000 ms, a tap at 1300 gives 300
     * and is rejected, a tap at 1600 gives 600 and is accepted. A difference of zero or below
     * counts as not fast.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    private void initView() {
        listView = (PullToRefreshListView) findViewById(R.id.lv_matters);
        listView.setMode(Mode.PULL_FROM_START);
        listView.getLoadingLayoutProxy(false, true).setPullLabel(getResources().getString(R.string.pull_label));
        listView.getLoadingLayoutProxy(false, true).setReleaseLabel(getResources().getString(R.string.release_label));
        listView.getLoadingLayoutProxy(false, true).setRefreshingLabel(getResources().getString(R.string.loading_label));
        listView.getLoadingLayoutProxy(true, false).setPullLabel(getResources().getString(R.string.pulltorefresh_pull_label));
        listView.getLoadingLayoutProxy(true, false).setReleaseLabel(getResources().getString(R.string.release_label));
        listView.getLoadingLayoutProxy(true, false).setRefreshingLabel(getResources().getString(R.string.pulltorefresh_loading_label));

        View header = LayoutInflater.from(this).inflate(R.layout.pull_to_refresh_header, null);
        firstLabel = (TextView) header.findViewById(R.id.first_label_namer);
        firstValue = (TextView) header.findViewById(R.id.first_value_namer);
        secondLabel = (TextView) header.findViewById(R.id.second_title_namer);
        secondValue = (TextView) header.findViewById(R.id.second_value_namer);

        ListView actualListView = listView.getRefreshableView();

        // The header is added only when the list holds at most one header view, and before
        // setAdapter, which older ListView versions require.
        if (actualListView.getHeaderViewsCount() <= 1) {
            actualListView.addHeaderView(header);
        }

        listView.setOnRefreshListener(new MattersRefreshListener(this));
        // The adapter reads WalletStore's item list, so rows appear once the store holds data.
        adapter = new InterestRateAdapter(MgeFiclMattersActivity.this, WalletStore.getInstance().getItems());
        listView.setAdapter(adapter);
        addToQueue(BalanceApi.getInstance().requestBalanceIndex(handler));
        showLoading(MgeFiclMattersActivity.this.getResources().getString(R.string.loading_label));

        listView.setOnItemClickListener(new MatterItemClickListener(this));

        // Until refreshBalances runs, the labels carry no address and both values are blank.
        firstLabel.setText(String.format("%s", getResources().getText(R.string.label_first)));
        secondLabel.setText(String.format("%s", getResources().getText(R.string.label_second)));
        firstValue.setText("");
        secondValue.setText("");
    }


    final void refreshBalances() {
        // Both labels append the same wallet address in parentheses.
        firstLabel.setText(String.format("%s(%s)", getResources().getText(R.string.label_first),
                WalletStore.getInstance().getWalletInfo().getWalletAddress()));
        secondLabel.setText(String.format("%s(%s)", getResources().getText(R.string.label_second),
                WalletStore.getInstance().getWalletInfo().getWalletAddress()));
        if (needsAnimation) {
            needsAnimation = false;
            AnimationSet animationSet = new AnimationSet(true);
            // Scales from 1.0 to 1.3 in both directions around the view's own centre (pivot 0.5,
            // 0.5 relative to itself).
            Animation animation = new ScaleAnimation(1.0f, 1.3f, 1.0f,
                    1.3f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            animation.setDuration(500);// 设置动画持续时间
            animationSet.addAnimation(animation);
            secondValue.startAnimation(animationSet);
        }
        // Values pass through CommonUtil.floorToFourDecimals and are printed with exactly four
        // decimals, so 2.5 shows as 2.5000.
        firstValue.setText(String.format("%.4f", CommonUtil.floorToFourDecimals(WalletStore.getInstance().getWalletInfo().getBalance())));
        secondValue.setText(String.format("%.4f", CommonUtil.floorToFourDecimals(WalletStore.getInstance().getWalletInfo().getFrozenBalance())));
    }

    /**
     * Exposes the handler passed to BalanceApi so other classes can post to this screen.
     */
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void onClick(View v) {
        // Drops taps that arrive within 500 ms of the last accepted one, so a double tap opens
        // only one records screen.
        if (isFastClick()) {
            return;
        }
        Intent intent = null;
        switch (v.getId()) {
            case R.id.rightButton:
                intent = new Intent(this, MgeFicMatRecordsActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setTitle((String) getResources().getText(R.string.title_requesting_default));
        super.setBackButtonVisible(true);
        super.setRightButtonVisible(true);
        super.setHeaderImage(getResources().getDrawable(R.drawable.trading_log));
        // The right button is found through the action bar view rather than the content layout,
        // and its clicks reach onClick.
        super.getActionBarView().findViewById(R.id.rightButton).setOnClickListener(this);

        setContentView(R.layout.activity_mgeficl_matters);
        context = this;

        needsAnimation = false;

        // Created before initView, which adds the first request to the queue.
        initRequestQueue(true);

        initView();
    }
}
