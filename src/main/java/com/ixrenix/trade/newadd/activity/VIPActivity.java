/*
 * Screen for opening VIP: initViews prepares a LoadToast progress indicator moved down by a
 * quarter of the screen height and styles the confirm button by ScoreManager's level, then
 * bindListeners sets up the request queue and attaches VIPClickListener, built with this activity,
 * whose package-visible enabled flag and loadToast are reachable from it.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.widget.Button;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.rlfr.ScoreManager;

public class VIPActivity extends BaseActivity{

    Context context;
    //开通按钮
    Button button;

    //是否开通
    boolean enabled = true;



    //进度对话框
    net.steamcrafted.loadtoast.LoadToast loadToast;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        context = this;
        //设置标题及按钮
        initViews();
        // Must run after initViews, because it sets a listener on the button that
        // initViews looks up.
        bindListeners();
    }

    // 初始化加载提示、按钮和标题
    private void initViews() {
        //进度对话框初始化
        loadToast = new net.steamcrafted.loadtoast.LoadToast(context);
        loadToast.setText(getResources().getString(R.string.loading_please));
        loadToast.setBackgroundColor(getResources().getColor(R.color.e));
        loadToast.setProgressColor(getResources().getColor(R.color.white));
        loadToast.setTextColor(getResources().getColor(R.color.n));
        final DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        final int height = dm.heightPixels;
        // The shift is in pixels: on a 1920-pixel-tall display the indicator moves 480 pixels
        // down.
        loadToast.setTranslationY(height / 4);

        button = (Button) findViewById(R.id.btn_confirm_go);
        setTitle(getResources().getString(R.string.vip_cname));

        // Level 6 gets the n_not_click colour and enabled false; every other level gets the a4
        // background and enabled true.
        if (ScoreManager.getInstance().getLevel() != 6) {
            button.setBackgroundResource(R.drawable.a4);
            enabled = true;
        } else {
            button.setBackgroundColor(getResources().getColor(R.color.n_not_click));
            enabled = false;
        }
    }



    private void bindListeners() {
        // Runs before the click listener is attached, so any click comes after the queue is set
        // up.
        initRequestQueue(true);


        button.setOnClickListener(new VIPClickListener(this));
    }

    private Handler handler = new VIPHandler(this);





}
