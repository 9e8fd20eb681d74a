package com.telvefen.helper.jobs;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.telvefen.helper.Jobs;
import com.telvefen.helper.ServerRunner;
import com.telvefen.helper.util.SPUtils;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Puts a case in place through the server's HTTP API, as the app's other screens would call it
 * (sign-in, real-name and lawyer applications, filing, acceptance, assignment), so the evidence
 * and document jobs start from an existing case.
 */
class CaseApi {

    /** Calls path (query included) with the user's token and an optional JSON body; code 1 expected. */
    static JsonObject call(String token, String path, String json) {
        RequestBody body = json == null ? RequestBody.create(null, new byte[0])
                : RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
        Request.Builder b = new Request.Builder().url("http://127.0.0.1:" + ServerRunner.server().port() + "/" + path).post(body);
        if (token != null) {
            b.header("token", token);
        }
        try (Response response = new OkHttpClient().newCall(b.build()).execute()) {
            JsonObject o = new JsonParser().parse(response.body().string()).getAsJsonObject();
            assertEquals(path + " " + o, 1, o.get("code").getAsInt());
            return o;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Signs in by SMS code as userType (User, Lawyer, Organization); returns the token. */
    static String signIn(String phone, String userType) {
        call(null, "api/v1/send?mobile=" + phone + "&type=Login", null);
        String code = ServerRunner.server().lastCode(phone);
        return call(null, "api/v1/login?loginName=" + phone + "&checkCode=" + code + "&client=Android&userType="
                + userType + "&loginType=Code&password=", null).getAsJsonObject("content").get("token").getAsString();
    }

    /** Signs in through the API and stores the session as LoginCodeActivity does on its reply. */
    static void session(String phone, String userType) {
        call(null, "api/v1/send?mobile=" + phone + "&type=Login", null);
        JsonObject c = call(null, "api/v1/login?loginName=" + phone + "&checkCode=" + ServerRunner.server().lastCode(phone)
                + "&client=Android&userType=" + userType + "&loginType=Code&password=", null).getAsJsonObject("content");
        Context app = RuntimeEnvironment.getApplication();
        SPUtils.putString(app, "user_type", userType);
        SPUtils.putString(app, "login_phone", phone);
        SPUtils.putString(app, "access_token", c.get("token").getAsString());
        SPUtils.putInt(app, "role_lawyer", c.get("userType").getAsInt());
        SPUtils.putString(app, "user_id", c.get("uid").getAsString());
        SPUtils.putBoolean(app, "is_login", true);
        SPUtils.putInt(app, "is_Real", c.get("isReal").getAsInt());
        SPUtils.putInt(app, "isLawyer", c.get("isLawyer").getAsInt());
        SPUtils.putInt(app, "isLawyerAdd", c.get("isLawyerAdd").getAsInt());
    }

    /** Files a legal-aid case with the organisation agencyId; returns the case id. */
    static String fileCase(String token, String agencyId) {
        return call(token, "api/v1/case/add", "{\"agencyId\":\"" + agencyId + "\",\"isAid\":1,\"isDp\":\"1\","
                + "\"des\":\"拖欠工资三个月\",\"pursue\":\"支付工资\",\"duifangPos\":[{\"name\":\"某公司\",\"type\":\"2\"}]}")
                .getAsJsonObject("content").get("id").getAsString();
    }

    /**
     * Makes phone a certified lawyer, and a client files a case that an organisation accepts and
     * assigns to that lawyer, who accepts it (state 40); returns the case id.
     */
    static String lawyerCase(String phone) {
        String lawyer = signIn(phone, "Lawyer");
        call(lawyer, "api/v1/user/personalAdd?name=张律&idcard=33078219800101" + phone.substring(7) + "&sex=1", null);
        Jobs.review("real", phone, true);
        call(lawyer, "api/v1/lawyer/lawerAdd?occNo=13307201010001&occPic=x.png", null);
        Jobs.review("lawyer", phone, true);
        String lawyerUid = call(lawyer, "api/v1/user/personalDetail", null).getAsJsonObject("content").get("uid").getAsString();

        String org = signIn("139" + phone.substring(3), "Organization");
        String orgId = call(org, "api/v1/agency/edit?type=2&agencyName=" + phone + "援助中心&manager=陈援", null)
                .get("content").getAsString();
        Jobs.review("org", "139" + phone.substring(3), true);

        String caseId = fileCase(signIn("137" + phone.substring(3), "User"), orgId);
        call(org, "api/v1/case/reason?id=" + caseId + "&state=20&reason=符合援助条件", null);
        call(org, "api/v1/case/addLawyer?caseId=" + caseId + "&realIds=" + lawyerUid, null);
        call(lawyer, "api/v1/case/edit?id=" + caseId + "&state=40&opinions=", null);
        return caseId;
    }
}
