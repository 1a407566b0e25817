/*
 * Shows the member-level page: fixed rule texts, per-task completion state from the session
 * UserInfo, and a score request. onCreate injects the annotated views, then initData fills the
 * texts as colored HTML spans. It marks the real-name, phone, email and Google tasks as completed
 * when set, wires the reward row to LevelVipClickListener, and queues requestScore. Its response
 * goes to LevelInfoSuccessListener or LevelInfoErrorListener. initExtra runs last and does
 * nothing.
 */
package com.ixrenix.trade.newadd.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.newadd.model.LevelMsgModel;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.rlfr.model.UserInfo;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.TextChecker;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * 会员等级
 */
public class LevelActivity extends BaseActivity {

    private UserInfo userInfo;
    Context context;

    /**
     * Shown by setCompletedStatus in place of a task's offer text.
     */
    private String completedHtml = "<font color=\"#c83935\">已完成</font>";
    String firstRechargeHtml = "<font color=\"#787878\">完成首次充值，即送</font><font color=\"#c83935\">1000积分</font>";

    @ViewInject(R.id.level_score_text)
    TextView scoreText;
    @ViewInject(R.id.level_reward_text)
    TextView rewardText;
    @ViewInject(R.id.reward_layout)
    LinearLayout rewardLayout;
    @ViewInject(R.id.daily_login_text)
    TextView dailyLoginText;
    @ViewInject(R.id.recharge_text)
    TextView rechargeText;
    @ViewInject(R.id.trade_text)
    TextView tradeText;
    @ViewInject(R.id.apply_text)
    TextView applyText;
    @ViewInject(R.id.balance_text)
    TextView balanceText;
    @ViewInject(R.id.real_name_text)
    TextView realNameText;
    @ViewInject(R.id.phone_verify_text)
    TextView phoneVerifyText;
    @ViewInject(R.id.email_verify_text)
    TextView emailVerifyText;
    @ViewInject(R.id.google_verify_text)
    TextView googleVerifyText;
    @ViewInject(R.id.first_recharge_text)
    TextView firstRechargeText;

    LevelMsgModel levelMsg;

    /**
     * Replaces the offer text with the completed marker and puts tab_current on the left.
     * setCompoundDrawables draws nothing unless the drawable has bounds, so setBounds uses its
     * minimum size first.
     */
    void setCompletedStatus(TextView view) {
        view.setText(toHtml(completedHtml));
        Drawable d = getResources().getDrawable(R.drawable.tab_current);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        view.setCompoundDrawables(d, null, null, null);
    }


    Handler handler = new LevelHandler(this);

    /**
     * Html.fromHtml turns the font color tags into styled spans for setText.
     */
    final CharSequence toHtml(String content) {
        return Html.fromHtml(content);
    }

    private void initData() {
        userInfo = SessionManager.getInstance().getUserInfo();
        levelMsg = new LevelMsgModel();
        setTitle(getResources().getString(R.string.level));
        dailyLoginText.setText(toHtml("<font color=\"#787878\">每天仅一次,</font><font color=\"#c83935\">+100积分</font>"));
        rechargeText.setText(toHtml("<font color=\"#787878\">每充值10元或价值10元的比特币/莱特币/以太坊</font><font color=\"#c83935\">+1积分</font>"));
        tradeText.setText(toHtml("<font color=\"#787878\">每天买入或者卖出价值100元的比特币/莱特币/以太坊</font><font color=\"#c83935\">+1积分\n</font><font color=\"#787878\">每天最多获取10000积分</font>"));
        applyText.setText(toHtml("<font color=\"#787878\">每当申请10元或价值10元的比特币/莱特币/以太坊</font><font color=\"#c83935\">+1积分</font>"));
        balanceText.setText(toHtml("<font color=\"#787878\">每天账户上最低有多少人民币净资产</font><font color=\"#c83935\">折合人民币x0.001的积分</font>\n<font color=\"#787878\">(四舍五入，只记整数)</font>"));
        // A status of 0 shows the offer text, and any other value shows the completed marker. The
        // same rule applies to the phone and Google checks below.
        if (userInfo.getRealValidate() == 0) {
            realNameText.setText(toHtml("<font color=\"#787878\">注册实名认证，即送</font><font color=\"#c83935\">500积分</font>"));
        } else {
            setCompletedStatus(realNameText);
        }
        if (userInfo.getPhoneBindStatus() == 0) {
            phoneVerifyText.setText(toHtml("<font color=\"#787878\">完成手机认证，即送</font><font color=\"#c83935\">500积分</font>"));
        } else {
            setCompletedStatus(phoneVerifyText);
        }
        // Email has no status flag here: any non-blank address counts as completed.
        if (TextChecker.isBlank(userInfo.getEmail())) {
            emailVerifyText.setText(toHtml("<font color=\"#787878\">完成邮箱认证，即送</font><font color=\"#c83935\">500积分</font>"));
        } else {
            setCompletedStatus(emailVerifyText);
        }
        if (userInfo.getGoogleBindStatus() == 0) {
            googleVerifyText.setText(toHtml("<font color=\"#787878\">完成谷歌认证，即送</font><font color=\"#c83935\">500积分</font>"));
        } else {
            setCompletedStatus(googleVerifyText);
        }
        firstRechargeText.setText(toHtml(firstRechargeHtml));

        rewardLayout.setOnClickListener(new LevelVipClickListener(this));
        initRequestQueue(true);

        // The score-info request has to come after initRequestQueue.
        addToQueue(requestScore());
        showLoading("");
    }

    private void initExtra() {

    }

    /**
     * The signed map is empty, so the signature covers no parameters. sign, accessKey and created
     * are added afterwards. Method 1 is Volley's POST, but the parameters still travel in the
     * query string.
     */
    public com.android.volley.toolbox.JsonRequest<JSONObject> requestScore() {

        SortedMap<String, String> requestParams = new TreeMap<String, String>();
        String sign = SignUtils.sign(
                SessionManager.getInstance().getAccessKey(),
                SessionManager.getInstance().getSecretKey(),
                requestParams, "MD5"
        );
        requestParams.put("sign", sign);
        requestParams.put("accessKey", SessionManager.getInstance().getAccessKey());
        requestParams.put("created", CommonUtil.currentTimestamp());
        final String url = ServerConfig.getInstance().getUrl(
                String.format(
                        "/app/v1/getFScoreInfo.html?%s",
                        CommonUtil.buildQueryString(requestParams)
                )
        );
        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(1, url, new LevelInfoSuccessListener(this), new LevelInfoErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);

        return request;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        // The @ViewInject fields get their values only in this call. initData uses them, so
        // it must run afterwards.
        ViewUtils.inject(this);
        context = this;
        initData();
        // Runs after initData and currently has no body.
        initExtra();

    }

}
