/*
 * Serves the company routes from the shared "corp" state. The caller's employee record, found by
 * user id, decides which company they belong to and whether they manage it, and the staff, manager
 * and coin handlers fail with a 400 when that record is missing. A create or join request adds an
 * application with status 1. A create also adds a company with status 0, cancelling a create marks
 * that company 3, and a manager's approval of a join adds a staff employee record. Coins move in
 * two calls: corp/createCorpTransferPayOrder stores an unpaid transfer whose amount is the
 * per-person amount times the number of staff, and corp/corpTransferPay checks the payer's pay
 * password and error count, takes that total from the company balance and adds each share to the
 * staff member's account, newest record first. Only paid transfers appear in the staff records and
 * the company's balance records.
 */
package com.fenlera.xiaolai.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * Companies (api-corp corp/*, api-laipay corp and company account): creating and joining a company,
 * join requests, staff and the manager, company coins sent to staff and their records, plus the
 * city list and the industries of the create screen. State: the "corp" section (data-company.json);
 * a staff member's coins go to the laipay account of mallBuy.accounts (the user's points), and the
 * pay password is that account's.
 * Company status: 0 waiting for review, 1 approved, 3 cancelled. Application type 1 create, 2 join;
 * application status 1 waiting, 2 passed, 3 refused, 4 cancelled, 5 left the company.
 * Employee empType 1 manager, 0 staff. Transfer status 0 unpaid, 1 paid.
 */
public class CompanyHandler extends SvcArea {
    private static final int MAX_PWD_ERRORS = 5;

    @Override
    protected void routes() {
        on("corp/joinOrCreate", r -> old("success", new JSONObject().fluentPut("status", joinOrCreate(me(r)))));
        on("corp/createCompany", this::createCompany);
        on("corp/cancelCreateCompany", this::cancel);
        on("corp/getPageRecord", r -> ok(page(r, sorted(applies(a -> uid(me(r)).equals(a.getString("userId"))
                && a.getIntValue("status") != 1)))));
        on("corp/pagingCompany", this::pagingCompany);
        on("corp/getCompInfo", this::compInfo);
        on("corp/joinCompany", this::join);
        on("corp/getEmployeeInfo", this::employeeInfo);
        on("corp/updateEmployeeInfo", this::updateEmployee);
        on("corp/getEmpInfo", this::mainPage);
        on("corp/getPagingEmp", this::pagingEmp);
        on("corp/getEmpList", r -> ok(staff(myCompany(r)).stream().map(this::staffView).collect(Collectors.toList())));
        on("corp/quitCompany", this::quit);
        on("corp/delEmpByLeader", this::remove);
        on("corp/transAdmin", this::transAdmin);
        on("corp/modifyCompInfo", this::modify);
        on("corp/getPagingApply", this::pagingApply);
        on("corp/agreeJoin", r -> resolve(r, true));
        on("corp/refuseJoin", r -> resolve(r, false));
        on("corp/getAllIndustry", r -> ok(corp().getJSONArray("industries")));
        on("address/getCityList", r -> ok(corp().getJSONArray("cities")));
        on("corp/createCorpTransferPayOrder", this::createTransfer);
        on("corp/checkCorpTransferInfo", this::checkTransfer);
        on("corp/corpTransferPay", this::payTransfer);
        on("corp/getEmpTransferRecord", this::staffRecords);
        on("corp/getCorpTransferUserList", this::transferDetail);
        on("account/getCorpLaipayAccountFund", this::fund);
        on("account/getCorpLaipayBalance", r -> reply(r, new JSONObject(true).fluentPut("balance", dec(myCompany(r), "balance"))));
        on("account/getCorpLaipayBalanceRecord", this::balanceRecords);
    }

    // ---- state

    private JSONObject corp() {
        return obj("corp");
    }

    private List<JSONObject> all(String key, Predicate<JSONObject> keep) {
        return corp().getJSONArray(key).stream().map(o -> (JSONObject) o).filter(keep).collect(Collectors.toList());
    }

    private List<JSONObject> applies(Predicate<JSONObject> keep) {
        return all("applies", keep);
    }

    private static List<JSONObject> sorted(List<JSONObject> list) {
        list.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("gmtCreate")).reversed());
        return list;
    }

    private JSONObject user(String userId) {
        for (Object u : list("users")) {
            if (userId.equals(uid((JSONObject) u))) return (JSONObject) u;
        }
        throw new Fail(400, "用户不存在");
    }

    private JSONObject company(String compId) {
        for (JSONObject c : all("companies", c -> true)) {
            if (c.getString("compId").equals(compId)) return c;
        }
        throw new Fail(400, "企业不存在");
    }

    /** The user's employee record, or null. */
    private JSONObject employee(String userId) {
        return all("employees", e -> userId.equals(uid(e))).stream().findFirst().orElse(null);
    }

    private JSONObject pendingApply(String userId) {
        return applies(a -> userId.equals(uid(a)) && a.getIntValue("status") == 1).stream().findFirst().orElse(null);
    }

    private int joinOrCreate(JSONObject user) {
        JSONObject e = employee(uid(user));
        if (e != null) return e.getIntValue("empType") == 1 ? 2 : 4;
        JSONObject pending = pendingApply(uid(user));
        if (pending != null) return pending.getIntValue("type") == 1 ? 1 : 3;
        return 5;
    }

    private JSONObject myEmployee(Req r) {
        JSONObject e = employee(uid(me(r)));
        if (e == null) throw new Fail(400, "您还未加入企业");
        return e;
    }

    private JSONObject myCompany(Req r) {
        return company(myEmployee(r).getString("compId"));
    }

    private JSONObject manager(Req r) {
        JSONObject e = myEmployee(r);
        if (e.getIntValue("empType") != 1) throw new Fail(400, "仅企业管理员可操作");
        return e;
    }

    private List<JSONObject> staff(JSONObject company) {
        return all("employees", e -> company.getString("compId").equals(e.getString("compId")));
    }

    /** An employee as StaffInfo reads it, with the photo of the user. */
    private JSONObject staffView(JSONObject e) {
        JSONObject u = user(uid(e));
        return new JSONObject(true).fluentPutAll(e).fluentPut("employeePhoto", u.getString("headPhoto"))
                .fluentPut("nickName", u.getString("nickName")).fluentPut("phone", u.getString("phone"));
    }

    private static BigDecimal dec(JSONObject o, String key) {
        BigDecimal v = o.getBigDecimal(key);
        return v == null ? BigDecimal.ZERO : v;
    }

    // ---- create, join, cancel

    private String createCompany(Req r) {
        JSONObject user = me(r);
        if (joinOrCreate(user) != 5) throw new Fail(400, "您已加入企业或有申请在审核中");
        String name = need(r, "companyName");
        if (!all("companies", c -> name.equals(c.getString("companyName")) && c.getIntValue("status") != 3).isEmpty()) {
            throw new Fail(400, "该企业名称已存在");
        }
        String compId = String.valueOf(s.nextId());
        corp().getJSONArray("companies").add(new JSONObject(true).fluentPut("compId", compId).fluentPut("companyName", name)
                .fluentPut("companyImage", "").fluentPut("industryId", need(r, "industryId")).fluentPut("industryName", need(r, "industryName"))
                .fluentPut("cityCode", need(r, "cityCode")).fluentPut("location", need(r, "location"))
                .fluentPut("staffScale", r.intParam("staffScale", 1)).fluentPut("companyDesc", "").fluentPut("status", 0)
                .fluentPut("balance", 0).fluentPut("records", new JSONArray()).fluentPut("gmtCreate", now()));
        addApply(user, 1, compId, name, r);
        return ok(null);
    }

    private void addApply(JSONObject user, int type, String compId, String companyName, Req r) {
        corp().getJSONArray("applies").add(new JSONObject(true).fluentPut("acrId", String.valueOf(s.nextId())).fluentPut("type", type)
                .fluentPut("userId", uid(user)).fluentPut("compId", compId).fluentPut("companyName", companyName)
                .fluentPut("userName", need(r, "userName")).fluentPut("positionName", r.param("positionName"))
                .fluentPut("department", r.param("department")).fluentPut("employeeNum", r.param("employeeNum"))
                .fluentPut("mobile", r.param("mobile") != null ? r.param("mobile") : user.getString("phone"))
                .fluentPut("status", 1).fluentPut("gmtCreate", now()).fluentPut("gmtModified", now()));
    }

    private String join(Req r) {
        JSONObject user = me(r);
        if (joinOrCreate(user) != 5) throw new Fail(400, "您已加入企业或有申请在审核中");
        JSONObject company = company(need(r, "compId"));
        if (company.getIntValue("status") != 1) throw new Fail(400, "企业不存在");
        addApply(user, 2, company.getString("compId"), company.getString("companyName"), r);
        return ok(null);
    }

    private String cancel(Req r) {
        JSONObject apply = pendingApply(uid(me(r)));
        if (apply == null) throw new Fail(400, "没有审核中的申请");
        apply.fluentPut("status", 4).fluentPut("refuseReason", "申请已取消").put("gmtModified", now());
        if (apply.getIntValue("type") == 1) company(apply.getString("compId")).put("status", 3);
        return ok(null);
    }

    // ---- companies

    private String pagingCompany(Req r) {
        String name = r.param("companyName") == null ? "" : r.param("companyName").trim();
        return ok(page(r, all("companies", c -> c.getIntValue("status") == 1 && c.getString("companyName").contains(name))
                .stream().map(this::companyView).collect(Collectors.toList())));
    }

    private JSONObject companyView(JSONObject c) {
        JSONObject view = new JSONObject(true).fluentPutAll(c);
        view.remove("records");
        view.remove("balance");
        return view;
    }

    private String compInfo(Req r) {
        me(r);
        String compId = r.param("compId");
        return ok(companyView(compId == null ? myCompany(r) : company(compId)));
    }

    private String modify(Req r) {
        JSONObject company = company(manager(r).getString("compId"));
        for (String key : new String[]{"industryName", "industryId", "location", "cityCode", "companyImage", "companyDesc"}) {
            if (r.params.containsKey(key)) company.put(key, r.params.get(key));
        }
        if (r.params.containsKey("staffScale")) company.put("staffScale", r.intParam("staffScale", company.getIntValue("staffScale")));
        return ok(null);
    }

    private String mainPage(Req r) {
        JSONObject company = myCompany(r);
        int applyNum = applies(a -> a.getIntValue("type") == 2 && a.getIntValue("status") == 1
                && company.getString("compId").equals(a.getString("compId"))).size();
        return ok(new JSONObject(true).fluentPut("compId", company.getString("compId")).fluentPut("companyName", company.getString("companyName"))
                .fluentPut("companyImage", company.getString("companyImage")).fluentPut("balance", dec(company, "balance").toPlainString())
                .fluentPut("applyNum", applyNum));
    }

    // ---- staff

    private String pagingEmp(Req r) {
        String name = r.param("userName");
        return ok(page(r, staff(myCompany(r)).stream().filter(e -> name == null || e.getString("userName").contains(name.trim()))
                .sorted(Comparator.comparingInt((JSONObject e) -> e.getIntValue("empType")).reversed())
                .map(this::staffView).collect(Collectors.toList())));
    }

    private String employeeInfo(Req r) {
        JSONObject user = me(r);
        String userId = r.param("userId");
        if (userId == null) {
            JSONObject e = employee(uid(user));
            // not in a company yet: the join form starts from the user's own profile
            return ok(e != null ? staffView(e) : new JSONObject(true).fluentPut("userId", uid(user))
                    .fluentPut("nickName", user.getString("nickName")).fluentPut("mobile", user.getString("phone")));
        }
        String compId = myEmployee(r).getString("compId");
        JSONObject e = employee(userId);
        if (e != null && e.getString("compId").equals(compId)) return ok(staffView(e));
        // an applicant to the company: the manager sees the profile sent with the request
        JSONObject a = applies(x -> userId.equals(uid(x)) && x.getIntValue("type") == 2 && x.getIntValue("status") == 1
                && compId.equals(x.getString("compId"))).stream().findFirst().orElseThrow(() -> new Fail(400, "该员工不存在"));
        return ok(staffView(a));
    }

    private String updateEmployee(Req r) {
        JSONObject e = myEmployee(r);
        e.fluentPut("userName", need(r, "userName")).fluentPut("positionName", r.param("positionName"))
                .fluentPut("department", r.param("department")).fluentPut("employeeNum", r.param("employeeNum")).put("gmtModified", now());
        return ok(null);
    }

    private void leave(JSONObject e) {
        corp().getJSONArray("employees").remove(e);
        for (JSONObject a : applies(a -> uid(e).equals(uid(a)) && a.getIntValue("status") == 2 && e.getString("compId").equals(a.getString("compId")))) {
            a.fluentPut("status", 5).put("gmtModified", now());
        }
    }

    private String quit(Req r) {
        JSONObject e = myEmployee(r);
        if (e.getIntValue("empType") == 1) throw new Fail(400, "管理员请先转让管理员后再退出企业");
        leave(e);
        return ok(null);
    }

    private JSONObject staffOf(JSONObject manager, Req r) {
        JSONObject e = employee(need(r, "userId"));
        if (e == null || !e.getString("compId").equals(manager.getString("compId"))) throw new Fail(400, "该员工不存在");
        return e;
    }

    private String remove(Req r) {
        JSONObject manager = manager(r), e = staffOf(manager, r);
        if (e == manager) throw new Fail(400, "不能移除自己");
        leave(e);
        return ok(null);
    }

    private String transAdmin(Req r) {
        JSONObject manager = manager(r), e = staffOf(manager, r);
        if (e == manager) throw new Fail(400, "您已是管理员");
        manager.put("empType", 0);
        e.put("empType", 1);
        return ok(null);
    }

    // ---- join requests

    private String pagingApply(Req r) {
        String compId = manager(r).getString("compId");
        return ok(page(r, sorted(applies(a -> a.getIntValue("type") == 2 && compId.equals(a.getString("compId"))))
                .stream().map(a -> new JSONObject(true).fluentPutAll(a).fluentPut("employeePhoto", user(uid(a)).getString("headPhoto")))
                .collect(Collectors.toList())));
    }

    private String resolve(Req r, boolean agree) {
        String compId = manager(r).getString("compId"), acrId = need(r, "acrId");
        JSONObject a = applies(x -> acrId.equals(x.getString("acrId")) && x.getIntValue("type") == 2 && compId.equals(x.getString("compId")))
                .stream().findFirst().orElseThrow(() -> new Fail(400, "申请不存在"));
        if (a.getIntValue("status") != 1) throw new Fail(400, "该申请已处理");
        if (!agree) {
            a.fluentPut("status", 3).fluentPut("refuseReason", need(r, "refuseReason")).put("gmtModified", now());
            return ok(null);
        }
        if (employee(uid(a)) != null) throw new Fail(400, "该用户已加入企业");
        a.fluentPut("status", 2).put("gmtModified", now());
        corp().getJSONArray("employees").add(new JSONObject(true).fluentPut("userId", uid(a)).fluentPut("compId", compId)
                .fluentPut("userName", a.getString("userName")).fluentPut("positionName", a.getString("positionName"))
                .fluentPut("department", a.getString("department")).fluentPut("employeeNum", a.getString("employeeNum"))
                .fluentPut("mobile", a.getString("mobile")).fluentPut("empType", 0).fluentPut("removeType", "0").fluentPut("status", 1)
                .fluentPut("gmtCreate", now()).fluentPut("gmtModified", now()));
        return ok(null);
    }

    // ---- company coins

    private String createTransfer(Req r) {
        JSONObject manager = manager(r);
        List<String> ids = JSON.parseArray(need(r, "userIds"), String.class);
        BigDecimal amount;
        try {
            amount = new BigDecimal(need(r, "amount"));
        } catch (NumberFormatException e) {
            throw new Fail(400, "发放金额不正确");
        }
        if (ids.isEmpty() || amount.signum() <= 0) throw new Fail(400, "发放金额不正确");
        JSONArray users = new JSONArray();
        for (String id : ids) {
            JSONObject e = employee(id);
            if (e == null || !e.getString("compId").equals(manager.getString("compId"))) throw new Fail(400, "该员工不存在");
            users.add(new JSONObject(true).fluentPut("userId", id).fluentPut("toUserName", e.getString("userName"))
                    .fluentPut("toDeptName", e.getString("department")).fluentPut("positionName", e.getString("positionName"))
                    .fluentPut("tranAmount", amount));
        }
        String tradeNo = "CT" + s.nextId();
        corp().getJSONArray("transfers").add(new JSONObject(true).fluentPut("tradeNo", tradeNo).fluentPut("compId", manager.getString("compId"))
                .fluentPut("fromUserId", uid(manager)).fluentPut("amount", amount.multiply(BigDecimal.valueOf(ids.size())))
                .fluentPut("users", users).fluentPut("status", 0).fluentPut("tradeTime", now()));
        return ok(new JSONObject().fluentPut("tradeNo", tradeNo));
    }

    private JSONObject transfer(Req r, JSONObject company) {
        String tradeNo = need(r, "tradeNo");
        return all("transfers", t -> tradeNo.equals(t.getString("tradeNo")) && company.getString("compId").equals(t.getString("compId")))
                .stream().findFirst().orElseThrow(() -> new Fail(400, "订单不存在"));
    }

    private String checkTransfer(Req r) {
        JSONObject user = me(r), company = company(manager(r).getString("compId")), t = transfer(r, company);
        return ok(new JSONObject(true).fluentPut("isPay", t.getIntValue("status")).fluentPut("isWait", 0)
                .fluentPut("laipayStatus", user.getIntValue("laipayStatus")).fluentPut("balance", dec(company, "balance"))
                .fluentPut("payAmount", t.getBigDecimal("amount")));
    }

    private String payTransfer(Req r) {
        JSONObject manager = manager(r), company = company(manager.getString("compId")), t = transfer(r, company);
        if (t.getIntValue("status") == 1) return ok(new JSONObject().fluentPut("payResult", 4));
        JSONObject payer = account(uid(manager));
        if (!String.valueOf(r.param("password")).equals(payer.getString("payPassword"))) {
            int errors = payer.getIntValue("payPwdErrors") + 1;
            payer.put("payPwdErrors", errors);
            if (errors >= MAX_PWD_ERRORS) return ok(new JSONObject().fluentPut("payResult", 3).fluentPut("waitTime", 30));
            return ok(new JSONObject().fluentPut("payResult", 2).fluentPut("errorNum", MAX_PWD_ERRORS - errors));
        }
        if (payer.getIntValue("payPwdErrors") >= MAX_PWD_ERRORS) return ok(new JSONObject().fluentPut("payResult", 3).fluentPut("waitTime", 30));
        payer.put("payPwdErrors", 0);
        BigDecimal total = t.getBigDecimal("amount"), left = dec(company, "balance").subtract(total);
        if (left.signum() < 0) throw new Fail(400, "企业积分余额不足");
        company.put("balance", left);
        company.getJSONArray("records").add(0, new JSONObject(true).fluentPut("balanceType", 2).fluentPut("balanceContent", "积分发放")
                .fluentPut("amount", total.toPlainString()).fluentPut("tradeTime", now()).fluentPut("tradeNo", t.getString("tradeNo"))
                .fluentPut("typeName", "支出").fluentPut("balance", left));
        for (Object o : t.getJSONArray("users")) {
            JSONObject to = (JSONObject) o, account = account(uid(to));
            BigDecimal balance = dec(account, "balance").add(to.getBigDecimal("tranAmount"));
            account.put("balance", balance);
            account.getJSONArray("records").add(0, new JSONObject(true).fluentPut("balanceType", 1).fluentPut("balanceContent", "企业发放")
                    .fluentPut("amount", to.getBigDecimal("tranAmount")).fluentPut("tradeTime", now()).fluentPut("tradeNo", t.getString("tradeNo"))
                    .fluentPut("typeName", "收入").fluentPut("balance", balance));
        }
        t.fluentPut("status", 1).put("tradeTime", now());
        return ok(new JSONObject(true).fluentPut("payResult", 1).fluentPut("orderNos", new JSONArray().fluentAdd(t.getString("tradeNo"))));
    }

    private String staffRecords(Req r) {
        JSONObject company = myCompany(r);
        String userId = need(r, "userId");
        List<JSONObject> records = all("transfers", t -> t.getIntValue("status") == 1 && company.getString("compId").equals(t.getString("compId")))
                .stream().sorted(Comparator.comparingLong((JSONObject t) -> t.getLongValue("tradeTime")).reversed()).flatMap(t -> t.getJSONArray("users").stream().map(o -> (JSONObject) o).filter(u -> userId.equals(uid(u)))
                        .map(u -> new JSONObject(true).fluentPut("tranId", t.getString("tradeNo")).fluentPut("tranUserId", userId)
                                .fluentPut("fromUserId", t.getString("fromUserId")).fluentPut("toUserId", userId)
                                .fluentPut("tranContent", "企业发放").fluentPut("tranAmount", u.getBigDecimal("tranAmount").toPlainString())
                                .fluentPut("tranTime", t.getLongValue("tradeTime")).fluentPut("tranStatus", 1)
                                .fluentPut("toUserName", u.getString("toUserName")).fluentPut("toDeptName", u.getString("toDeptName"))))
                .collect(Collectors.toList());
        return ok(page(r, records));
    }

    private String transferDetail(Req r) {
        JSONObject company = myCompany(r), t = transfer(r, company);
        JSONArray users = new JSONArray();
        for (Object o : t.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            users.add(new JSONObject(true).fluentPutAll(u).fluentPut("employeePhoto", user(uid(u)).getString("headPhoto")));
        }
        return ok(new JSONObject(true).fluentPut("tradeNo", t.getString("tradeNo")).fluentPut("amount", t.getBigDecimal("amount"))
                .fluentPut("userCount", users.size()).fluentPut("transferUserVoList", users));
    }

    private String fund(Req r) {
        JSONObject company = myCompany(r);
        BigDecimal income = BigDecimal.ZERO, expend = BigDecimal.ZERO;
        for (Object o : company.getJSONArray("records")) {
            JSONObject record = (JSONObject) o;
            if (record.getIntValue("balanceType") == 1) income = income.add(record.getBigDecimal("amount"));
            else expend = expend.add(record.getBigDecimal("amount"));
        }
        return ok(new JSONObject(true).fluentPut("balance", dec(company, "balance")).fluentPut("incomeAmount", income).fluentPut("expendAmount", expend));
    }

    private String balanceRecords(Req r) {
        int type = r.intParam("balanceType", 0);
        return reply(r, page(r, myCompany(r).getJSONArray("records").stream().map(o -> (JSONObject) o)
                .filter(o -> type != 1 && type != 2 || o.getIntValue("balanceType") == type).collect(Collectors.toList())));
    }
}
