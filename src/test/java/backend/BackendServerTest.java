package backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server's own rules the app's jobs rest on: sign-in, token, a new case and its evidence groups. */
public class BackendServerTest {
    private BackendServer server;
    private final OkHttpClient client = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private JsonObject post(String path, String token, String json) throws Exception {
        RequestBody body = json == null ? RequestBody.create(null, new byte[0])
                : RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), json);
        Request.Builder b = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/" + path).post(body);
        if (token != null) b.header("token", token);
        try (okhttp3.Response r = client.newCall(b.build()).execute()) {
            assertEquals(200, r.code());
            return new JsonParser().parse(r.body().string()).getAsJsonObject();
        }
    }

    @Test
    public void signInThenFileCaseThatListsWithFourEvidenceGroups() throws Exception {
        post("api/v1/send?mobile=13800000001&type=Login", null, null);
        String code = server.lastCode("13800000001");
        assertNotNull(code);
        JsonObject login = post("api/v1/login?loginName=13800000001&checkCode=" + code
                + "&client=Android&userType=User&loginType=Code&password=", null, null);
        assertEquals(1, login.get("code").getAsInt());
        String token = login.getAsJsonObject("content").get("token").getAsString();
        assertEquals(1, login.getAsJsonObject("content").get("userType").getAsInt());

        assertEquals("login", post("api/v1/case/query?state=&size=10&current=1&title=&caseType=", null, null)
                .get("state").getAsString());

        JsonObject added = post("api/v1/case/add", token, "{\"agencyId\":\"3\",\"isAid\":1,\"isDp\":\"1\","
                + "\"des\":\"拖欠工资\",\"pursue\":\"支付工资\",\"duifangPos\":[{\"name\":\"某公司\",\"type\":\"2\"}]}");
        assertEquals(1, added.get("code").getAsInt());
        String caseId = added.getAsJsonObject("content").get("id").getAsString();

        JsonArray records = post("api/v1/case/query?state=&size=10&current=1&title=&caseType=", token, null)
                .getAsJsonObject("content").getAsJsonArray("records");
        assertEquals(1, records.size());
        assertEquals(caseId, records.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(10, records.get(0).getAsJsonObject().get("state").getAsInt());

        JsonArray groups = post("api/v1/caseEvidence/getType/" + caseId + "?pid=&flag=tree", token, null)
                .getAsJsonArray("content");
        assertEquals(4, groups.size());
        assertEquals("备份", groups.get(3).getAsJsonObject().get("name").getAsString());
    }
}
