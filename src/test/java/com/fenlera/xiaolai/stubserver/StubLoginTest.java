package com.fenlera.xiaolai.stubserver;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Rule;
import org.junit.Test;

public class StubLoginTest {
    @Rule public StubServerRule stub = new StubServerRule();

    private static JSONObject login(String password) throws Exception {
        FormBody form = new FormBody.Builder().add("phone", "13800000001").add("password", password).add("appId", "1000").build();
        Request request = new Request.Builder().url("https://api-server.example/api-ucenter/app-api/app/login").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JSON.parseObject(response.body().string());
        }
    }

    @Test
    public void loginOverHttpsIssuesToken() throws Exception {
        assertEquals("手机号或密码错误", login("wrong").getString("message"));
        JSONObject ok = login("abc12345");
        assertEquals(200, ok.getIntValue("code"));
        JSONObject info = JSON.parseObject(ok.getString("data"));
        assertEquals("1001", info.getString("userId"));
        assertEquals(stub.server.data.getJSONArray("users").getJSONObject(0).getString("token"), info.getString("token"));
    }
}
