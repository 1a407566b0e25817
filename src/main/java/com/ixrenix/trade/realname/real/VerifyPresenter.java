/*
 * Two submit paths for real-name verification, without and with an SMS code.
 */
package com.ixrenix.trade.realname.real;

public interface VerifyPresenter {
    public void submitVerify(String realName,String idNo, String tradePwd, int idenType);

    public void submitVerifySms(String realName,String idNo, String tradePwd, String smsCode, int idenType);
}
