/*
 * Stand-in for the app's backend (HttpUrl.apiUrl), its file store (Aliyun OSS, endpoint and keys
 * handed out by oss/getOss) and the WeChat OAuth API (HttpUrl.wx_url / qq_url). It is not the real
 * service: one small in-memory server on 127.0.0.1, written from the app's calls and the replies
 * its screens read. Reference data comes from data.json beside this class.
 *
 * Start: BackendServer.start(port) (0 = any free port), or main with the port as args[0]
 * (default 8089). The app is pointed at it with the system property helper.server=<base URL>.
 *
 * Envelope: HTTP 200 and {"state","code","msg","content","data"}; code 1 = success, payload in
 * both content and data; failures are state "error" with the message in content/data/msg; a call
 * needing a user without a known "token" header answers state "login".
 *
 * SMS codes are not sent: api/v1/send prints the code to stdout; lastCode(phone) returns it.
 *
 * Review desk (not part of the app), operator call:
 *   POST /admin/review?kind=real|lawyer|lawFirm|org&phone=<mobile>|uid=<uid>&approve=true|false
 * approves or refuses the user's pending real-name, lawyer, law-firm or organisation submission.
 *
 * File store: any PUT (the OSS SDK's PutObject, path or virtual-host style) stores the body under
 * its path and answers 200 with an ETag; GET of that path (with or without the /oss prefix and
 * bucket) serves it back. z_images/upload (multipart) stores the file and answers its URL.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

public class BackendServer {

    /** One call: path values, parameters (query + form + multipart fields), JSON body, user. */
    static class Req {
        List<String> args = new ArrayList<>();
        Map<String, String> p = new HashMap<>();
        JsonElement body;
        byte[] file;
        String fileName;
        JsonObject user;

        String q(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        String arg(int i) {
            return i < args.size() ? args.get(i) : "";
        }
    }

    interface H {
        JsonObject h(Req r);
    }

    private static final String[] PUBLIC = {"api/v1/send", "api/v1/login", "user/account/pwdset", "wechat/wa/pacc/mobibind",
            "api/v1/index/mobile", "api/v1/question/quesList", "api/v1/question/quesDetail",
            "api/v1/question/getType/*", "api/v1/lawType/contentList", "api/v1/lawType/contentDetail/*",
            "api/v1/legalType/contentList", "api/v1/wenshu/query", "api/v1/agency/query",
            "api/v1/agency/detail/*", "api/v1/lawyer/query", "api/v1/lawyer/detail/*",
            "api/v1/hear/query", "api/v1/case/editType/*", "sns/oauth2/access_token",
            "sns/userinfo", "admin/review"};

    private static final String BUCKET = "legal-files";
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final JsonObject data;
    private final Map<String, H> routes = new LinkedHashMap<>();
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    private final List<JsonObject> users = new ArrayList<>(), agencies = new ArrayList<>(),
            courts = new ArrayList<>(), consults = new ArrayList<>(), questions = new ArrayList<>(),
            replies = new ArrayList<>(), news = new ArrayList<>(), advises = new ArrayList<>(),
            cases = new ArrayList<>(), groups = new ArrayList<>(), evidences = new ArrayList<>(),
            docs = new ArrayList<>(), receptions = new ArrayList<>(), flows = new ArrayList<>(),
            cashes = new ArrayList<>(), points = new ArrayList<>(), loads = new ArrayList<>(),
            myRoutes = new ArrayList<>(), colleagues = new ArrayList<>(), sellers = new ArrayList<>();
    private final Random random = new Random();
    private long seq = 100;
    private HttpServer http;
    private String base;

    // ------------------------------------------------------------------ start / stop

    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::handle);
        s.http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(run -> {
            Thread t = new Thread(run, "backend");
            t.setDaemon(true);
            return t;
        }));
        s.http.start();
        s.base = "http://127.0.0.1:" + s.port() + "/";
        for (JsonObject w : s.arr("wenshu")) {
            s.objects.put("/wenshu/" + s.s(w, "id") + ".txt", s.s(w, "title").getBytes(StandardCharsets.UTF_8));
        }
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The code api/v1/send made for this phone (operator / test hook; the SMS gateway is not rebuilt). */
    public String lastCode(String phone) {
        return codes.get(phone);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in at " + s.base + "  (run the app with -Dhelper.server=" + s.base + ")");
        Thread.currentThread().join();
    }

    BackendServer() {
        data = new JsonParser().parse(new InputStreamReader(
                BackendServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject a : arr("agencies")) {
            JsonObject c = a.deepCopy();
            c.addProperty("review", "ok");
            agencies.add(c);
        }
        for (JsonObject c : arr("courts")) courts.add(c.deepCopy());
        routes();
    }

    // ------------------------------------------------------------------ routes

    private void routes() {
        // account
        routes.put("api/v1/send", this::send);
        routes.put("api/v1/login", this::login);
        routes.put("api/v1/reload/*", this::reload);
        routes.put("puser/account/pwdset", this::pwdSet);
        routes.put("user/account/pwdset", this::pwdSet);
        routes.put("wechat/wa/pacc/mobibind", this::mobibind);
        routes.put("wechat/wa/pacc/wabind", this::wabind);
        routes.put("sns/oauth2/access_token", this::wxToken);
        routes.put("sns/userinfo", this::wxInfo);
        routes.put("admin/review", this::review);
        // profile
        routes.put("api/v1/user/personalDetail", r -> ok(userView(r.user)));
        routes.put("api/v1/user/personalEdit", this::personalEdit);
        routes.put("api/v1/user/personalAdd", this::personalAdd);
        routes.put("api/v1/news/newsList", r -> ok(page(filter(news, n -> s(n, "uid").equals(uid(r))), r, 10)));
        routes.put("api/v1/advise/add", this::adviseAdd);
        routes.put("api/v1/oss/getOss", this::getOss);
        routes.put("z_images/upload", this::upload);
        // lawyers and agencies
        routes.put("api/v1/lawyer/query", this::lawyerQuery);
        routes.put("api/v1/lawyer/detail/*", this::lawyerDetail);
        routes.put("api/v1/lawyer/lawerAdd", this::lawyerAdd);
        routes.put("api/v1/lawyer/changeAgency", this::changeAgency);
        routes.put("api/v1/lawyer/changeAgencyState", r -> {
            r.user.addProperty("orgAgencyState", i(r.user, "orgAgencyState") == 1 ? 0 : 1);
            return ok("" + i(r.user, "orgAgencyState"));
        });
        routes.put("api/v1/agency/query", this::agencyQuery);
        routes.put("api/v1/agency/detail/*", r -> {
            JsonObject a = find(agencies, r.arg(0));
            return a == null ? fail("机构不存在") : ok(agencyView(a));
        });
        routes.put("api/v1/agency/add", this::agencyAdd);
        routes.put("api/v1/agency/edit", this::agencyEdit);
        routes.put("api/v1/agency/isRZ", this::isRZ);
        routes.put("api/v1/agency/editPic", this::editPic);
        routes.put("api/v1/hear/query", r -> ok(page(filter(courts, c -> s(c, "name").contains(r.q("name"))), r, 10)));
        routes.put("api/v1/hear/edit", this::hearEdit);
        routes.put("api/v1/consult/query", r -> ok(page(filter(consults, c -> s(c, "ownerUid").equals(uid(r))
                && s(c, "name").contains(r.q("title"))), r, 10)));
        routes.put("api/v1/consult/add", this::consultAdd);
        // consultations, dictionaries, legal content
        routes.put("api/v1/index/mobile", r -> {
            JsonObject o = new JsonObject();
            List<JsonObject> l = new ArrayList<>(questions);
            java.util.Collections.reverse(l);
            o.add("questions", list(l.subList(0, Math.min(10, l.size())), this::questionView));
            return ok(o);
        });
        routes.put("api/v1/question/quesList", r -> ok(page(map(rev(questions), this::questionView), r, 10)));
        routes.put("api/v1/question/myQuesList", this::myQuesList);
        routes.put("api/v1/question/quesAdd", this::quesAdd);
        routes.put("api/v1/question/quesDetail", this::quesDetail);
        routes.put("api/v1/question/reply", this::quesReply);
        routes.put("api/v1/question/getType/*", r -> data.has(r.arg(0)) ? ok(data.get(r.arg(0))) : fail("没有该类型"));
        routes.put("api/v1/lawType/contentList", r -> ok(page(filter(arr("laws"), c -> s(c, "title").contains(r.q("title"))), r, 10)));
        routes.put("api/v1/lawType/contentDetail/*", r -> {
            JsonObject c = find(arr("laws"), r.arg(0));
            return c == null ? fail("内容不存在") : ok(c);
        });
        routes.put("api/v1/legalType/contentList", r -> ok(page(filter(arr("cases"), c -> s(c, "title").contains(r.q("title"))), r, 15)));
        routes.put("api/v1/wenshu/query", r -> ok(page(map(filter(arr("wenshu"), w -> s(w, "type").equals(r.q("type"))
                && s(w, "title").contains(r.q("title"))), w -> {
            JsonObject o = w.deepCopy();
            o.addProperty("url", base + "oss/wenshu/" + s(w, "id") + ".txt");
            return o;
        }), r, 100)));
        // cases
        routes.put("api/v1/case/add", this::caseAdd);
        routes.put("api/v1/case/query", this::caseQuery);
        routes.put("api/v1/case/detail/*", r -> withCase(r, r.arg(0), c -> ok(caseFull(c))));
        routes.put("api/v1/case/detailBase/*", r -> withCase(r, r.arg(0), c -> ok(caseFull(c))));
        routes.put("api/v1/case/edit", this::caseEdit);
        routes.put("api/v1/case/reason", this::caseReason);
        routes.put("api/v1/case/addLawyer", this::addLawyer);
        routes.put("api/v1/case/accept", r -> progress(r, 40, 50, "立案/受理通知", "acceptDate"));
        routes.put("api/v1/case/kaiting", r -> progress(r, 50, 60, "开庭通知", "openDate"));
        routes.put("api/v1/case/pj", r -> progress(r, -1, 70, "判决/调解结果", "pjDate"));
        routes.put("api/v1/case/satisfie/*", this::satisfie);
        routes.put("api/v1/case/checkUser/*/*", this::checkUser);
        routes.put("api/v1/case/editType/*", r -> {
            JsonObject t = data.getAsJsonObject("editType");
            return ok(t.has(r.arg(0)) ? t.get(r.arg(0)) : t.get("default"));
        });
        routes.put("api/v1/case/caseNo/*/*", r -> {
            JsonObject pre = data.getAsJsonObject("caseNoPrefix");
            String p = pre.has(r.arg(0)) ? pre.get(r.arg(0)).getAsString() : "民初";
            return ok("(" + Calendar.getInstance().get(Calendar.YEAR) + ")浙0782" + p + "号");
        });
        routes.put("api/v1/case/duifang/edit", this::duifangEdit);
        routes.put("api/v1/case/duifang/del/*", r -> removeIn(r, "parties", r.arg(0)));
        routes.put("api/v1/case/accuser/del/*", r -> removeIn(r, "accuserList", r.arg(0)));
        routes.put("api/v1/case/accuser/edit", r -> {
            JsonObject b = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            return withCase(r, s(b, "caseId"), c -> {
                if (s(b, "name").isEmpty()) return fail("请填写当事人姓名");
                if (!s(b, "id").isEmpty() && findIn(c, "accuserList", s(b, "id")) == null) return fail("当事人不存在");
                upsert(c.getAsJsonArray("accuserList"), b);
                return ok("保存成功");
            });
        });
        // evidence
        routes.put("api/v1/caseEvidence/getType/*", r -> withCase(r, r.arg(0), c -> ok(groupTree(c, r.q("pid")))));
        routes.put("api/v1/caseEvidence/type/edit", this::groupEdit);
        routes.put("api/v1/caseEvidence/delType/*", this::groupDel);
        routes.put("api/v1/caseEvidence/evidence/add", this::evidenceAdd);
        routes.put("api/v1/caseEvidence/evidenceList/*", r -> withCase(r, r.arg(0), c -> {
            JsonObject o = new JsonObject();
            o.add("caseEvidences", list(filter(evidences, e -> s(e, "caseId").equals(s(c, "id"))
                    && s(e, "type").equals(r.q("pid")) && (!"1".equals(r.q("isSee")) || i(e, "isSee") == 1)), e -> e));
            return ok(o);
        }));
        routes.put("api/v1/caseEvidence/changType/*", r -> eachEvidence(r, e -> e.addProperty("type", r.q("type"))));
        routes.put("api/v1/caseEvidence/changSee", r -> eachEvidence(r, e -> e.addProperty("isSee", "1".equals(r.q("isSee")) ? 1 : 0)));
        routes.put("api/v1/caseEvidence/updatePicDes", r -> eachEvidence(r, e -> e.addProperty("picDes", r.q("des"))));
        routes.put("api/v1/caseEvidence/del", r -> eachEvidence(r, evidences::remove));
        // documents, templates, reception record
        routes.put("api/v1/caseDoc/query/*", r -> withCase(r, r.arg(0), c -> ok(page(filter(docs, d -> s(d, "caseId").equals(s(c, "id"))
                && (r.q("state").isEmpty() || s(d, "state").equals(r.q("state")))), r, 100))));
        routes.put("api/v1/caseDoc/detail/*", r -> withDoc(r, d -> ok(d)));
        routes.put("api/v1/caseDoc/editDoc", r -> docAdd(r, r.q("content"), "", "1".equals(r.q("a")) ? "1" : "0"));
        routes.put("api/v1/caseDoc/addDocPic", r -> docAdd(r, "", r.q("url"), "3"));
        routes.put("api/v1/caseDoc/editName", r -> withDoc(r, d -> {
            if (r.q("type2").isEmpty()) return fail("名称不能为空");
            d.addProperty("type2", r.q("type2"));
            return ok("修改成功");
        }));
        routes.put("api/v1/caseDoc/pxh", r -> withDoc(r, d -> {
            if (!docTypes().contains(r.q("type1"))) return fail("文书分类不存在");
            d.addProperty("type1", r.q("type1"));
            d.addProperty("pxh", r.q("pxh"));
            return ok("移动成功");
        }));
        routes.put("api/v1/caseDoc/del/*", r -> withDoc(r, d -> {
            docs.remove(d);
            return ok("删除成功");
        }));
        routes.put("api/v1/caseDoc/edit/*", this::docPush);
        routes.put("api/v1/caseDoc/sign/*", this::docSign);
        routes.put("api/v1/caseDoc/init", r -> withCase(r, r.q("caseId"), c -> {
            JsonObject m = find(arr("moulds"), r.q("tempId"));
            return m == null ? fail("模板不存在") : ok(render(s(m, "html"), c));
        }));
        routes.put("api/v1/mould/myQuery", r -> ok(page(map(filter(arr("moulds"), m -> (r.q("type").isEmpty()
                || s(m, "type").equals(r.q("type"))) && s(m, "name").contains(r.q("name"))), m -> {
            JsonObject o = m.deepCopy();
            o.remove("html");
            return o;
        }), r, 100)));
        routes.put("api/v1/caseDoc/listType", r -> {
            JsonArray a = new JsonArray();
            for (String t : docTypes()) {
                JsonObject o = new JsonObject();
                o.addProperty("type1", t);
                o.addProperty("type2", t);
                o.addProperty("name", t);
                a.add(o);
            }
            return ok(a);
        });
        routes.put("api/v1/case/receiveQuery/*", r -> withCase(r, r.arg(0), c -> ok(page(filter(receptions, x -> s(x, "caseId").equals(s(c, "id"))), r, 50))));
        routes.put("api/v1/case/addReceive", r -> withCase(r, r.q("caseId"), c -> {
            if (r.q("ask").isEmpty()) return fail("问题不能为空");
            reception(c, r.q("ask"));
            return ok("添加成功");
        }));
        routes.put("api/v1/case/receive", r -> withReception(r, x -> {
            x.addProperty("answer", r.q("answer"));
            x.addProperty("answerAnnex", r.q("answerAnnex"));
            return ok("回复成功");
        }));
        routes.put("api/v1/case/questionEdit", r -> withReception(r, x -> {
            if (!r.q("ask").isEmpty()) x.addProperty("ask", r.q("ask"));
            x.addProperty("answer", r.q("answer"));
            x.addProperty("answerAnnex", r.q("answerAnnex"));
            return ok("修改成功");
        }));
        routes.put("api/v1/case/questionDel/*", r -> {
            r.p.put("id", r.arg(0));
            return withReception(r, x -> {
                receptions.remove(x);
                return ok("删除成功");
            });
        });
        routes.put("api/v1/case/questionQuery", r -> ok(page(arr("questionBank"), r, 100)));
        routes.put("api/v1/case/questionAdd", r -> withCase(r, r.q("caseId"), c -> {
            int n = 0;
            for (String id : r.q("ids").split(",")) {
                JsonObject b = find(arr("questionBank"), id.trim());
                if (b != null) {
                    reception(c, s(b, "name"));
                    n++;
                }
            }
            return n == 0 ? fail("请选择问题") : ok("添加成功");
        }));
        routes.put("api/v1/case/receive/laywer/*", r -> withCase(r, r.arg(0), c -> {
            message(s(c, "ownerUid"), "接待笔录待回复", "律师请您回复案件" + s(c, "caseNo") + "的接待笔录问题");
            c.addProperty("receiveState", 1);
            return ok("已通知当事人");
        }));
        routes.put("api/v1/case/receive/entrust/*", r -> withCase(r, r.arg(0), c -> {
            c.addProperty("receiveState", 2);
            for (JsonElement l : c.getAsJsonArray("lawyers")) {
                message(l.getAsString(), "接待笔录已提交", "当事人已提交案件" + s(c, "caseNo") + "的接待笔录");
            }
            return ok("提交成功");
        }));
        // wallet
        routes.put("api/v1/account/my", r -> {
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid(r));
            o.addProperty("amount2", s(r.user, "amount2"));
            return ok(o);
        });
        routes.put("api/v1/account/flow", r -> recordsOf(filter(flows, f -> s(f, "uid").equals(uid(r)))));
        routes.put("api/v1/cash/query", r -> recordsOf(filter(cashes, f -> s(f, "uid").equals(uid(r)))));
        routes.put("api/v1/cash/apply", this::cashApply);
        // logistics screens
        routes.put("puser/myroutes/pointadd", this::pointSave);
        routes.put("puser/myroutes/pointsave", this::pointSave);
        routes.put("puser/myroutes/pointlist", r -> {
            JsonObject o = new JsonObject();
            o.add("data", list(filter(filter(points, x -> s(x, "uid").equals(uid(r))),
                    x -> s(x, "point_name").contains(r.q("search_key"))), x -> x));
            return ok(o);
        });
        routes.put("puser/myroutes/pointdelete", r -> {
            JsonObject x = findBy(points, "point_id", r.q("point_id"));
            if (x == null || !s(x, "uid").equals(uid(r))) return fail("网点不存在");
            points.remove(x);
            return ok("删除成功");
        });
        routes.put("puser/myroutes/loadsadd", this::loadsAdd);
        routes.put("puser/myroutes/addquick", this::addQuick);
        routes.put("puser/myroutes/list", r -> {
            JsonObject o = new JsonObject(), d = new JsonObject();
            d.add("routes_list", list(filter(myRoutes, x -> s(x, "uid").equals(uid(r))
                    && (r.q("route_id").isEmpty() || s(x, "route_id").equals(r.q("route_id")))), x -> x));
            o.add("data", d);
            return ok(o);
        });
        routes.put("puser/logisticsinfo/listlogistic", r -> {
            List<JsonObject> l = filter(arr("waybills"), x -> (s(x, "deliver_id") + s(x, "start_point_name")
                    + s(x, "end_point_name") + s(x, "dest_contacts_person") + s(x, "dest_address_name")).contains(r.q("search_key"))
                    && (r.q("through_id").isEmpty() || s(x, "main_through_id").equals(r.q("through_id")))
                    && (r.q("logistic_status").isEmpty() || s(x, "status").equals(r.q("logistic_status")))
                    && (r.q("logistic_seller_id").isEmpty() || s(x, "deliver_seller_id").equals(r.q("logistic_seller_id"))));
            int size = Math.max(1, num(r.q("pagesize"), 6)), from = (Math.max(1, num(r.q("pageindex"), 1)) - 1) * size;
            JsonObject o = new JsonObject();
            o.add("data", list(l.subList(Math.min(from, l.size()), Math.min(from + size, l.size())), x -> x));
            return ok(o);
        });
        routes.put("puser/claimseller/getauth", r -> {
            JsonObject x = findBy(sellers, "seller_id", r.q("logistic_seller_id"));
            return x == null ? fail("未认证") : ok(x);
        });
        routes.put("puser/claimseller/auth", this::sellerAuth);
        routes.put("user/claimseller/applyemplyee", r -> {
            if (r.q("user_name").isEmpty() || r.q("mobile_no").isEmpty()) return fail("请填写姓名和手机号");
            JsonObject x = new JsonObject();
            x.addProperty("user_id", uid(r));
            x.addProperty("user_name", r.q("user_name"));
            x.addProperty("mobile_no", r.q("mobile_no"));
            x.addProperty("seller_id", r.q("logistic_seller_id"));
            x.addProperty("status", 0);
            colleagues.removeIf(c -> s(c, "user_id").equals(uid(r)));
            colleagues.add(x);
            return ok("申请已提交");
        });
        routes.put("puser/colleague/list", r -> {
            JsonObject o = new JsonObject();
            o.add("data", list(filter(colleagues, c -> i(c, "status") == 1 || i(c, "status") == 0), c -> c));
            return ok(o);
        });
        routes.put("puser/colleague/check", r -> {
            JsonObject x = findBy(colleagues, "user_id", r.q("employee_user_id"));
            if (x == null) return fail("申请不存在");
            if ("1".equals(r.q("check_status"))) x.addProperty("status", 1);
            else colleagues.remove(x);
            return ok("审核完成");
        });
        routes.put("puser/colleague/unbind", r -> {
            JsonObject x = findBy(colleagues, "user_id", r.q("employee_user_id"));
            if (x == null) return fail("同事不存在");
            colleagues.remove(x);
            return ok("解绑成功");
        });
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            byte[] in = readAll(ex.getRequestBody());
            // Any PUT is stored under its path without checking the Authorization signature, a
            // Content-MD5 header or whether the bucket exists, whereas OSS rejects an unsigned or
            // wrongly signed write to a bucket that does not allow public writes. The Content-Type
            // header the SDK sends is not kept either.
            if ("PUT".equals(method)) {
                objects.put(objectKey(decode(raw)), in);
                ex.getResponseHeaders().add("ETag", "\"" + md5(in).toUpperCase() + "\"");
                ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(random.nextLong()));
                ex.sendResponseHeaders(200, -1);
                return;
            }
            // GET hands back any stored object with no signature or expiry check, while OSS
            // requires a signed request or signed URL to read from a private bucket.
            if ("GET".equals(method) && !raw.startsWith("/sns/")) {
                byte[] obj = objects.get(objectKey(decode(raw)));
                if (obj == null) {
                    // A missing object gets a bare 404 with an empty body, where OSS answers 404
                    // with an XML error document whose Code is NoSuchKey.
                    ex.sendResponseHeaders(404, -1);
                } else {
                    // The type is guessed from the path's extension, so PNG, JPEG, PDF and TXT get
                    // their own types and everything else is octet-stream. OSS instead returns the
                    // Content-Type that was stored with the object when it was uploaded.
                    ex.getResponseHeaders().add("Content-Type", contentType(raw));
                    ex.sendResponseHeaders(200, obj.length);
                    ex.getResponseBody().write(obj);
                }
                return;
            }
            JsonElement out = dispatch(ex, raw, in);
            byte[] b = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(200, b.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(b);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            byte[] b = gson.toJson(fail("服务器错误: " + e)).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
        } finally {
            ex.close();
        }
    }

    private JsonElement dispatch(HttpExchange ex, String raw, byte[] in) {
        Req r = new Req();
        String path = raw.replaceAll("^/+", "");
        String[] seg = path.split("/");
        for (int k = 0; k < seg.length; k++) seg[k] = decode(seg[k]);
        params(r.p, ex.getRequestURI().getRawQuery());
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(in, StandardCharsets.UTF_8).trim();
        if (ct.contains("multipart")) multipart(r, ct, in);
        else if (text.startsWith("{") || text.startsWith("[")) r.body = new JsonParser().parse(text);
        else params(r.p, text);
        String key = null;
        for (String pat : routes.keySet()) {
            if (match(pat, seg, r.args)) {
                key = pat;
                break;
            }
        }
        if (key == null) return fail("接口不存在: " + path);
        synchronized (this) {
            r.user = users.stream().filter(u -> s(u, "uid").equals(tokens.get(
                    String.valueOf(ex.getRequestHeaders().getFirst("token"))))).findFirst().orElse(null);
            if (r.user == null && !Arrays.asList(PUBLIC).contains(key)) return loginEnvelope();
            return routes.get(key).h(r);
        }
    }

    private static boolean match(String pat, String[] seg, List<String> args) {
        String[] p = pat.split("/");
        if (p.length != seg.length) return false;
        args.clear();
        for (int k = 0; k < p.length; k++) {
            if ("*".equals(p[k])) args.add(seg[k]);
            else if (!p[k].equals(seg[k])) return false;
        }
        return true;
    }

    private static void params(Map<String, String> m, String s) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int e = kv.indexOf('=');
            if (e < 0) m.put(urlDecode(kv), "");
            else m.put(urlDecode(kv.substring(0, e)), urlDecode(kv.substring(e + 1)));
        }
    }

    private static String urlDecode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String decode(String pathPart) {
        return URLDecoder.decode(pathPart.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    /** Reads the fields and the first file part of a multipart/form-data body. */
    private static void multipart(Req r, String ct, byte[] in) {
        String boundary = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(in, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0) continue;
            String head = part.substring(0, h);
            String body = part.substring(h + 4);
            if (body.endsWith("\r\n")) body = body.substring(0, body.length() - 2);
            String name = head.replaceAll("(?s).*name=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                if (r.file == null) {
                    r.file = body.getBytes(StandardCharsets.ISO_8859_1);
                    r.fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                }
            } else {
                r.p.put(name, new String(body.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The object key of a store path: without the /oss prefix and the bucket (path or virtual-host style). */
    private static String objectKey(String path) {
        return path.replaceFirst("^/oss(?=/)", "").replaceFirst("^/" + BUCKET + "(?=/)", "");
    }

    private static String contentType(String p) {
        String l = p.toLowerCase();
        if (l.endsWith(".png")) return "image/png";
        if (l.endsWith(".jpg") || l.endsWith(".jpeg")) return "image/jpeg";
        if (l.endsWith(".pdf")) return "application/pdf";
        if (l.endsWith(".txt")) return "text/plain; charset=utf-8";
        return "application/octet-stream";
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) o.write(b, 0, n);
        return o.toByteArray();
    }

    // ------------------------------------------------------------------ envelopes and helpers

    private static JsonObject envelope(String state, int code, String msg, JsonElement payload) {
        JsonObject o = new JsonObject();
        o.addProperty("state", state);
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("content", payload);
        o.add("data", payload);
        return o;
    }

    private JsonObject ok(Object payload) {
        JsonElement e = payload instanceof JsonElement ? (JsonElement) payload
                : payload == null ? JsonNull.INSTANCE : gson.toJsonTree(payload);
        return envelope("success", 1, "操作成功", e);
    }

    private static JsonObject fail(String msg) {
        return envelope("error", -1, msg, new com.google.gson.JsonPrimitive(msg));
    }

    private static JsonObject loginEnvelope() {
        return envelope("login", 0, "请重新登录", JsonNull.INSTANCE);
    }

    /** {records, total, current, size} for the page asked by current/size (records never null). */
    private JsonObject page(List<JsonObject> all, Req r, int defSize) {
        int size = num(r.q("size"), defSize), current = Math.max(1, num(r.q("current"), 1));
        JsonObject o = new JsonObject();
        JsonArray rec = new JsonArray();
        for (int k = (current - 1) * size; k < Math.min(all.size(), current * size); k++) rec.add(all.get(k));
        o.add("records", rec);
        o.addProperty("total", all.size());
        o.addProperty("current", current);
        o.addProperty("size", size);
        return o;
    }

    private JsonObject recordsOf(List<JsonObject> l) {
        JsonObject o = new JsonObject();
        o.add("records", list(rev(l), x -> x));
        return ok(o);
    }

    private static int num(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static int i(JsonObject o, String k) {
        return num(s(o, k), 0);
    }

    private static String uid(Req r) {
        return s(r.user, "uid");
    }

    private List<JsonObject> arr(String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    private List<String> docTypes() {
        List<String> l = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("docTypes")) l.add(e.getAsString());
        return l;
    }

    private static List<JsonObject> filter(List<JsonObject> l, Predicate<JsonObject> p) {
        List<JsonObject> o = new ArrayList<>();
        for (JsonObject x : l) if (p.test(x)) o.add(x);
        return o;
    }

    private static List<JsonObject> map(List<JsonObject> l, java.util.function.Function<JsonObject, JsonObject> f) {
        List<JsonObject> o = new ArrayList<>();
        for (JsonObject x : l) o.add(f.apply(x));
        return o;
    }

    private static JsonArray list(List<JsonObject> l, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonArray a = new JsonArray();
        for (JsonObject x : l) a.add(f.apply(x));
        return a;
    }

    private static List<JsonObject> rev(List<JsonObject> l) {
        List<JsonObject> o = new ArrayList<>(l);
        java.util.Collections.reverse(o);
        return o;
    }

    private static JsonObject find(List<JsonObject> l, String id) {
        return findBy(l, "id", id);
    }

    private static JsonObject findBy(List<JsonObject> l, String k, String v) {
        for (JsonObject x : l) if (s(x, k).equals(v)) return x;
        return null;
    }

    private synchronized String id() {
        return String.valueOf(++seq);
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static String md5(byte[] b) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(b)) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void put(JsonObject o, Req r, String... keys) {
        for (String k : keys) o.addProperty(k, r.q(k));
    }

    /** Sets only the keys the call sends non-empty ("" means leave unchanged). */
    private static void putNonEmpty(JsonObject o, Req r, String... keys) {
        for (String k : keys) if (!r.q(k).isEmpty()) o.addProperty(k, r.q(k));
    }

    private void message(String uid, String title, String content) {
        JsonObject m = new JsonObject();
        m.addProperty("id", id());
        m.addProperty("uid", uid);
        m.addProperty("title", title);
        m.addProperty("name", title);
        m.addProperty("content", content);
        m.addProperty("createTime", now());
        news.add(0, m);
    }

    // ------------------------------------------------------------------ account

    private JsonObject send(Req r) {
        String phone = r.q("mobile");
        if (!phone.matches("1\\d{10}")) return fail("手机号格式不正确");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[backend] verification code for " + phone + ": " + code);
        return ok("验证码发送成功");
    }

    private static final List<String> ROLES = Arrays.asList("User", "Lawyer", "LawFirm", "Organization");

    private JsonObject login(Req r) {
        String phone = r.q("loginName").replace(" ", "");
        JsonObject u = findBy(users, "mobile", phone);
        if ("PSD".equals(r.q("loginType"))) {
            String pwd = r.q("password");
            if (u == null || s(u, "password").isEmpty()
                    || !(s(u, "password").equals(md5(pwd.getBytes(StandardCharsets.UTF_8))) || s(u, "password").equals(pwd))) {
                return fail("账号或密码错误");
            }
        } else {
            if (r.q("checkCode").isEmpty() || !r.q("checkCode").equals(codes.get(phone))) return fail("验证码错误");
            codes.remove(phone);
            if (u == null) u = newUser(phone);
        }
        int role = ROLES.indexOf(r.q("userType")) + 1;
        if (role > 0) u.addProperty("role", role);
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, s(u, "uid"));
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("uid", s(u, "uid"));
        o.addProperty("userType", i(u, "role"));
        o.addProperty("orgAgencyState", i(u, "orgAgencyState"));
        o.addProperty("orgAgencyId", s(u, "orgAgencyId"));
        o.addProperty("agencyI", s(u, "agencyId"));
        o.addProperty("agencyId", s(u, "agencyId"));
        for (String k : new String[]{"isReal", "isLawyer", "isLawyerAdd"}) o.addProperty(k, i(u, k));
        return ok(o);
    }

    private JsonObject newUser(String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("uid", id());
        u.addProperty("mobile", phone);
        u.addProperty("nickName", "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        for (String k : new String[]{"name", "headPic", "agencyId", "agencyName", "orgAgencyId", "orgAgencyName",
                "province", "city", "area", "address", "addStr", "qm", "qmPic", "occPic", "occAgePic", "occNo",
                "startDate", "speciality", "memo", "isPub", "password"}) {
            u.addProperty(k, "");
        }
        for (String k : new String[]{"sex", "isReal", "isLawyer", "isLawyerAdd", "orgAgencyState"}) u.addProperty(k, 0);
        u.addProperty("adminAgencyId", "0");
        u.addProperty("adminOrgAgencyId", "0");
        u.addProperty("amount2", "0.00");
        u.addProperty("role", 1);
        users.add(u);
        return u;
    }

    private JsonObject reload(Req r) {
        int role = ROLES.indexOf(r.arg(0)) + 1;
        if (role == 0) return fail("角色不存在");
        r.user.addProperty("role", role);
        return ok("" + role);
    }

    private JsonObject pwdSet(Req r) {
        String phone = r.q("mobile_no");
        JsonObject u = r.user != null ? r.user : findBy(users, "mobile", phone);
        if (u == null) return fail("账号不存在");
        if (!phone.isEmpty() && !phone.equals(s(u, "mobile"))) return fail("手机号与账号不符");
        if (!r.q("authcode").equals(codes.get(s(u, "mobile")))) return fail("验证码错误");
        if (r.q("password").isEmpty()) return fail("密码不能为空");
        codes.remove(s(u, "mobile"));
        u.addProperty("password", r.q("password"));
        return ok(new JsonObject());
    }

    private JsonObject mobibind(Req r) {
        String phone = r.q("mobile_no");
        if (!r.q("authcode").equals(codes.get(phone))) return fail("验证码错误");
        JsonObject other = findBy(users, "open_id", r.q("open_id"));
        if (other != null && !s(other, "mobile").equals(phone)) return fail("此微信已绑定其他手机号");
        JsonObject u = findBy(users, "mobile", phone);
        if (u == null) u = newUser(phone);
        codes.remove(phone);
        u.addProperty("open_id", r.q("open_id"));
        u.addProperty("union_id", r.q("union_id"));
        return ok(new JsonObject());
    }

    private JsonObject wabind(Req r) {
        JsonObject other = findBy(users, "open_id", r.q("open_id"));
        if (r.q("open_id").isEmpty() || other != null && other != r.user) return fail("此微信已被其他人绑定");
        r.user.addProperty("open_id", r.q("open_id"));
        r.user.addProperty("union_id", r.q("union_id"));
        if (s(r.user, "headPic").isEmpty()) r.user.addProperty("headPic", r.q("avatar_url"));
        return ok(new JsonObject());
    }

    private JsonObject wxToken(Req r) {
        // The appid, secret and grant_type parameters are ignored and any code succeeds, including
        // an empty or reused one, whereas WeChat answers an errcode/errmsg object for an invalid
        // or already-used code. The ids are derived from the code, so the same code always yields
        // the same user: openid is "o" plus the first 27 hex characters of md5("open" + code), 28
        // characters in all, and unionid is built the same way from "union".
        JsonObject o = new JsonObject();
        String code = r.q("code");
        o.addProperty("access_token", "wxat_" + md5(code.getBytes(StandardCharsets.UTF_8)));
        o.addProperty("expires_in", 7200);
        o.addProperty("refresh_token", "wxrt_" + code);
        o.addProperty("openid", "o" + md5(("open" + code).getBytes(StandardCharsets.UTF_8)).substring(0, 27));
        o.addProperty("unionid", "u" + md5(("union" + code).getBytes(StandardCharsets.UTF_8)).substring(0, 27));
        o.addProperty("scope", "snsapi_userinfo");
        return o;
    }

    private JsonObject wxInfo(Req r) {
        // The access_token parameter is neither read nor checked, unlike WeChat, which rejects an
        // invalid token with an errcode object. The reply has no privilege array, which WeChat's
        // userinfo includes. The nickname is "微信用户" followed by the last four characters of the
        // openid, and the head image URL is always empty.
        JsonObject o = new JsonObject();
        o.addProperty("openid", r.q("openid"));
        o.addProperty("nickname", "微信用户" + r.q("openid").substring(Math.max(0, r.q("openid").length() - 4)));
        o.addProperty("sex", 0);
        o.addProperty("language", "zh_CN");
        o.addProperty("city", "");
        o.addProperty("province", "");
        o.addProperty("country", "CN");
        o.addProperty("headimgurl", "");
        return o;
    }

    /** Operator call (see the header comment): approve or refuse a pending submission. */
    private JsonObject review(Req r) {
        JsonObject u = r.q("uid").isEmpty() ? findBy(users, "mobile", r.q("phone")) : findBy(users, "uid", r.q("uid"));
        if (u == null) return fail("用户不存在");
        boolean yes = "true".equals(r.q("approve")) || "1".equals(r.q("approve"));
        String kind = r.q("kind");
        if ("real".equals(kind)) {
            if (i(u, "isReal") != 2) return fail("没有待审核的实名认证");
            u.addProperty("isReal", yes ? 1 : 0);
            message(s(u, "uid"), "实名认证", yes ? "实名认证已通过" : "实名认证未通过");
        } else if ("lawyer".equals(kind)) {
            if (i(u, "isLawyerAdd") != 1) return fail("没有待审核的律师入驻");
            u.addProperty("isLawyer", yes ? 1 : 0);
            u.addProperty("isLawyerAdd", yes ? 2 : 0);
            u.addProperty("auditContent", yes ? "" : r.q("reason"));
            message(s(u, "uid"), "律师入驻", yes ? "律师入驻审核已通过" : "律师入驻审核未通过");
        } else if ("lawFirm".equals(kind) || "org".equals(kind)) {
            String type = "org".equals(kind) ? "2" : "1";
            JsonObject a = null;
            for (JsonObject x : agencies) {
                if (s(x, "adminUid").equals(s(u, "uid")) && s(x, "type").equals(type) && "pending".equals(s(x, "review"))) a = x;
            }
            if (a == null) return fail("没有待审核的入驻申请");
            a.addProperty("review", yes ? "ok" : "refused");
            if (yes) adminOf(u, a);
            message(s(u, "uid"), "机构入驻", yes ? "入驻申请已通过" : "入驻申请未通过");
        } else {
            return fail("kind 应为 real, lawyer, lawFirm 或 org");
        }
        return ok(userView(u));
    }

    private void adminOf(JsonObject u, JsonObject a) {
        if ("2".equals(s(a, "type"))) {
            u.addProperty("adminOrgAgencyId", s(a, "id"));
            u.addProperty("orgAgencyId", s(a, "id"));
            u.addProperty("orgAgencyName", s(a, "agencyName"));
        } else {
            u.addProperty("adminAgencyId", s(a, "id"));
            u.addProperty("agencyId", s(a, "id"));
            u.addProperty("agencyName", s(a, "agencyName"));
        }
    }

    // ------------------------------------------------------------------ profile

    private JsonObject userView(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.remove("password");
        return o;
    }

    private JsonObject personalEdit(Req r) {
        if (!r.q("nickName").isEmpty() && r.q("nickName").length() > 20) return fail("昵称过长");
        putNonEmpty(r.user, r, "nickName", "headPic", "address", "province", "city", "area", "addStr", "qm");
        return ok("修改成功");
    }

    private JsonObject personalAdd(Req r) {
        if (r.q("name").isEmpty() || r.q("idcard").isEmpty()) return fail("请填写姓名和身份证号");
        if (i(r.user, "isReal") == 1) return fail("已实名认证");
        for (JsonObject o : users) {
            if (o != r.user && s(o, "idcard").equals(r.q("idcard")) && i(o, "isReal") != 0) return fail("该身份证已被认证");
        }
        put(r.user, r, "name", "nation", "idcard", "birthday", "idcardAddress", "idcardZ", "idcardF", "endDate");
        putNonEmpty(r.user, r, "headPic", "address", "province", "city", "area", "addStr");
        r.user.addProperty("idStartDate", r.q("startDate"));
        r.user.addProperty("sex", num(r.q("sex"), 0));
        r.user.addProperty("isReal", 2);
        return ok("实名认证已提交，等待审核");
    }

    private JsonObject adviseAdd(Req r) {
        if (r.q("content").isEmpty()) return fail("请填写反馈内容");
        JsonObject a = new JsonObject();
        a.addProperty("id", id());
        a.addProperty("uid", uid(r));
        put(a, r, "tel", "content", "url");
        a.addProperty("createTime", now());
        advises.add(a);
        return ok("提交成功");
    }

    private JsonObject getOss(Req r) {
        JsonObject o = new JsonObject();
        o.addProperty("accessKeyId", "STS.local" + uid(r));
        o.addProperty("accessKeySecret", md5(("secret" + uid(r)).getBytes(StandardCharsets.UTF_8)));
        o.addProperty("securityToken", md5(("token" + now()).getBytes(StandardCharsets.UTF_8)));
        o.addProperty("endpoint", base + "oss");
        o.addProperty("bucketName", BUCKET);
        o.addProperty("expiration", String.valueOf(System.currentTimeMillis() + 3600_000));
        return ok(o);
    }

    private JsonObject upload(Req r) {
        if (r.file == null) return fail("没有文件");
        String name = r.fileName == null || r.fileName.isEmpty() ? "file" : r.fileName.replaceAll("[^\\w.-]", "_");
        String key = "/z_images/" + id() + "_" + name;
        objects.put(key, r.file);
        // The app reads this String reply through the converter's exception path: content = URL.
        return envelope("exception", 1, "上传成功", new com.google.gson.JsonPrimitive(base + "oss" + key));
    }

    // ------------------------------------------------------------------ lawyers and agencies

    private JsonObject firm(String id) {
        JsonObject a = find(agencies, id);
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("agencyName", s(a, "agencyName"));
        o.addProperty("addStr", s(a, "addStr"));
        return o;
    }

    private JsonArray specialities(String codesCsv) {
        JsonArray a = new JsonArray();
        for (String c : codesCsv.split(",")) {
            JsonObject q = findBy(arr("question"), "value", c.trim());
            if (q != null) a.add(q);
        }
        return a;
    }

    private static int years(String date) {
        String d = date.trim();
        int year;
        if (d.matches("\\d{10,}")) {
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(Long.parseLong(d));
            year = c.get(Calendar.YEAR);
        } else if (d.matches("\\d{4}.*")) {
            year = Integer.parseInt(d.substring(0, 4));
        } else {
            return 0;
        }
        return Math.max(0, Calendar.getInstance().get(Calendar.YEAR) - year);
    }

    private JsonObject lawyerView(JsonObject u) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"headPic", "occNo", "occPic", "occAgePic", "startDate", "memo", "isPub",
                "speciality", "agencyId", "agencyName", "orgAgencyId", "addStr", "auditContent"}) {
            o.addProperty(k, s(u, k));
        }
        o.addProperty("id", s(u, "uid"));
        o.addProperty("realId", s(u, "uid"));
        o.addProperty("name", s(u, "name"));
        o.addProperty("tel", s(u, "mobile"));
        o.addProperty("age", "" + years(s(u, "startDate")));
        o.addProperty("state", i(u, "isLawyer"));
        o.add("specialityList", specialities(s(u, "speciality")));
        o.add("userReal", userView(u));
        o.add("agency", firm(s(u, "agencyId")));
        o.add("orgAgency", firm(s(u, "orgAgencyId")));
        JsonObject org = find(agencies, s(u, "orgAgencyId"));
        o.addProperty("orgAgencyName", s(org, "agencyName"));
        return o;
    }

    private JsonObject lawyerQuery(Req r) {
        String age = r.q("ageType");
        List<JsonObject> l = filter(users, u -> i(u, "isLawyer") == 1
                && ("1".equals(s(u, "isPub")) || !r.q("orgAgencyId").isEmpty() || !r.q("agencyId").isEmpty())
                && s(u, "name").contains(r.q("name"))
                && (r.q("agencyId").isEmpty() || s(u, "agencyId").equals(r.q("agencyId")) || s(u, "orgAgencyId").equals(r.q("agencyId")))
                && (r.q("orgAgencyId").isEmpty() || s(u, "orgAgencyId").equals(r.q("orgAgencyId")))
                && (!"1".equals(r.q("orgAgencyState")) || r.q("orgAgencyId").isEmpty() || i(u, "orgAgencyState") == 1)
                && (r.q("speciality").isEmpty() || ("," + s(u, "speciality") + ",").contains("," + r.q("speciality") + ","))
                && (r.q("area").isEmpty() || s(u, "area").equals(r.q("area")) || s(find(agencies, s(u, "agencyId")), "area").equals(r.q("area")))
                && (!age.contains("~") || years(s(u, "startDate")) >= num(age.split("~")[0], 0)
                && years(s(u, "startDate")) <= num(age.split("~")[1], 100)));
        return ok(page(map(l, this::lawyerView), r, 10));
    }

    private JsonObject lawyerDetail(Req r) {
        JsonObject u = findBy(users, "uid", r.arg(0));
        if (u == null || i(u, "isLawyerAdd") == 0 && i(u, "isLawyer") == 0) return fail("律师不存在");
        return ok(lawyerView(u));
    }

    private JsonObject lawyerAdd(Req r) {
        if (i(r.user, "isReal") != 1) return fail("请先完成实名认证");
        if (r.q("occNo").isEmpty() || r.q("occPic").isEmpty()) return fail("请填写执业证号并上传执业证");
        if (!r.q("agencyId").isEmpty() && find(agencies, r.q("agencyId")) == null) return fail("律所不存在");
        put(r.user, r, "startDate", "occNo", "occPic", "occAgePic", "speciality", "isPub", "memo");
        if (!r.q("agencyId").isEmpty()) {
            r.user.addProperty("agencyId", r.q("agencyId"));
            r.user.addProperty("agencyName", s(find(agencies, r.q("agencyId")), "agencyName"));
        }
        if (!r.q("orgAgencyId").isEmpty() && !"0".equals(r.q("orgAgencyId"))) {
            r.user.addProperty("orgAgencyId", r.q("orgAgencyId"));
            r.user.addProperty("orgAgencyState", 1);
            r.user.addProperty("orgAgencyName", s(find(agencies, r.q("orgAgencyId")), "agencyName"));
        }
        if (i(r.user, "isLawyer") != 1) r.user.addProperty("isLawyerAdd", 1);
        return ok("提交成功，等待审核");
    }

    private JsonObject changeAgency(Req r) {
        String id = r.q("orgAgencyId");
        if ("0".equals(id) || id.isEmpty()) {
            r.user.addProperty("orgAgencyId", "");
            r.user.addProperty("orgAgencyName", "");
            return ok("已退出机构");
        }
        JsonObject a = find(agencies, id);
        if (a == null || !"2".equals(s(a, "type"))) return fail("机构不存在");
        r.user.addProperty("orgAgencyId", id);
        r.user.addProperty("orgAgencyState", 1);
        r.user.addProperty("orgAgencyName", s(a, "agencyName"));
        return ok("加入成功");
    }

    private JsonObject agencyView(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.remove("review");
        o.remove("adminUid");
        o.addProperty("name", s(a, "agencyName"));
        o.addProperty("title", s(a, "agencyName"));
        return o;
    }

    private JsonObject agencyQuery(Req r) {
        List<JsonObject> l = filter(agencies, a -> "ok".equals(s(a, "review"))
                && (r.q("type").isEmpty() || s(a, "type").equals(r.q("type")))
                && s(a, "agencyName").contains(r.q("agencyName"))
                && (r.q("area").isEmpty() || s(a, "area").equals(r.q("area"))));
        return ok(page(map(l, this::agencyView), r, 10));
    }

    private static final String[] AGENCY_KEYS = {"agencyName", "agencyCode", "manager", "province", "address", "busPic",
            "tel", "memo", "licencePic", "city", "area", "addStr", "logo"};

    private JsonObject agencyAdd(Req r) {
        if (r.q("agencyName").isEmpty()) return fail("请填写名称");
        String type = r.q("type").isEmpty() ? "1" : r.q("type");
        for (JsonObject a : agencies) {
            if (s(a, "agencyName").equals(r.q("agencyName")) && s(a, "type").equals(type)) return ok(s(a, "id"));
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", id());
        a.addProperty("type", type);
        put(a, r, AGENCY_KEYS);
        a.addProperty("review", "ok");
        agencies.add(a);
        return ok(s(a, "id"));
    }

    private JsonObject agencyEdit(Req r) {
        String type = "2".equals(r.q("type")) ? "2" : "1";
        if (r.q("agencyName").isEmpty() || r.q("manager").isEmpty()) return fail("请填写名称和负责人");
        JsonObject a = r.q("id").isEmpty() ? null : find(agencies, r.q("id"));
        String adminId = s(r.user, "2".equals(type) ? "adminOrgAgencyId" : "adminAgencyId");
        if (a != null && s(a, "id").equals(adminId)) {
            putNonEmpty(a, r, AGENCY_KEYS);
            return ok(s(a, "id"));
        }
        for (JsonObject x : agencies) {
            if (s(x, "adminUid").equals(uid(r)) && s(x, "type").equals(type) && "pending".equals(s(x, "review"))) {
                return fail("入驻申请正在审核中");
            }
        }
        a = new JsonObject();
        a.addProperty("id", id());
        a.addProperty("type", type);
        put(a, r, AGENCY_KEYS);
        a.addProperty("adminUid", uid(r));
        a.addProperty("review", "pending");
        agencies.add(a);
        return ok(s(a, "id"));
    }

    /** J (organisation) / L (law firm): "1" never applied, "2" under review or admitted, "3" refused. */
    private JsonObject isRZ(Req r) {
        JsonObject o = new JsonObject();
        for (String type : new String[]{"2", "1"}) {
            String st = "1";
            for (JsonObject a : agencies) {
                if (s(a, "adminUid").equals(uid(r)) && s(a, "type").equals(type)) {
                    st = "refused".equals(s(a, "review")) ? "3" : "2";
                }
            }
            String k = "2".equals(type) ? "J" : "L";
            o.addProperty(k, st);
            o.addProperty(k.toLowerCase(), st);
        }
        return ok(o);
    }

    private JsonObject editPic(Req r) {
        JsonObject a = find(agencies, r.q("id"));
        if (a == null || !s(a, "adminUid").equals(uid(r))) return fail("无权限");
        if (r.q("url").isEmpty()) return fail("请上传印章");
        a.addProperty("seal", r.q("url"));
        r.user.addProperty("qmPic", r.q("url"));
        return ok("保存成功");
    }

    private JsonObject hearEdit(Req r) {
        if (r.q("name").isEmpty()) return fail("请填写名称");
        JsonObject c = findBy(courts, "name", r.q("name"));
        if (c == null) {
            c = new JsonObject();
            c.addProperty("id", id());
            c.addProperty("name", r.q("name"));
            courts.add(c);
        }
        return ok(s(c, "id"));
    }

    private JsonObject consultAdd(Req r) {
        if (r.q("name").isEmpty()) return fail("请填写单位名称");
        JsonObject c = r.q("id").isEmpty() ? null : find(consults, r.q("id"));
        if (c == null) {
            if (!r.q("id").isEmpty()) return fail("顾问单位不存在");
            c = new JsonObject();
            c.addProperty("id", id());
            c.addProperty("ownerUid", uid(r));
            c.addProperty("createTime", now());
            consults.add(c);
        } else if (!s(c, "ownerUid").equals(uid(r))) {
            return fail("无权限");
        }
        put(c, r, "name", "contact", "tel", "memo", "serve", "serveTime");
        c.addProperty("title", r.q("name"));
        return ok(s(c, "id"));
    }

    // ------------------------------------------------------------------ consultations

    private JsonObject questionView(JsonObject q) {
        JsonObject o = q.deepCopy();
        JsonObject u = findBy(users, "uid", s(q, "uid"));
        o.addProperty("nickName", s(u, "nickName"));
        o.addProperty("headPic", s(u, "headPic"));
        o.addProperty("addStr", s(u, "addStr"));
        o.addProperty("num", "" + filter(replies, x -> s(x, "qid").equals(s(q, "id"))).size());
        JsonObject t = findBy(arr("question"), "value", s(q, "type"));
        o.addProperty("name", s(t, "name"));
        o.addProperty("value", s(q, "type"));
        return o;
    }

    private JsonObject myQuesList(Req r) {
        List<JsonObject> l = filter(rev(questions), q -> (i(r.user, "role") == 1 ? s(q, "uid").equals(uid(r))
                : !filter(replies, x -> s(x, "qid").equals(s(q, "id")) && s(x, "uid").equals(uid(r))).isEmpty())
                && s(q, "content").contains(r.q("title")));
        return ok(page(map(l, this::questionView), r, 100));
    }

    private JsonObject quesAdd(Req r) {
        if (r.q("content").isEmpty()) return fail("请填写咨询内容");
        if (findBy(arr("question"), "value", r.q("type")) == null) return fail("请选择咨询类型");
        JsonObject q = new JsonObject();
        q.addProperty("id", id());
        q.addProperty("uid", uid(r));
        q.addProperty("type", r.q("type"));
        q.addProperty("content", r.q("content"));
        q.addProperty("title", r.q("content").length() > 40 ? r.q("content").substring(0, 40) : r.q("content"));
        q.addProperty("createTime", now());
        q.add("picList", new JsonArray());
        questions.add(q);
        return ok(s(q, "id"));
    }

    private JsonObject replyView(JsonObject x) {
        JsonObject o = x.deepCopy();
        JsonObject u = findBy(users, "uid", s(x, "uid"));
        String name = s(u, "name").isEmpty() ? s(u, "nickName") : s(u, "name");
        o.addProperty("showName", i(u, "isLawyer") == 1 ? name + "律师" : name);
        o.addProperty("headPic", s(u, "headPic"));
        return o;
    }

    /** Replies are grouped by pid: the first reply of a pid is the thread, later ones its hdList. */
    private JsonObject quesDetail(Req r) {
        JsonObject q = find(questions, r.q("questionId"));
        if (q == null) return fail("咨询不存在");
        JsonObject o = questionView(q);
        Map<String, JsonObject> threads = new LinkedHashMap<>();
        for (JsonObject x : filter(replies, x -> s(x, "qid").equals(s(q, "id")))) {
            JsonObject t = threads.get(s(x, "pid"));
            if (t == null) {
                t = replyView(x);
                t.add("hdList", new JsonArray());
                threads.put(s(x, "pid"), t);
            } else {
                t.getAsJsonArray("hdList").add(replyView(x));
            }
        }
        JsonArray a = new JsonArray();
        threads.values().forEach(a::add);
        o.add("quesHdListVoList", a);
        return ok(o);
    }

    private JsonObject quesReply(Req r) {
        JsonObject q = find(questions, r.q("qid"));
        if (q == null) return fail("咨询不存在");
        if (r.q("content").isEmpty()) return fail("请填写回复内容");
        String pid = r.q("pid").isEmpty() ? uid(r) : r.q("pid");
        boolean threadExists = !filter(replies, x -> s(x, "qid").equals(s(q, "id")) && s(x, "pid").equals(pid)).isEmpty();
        if (!threadExists && i(r.user, "isLawyer") != 1) return fail("只有认证律师可以回复");
        if (threadExists && !pid.equals(uid(r)) && !s(q, "uid").equals(uid(r))) return fail("只有提问者可以追问");
        JsonObject x = new JsonObject();
        x.addProperty("id", id());
        x.addProperty("qid", s(q, "id"));
        x.addProperty("uid", uid(r));
        x.addProperty("pid", pid);
        x.addProperty("content", r.q("content"));
        x.addProperty("createTime", now());
        replies.add(x);
        if (!s(q, "uid").equals(uid(r))) message(s(q, "uid"), "咨询有新回复", r.q("content"));
        return ok(s(x, "id"));
    }

    // ------------------------------------------------------------------ cases

    private static final Map<Integer, String> STATES = new HashMap<>();

    static {
        String[] st = {"5", "已结案", "10", "待受理", "11", "已拒绝", "12", "已拒绝", "20", "待指派律师", "30", "待接受",
                "40", "办理中", "50", "司法受理", "60", "待开庭", "70", "已判决", "80", "已完结", "90", "调解中"};
        for (int k = 0; k < st.length; k += 2) STATES.put(Integer.parseInt(st[k]), st[k + 1]);
    }

    private boolean canSee(JsonObject u, JsonObject c) {
        String uid = s(u, "uid");
        if (s(c, "ownerUid").equals(uid)) return true;
        for (JsonElement l : c.getAsJsonArray("lawyers")) if (l.getAsString().equals(uid)) return true;
        if (!s(u, "adminOrgAgencyId").equals("0") && s(c, "agencyId").equals(s(u, "adminOrgAgencyId"))) return true;
        if (!s(u, "adminAgencyId").equals("0")) {
            for (JsonElement l : c.getAsJsonArray("lawyers")) {
                if (s(findBy(users, "uid", l.getAsString()), "agencyId").equals(s(u, "adminAgencyId"))) return true;
            }
        }
        return false;
    }

    /** Cases the user sees in the role they are in now. */
    private boolean inRole(JsonObject u, JsonObject c) {
        int role = i(u, "role");
        if (role == 1) return s(c, "ownerUid").equals(s(u, "uid"));
        if (role == 2) {
            for (JsonElement l : c.getAsJsonArray("lawyers")) if (l.getAsString().equals(s(u, "uid"))) return true;
            return false;
        }
        if (role == 4) return !"0".equals(s(u, "adminOrgAgencyId")) && s(c, "agencyId").equals(s(u, "adminOrgAgencyId"));
        for (JsonElement l : c.getAsJsonArray("lawyers")) {
            if (!"0".equals(s(u, "adminAgencyId")) && s(findBy(users, "uid", l.getAsString()), "agencyId").equals(s(u, "adminAgencyId"))) return true;
        }
        return false;
    }

    private JsonObject withCase(Req r, String id, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonObject c = find(cases, id);
        if (c == null) return fail("案件不存在");
        if (!canSee(r.user, c)) return fail("无权查看该案件");
        return f.apply(c);
    }

    private String sueStr(JsonObject c) {
        JsonObject t = data.getAsJsonObject("editType");
        JsonArray l = (t.has(s(c, "typeId")) ? t.get(s(c, "typeId")) : t.get("default")).getAsJsonArray();
        int sue = i(c, "sue");
        return sue >= 1 && sue <= l.size() ? l.get(sue - 1).getAsString() : "";
    }

    private JsonObject caseDetailView(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "caseNo", "type", "typeId", "scope", "province", "city", "area", "address",
                "addStr", "agencyId", "amount", "des", "pursue", "desLy", "pursueLy", "anyou", "occ", "satisfaction",
                "caseCode", "caseLawCode", "pjDate", "acceptDate", "openDate", "isDp", "subsidyAmount", "courtNo",
                "reason", "opinions"}) {
            o.addProperty(k, s(c, k));
        }
        o.addProperty("caseId", s(c, "id"));
        o.addProperty("state", i(c, "state"));
        o.addProperty("stateStr", STATES.getOrDefault(i(c, "state"), ""));
        o.addProperty("hear", s(c, "hearId"));
        o.addProperty("hearStr", s(find(courts, s(c, "hearId")), "name"));
        o.addProperty("scopeStr", "1".equals(s(c, "scope")) ? "特别授权" : s(c, "typeId").isEmpty() ? "" : "一般委托");
        o.addProperty("isNeedStr", i(c, "isNeed") == 1 ? "是" : "否");
        JsonArray names = new JsonArray();
        for (JsonElement l : c.getAsJsonArray("lawyers")) {
            JsonObject n = new JsonObject();
            n.addProperty("id", l.getAsString());
            n.addProperty("name", s(findBy(users, "uid", l.getAsString()), "name"));
            names.add(n);
        }
        o.add("lawyerNames", names);
        JsonObject d = new JsonObject();
        for (String k : new String[]{"name", "amount", "fee", "des", "pursue", "anyou"}) d.addProperty(k, s(c, k));
        d.addProperty("state", i(c, "state"));
        d.addProperty("caseid", s(c, "id"));
        d.addProperty("caseId", s(c, "id"));
        d.addProperty("sue", s(c, "sue"));
        d.addProperty("sueStr", sueStr(c));
        o.add("caseDetail", d);
        return o;
    }

    private String caseName(JsonObject c) {
        if (!s(c, "name").isEmpty()) return s(c, "name");
        JsonArray a = c.getAsJsonArray("accuserList");
        if (a.size() > 0) return s(a.get(0).getAsJsonObject(), "name");
        JsonObject u = findBy(users, "uid", s(c, "ownerUid"));
        return s(u, "name").isEmpty() ? s(u, "nickName") : s(u, "name");
    }

    private JsonObject caseRecord(JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "caseNo", "createTime", "reason", "agencyId"}) o.addProperty(k, s(c, k));
        o.addProperty("name", caseName(c));
        o.addProperty("state", i(c, "state"));
        o.addProperty("stateStr", STATES.getOrDefault(i(c, "state"), ""));
        o.addProperty("isAid", i(c, "isAid"));
        o.addProperty("sue", i(c, "sue"));
        o.addProperty("orgAgencyId", s(c, "agencyId"));
        o.add("caseDetail", caseDetailView(c));
        JsonArray l = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("lawyers")) {
            JsonObject u = findBy(users, "uid", e.getAsString());
            if (u != null) l.add(lawyerView(u));
        }
        o.add("lawyerList", l);
        return o;
    }

    private JsonObject caseFull(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("id", s(c, "id"));
        o.addProperty("caseNo", s(c, "caseNo"));
        o.addProperty("isNeedStr", i(c, "isNeed") == 1 ? "是" : "否");
        o.add("lawCase", caseDetailView(c));
        o.add("accuserList", list(objs(c, "accuserList"), BackendServer::accuserView));
        o.add("accusers", list(objs(c, "accuserList"), BackendServer::accuserView));
        o.add("duifangs", list(filter(objs(c, "parties"), p -> !"3".equals(s(p, "type"))), p -> p));
        o.add("threes", list(filter(objs(c, "parties"), p -> "3".equals(s(p, "type"))), p -> p));
        o.add("entrusts", c.getAsJsonArray("entrusts").deepCopy());
        o.add("caseTrends", list(rev(objs(c, "trends")), t -> t));
        o.add("records", new JsonArray());
        return o;
    }

    /** An own-side party as a case reply gives it: entrusts (itself, 本人, when none was sent) and caseAccuserOther. */
    private static JsonObject accuserView(JsonObject p) {
        JsonObject o = p.deepCopy();
        if (!o.has("entrusts") || !o.get("entrusts").isJsonObject()) {
            JsonObject e = new JsonObject();
            e.addProperty("userReal", s(p, "name"));
            e.addProperty("entrustIdcard", s(p, "idcard"));
            e.addProperty("relationStr", "本人");
            o.add("entrusts", e);
        }
        if (!o.has("caseAccuserOther") || !o.get("caseAccuserOther").isJsonObject()) o.add("caseAccuserOther", new JsonObject());
        return o;
    }

    private static List<JsonObject> objs(JsonObject c, String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    private void trend(JsonObject c, String text, String url) {
        JsonObject t = new JsonObject();
        t.addProperty("id", id());
        t.addProperty("caseid", s(c, "id"));
        t.addProperty("caseId", s(c, "id"));
        t.addProperty("state", i(c, "state"));
        t.addProperty("stateStr", STATES.getOrDefault(i(c, "state"), ""));
        t.addProperty("name", STATES.getOrDefault(i(c, "state"), ""));
        t.addProperty("content", text);
        t.addProperty("des", text);
        t.addProperty("url", url);
        t.addProperty("createTime", now());
        c.getAsJsonArray("trends").add(t);
    }

    private void notifyCase(JsonObject c, String text) {
        message(s(c, "ownerUid"), "案件进展", "案件" + s(c, "caseNo") + "：" + text);
    }

    private static final String[] CASE_KEYS = {"name", "caseCode", "caseLawCode", "anyou", "familyMemo", "province",
            "city", "area", "address", "type", "desLy", "pursueLy", "occ", "adversary", "pursue", "des", "amount",
            "addStr", "typeId", "hearId", "isDp"};

    private JsonObject caseAdd(Req r) {
        if (r.body == null || !r.body.isJsonObject()) return fail("参数错误");
        JsonObject b = r.body.getAsJsonObject();
        String id = s(b, "id");
        if (!id.isEmpty()) {
            JsonObject c = find(cases, id);
            if (c == null) return fail("案件不存在");
            if (!isLawyerOf(r.user, c) && !s(c, "ownerUid").equals(uid(r))) return fail("无权修改该案件");
            for (String k : CASE_KEYS) if (!s(b, k).isEmpty()) c.addProperty(k, s(b, k));
            for (String k : new String[]{"sue", "scope", "isNeed"}) if (b.has(k)) c.addProperty(k, i(b, k));
            if (!s(b, "caseNo").isEmpty()) c.addProperty("caseNo", s(b, "caseNo"));
            addParties(c, b);
            trend(c, "案件信息已更新", "");
            return ok(caseFull(c));
        }
        JsonObject org = find(agencies, s(b, "agencyId"));
        if (org == null || !"2".equals(s(org, "type"))) return fail("请选择法律援助机构");
        if (s(b, "des").isEmpty()) return fail("请填写案情描述");
        JsonObject c = new JsonObject();
        c.addProperty("id", id());
        c.addProperty("ownerUid", uid(r));
        c.addProperty("agencyId", s(b, "agencyId"));
        c.addProperty("caseNo", "YZ" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + s(c, "id"));
        c.addProperty("state", 10);
        c.addProperty("createTime", now());
        for (String k : CASE_KEYS) c.addProperty(k, s(b, k));
        for (String k : new String[]{"sue", "scope", "isNeed", "isAid"}) c.addProperty(k, i(b, k));
        for (String k : new String[]{"lawyers", "accuserList", "parties", "entrusts", "trends"}) c.add(k, new JsonArray());
        addParties(c, b);
        if (c.getAsJsonArray("accuserList").size() == 0) {
            JsonObject a = new JsonObject();
            a.addProperty("id", id());
            a.addProperty("name", s(r.user, "name").isEmpty() ? s(r.user, "nickName") : s(r.user, "name"));
            a.addProperty("idcard", s(r.user, "idcard"));
            a.addProperty("tel", s(r.user, "mobile"));
            a.addProperty("sex", i(r.user, "sex"));
            c.getAsJsonArray("accuserList").add(a);
        }
        for (JsonObject a : objs(c, "accuserList")) { // the applicant's own party carries her real-name photos
            if (s(a, "idcard").equals(s(r.user, "idcard")) && s(a, "idPic").isEmpty() && !s(r.user, "idcardZ").isEmpty()) {
                a.addProperty("idPic", s(r.user, "idcardZ") + "," + s(r.user, "idcardF"));
            }
        }
        cases.add(c);
        List<String> names = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("evidenceGroups")) names.add(e.getAsString());
        for (String n : names) {
            JsonObject g = new JsonObject();
            g.addProperty("id", id());
            g.addProperty("pid", "0");
            g.addProperty("name", n);
            g.addProperty("content", "");
            g.addProperty("caseId", s(c, "id"));
            groups.add(g);
        }
        trend(c, "案件已提交，等待机构受理", "");
        for (JsonObject u : users) {
            if (s(u, "adminOrgAgencyId").equals(s(c, "agencyId"))) message(s(u, "uid"), "新的援助申请", "案件" + s(c, "caseNo") + "待受理");
        }
        return ok(caseFull(c));
    }

    private void addParties(JsonObject c, JsonObject b) {
        for (String k : new String[]{"accusers", "accuserList"}) {
            if (!b.has(k) || !b.get(k).isJsonArray()) continue;
            for (JsonElement e : b.getAsJsonArray(k)) upsert(c.getAsJsonArray("accuserList"), e.getAsJsonObject());
        }
        if (b.has("duifangPos") && b.get("duifangPos").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("duifangPos")) {
                JsonObject p = e.getAsJsonObject();
                if (s(p, "type").isEmpty()) p.addProperty("type", "2");
                p.addProperty("caseId", s(c, "id"));
                upsert(c.getAsJsonArray("parties"), p);
            }
        }
        if (b.has("entrusts") && b.get("entrusts").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("entrusts")) upsert(c.getAsJsonArray("entrusts"), e.getAsJsonObject());
        }
    }

    private void upsert(JsonArray a, JsonObject x) {
        if (s(x, "name").isEmpty() && s(x, "companyName").isEmpty()) return;
        JsonObject y = x.deepCopy();
        for (int k = 0; k < a.size(); k++) {
            if (!s(y, "id").isEmpty() && s(a.get(k).getAsJsonObject(), "id").equals(s(y, "id"))) {
                a.set(k, y);
                return;
            }
        }
        y.addProperty("id", id());
        a.add(y);
    }

    private JsonObject caseQuery(Req r) {
        String st = r.q("state");
        List<JsonObject> l = filter(rev(cases), c -> inRole(r.user, c)
                && (st.isEmpty() || ("6".equals(st) ? i(c, "state") < 30 : s(c, "state").equals(st)))
                && (r.q("title").isEmpty() || caseName(c).contains(r.q("title")) || s(c, "caseNo").contains(r.q("title"))
                || s(c, "des").contains(r.q("title"))));
        return ok(page(map(l, this::caseRecord), r, 10));
    }

    private boolean isOrgAdmin(JsonObject u, JsonObject c) {
        return s(c, "agencyId").equals(s(u, "adminOrgAgencyId"));
    }

    private boolean isLawyerOf(JsonObject u, JsonObject c) {
        for (JsonElement l : c.getAsJsonArray("lawyers")) if (l.getAsString().equals(s(u, "uid"))) return true;
        return false;
    }

    private JsonObject caseEdit(Req r) {
        return withCase(r, r.q("id"), c -> {
            int to = num(r.q("state"), -1), from = i(c, "state");
            if (to == 12 && from == 10 && isOrgAdmin(r.user, c)) {
                c.addProperty("state", 12);
                c.addProperty("reason", r.q("opinions"));
                trend(c, "机构不予受理：" + r.q("opinions"), "");
                notifyCase(c, "机构不予受理");
            } else if (to == 40 && from == 30 && isLawyerOf(r.user, c)) {
                c.addProperty("state", 40);
                trend(c, "律师已接受委托", "");
                notifyCase(c, "律师已接受委托，案件办理中");
            } else if (to == 5 && from >= 40 && from != 80 && (isLawyerOf(r.user, c) || isOrgAdmin(r.user, c))) {
                c.addProperty("state", 80);
                trend(c, "案件已结案" + (r.q("opinions").isEmpty() ? "" : "：" + r.q("opinions")), "");
                notifyCase(c, "案件已结案");
            } else {
                return fail("当前案件状态不能执行此操作");
            }
            c.addProperty("opinions", r.q("opinions"));
            return ok("操作成功");
        });
    }

    private JsonObject caseReason(Req r) {
        return withCase(r, r.q("id"), c -> {
            int to = num(r.q("state"), -1);
            if (i(c, "state") != 10 || !isOrgAdmin(r.user, c) || to != 20 && to != 11) return fail("当前案件状态不能执行此操作");
            if (r.q("reason").isEmpty()) return fail("请填写理由");
            c.addProperty("state", to);
            c.addProperty("reason", r.q("reason"));
            trend(c, (to == 20 ? "机构已受理：" : "机构拒绝受理：") + r.q("reason"), "");
            notifyCase(c, to == 20 ? "机构已受理" : "机构拒绝受理");
            return ok("操作成功");
        });
    }

    private JsonObject addLawyer(Req r) {
        return withCase(r, r.q("caseId"), c -> {
            if (!isOrgAdmin(r.user, c) || i(c, "state") != 20 && i(c, "state") != 30) return fail("当前案件状态不能指派律师");
            JsonArray l = new JsonArray();
            for (String id : r.q("realIds").split(",")) {
                JsonObject u = findBy(users, "uid", id.trim());
                if (u == null || i(u, "isLawyer") != 1) return fail("律师不存在");
                l.add(id.trim());
            }
            if (l.size() == 0 || l.size() > 2) return fail("请选择1到2名律师");
            c.add("lawyers", l);
            c.addProperty("state", 30);
            trend(c, "机构已指派律师", "");
            for (JsonElement e : l) message(e.getAsString(), "新的指派案件", "案件" + s(c, "caseNo") + "待接受");
            notifyCase(c, "机构已指派律师");
            return ok("指派成功");
        });
    }

    /** accept / kaiting / pj: the assigned lawyer records a notice and moves the case on. */
    private JsonObject progress(Req r, int from, int to, String what, String dateKey) {
        return withCase(r, r.q("id"), c -> {
            int st = i(c, "state");
            boolean okFrom = from >= 0 ? st == from : st >= 40 && st <= 60 || st == 90;
            if (!isLawyerOf(r.user, c) || !okFrom) return fail("当前案件状态不能执行此操作");
            c.addProperty(dateKey, r.q("acceptDate"));
            if (!r.q("no").isEmpty()) c.addProperty("courtNo", r.q("no"));
            c.addProperty("state", to);
            trend(c, what + " " + r.q("acceptDate") + (r.q("no").isEmpty() ? "" : " 案号：" + r.q("no")), r.q("url"));
            notifyCase(c, what);
            if (to == 70) {
                String sub = data.get("caseSubsidy").getAsString();
                c.addProperty("subsidyAmount", sub);
                for (JsonElement e : c.getAsJsonArray("lawyers")) {
                    JsonObject u = findBy(users, "uid", e.getAsString());
                    credit(u, new java.math.BigDecimal(sub), "办案补贴 " + s(c, "caseNo"));
                }
            }
            return ok("提交成功");
        });
    }

    private void credit(JsonObject u, java.math.BigDecimal amount, String memo) {
        java.math.BigDecimal bal = new java.math.BigDecimal(s(u, "amount2")).add(amount).setScale(2, java.math.RoundingMode.HALF_UP);
        u.addProperty("amount2", bal.toPlainString());
        JsonObject f = new JsonObject();
        f.addProperty("id", id());
        f.addProperty("uid", s(u, "uid"));
        f.addProperty("amount", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        f.addProperty("amount2", f.get("amount").getAsString());
        f.addProperty("type", amount.signum() >= 0 ? "1" : "2");
        f.addProperty("memo", memo);
        f.addProperty("content", memo);
        f.addProperty("type2", memo);
        f.addProperty("balance", bal.toPlainString());
        f.addProperty("createTime", now());
        flows.add(f);
    }

    private JsonObject satisfie(Req r) {
        return withCase(r, r.arg(0), c -> {
            if (!s(c, "ownerUid").equals(uid(r)) || i(c, "state") != 70 || !s(c, "satisfaction").isEmpty()) {
                return fail("当前案件不能评价");
            }
            int sum = 0;
            JsonObject b = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            if (b.has("SatisfiePo") && b.get("SatisfiePo").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("SatisfiePo")) {
                    for (Map.Entry<String, JsonElement> kv : e.getAsJsonObject().entrySet()) {
                        if (kv.getValue().isJsonPrimitive()) sum += Math.max(0, num(kv.getValue().getAsString(), 0));
                    }
                }
            }
            if (sum == 0) return fail("请完成评价");
            c.addProperty("satisfaction", "" + sum);
            c.addProperty("isDp", "1");
            c.addProperty("signUrl", s(b, "url"));
            c.addProperty("state", 80);
            trend(c, "当事人已评价，案件完结", s(b, "url"));
            return ok("评价成功");
        });
    }

    private JsonObject checkUser(Req r) {
        String idc = r.arg(1);
        for (JsonObject c : cases) {
            if (!s(c, "agencyId").equals(r.arg(0))) continue;
            for (JsonObject p : objs(c, "accuserList")) {
                if (!idc.isEmpty() && (idc.equals(s(p, "idcard")) || idc.equals(s(p, "orgCode")))) {
                    return envelope("success", 0, "利益冲突", new com.google.gson.JsonPrimitive(
                            "该当事人是本机构案件" + s(c, "caseNo") + "的受援人，存在利益冲突"));
                }
            }
        }
        return ok("无利益冲突");
    }

    private JsonObject duifangEdit(Req r) {
        return withCase(r, r.q("caseId"), c -> {
            if (r.q("name").isEmpty() && r.q("companyName").isEmpty()) return fail("请填写当事人名称");
            JsonObject p = new JsonObject();
            put(p, r, "id", "companyName", "caseId", "tel", "type", "name", "idcard", "orgCode", "province", "city",
                    "area", "addStr", "address");
            p.addProperty("userReal", r.q("name"));
            p.addProperty("typeStr", "3".equals(r.q("type")) ? "第三人" : "对方当事人");
            if (!r.q("id").isEmpty() && findIn(c, "parties", r.q("id")) == null) return fail("当事人不存在");
            upsert(c.getAsJsonArray("parties"), p);
            return ok("保存成功");
        });
    }

    private static JsonObject findIn(JsonObject c, String k, String id) {
        return find(objs(c, k), id);
    }

    private JsonObject removeIn(Req r, String k, String id) {
        for (JsonObject c : cases) {
            JsonArray a = c.getAsJsonArray(k);
            for (int n = 0; n < a.size(); n++) {
                if (s(a.get(n).getAsJsonObject(), "id").equals(id)) {
                    if (!canSee(r.user, c)) return fail("无权限");
                    a.remove(n);
                    return ok("删除成功");
                }
            }
        }
        return fail("当事人不存在");
    }

    // ------------------------------------------------------------------ evidence

    private JsonArray groupTree(JsonObject c, String pid) {
        JsonArray out = new JsonArray();
        String parent = pid.isEmpty() ? "0" : pid;
        for (JsonObject g : filter(groups, g -> s(g, "caseId").equals(s(c, "id")) && s(g, "pid").equals(parent))) {
            JsonObject o = g.deepCopy();
            o.add("list", groupTree(c, s(g, "id")));
            out.add(o);
        }
        return out;
    }

    private JsonObject groupEdit(Req r) {
        return withCase(r, r.q("caseId"), c -> {
            if (r.q("name").isEmpty()) return fail("分组名称不能为空");
            if (!r.q("id").isEmpty()) {
                JsonObject g = find(groups, r.q("id"));
                if (g == null || !s(g, "caseId").equals(s(c, "id")) || "0".equals(s(g, "pid"))) return fail("分组不存在");
                if (!mayEditUnder(r, find(groups, s(g, "pid")))) return fail("当事人只能在备份下管理分组");
                g.addProperty("name", r.q("name"));
                g.addProperty("content", r.q("content"));
                return ok("修改成功");
            }
            JsonObject top = find(groups, r.q("pid"));
            if (top == null || !s(top, "caseId").equals(s(c, "id")) || !"0".equals(s(top, "pid"))) return fail("上级分组不存在");
            if (!mayEditUnder(r, top)) return fail("当事人只能在备份下添加分组");
            JsonObject g = new JsonObject();
            g.addProperty("id", id());
            g.addProperty("pid", s(top, "id"));
            g.addProperty("name", r.q("name"));
            g.addProperty("content", r.q("content"));
            g.addProperty("caseId", s(c, "id"));
            groups.add(g);
            return ok(s(g, "id"));
        });
    }

    private boolean mayEditUnder(Req r, JsonObject top) {
        if (i(r.user, "role") != 1) return true;
        JsonArray names = data.getAsJsonArray("evidenceGroups");
        return s(top, "name").equals(names.get(names.size() - 1).getAsString());
    }

    private JsonObject groupDel(Req r) {
        JsonObject g = find(groups, r.arg(0));
        if (g == null || "0".equals(s(g, "pid"))) return fail("分组不存在");
        return withCase(r, s(g, "caseId"), c -> {
            if (!mayEditUnder(r, find(groups, s(g, "pid")))) return fail("当事人只能删除备份下的分组");
            groups.remove(g);
            evidences.removeIf(e -> s(e, "type").equals(s(g, "id")));
            return ok("删除成功");
        });
    }

    private JsonObject evidenceAdd(Req r) {
        if (r.body == null || !r.body.isJsonObject()) return fail("参数错误");
        JsonObject b = r.body.getAsJsonObject();
        return withCase(r, s(b, "caseId"), c -> {
            JsonObject g = find(groups, s(b, "type"));
            if (g == null || !s(g, "caseId").equals(s(c, "id"))) return fail("分组不存在");
            JsonArray ids = new JsonArray();
            if (b.has("address") && b.get("address").isJsonArray()) {
                for (JsonElement x : b.getAsJsonArray("address")) {
                    JsonObject a = x.getAsJsonObject();
                    String url = !s(a, "imgUrl").isEmpty() ? s(a, "imgUrl") : s(a, "url");
                    if (url.isEmpty()) continue;
                    JsonObject e = new JsonObject();
                    e.addProperty("id", id());
                    e.addProperty("caseId", s(c, "id"));
                    e.addProperty("type", s(g, "id"));
                    e.addProperty("tag", s(b, "tag").isEmpty() ? s(g, "name") : s(b, "tag"));
                    e.addProperty("address", url);
                    e.addProperty("picDes", s(a, "picDes"));
                    e.addProperty("perfix", s(a, "perfix").isEmpty() ? s(b, "perfix") : s(a, "perfix"));
                    e.addProperty("isSee", i(r.user, "role") == 1 ? 1 : num(s(b, "isSee"), 1));
                    e.addProperty("uid", uid(r));
                    e.addProperty("createTime", now());
                    evidences.add(e);
                    ids.add(Integer.parseInt(s(e, "id")));
                }
            }
            return ids.size() == 0 ? fail("请选择证据文件") : ok(ids);
        });
    }

    private JsonObject eachEvidence(Req r, java.util.function.Consumer<JsonObject> f) {
        List<JsonObject> l = new ArrayList<>();
        for (String id : r.q("id").split(",")) {
            JsonObject e = find(evidences, id.trim());
            if (e == null || !canSee(r.user, find(cases, s(e, "caseId")))) return fail("证据不存在");
            if (r.args.size() > 0 && !s(e, "caseId").equals(r.arg(0))) return fail("证据不属于该案件");
            l.add(e);
        }
        if (r.q("type").length() > 0 && r.args.size() > 0) {
            JsonObject g = find(groups, r.q("type"));
            if (g == null || !s(g, "caseId").equals(r.arg(0))) return fail("分组不存在");
        }
        l.forEach(f);
        return ok("操作成功");
    }

    // ------------------------------------------------------------------ documents and reception

    private JsonObject withDoc(Req r, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonObject d = find(docs, r.args.isEmpty() ? r.q("id") : r.arg(0));
        if (d == null) return fail("文书不存在");
        return withCase(r, s(d, "caseId"), c -> f.apply(d));
    }

    private JsonObject docAdd(Req r, String content, String url, String state) {
        return withCase(r, r.q("caseId"), c -> {
            if (r.q("type2").isEmpty()) return fail("请填写文书名称");
            if (content.isEmpty() && url.isEmpty()) return fail("文书内容不能为空");
            JsonObject d = new JsonObject();
            d.addProperty("id", id());
            d.addProperty("caseId", s(c, "id"));
            d.addProperty("type1", docTypes().contains(r.q("type1")) ? r.q("type1") : docTypes().get(0));
            d.addProperty("type2", r.q("type2"));
            d.addProperty("name", r.q("type2"));
            d.addProperty("content", content);
            d.addProperty("url", url);
            d.addProperty("state", state);
            d.addProperty("a", r.q("a"));
            d.addProperty("isPush", 0);
            d.addProperty("createTime", now());
            docs.add(d);
            return ok(s(d, "id"));
        });
    }

    private JsonObject docPush(Req r) {
        return withDoc(r, d -> {
            JsonObject c = find(cases, s(d, "caseId"));
            d.addProperty("isPush", 1);
            message(s(c, "ownerUid"), "文书待签署", "律师推送了文书《" + s(d, "type2") + "》，请查看并签署");
            return ok("推送成功");
        });
    }

    private JsonObject docSign(Req r) {
        return withDoc(r, d -> {
            JsonObject b = r.body != null && r.body.isJsonObject() ? r.body.getAsJsonObject() : new JsonObject();
            if (s(b, "url").isEmpty()) return fail("请先签名");
            if ("2".equals(s(d, "state")) || "4".equals(s(d, "state"))) return fail("文书已签署");
            d.addProperty("state", "3".equals(s(d, "state")) ? "4" : "2");
            d.addProperty("1".equals(s(b, "type")) ? "signUrl" : "signUrl2", s(b, "url"));
            return ok("签署成功");
        });
    }

    private String render(String html, JsonObject c) {
        String out = html;
        for (String k : new String[]{"caseNo", "des", "pursue"}) out = out.replace("{" + k + "}", s(c, k));
        StringBuilder qa = new StringBuilder();
        for (JsonObject x : filter(receptions, e -> s(e, "caseId").equals(s(c, "id")))) {
            qa.append("<p>问：").append(s(x, "ask")).append("</p><p>答：").append(s(x, "answer")).append("</p>");
        }
        return out.replace("{name}", caseName(c)).replace("{receptions}", qa);
    }

    private void reception(JsonObject c, String ask) {
        JsonObject x = new JsonObject();
        x.addProperty("id", id());
        x.addProperty("caseId", s(c, "id"));
        x.addProperty("ask", ask);
        x.addProperty("name", ask);
        x.addProperty("answer", "");
        x.addProperty("answerAnnex", "");
        receptions.add(x);
    }

    private JsonObject withReception(Req r, java.util.function.Function<JsonObject, JsonObject> f) {
        JsonObject x = find(receptions, r.q("id"));
        if (x == null) return fail("问题不存在");
        return withCase(r, s(x, "caseId"), c -> f.apply(x));
    }

    // ------------------------------------------------------------------ wallet

    private JsonObject cashApply(Req r) {
        java.math.BigDecimal amount;
        try {
            amount = new java.math.BigDecimal(r.q("amount2"));
        } catch (RuntimeException e) {
            return fail("请输入提现金额");
        }
        if (amount.signum() <= 0) return fail("提现金额必须大于0");
        if (amount.compareTo(new java.math.BigDecimal(s(r.user, "amount2"))) > 0) return fail("余额不足");
        if (r.q("bankId").isEmpty() || r.q("bankName").isEmpty() || r.q("bankUserName").isEmpty()) return fail("请填写银行卡信息");
        credit(r.user, amount.negate(), "提现");
        JsonObject x = new JsonObject();
        x.addProperty("id", id());
        x.addProperty("uid", uid(r));
        x.addProperty("amount2", amount.setScale(2, java.math.RoundingMode.HALF_UP).toPlainString());
        put(x, r, "bankId", "bankName", "bankUserName");
        x.addProperty("state", 0);
        x.addProperty("stateStr", "审核中");
        x.addProperty("createTime", now());
        cashes.add(x);
        return ok("提现申请已提交");
    }

    // ------------------------------------------------------------------ logistics screens

    private static final String[] POINT_KEYS = {"point_name", "address_id", "address_name", "detailed_address",
            "contacts_person", "contacts_phone", "contacts_tel", "door_photo_url", "bscard_f", "bscard_b"};

    private JsonObject pointSave(Req r) {
        if (r.q("point_name").isEmpty()) return fail("请填写网点名称");
        JsonObject x = r.q("point_id").isEmpty() ? null : findBy(points, "point_id", r.q("point_id"));
        if (x == null) {
            if (!r.q("point_id").isEmpty()) return fail("网点不存在");
            x = new JsonObject();
            x.addProperty("point_id", id());
            x.addProperty("uid", uid(r));
            points.add(x);
        }
        put(x, r, POINT_KEYS);
        x.addProperty("latitude", r.q("c_latitude"));
        x.addProperty("longitude", r.q("c_longitude"));
        JsonObject o = new JsonObject();
        JsonArray a = new JsonArray();
        a.add(x);
        o.add("data", a);
        return ok(o);
    }

    private JsonObject loadsAdd(Req r) {
        JsonArray l;
        try {
            l = new JsonParser().parse(r.q("point_list")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("装卸点格式错误");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : l) {
            JsonObject x = e.getAsJsonObject().deepCopy();
            x.addProperty("load_id", id());
            x.addProperty("through_id", r.q("through_id"));
            x.addProperty("uid", uid(r));
            loads.add(x);
            out.add(x);
        }
        JsonObject o = new JsonObject();
        o.add("data", out);
        return ok(o);
    }

    private JsonObject addQuick(Req r) {
        JsonArray pts;
        try {
            pts = new JsonParser().parse(r.q("point_list")).getAsJsonArray();
        } catch (RuntimeException e) {
            return fail("线路站点格式错误");
        }
        if (pts.size() < 2) return fail("请选择起点和终点");
        JsonObject route = new JsonObject();
        route.addProperty("route_id", id());
        route.addProperty("uid", uid(r));
        JsonObject first = pts.get(0).getAsJsonObject(), last = pts.get(pts.size() - 1).getAsJsonObject();
        route.addProperty("route_name", s(first, "point_name") + "-" + s(last, "point_name"));
        route.addProperty("start_point_id", s(first, "point_id"));
        route.addProperty("start_point_name", s(first, "point_name"));
        route.addProperty("end_point_id", s(last, "point_id"));
        route.addProperty("end_point_name", s(last, "point_name"));
        route.addProperty("is_off", 0);
        for (JsonElement e : pts) e.getAsJsonObject().addProperty("through_id", id());
        route.add("detail", pts.deepCopy());
        myRoutes.add(route);
        return ok(route);
    }

    private JsonObject sellerAuth(Req r) {
        JsonObject x = findBy(sellers, "seller_id", r.q("logistic_seller_id"));
        if (x == null) {
            x = new JsonObject();
            x.addProperty("seller_id", r.q("logistic_seller_id").isEmpty() ? id() : r.q("logistic_seller_id"));
            sellers.add(x);
        }
        if (!r.q("logistic_seller_name").isEmpty()) x.addProperty("seller_name", r.q("logistic_seller_name"));
        try {
            x.add("auth_info", new JsonParser().parse(r.q("auth_info")).getAsJsonObject());
        } catch (RuntimeException e) {
            return fail("认证资料格式错误");
        }
        x.addProperty("uid", uid(r));
        return ok(userView(r.user));
    }

}
