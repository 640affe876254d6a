// Part of the backend stand-in (see BackendServer): users, SMS codes, profile and passwords,
// addresses, devices, messages and texts, feedback, shares and referrers.
package server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.okList;
import static server.BackendServer.okMsg;
import static server.BackendServer.page;
import static server.BackendServer.refuse;

final class Accounts {

    private Accounts() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // Registration, log-in and the codes sent by SMS.
        s.on("app/user/getRegCode", r -> {
            String phone = phone(r.str("phone"));
            if (st.userByPhone(phone) != null) {
                throw refuse("该手机号已注册");
            }
            s.sendSms(phone);
            return okMsg("验证码已发送");
        });
        s.on("app/user/userRegister", r -> {
            String phone = phone(r.str("phone"));
            if (st.userByPhone(phone) != null) {
                throw refuse("该手机号已注册");
            }
            useCode(st, phone, r.str("code"));
            Store.User u = new Store.User();
            u.userid = st.id();
            u.phone = phone;
            u.password = password(r.str("password"));
            u.name = "";
            u.age = "";
            u.created = System.currentTimeMillis();
            st.users.add(u);
            return okMsg("注册成功");
        });
        s.on("app/user/userLogin", r -> {
            Store.User u = st.userByPhone(r.str("phone"));
            if (u == null) {
                throw refuse("该手机号未注册");
            }
            if (!u.password.equals(r.str("password"))) {
                throw refuse("密码错误");
            }
            return ok(obj("token", st.login(u)));
        });
        s.on("app/user/getForgetPwdCode", r -> {
            String phone = registered(st, r.str("phone"));
            s.sendSms(phone);
            return okMsg("验证码已发送");
        });
        s.on("app/user/updatePwd", r -> {
            String phone = registered(st, r.str("phone"));
            String password = password(r.str("password"));
            if (!password.equals(r.str("repassword"))) {
                throw refuse("两次输入的密码不一致");
            }
            useCode(st, phone, r.str("code"));
            st.userByPhone(phone).password = password;
            return okMsg("重置成功");
        });
        s.on("app/user/getUserInfo", r -> {
            Store.User u = r.user();
            return ok(obj("phone", u.phone, "name", u.name, "age", u.age, "sex", String.valueOf(u.sex),
                    "headurl", r.pic(u.head), "integralnum", String.valueOf(u.points), "levelname", st.levelName(u),
                    "company", u.company, "balance", Store.money(u.balance), "total", Store.money(u.total)));
        });
        // Both profile forms come here: name, age and sex, or the uploaded head picture.
        s.on("app/user/updateUser", r -> {
            Store.User u = r.user();
            if (r.body.has("headurl")) {
                String image = r.str("headurl");
                if (!st.uploads.containsKey(image)) {
                    throw refuse("头像不存在，请重新上传");
                }
                u.head = image;
            } else {
                if (r.str("name").length() > 10) {
                    throw refuse("昵称不能超过10个字");
                }
                u.name = r.str("name");
                u.age = r.str("age");
                u.sex = r.integer("sex");
            }
            return okMsg("修改成功");
        });

        // Passwords. Type 1 changes the log-in password, 2 the pay password, 3 sets the first pay
        // password and is confirmed with the log-in password.
        s.on("app/user/updatepassword", r -> {
            Store.User u = r.user();
            String old = r.str("oldpassword");
            String fresh = password(r.str("newpassword"));
            switch (r.integer("type")) {
                case 1:
                    if (!u.password.equals(old)) {
                        throw refuse("原密码错误");
                    }
                    u.password = fresh;
                    break;
                case 2:
                    if (u.paypassword == null) {
                        throw refuse("请先设置支付密码");
                    }
                    if (!u.paypassword.equals(old)) {
                        throw refuse("原支付密码错误");
                    }
                    u.paypassword = fresh;
                    break;
                case 3:
                    if (u.paypassword != null) {
                        throw refuse("支付密码已设置");
                    }
                    if (!u.password.equals(old)) {
                        throw refuse("登录密码错误");
                    }
                    u.paypassword = fresh;
                    break;
                default:
                    throw refuse("类型错误");
            }
            return okMsg("修改成功");
        });
        // msg "0": a pay password is set; "1": none yet.
        s.on("app/user/getpaypwd", r -> okMsg(r.user().paypassword == null ? "1" : "0"));
        // msg "0": the pay password is right.
        s.on("app/user/checkpaypwd", r -> {
            Store.User u = r.user();
            if (u.paypassword == null || !u.paypassword.equals(r.str("paypassword"))) {
                u.payVerified = false;
                throw refuse("支付密码错误");
            }
            u.payVerified = true;
            return okMsg("0");
        });
        s.on("app/user/resetPayPwd", r -> {
            String phone = registered(st, r.str("phone"));
            String fresh = password(r.str("paypassword"));
            useCode(st, phone, r.str("code"));
            st.userByPhone(phone).paypassword = fresh;
            return okMsg("修改成功");
        });

        // Changing the bound phone: a code to the old phone, then one to the new phone. The codes
        // also come back in the reply, where the screens compare them.
        s.on("app/user/getBindPhoneCode", r -> {
            String phone = registered(st, r.str("phone"));
            return ok(s.sendSms(phone));
        });
        s.on("app/user/validateBindPhoneCode", r -> {
            checkCode(st, r.str("phone"), r.str("code"));
            return okMsg("验证成功");
        });
        s.on("app/user/getNewBindPhoneCode", r -> {
            checkCode(st, r.str("phone"), r.str("code"));
            String fresh = phone(r.str("newphone"));
            if (st.userByPhone(fresh) != null) {
                throw refuse("该手机号已注册");
            }
            return ok(s.sendSms(fresh));
        });
        s.on("app/user/bindPhone", r -> {
            String phone = registered(st, r.str("phone"));
            String fresh = phone(r.str("newphone"));
            if (st.userByPhone(fresh) != null) {
                throw refuse("该手机号已注册");
            }
            checkCode(st, phone, r.str("code"));
            useCode(st, fresh, r.str("newcode"));
            st.smsCodes.remove(phone);
            st.userByPhone(phone).phone = fresh;
            return okMsg("绑定成功");
        });

        s.on("app/user/idCardAuth", r -> {
            Store.User u = r.user();
            if (u.isAuth == 2) {
                throw refuse("您已通过实名认证");
            }
            String name = r.str("idcardName");
            String num = r.str("idcardNum");
            if (name.length() < 2) {
                throw refuse("姓名长度不小于2");
            }
            if (!num.matches("\\d{15}|\\d{17}[0-9Xx]")) {
                throw refuse("身份证号格式有误");
            }
            for (Store.User other : st.users) {
                if (other != u && num.equalsIgnoreCase(other.idcardNum)) {
                    throw refuse("该身份证号已被认证");
                }
            }
            u.idcardName = name;
            u.idcardNum = num;
            u.isAuth = 2;
            return okMsg("认证成功", obj("idcardName", name, "idcardNum", num, "isAuth", 2));
        });

        // Addresses; the first one a user adds becomes the default.
        s.on("app/feedback/findAreaApp", r -> {
            String parent = r.str("parentid").isEmpty() ? "0" : r.str("parentid");
            List<JsonObject> list = new ArrayList<>();
            for (Store.Area a : st.areas) {
                if (a.parentid.equals(parent)) {
                    list.add(obj("areaid", a.areaid, "areaname", a.areaname, "parentid", a.parentid));
                }
            }
            return okList(list);
        });
        s.on("app/feedback/findAddressListApp", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Address a : r.user().addresses) {
                list.add(address(st, a));
            }
            return okList(list);
        });
        s.on("app/feedback/findAddressApp", r -> ok(address(st, ownAddress(r.user(), r.str("addressid")))));
        s.on("app/level/finIntegralAddressApp", r -> {
            Store.Address a = Store.defaultAddress(r.user());
            return a == null ? ok() : ok(address(st, a));
        });
        s.on("app/feedback/insertAddressApp", r -> {
            Store.User u = r.user();
            Store.Address a = new Store.Address();
            a.addressid = st.id();
            fillAddress(st, r, a);
            a.isdefault = u.addresses.isEmpty() ? 1 : 0;
            u.addresses.add(a);
            return okMsg("保存成功", address(st, a));
        });
        s.on("app/feedback/updateAddressApp", r -> {
            Store.Address a = ownAddress(r.user(), r.str("addressid"));
            fillAddress(st, r, a);
            return okMsg("保存成功", address(st, a));
        });
        s.on("app/feedback/updateIsdefaultApp", r -> {
            Store.User u = r.user();
            Store.Address chosen = ownAddress(u, r.str("addressid"));
            for (Store.Address a : u.addresses) {
                a.isdefault = a == chosen ? 1 : 0;
            }
            return okMsg("设置成功");
        });
        s.on("app/feedback/deleteAddressApp", r -> {
            Store.User u = r.user();
            Store.Address a = ownAddress(u, r.str("addressid"));
            u.addresses.remove(a);
            if (a.isdefault == 1 && !u.addresses.isEmpty()) {
                u.addresses.get(0).isdefault = 1;
            }
            return okMsg("删除成功");
        });

        // Devices.
        s.on("app/userdevice/getuserdevicelist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Device d : r.user().devices) {
                list.add(obj("userdeviceid", d.userdeviceid, "devicename", d.devicename, "plate", d.plate,
                        "model", d.model, "num", d.num));
            }
            return okList(list);
        });
        s.on("app/userdevice/adduserdevice", r -> {
            Store.User u = r.user();
            Store.Device d = new Store.Device();
            d.devicename = r.str("devicename");
            d.plate = r.str("plate");
            d.model = r.str("model");
            d.num = r.str("num");
            if (d.devicename.isEmpty() || d.plate.isEmpty() || d.model.isEmpty()) {
                throw refuse("请填写完整的设备信息");
            }
            for (Store.Device e : u.devices) {
                if (e.devicename.equals(d.devicename) && e.plate.equals(d.plate) && e.model.equals(d.model)) {
                    throw refuse("该设备已存在");
                }
            }
            d.userdeviceid = st.id();
            u.devices.add(d);
            return okMsg("添加成功");
        });
        s.on("app/userdevice/deluserdevice", r -> {
            Store.User u = r.user();
            if (!u.devices.removeIf(d -> d.userdeviceid.equals(r.str("userdeviceid")))) {
                throw refuse("设备不存在");
            }
            return okMsg("删除成功");
        });

        // Texts, ads, messages and feedback.
        s.on("app/feedback/findProtocol", r -> {
            String text = st.texts.get("protocol" + r.str("type"));
            if (text == null) {
                throw refuse("没有该协议");
            }
            return ok(obj("content", text));
        });
        s.on("app/level/findlevelDescApp", r -> ok(obj("content", st.texts.get("level"))));
        s.on("app/goods/findgroupDescApp", r -> ok(obj("goodsgroupdesid", "1", "description", st.texts.get("group"))));
        s.on("app/goods/findseckillDescApp", r -> ok(obj("goodsseckilldesid", "1", "description", st.texts.get("seckill"))));
        s.on("app/billnotice/getnotice", r -> ok(st.texts.get("invoice")));
        s.on("app/coupon/getcouponrule", r -> ok(st.texts.get("coupon")));
        s.on("app/billcontent/getbillcontent", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Named n : st.billcontents) {
                list.add(obj("billcontentid", n.id, "billcontentname", n.name));
            }
            return okList(list);
        });
        s.on("app/user/get_integral_rule", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Rule rule : st.rules) {
                list.add(obj("rulename", rule.rulename, "sum", rule.sum));
            }
            return okList(list);
        });
        s.on("app/user/getAdList", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (int i = 0; i < st.ads.size(); i++) {
                list.add(obj("image", r.pic(st.ads.get(i).image), "url", r.base + "ad/" + (i + 1)));
            }
            return okList(list);
        });
        s.on("app/user/checkVersion", r -> okMsg(st.texts.get("version")));
        s.on("driver/feedback/findMessageListApp", r -> {
            r.user();
            List<JsonObject> list = new ArrayList<>();
            for (Store.Message m : st.messages) {
                list.add(message(m));
            }
            return okList(list);
        });
        s.on("driver/feedback/findMessageApp", r -> {
            r.user();
            for (Store.Message m : st.messages) {
                if (m.messageid.equals(r.str("messageid"))) {
                    return ok(message(m));
                }
            }
            throw refuse("消息不存在");
        });
        s.on("app/feedback/insertFeedback", r -> {
            Store.User u = r.user();
            String content = r.str("content");
            if (content.isEmpty()) {
                throw refuse("请留下您的宝贵意见");
            }
            st.feedback.add(new String[] {u.userid, content, Store.time(System.currentTimeMillis())});
            return okMsg("提交成功");
        });

        // Shares earn points, a few times a day for each way of sharing.
        s.on("app/usershare/getsharecountlist", r -> {
            int today = sharesToday(r.user(), r.str("type"));
            if (today >= st.settings.sharesPerDay) {
                throw refuse("今日分享次数已用完");
            }
            return ok(obj("sharenum", String.valueOf(today)));
        });
        s.on("app/usershare/addshare", r -> {
            Store.User u = r.user();
            String type = r.str("type");
            if (sharesToday(u, type) >= st.settings.sharesPerDay) {
                throw refuse("今日分享次数已用完");
            }
            Store.Share sh = new Store.Share();
            sh.type = type;
            sh.score = st.settings.sharePoints;
            sh.time = System.currentTimeMillis();
            u.shares.add(0, sh);
            u.points += sh.score;
            return okMsg("分享成功", obj("score", sh.score));
        });
        s.on("app/usershare/getsharelist", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Share sh : r.user().shares) {
                list.add(obj("TYPE", sh.type, "score", String.valueOf(sh.score), "createtime", Store.time(sh.time)));
            }
            return okList(list);
        });

        // Referrers: who recommended me, and whom I recommended.
        s.on("app/user/getReferrerInfo", r -> {
            Store.User u = r.user();
            Store.User ref = u.referrer == null ? null : st.userById(u.referrer);
            List<JsonObject> mine = referrals(st, u);
            return ok(obj("referrerName", ref == null ? "" : ref.name, "referrerPhone", ref == null ? "" : ref.phone,
                    "score", u.points, "myReferrerNum", mine.size(), "myReferrerlist", mine));
        });
        s.on("app/user/addReferrerInfo", r -> {
            Store.User u = r.user();
            if (u.referrer != null) {
                throw refuse("推荐人已填写");
            }
            Store.User ref = st.userByPhone(r.str("referrerPhone"));
            if (ref == null) {
                throw refuse("该推荐人未注册");
            }
            if (ref == u) {
                throw refuse("不能填写自己为推荐人");
            }
            if (u.userid.equals(ref.referrer)) {
                throw refuse("不能填写您推荐的用户");
            }
            u.referrer = ref.userid;
            return okMsg("保存成功");
        });
        s.on("app/user/getMyReferrerList", r ->
                okList(page(referrals(st, r.user()), r.integer("pageIndex"), r.integer("pageSize"))));
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) {
            throw refuse("手机号不正确");
        }
        return phone;
    }

    private static String registered(Store st, String phone) {
        if (st.userByPhone(phone(phone)) == null) {
            throw refuse("该手机号未注册");
        }
        return phone;
    }

    private static String password(String password) {
        if (!password.matches("[0-9A-Za-z]{6,12}")) {
            throw refuse("密码应为6~12位字母或数字");
        }
        return password;
    }

    private static void checkCode(Store st, String phone, String code) {
        String sent = st.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw refuse("验证码错误");
        }
    }

    /** A code is good for one use. */
    private static void useCode(Store st, String phone, String code) {
        checkCode(st, phone, code);
        st.smsCodes.remove(phone);
    }

    private static Store.Address ownAddress(Store.User u, String id) {
        for (Store.Address a : u.addresses) {
            if (a.addressid.equals(id)) {
                return a;
            }
        }
        throw refuse("地址不存在");
    }

    private static void fillAddress(Store st, BackendServer.Req r, Store.Address a) {
        String name = r.str("name");
        String phone = r.str("phone");
        String addr = r.str("addr");
        Store.Area province = st.area(r.str("provinceid"));
        Store.Area city = st.area(r.str("cityid"));
        Store.Area county = st.area(r.str("countyid"));
        if (name.isEmpty()) {
            throw refuse("请输入收货人姓名");
        }
        phone(phone);
        if (province == null || city == null || county == null
                || !city.parentid.equals(province.areaid) || !county.parentid.equals(city.areaid)) {
            throw refuse("请选择所在地区");
        }
        if (addr.isEmpty()) {
            throw refuse("请输入详细地址");
        }
        a.name = name;
        a.phone = phone;
        a.provinceid = province.areaid;
        a.cityid = city.areaid;
        a.countyid = county.areaid;
        a.addr = addr;
    }

    static JsonObject address(Store st, Store.Address a) {
        return obj("addressid", a.addressid, "name", a.name, "phone", a.phone, "addr", a.addr,
                "provinceid", a.provinceid, "cityid", a.cityid, "countyid", a.countyid,
                "province", st.areaName(a.provinceid), "city", st.areaName(a.cityid), "county", st.areaName(a.countyid),
                "isdefault", a.isdefault);
    }

    private static JsonObject message(Store.Message m) {
        return obj("messageid", m.messageid, "title", m.title, "content", m.content,
                "createtime", Store.time(m.time), "orderid", m.orderid);
    }

    private static int sharesToday(Store.User u, String type) {
        long dayStart = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int n = 0;
        for (Store.Share sh : u.shares) {
            if (sh.type.equals(type) && sh.time >= dayStart) {
                n++;
            }
        }
        return n;
    }

    private static List<JsonObject> referrals(Store st, Store.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (Store.User other : st.users) {
            if (u.userid.equals(other.referrer)) {
                list.add(obj("myReferrerName", other.name, "myReferrerPhone", other.phone,
                        "myReferrerTime", Store.time(other.created)));
            }
        }
        return list;
    }
}
