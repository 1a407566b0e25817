/*
 * Collects bank card details, a province-city-district area and any required verification codes,
 * then submits them as a signed request to bind the card. onCreate builds the Volley queue,
 * initViews wires the views and reads which code rows the account needs, and bindListeners queues
 * the bank type request. The area picker is filled by parsing an asset XML into name lookups. The
 * cascading wheels read those lookups through onChanged, updateCityList and updateDistrictList,
 * which all write the shared province, city, district and districtCode fields. The bank is chosen
 * in ChoiceBankActivity and returned in onActivityResult, and the bind button validates the fields
 * before queuing updateAddress.
 */
package com.ixrenix.trade.wallet.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrenix.trade.R;
import com.ixrenix.trade.base.BaseActivity;
import com.ixrenix.trade.error.RequestErrorHandler;
import com.ixrenix.trade.rlfr.SessionManager;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;
import com.ixrenix.trade.util.SignUtils;
import com.ixrenix.trade.util.SmsApi;
import com.ixrenix.trade.util.TextChecker;
import com.ixrenix.trade.util.ToastUtil;
import com.ixrenix.trade.view.widget.ProvinceXmlHandler;
import com.ixrenix.trade.view.widget.adapters.WheelAdapter;
import com.ixrenix.trade.view.widget.model.City;
import com.ixrenix.trade.view.widget.model.District;
import com.ixrenix.trade.view.widget.model.Province;
import com.ixrenix.trade.view.widget.views.WheelChangedListener;
import com.ixrenix.trade.view.widget.views.WheelView;
import com.ixrenix.trade.wallet.model.BankInfosModel;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONObject;

public class BindBankCardActivity extends BaseActivity implements View.OnClickListener, WheelChangedListener {
    /**
     * Static and overwritten by every onCreate, so it refers to the most recently created
     * instance.
     */
    public static BindBankCardActivity instance;
    Context context;
    private com.android.volley.RequestQueue requestQueue;
    Intent choiceIntent = null;
    private EditText nameEdit;
    private EditText accountEdit;
    private EditText addressEdit;
    private EditText totpEdit;
    private EditText phoneCodeEdit;
    private TextView areaText;
    private View totpDivider;
    private View phoneCodeDivider;
    private LinearLayout totpLayout;
    private LinearLayout phoneCodeLayout;
    private LinearLayout pickerLayout;
    private TextView pickerCancel;
    private TextView pickerConfirm;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    private RelativeLayout pickerOverlay;
    private String bankName;
    /**
     * Starts as "0" and is replaced only by the bank id returned from ChoiceBankActivity. It is
     * sent as the bankType parameter.
     */
    private String bankId = "0";
    private int requestType = 0;
    SmsCountDownTimer timer;
    TextView sendCodeButton;
    /**
     * Both flags come from the session's user info and are read once in initViews. 0 hides the
     * matching code row and the code is not demanded on submit; any other value shows the row and
     * demands the code.
     */
    private int phoneCodeEnabled;
    private int totpEnabled;
    private LinearLayout areaLayout;
    private TextView submitButton;
    Bundle bundle;
    private TextView bankNameView;
    private RelativeLayout addressLayout;
    List<BankInfosModel> bankInfos;

    net.steamcrafted.loadtoast.LoadToast loadToast;

    protected String[] provinces;
    /**
     * Filled by initProvinceData. cityMap maps a province name to its city names and districtMap
     * maps a city name to its district names, so two cities with the same name share one entry and
     * the last one parsed wins.
     */
    protected Map<String, String[]> cityMap = new HashMap<>();
    protected Map<String, String[]> districtMap = new HashMap<>();
    protected Map<String, String> codeMap = new HashMap<>();
    /**
     * province and city stay null until the picker is first opened, while district and
     * districtCode start as empty strings.
     */
    protected String province;
    protected String city;
    protected String district = "";
    protected String districtCode = "";
    private SortedMap<String, String> params;
    private com.android.volley.toolbox.JsonRequest<JSONObject> request;

    private Handler bankInfoHandler = new BankListHandler(this);
    private Handler codeHandler = new CodeHandler(this);
    Handler updateHandler = new UpdateHandler(this);

    private void initViews() {
        pickerLayout = (LinearLayout) findViewById(R.id.picker_layout);
        areaText = (TextView) findViewById(R.id.area_text);
        bankNameView = (TextView) findViewById(R.id.bank_name_text);
        accountEdit = (EditText) findViewById(R.id.account_edit);
        nameEdit = (EditText) findViewById(R.id.name_edit);
        addressEdit = (EditText) findViewById(R.id.address_edit);
        totpEdit = (EditText) findViewById(R.id.totp_edit);
        phoneCodeEdit = (EditText) findViewById(R.id.phone_code_edit);
        sendCodeButton = (TextView) findViewById(R.id.send_code);
        addressLayout = (RelativeLayout) findViewById(R.id.bank_account_layout);
        totpLayout = (LinearLayout) findViewById(R.id.totp_layout);
        phoneCodeLayout = (LinearLayout) findViewById(R.id.phone_code_layout);
        areaLayout = (LinearLayout) findViewById(R.id.area_layout);

        totpDivider = findViewById(R.id.totp_divider);
        phoneCodeDivider = findViewById(R.id.phone_code_divider);
        sendCodeButton.setOnClickListener(this);
        submitButton = (TextView) findViewById(R.id.bind_button);

        bankNameView.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        areaLayout.setOnClickListener(this);
        pickerOverlay = (RelativeLayout) findViewById(R.id.overlay);

        pickerCancel = (TextView) findViewById(R.id.cancel);
        pickerConfirm = (TextView) findViewById(R.id.confirm);
        provinceWheel = (WheelView) findViewById(R.id.province);
        cityWheel = (WheelView) findViewById(R.id.city);
        districtWheel = (WheelView) findViewById(R.id.district);

        provinceWheel.addChangingListener(this);
        cityWheel.addChangingListener(this);
        districtWheel.addChangingListener(this);
        pickerCancel.setOnClickListener(this);
        pickerConfirm.setOnClickListener(this);

        bankInfos = new ArrayList<>();
        setTitle(getResources().getString(R.string.bank_info));

        totpEnabled = SessionManager.getInstance().getUserInfo().getGoogleBindStatus();
        phoneCodeEnabled = SessionManager.getInstance().getUserInfo().getPhoneBindStatus();

        nameEdit.setText(SessionManager.getInstance().getUserInfo().getRealName());

        if (phoneCodeEnabled == 0) {
            phoneCodeLayout.setVisibility(View.GONE);
            phoneCodeDivider.setVisibility(View.GONE);
        } else {
            phoneCodeLayout.setVisibility(View.VISIBLE);
            phoneCodeDivider.setVisibility(View.VISIBLE);
        }

        if (totpEnabled == 0) {
            totpLayout.setVisibility(View.GONE);
            totpDivider.setVisibility(View.GONE);
        } else {
            totpLayout.setVisibility(View.VISIBLE);
            totpDivider.setVisibility(View.VISIBLE);
        }

        timer = new SmsCountDownTimer(this, 120000, 1000);
        loadToast = new net.steamcrafted.loadtoast.LoadToast(context);
        loadToast.setText(getResources().getString(R.string.loading_text));
        loadToast.setBackgroundColor(getResources().getColor(R.color.toast_color));
        loadToast.setProgressColor(getResources().getColor(R.color.toast_general_background_color));
        loadToast.setTextColor(getResources().getColor(R.color.toast_text_color));
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Integer division: a display 1920 pixels high moves the toast down by 480 pixels.
        int height4 = dm.heightPixels;
        loadToast.setTranslationY(height4/4);

        if (getIntent() != null) {
            // Defaults to 0 when the extra is missing. BankActivity passes
            // CashingActivity.bindBankTypeValue.
            requestType = getIntent().getIntExtra(CashingActivity.bindBankTypeExtra, 0);
        }
    }

    private void bindListeners() {
        // The bank type list is requested as soon as the screen opens, and its response goes to
        // BankTypeSuccessListener or BankTypeErrorListener.
        requestQueue.add(requestBankTypes());
        addressLayout.setOnClickListener(new BankTypeClickListener(this));
    }

    private void showAddressPicker() {
        // The XML is parsed again every time the picker opens. HashMap.put replaces existing keys,
        // so the lookups do not grow, and the wheels are then rebuilt from the new provinces
        // array.
        initProvinceData();
        provinceWheel.setViewAdapter(new WheelAdapter<>(context, provinces));
        provinceWheel.setVisibleItems(7);
        cityWheel.setVisibleItems(7);
        districtWheel.setVisibleItems(7);
        updateCityList();
        updateDistrictList();
    }

    private void updateDistrictList() {
        // Reads the city at the city wheel's current position within the current province, e.g.
        // position 2 picks cityMap.get(province)[2]. It then resets the district wheel to its
        // first entry and selects that district and its zipcode.
        int cityPosition = cityWheel.getCurrentItem();
        city = cityMap.get(province)[cityPosition];
        String[] districts = districtMap.get(city);
        if (districts == null) {
            // The one-blank placeholder only feeds the wheel's adapter; district below is read
            // from districtMap itself.
            districts = new String[] {""};
        }
        districtWheel.setViewAdapter(new WheelAdapter<>(this, districts));
        districtWheel.setCurrentItem(0);
        district =  districtMap.get(city)[0];
        districtCode = codeMap.get(district);
    }

    private void updateCityList() {
        // The province comes from the province wheel's position in provinces and the city wheel is
        // reset to its first entry. updateDistrictList then follows that first city down to its
        // first district.
        int pProvinceWeel = provinceWheel.getCurrentItem();
        province = provinces[pProvinceWeel];
        String[] cities = cityMap.get(province);
        if (cities == null) {
            cities = new String[] {""};
        }
        cityWheel.setViewAdapter(new WheelAdapter<>(this, cities));
        cityWheel.setCurrentItem(0);
        updateDistrictList();
        district =  districtMap.get(city)[0];
        districtCode = codeMap.get(district);
    }

    public com.android.volley.toolbox.JsonRequest<JSONObject> updateAddress(String username, String account, String bankType,
                                          String address , String phoneCode, String totpCode,
                                          String prov, String city) {
        // Each user field is encoded with CommonUtil.encodeParam before signing, and the TreeMap
        // keeps the keys sorted. The signature covers these eight fields only, while accessKey and
        // created are added after it.
        params = new TreeMap<>();
        params.put("account", CommonUtil.encodeParam(account));
        params.put("prov", CommonUtil.encodeParam(prov));
        params.put("city", CommonUtil.encodeParam(city));
        params.put("bankType", CommonUtil.encodeParam(bankType));
        params.put("address", CommonUtil.encodeParam(address));
        params.put("phoneCode", CommonUtil.encodeParam(phoneCode));
        params.put("totpCode", CommonUtil.encodeParam(totpCode));
        params.put("username", CommonUtil.encodeParam(username));
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance().getSecretKey(), params, "MD5"));

        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());

        String url = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/updateOutAddress.html?%s", CommonUtil.buildQueryString(params)));

        // Method 1 is Volley's POST, and all fields still travel in the query string. Results go
        // to AddressSuccessListener or AddressErrorListener.
        request = new com.android.volley.toolbox.JsonObjectRequest(1, url,
                new AddressSuccessListener(this), new AddressErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);

        return request;
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // A province change cascades through city down to district, and a city change only resets
        // the district. A district change takes the district at the new index inside the current
        // city, with its zipcode from codeMap.
        if (wheel == provinceWheel) {
            updateCityList();
        } else if (wheel == cityWheel) {
            updateDistrictList();
        } else if (wheel == districtWheel) {
            district =  districtMap.get(city)[newValue];
            districtCode = codeMap.get(district);
        }
    }

    public com.android.volley.toolbox.JsonRequest<JSONObject> requestBankTypes() {
        params = new TreeMap<>();
        // Signed while the map is still empty, so the signature covers no fields, and accessKey
        // and created follow it. Method 0 is a GET.
        params.put("sign", SignUtils.sign(SessionManager.getInstance().getAccessKey(), SessionManager.getInstance()
                .getSecretKey(), params, "MD5"));
        params.put("accessKey", SessionManager.getInstance().getAccessKey());
        params.put("created", CommonUtil.currentTimestamp());
        String uri = ServerConfig.getInstance().getUrl(
                String.format("/app/v1/bankTypeInfo.html?%s", CommonUtil.buildQueryString(params)));
        request = new com.android.volley.toolbox.JsonObjectRequest(0, uri,
                new BankTypeSuccessListener(this), new BankTypeErrorListener(this));
        RequestErrorHandler.applyRetryPolicy(request);
        return request;
    }

    protected void initProvinceData() {
        AssetManager asset = getAssets();
        try {
            InputStream input = asset.open("province_data.xml");
            SAXParserFactory spf = SAXParserFactory.newInstance();
            SAXParser parser = spf.newSAXParser();
            ProvinceXmlHandler handler = new ProvinceXmlHandler();
            parser.parse(input, handler);
            input.close();

            // The first province, its first city and that city's first district become the default
            // selection before the lookups are built.
            List<Province> provinceList = handler.getDataList();
            if (provinceList != null && !provinceList.isEmpty()) {
                province = provinceList.get(0).getName();

                List<City> cityList = provinceList.get(0).getCityList();
                if (cityList != null && !cityList.isEmpty()) {
                    city = cityList.get(0).getName();

                    List<District> districtList = cityList.get(0).getDistrictList();
                    district = districtList.get(0).getName();
                    districtCode = districtList.get(0).getZipcode();
                }
            }

            // Build province -> cities, city -> districts and district -> zipcode lookups
            provinces = new String[provinceList.size()];
            for (int i=0; i< provinceList.size(); i++) {
                provinces[i]= provinceList.get(i).getName();

                List<City> cityList = provinceList.get(i).getCityList();
                String[] cityNames = new String[cityList.size()];
                for (int j =0; j< cityList.size(); j++) {
                    cityNames[j] = cityList.get(j).getName();

                    List<District> districtList = cityList.get(j).getDistrictList();
                    String[] distrinctNameArray = new String[districtList.size()];
                    District[] distrinctArray = new District[districtList.size()];
                    for (int k=0; k<districtList.size(); k++) {
                        District distinctObj = new District(districtList.get(k).getName(), districtList.get(k).getZipcode());
                        // Keyed by district name alone, so a name that appears in two cities keeps
                        // the zipcode of the one parsed last.
                        codeMap.put(districtList.get(k).getName(), districtList.get(k).getZipcode());

                        distrinctArray[k] = distinctObj;
                        distrinctNameArray[k] = distinctObj.getName();
                    }
                    districtMap.put(cityNames[j], distrinctNameArray);
                }

                cityMap.put(provinceList.get(i).getName(), cityNames);
            }
            // * 结束解析地区数据XML文件 * //
        } catch (Throwable error) {
            // Any failure, such as a missing asset, a parse error or a null list, is only printed.
            // The lookups may then be empty or partly filled and provinces keeps its previous
            // array.
            error.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // ChoiceBankActivity is started with RechargeActivity's bank request code and returns the
        // "bankname" and "bankid" extras. A cancel or null data keeps the previous bank.
        if (requestCode == RechargeActivity.bankRequestCode && resultCode == RESULT_OK
                && data != null) {
            bankName = data.getStringExtra("bankname");
            bankId =  data.getStringExtra("bankid");
            bankNameView.setText(bankName);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bank_name_text:
                choiceIntent = new Intent(context, ChoiceBankActivity.class);
                bundle = new Bundle();
                // bankInfos starts as an empty ArrayList, which is Serializable, so the cast
                // holds. The current bankId is passed along so the chooser receives it.
                bundle.putSerializable("data", (Serializable) bankInfos);
                choiceIntent.putExtras(bundle);
                choiceIntent.putExtra("bankid", bankId);
                startActivityForResult(choiceIntent, RechargeActivity.bankRequestCode);
                break;
            case R.id.bind_button:
                String bankNamePost = bankNameView.getText().toString();
                String accountNumber = accountEdit.getText().toString();
                String bankHolder = nameEdit.getText().toString();
                String bankAdress = addressEdit.getText().toString();
                String phoneCode = phoneCodeEdit.getText().toString();
                String totpCode = totpEdit.getText().toString();
                String area = areaText.getText().toString();
                // The picked area text and the typed outlet address are joined with no separator
                // to form the address that is sent.
                String address = area + bankAdress;

                // Fields are checked in screen order, and only the first one that
                // TextChecker.isBlank reports is shown.
                if (TextChecker.isBlank(bankNamePost)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.permission_need_bank_type));
                } else if (TextChecker.isBlank(accountNumber)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.permission_need_account_number));
                } else if (TextChecker.isBlank(bankHolder)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.permission_need_bankholder));
                } else if (TextChecker.isBlank(area)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.permission_need_area));
                } else if (TextChecker.isBlank(bankAdress)) {
                    ToastUtil.showToast(context, getResources().getString(R.string.permission_need_outlets));
                } else if (TextChecker.isBlank(totpCode)) {
                    // With the totp box empty: totp not enabled and phone code not enabled submits
                    // with empty codes. Totp not enabled with phone code enabled but empty asks
                    // for the phone code. Totp enabled asks for the totp code whatever the phone
                    // box holds.
                    if (totpEnabled == 0 && (phoneCodeEnabled == 0 || !TextChecker.isBlank(phoneCode))) {
                        // province and city are the picker's current fields, not values parsed
                        // from the area text.
                        requestQueue.add(updateAddress(bankHolder, accountNumber, bankId, address, phoneCode,
                                "", province, city));
                        loadToast.show();
                    } else if (totpEnabled == 0) {
                        ToastUtil.showToast(context, getResources().getString(R.string.permission_need_vcode));
                    } else {
                        ToastUtil.showToast(context, getResources().getString(R.string.permission_need_totp));
                    }
                } else if (TextChecker.isBlank(phoneCode)) {
                    // Reached only when a totp code is typed. If phone code is not enabled, the
                    // totp code is sent with an empty phone code; an enabled but empty phone code
                    // is refused.
                    if (phoneCodeEnabled == 0) {
                        requestQueue.add(updateAddress(bankHolder, accountNumber, bankId,
                                address, "", totpCode, province, city));
                        loadToast.show();
                    } else {
                        ToastUtil.showToast(context, getResources().getString(R.string.permission_need_vcode));
                    }
                } else {
                    // Both codes are typed, so both are sent whatever the enabled flags say.
                    requestQueue.add(updateAddress(bankHolder, accountNumber, bankId,
                            address, phoneCode, totpCode, province, city));
                    loadToast.show();
                }
                break;
            case R.id.area_layout:
                pickerOverlay.setVisibility(View.VISIBLE);
                pickerLayout.setVisibility(View.VISIBLE);
                Animation slip1 = AnimationUtils.loadAnimation(context,R.anim.anim_slide_in_bottom);
                pickerLayout.startAnimation(slip1);

                // The overlay is raised first and the picker second, so the picker ends up above
                // the overlay.
                pickerOverlay.bringToFront();
                pickerLayout.bringToFront();
                showAddressPicker();
                // A new PickerOverlayClickListener is set each time the area row is tapped.
                pickerOverlay.setOnClickListener(new PickerOverlayClickListener(this));
                break;
            case R.id.cancel:
                // Cancel leaves areaText unchanged, but any wheel moves have already rewritten
                // province, city and district through onChanged, and submit sends those fields.
                pickerOverlay.setVisibility(View.GONE);
                Animation slip2 = AnimationUtils.loadAnimation(context,R.anim.anim_slide_out_bottom);
                pickerLayout.startAnimation(slip2);
                pickerLayout.setVisibility(View.GONE);
                break;
            case R.id.confirm:
                // Only the overlay is hidden here. The area text becomes the three names joined
                // without separators, e.g. province A, city B and district C give ABC.
                pickerOverlay.setVisibility(View.GONE);
                areaText.setText(province + city + district);
                break;
            case R.id.send_code:
                // The send result goes to codeHandler, and this method does not start the timer
                // built in initViews.
                requestQueue.add(SmsApi.sendAuthCode(10, codeHandler));
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The request queue must exist before bindListeners queues the bank type request. context
        // must be set before initViews builds the LoadToast from it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        context = this;
        instance = this;
        initViews();
        bindListeners();
    }
}
