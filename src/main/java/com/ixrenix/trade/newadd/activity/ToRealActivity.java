/*
 * Identity-verification form where the user enters a name and ID number, may pick a birth date,
 * and must tick the agreement before submitting. onClick serves all four clickable views; a submit
 * passing the blank and agreement checks builds a signed POST in requestIdentityCheck and passes
 * it to addToQueue. The response and error listeners and ToRealHandler are each constructed with
 * this activity, and the picked birth date is only displayed in birthText, never sent.
 */
package com.ixrenix.trade.newadd.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class ToRealActivity extends BaseActivity implements View.OnClickListener{

    Context context;

    // 姓名编辑框
    private EditText nameEdit;

    // 证件类型文字
    private TextView typeText;

    // 国籍文字
    private TextView areaText;

    // 证件号码编辑框
    private EditText idNoEdit;
    // 提交按钮
    private Button submitButton;
    // 是否同意复选框
    private ImageView agreeCheckBox;
    // 是否同意复选框按钮
    private LinearLayout agreeLayout;
    // 出生日期选择按钮
    private LinearLayout birthLayout;


    // 日期选择
    int year;
    int month;
    int day;
    // 出生日期文字
    TextView birthText;

    // 姓名
    String name;

    // 证件编号
    String idNo;

    // 是否选中同意
    private boolean agreed = false;

    // 需要使用的类类型
    Intent intent = null;

    // 请求URL
    private String url;
    /**
     * Like url and request, rebuilt on each requestIdentityCheck call and holding only the latest
     * submission.
     */
    private SortedMap<String, String> params;
    // Volley请求
    private com.android.volley.toolbox.JsonRequest<JSONObject> request;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //加载布局文件
        setContentView(R.layout.activity_to_real);

        context = this;

        // initViews binds all the views and listeners; initData is empty, so moving it
        // first changes nothing.
        initViews();
        initData();
    }

    // 初始化控件
    private void initViews() {


        // Each id must exist in activity_to_real; findViewById returns null for a missing one and
        // the listener calls below would then throw.
        nameEdit = (EditText) findViewById(R.id.id_auth_name);
        typeText = (TextView)findViewById(R.id.txv_type);
        areaText = (TextView)findViewById(R.id.txv_area);
        idNoEdit = (EditText) findViewById(R.id.id_auth_no);
        agreeCheckBox = (ImageView)findViewById(R.id.iv_agree);
        agreeLayout = (LinearLayout)findViewById(R.id.ll_agree);
        birthLayout = (LinearLayout)findViewById(R.id.ll_birthday);
        submitButton = (Button) findViewById(R.id.submit);

        birthText = (TextView)findViewById(R.id.tv_birthday);

        // The four views share this activity as listener and onClick tells them apart by id; the
        // image and its layout both toggle agreement.
        agreeCheckBox.setOnClickListener(this);
        agreeLayout.setOnClickListener(this);
        birthLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);


        // 设置日期
        java.util.Calendar calendar = java.util.Calendar.getInstance(
                java.util.Locale.CHINA);
        // Seeds year, month and day with today's date so the picker opens there; month is
        // zero-based as Calendar returns it, which is what DatePickerDialog takes.
        calendar.setTime(new Date());
        year = calendar.get(java.util.Calendar.YEAR);
        month = calendar.get(java.util.Calendar.MONTH);
        day = calendar.get(java.util.Calendar.DAY_OF_MONTH);


        // 标题文字
        String title = getResources().getString(R.string.auth_notice_top_warning);
        setTitle(title);

        initRequestQueue(true);

        // The root view gets its own keyboard-hiding listener, so onClick has no case for it.
        findViewById(R.id.root_view).setOnClickListener(new ToRealHideKeyboardListener(this));
    }




    private void initData() {
    }


    Handler handler = new ToRealHandler(this);

    /**
     * 实名信息验证
     */
    public com.android.volley.toolbox.JsonRequest<JSONObject> requestIdentityCheck(String name, String idNo) {

        params = new TreeMap<String, String>();
        params.put("name", CommonUtil.asString(name));
        params.put("idenNo", CommonUtil.asString(idNo));
        params.put("idenType", CommonUtil.intToString(0));
        // Signing comes after name, idenNo and idenType are in the map but before accessKey and
        // created, so only those three are in the map passed to SignUtils.sign.
        params.put("sign", SignUtils.sign(SessionManager.getInstance()
                .getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance()
                .getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());

        // The plain name is swapped for its UTF-8 URL-encoded form only after signing, so the
        // signature input had the plain text; a name containing a space is sent with a plus sign
        // in its place.
        params.remove("name");

        try {
            params.put("name", URLEncoder.encode(name, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        url = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/identityNoSms.html?%s", CommonUtil.buildQueryString(params)));

        // 1 为 POST 请求
        request = new com.android.volley.toolbox.JsonObjectRequest(
                1, url, new ToRealResponseListener(this),
                new ToRealErrorListener(this));

        RequestErrorHandler.applyRetryPolicy(request);

        return request;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 点击日期选择
            case R.id.ll_birthday:
                // onDateSet writes only birthText, so year, month and day keep today's values and
                // each opening of the picker starts from today.
                new DatePickerDialog(context, dateListener, year, month, day)
                        .show();
                break;

            // 点击提交
            case R.id.submit:
                // 取到需要的值
                name = nameEdit.getText().toString();
                typeText.getText().toString();
                areaText.getText().toString();
                idNo = idNoEdit.getText().toString();

                // 对值进行提交处理
                if (TextChecker.isBlank(name)) {
                    // Checks run name, then ID number, then agreement; each failure toasts and
                    // returns, so only the first problem is reported and nothing is sent.
                    ToastUtil.showToast(
                            this,
                            getResources().getString(R.string.need_name));
                    return;
                }


                if(TextChecker.isBlank(idNo)) {
                    ToastUtil.showToast(this, getResources().getString(R.string.need_id_card_number));
                    return;
                }

                if(!agreed) {
                    ToastUtil.showToast(this, getResources().getString(R.string.need_to_agree));
                    return;
                }

                // Reached only when all checks pass; a fresh request is built from the current
                // text and handed to addToQueue.
                this.addToQueue(requestIdentityCheck(name, idNo));

                break;

            // 点击是否已阅读并遵守条款
            case R.id.ll_agree:
            case R.id.iv_agree:
                // Either view flips the flag, and the checkbox_s or checkbox_n background is set
                // to match the new value.
                agreed = !agreed;
                if(agreed) {
                    agreeCheckBox.setBackgroundResource(R.drawable.checkbox_s);
                }else {
                    agreeCheckBox.setBackgroundResource(R.drawable.checkbox_n);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 用于显示的月，日补0
     */
    String pad(int number) {
        // Any number below 10 gets one leading zero, so 3 becomes 03 while 12 stays 12.
        String result = number + "";
        if (number < 10) {
            result = "0" + number;
        }

        return result;
    }

    /**
     * 设置日期
     */
    private DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
            // monthOfYear is zero-based, so one is added before padding: picking 5 March 2001
            // arrives as 2001, 2, 5 and shows 2001-03-05.
            birthText.setText(year + "-" + pad(monthOfYear + 1) + "-"
                    + pad(dayOfMonth));
        }
    };









}
