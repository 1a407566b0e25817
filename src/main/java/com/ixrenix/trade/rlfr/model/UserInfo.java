/*
 * Mutable profile of the signed-in user. A no-argument instance stands for nobody signed in: empty
 * strings, zero statuses, a zero balance and loggedIn false. The full constructor fills identity
 * and status fields. Real-name data, trade password status, the platform address and the balance
 * are set afterwards. SessionManager.logout replaces the whole object with a fresh no-argument
 * instance.
 */
package com.ixrenix.trade.rlfr.model;

/**
 * 登录用户信息, 状态值 1 为已认证/已绑定/已设置
 */
public class UserInfo {

    /**
     * Neither constructor sets this, so it starts false until SessionManager.setLoggedIn changes
     * it.
     */
    private boolean loggedIn;
    private int userId;
    private String userName = "";
    private String phone = "";
    private String email = "";
    private int realValidate;
    private int googleBindStatus;
    private int phoneBindStatus;
    private int tradePwdStatus;
    private String realName = "";
    private String idNo = "";
    private String ownAddress = "";
    private double availableBalance;

    public UserInfo() {
    }

    /**
     * Leaves loggedIn false, ownAddress empty and the balance 0. Strings passed as null stay null,
     * unlike the empty-string defaults.
     */
    public UserInfo(int userId, String userName, String phone, String email, int realValidate, int googleBindStatus,
            int phoneBindStatus, int tradePwdStatus, String realName, String idNo) {
        this.userId = userId;
        this.userName = userName;
        this.phone = phone;
        this.email = email;
        this.realValidate = realValidate;
        this.googleBindStatus = googleBindStatus;
        this.phoneBindStatus = phoneBindStatus;
        this.tradePwdStatus = tradePwdStatus;
        this.realName = realName;
        this.idNo = idNo;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public int getRealValidate() {
        return realValidate;
    }

    public void setRealValidate(int realValidate) {
        this.realValidate = realValidate;
    }

    public int getGoogleBindStatus() {
        return googleBindStatus;
    }

    public int getPhoneBindStatus() {
        return phoneBindStatus;
    }

    public int getTradePwdStatus() {
        return tradePwdStatus;
    }

    public void setTradePwdStatus(int tradePwdStatus) {
        this.tradePwdStatus = tradePwdStatus;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    /** 平台充值地址, 提现时不能提到自己的这个地址 */
    public String getOwnAddress() {
        return ownAddress;
    }

    /**
     * Stores the address itself; getAddressIsPlatform derives the flag from whether it is empty.
     */
    public void setAddressIsPlatform(String address) {
        this.ownAddress = address;
    }

    /** 1 = 已有平台地址, 0 = 普通账户 (没有) */
    public int getAddressIsPlatform() {
        // "" gives 0 and any non-empty string gives 1. A null stored through setAddressIsPlatform
        // makes this throw on length().
        return ownAddress.length() > 0 ? 1 : 0;
    }

    public double getAvailableBalance() {
        return availableBalance;
    }

    //可用人民币: 钱包页加载后记下
    public void setAvailableBalance(double availableBalance) {
        this.availableBalance = availableBalance;
    }
}
