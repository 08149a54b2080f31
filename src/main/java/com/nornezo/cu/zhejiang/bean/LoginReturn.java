/*
 * Holder filled by Gson through reflection on its private fields; it exposes only getters, so
 * callers cannot change it.
 */
package com.nornezo.cu.zhejiang.bean;

/**
 * The stored "UserInfo" JSON, read by Gson.
 */
public class LoginReturn {
    private String phone;
    private String openId;

    public String getPhone() {
        return phone;
    }

    public String getOpenId() {
        return openId;
    }
}
