package com.ixrenix.trade.rlfr.login;

import com.android.volley.r;
import com.android.volley.s;
import com.android.volley.toolbox.aa;
import com.ixrenix.trade.rlfr.RequestHelper;
import com.ixrenix.trade.util.CommonUtil;
import com.ixrenix.trade.util.ServerConfig;

import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

public class DefaultLoginRequestFactory implements LoginRequestFactory {

    private String url;
    private SortedMap<String, String> params;
    private aa request;

    @Override
    public aa createRequest(String account, String password, int loginType, s<JSONObject> loginresultListen, r errorListen) {
        params = new TreeMap<>();
        params.put("accounts", account);
        params.put("password", password);
        params.put("type", loginType + "");
        params.put("created", CommonUtil.currentTimestamp() + "");
        url = ServerConfig.getInstance().getUrl(String.format("/app/v1/logon.html?%s", CommonUtil.buildQueryStringAlt(params)));
        request = new com.android.volley.toolbox.d(1, url, loginresultListen, errorListen);
        RequestHelper.addRequest(request);
        return request;
    }

}
