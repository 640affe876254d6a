// Part of the backend stand-in (see BackendServer): orders of every type, their payment from the
// balance, their states, tracking and comments; recharge, the prepay ids and the balance log.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static server.BackendServer.obj;
import static server.BackendServer.ok;
import static server.BackendServer.okList;
import static server.BackendServer.okMsg;
import static server.BackendServer.page;
import static server.BackendServer.refuse;

final class Orders {

    private static final String[] PAY_NAMES = {"", "银联", "支付宝", "微信", "POS", "电汇", "帐户余额"};
    private static final String[] SEND_NAMES = {"", "商家送货", "自提", "商家代存"};
    private static final String[] SLOTS = {"", "0点-12点", "12点-19点", "19点-24点"};

    private Orders() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        // The four purchase requests: type 1 only prices the order, any other type places it.
        s.on("app/order/insergoods", r -> {
            Store.User u = r.user();
            Store.Order o = draft(r, Store.GOODS, 1);
            for (String part : r.str("goods").split("#")) {
                String[] idNum = part.split(",");
                if (idNum.length == 2) {
                    Store.Goods g = Shop.goods(st, idNum[0]);
                    double num = Double.parseDouble(idNum[1]);
                    Shop.checkQuantity(g, g.units, num);
                    o.lines.add(line(g.goodsid, num, g.units, g.price));
                }
            }
            if (o.lines.isEmpty()) {
                throw refuse("请选择商品");
            }
            o.freight = goodsFreight(st, o);
            return place(st, r, u, o, () -> {
                for (Store.Line l : o.lines) {
                    st.goods(l.goodsid).stock -= (int) l.num;
                    u.cart.removeIf(c -> c.goodsid.equals(l.goodsid));
                }
            });
        });
        s.on("app/order/insertoil", r -> {
            Store.User u = r.user();
            Store.Goods g = Shop.goods(st, r.str("goodsid"));
            if (!Store.isOil(g)) {
                throw refuse("该商品不是油品");
            }
            int units = r.integer("torl") == 1 ? 1 : 2;
            double num = r.num("goodsnum");
            Shop.checkQuantity(g, units, num);
            Store.Order o = draft(r, Store.OIL, r.integer("sentype"));
            o.lines.add(line(g.goodsid, num, units, Store.unitPrice(g, units)));
            o.freight = oilFreight(st, o);
            return place(st, r, u, o, () -> u.cart.removeIf(c -> c.goodsid.equals(g.goodsid) && c.units == units));
        });
        s.on("app/order/insertgroup", r -> {
            Store.User u = r.user();
            Store.Group g = Shop.group(st, r.str("goodsid"));
            long now = System.currentTimeMillis();
            if (now < g.start) {
                throw refuse("团购暂未开始");
            }
            if (now >= g.end) {
                throw refuse("团购已结束");
            }
            double num = r.num("goodsnum");
            Shop.checkQuantity(st.goods(g.goodsid), 1, num);
            Store.Order o = draft(r, Store.GROUP, r.integer("sentype"));
            o.groupid = g.goodsgroupid;
            o.lines.add(line(g.goodsid, num, 1, g.groupprice));
            o.freight = oilFreight(st, o);
            return place(st, r, u, o, () -> g.goodssum += (int) num);
        });
        s.on("app/order/inserseckill", r -> {
            Store.User u = r.user();
            Store.Seckill k = Shop.seckill(st, r.str("goodsseckillid"));
            int state = Shop.seckillState(k);
            if (state == Shop.NOT_STARTED) {
                throw refuse("秒杀未开始");
            }
            if (state == Shop.ENDED) {
                throw refuse("秒杀已结束");
            }
            int num = (int) r.num("goodsnum");
            if (num < 1) {
                throw refuse("请输入数量");
            }
            if (num > k.killnum - k.buynum) {
                throw refuse("秒杀商品库存不足");
            }
            Store.Order o = draft(r, Store.SECKILL, 1);
            o.seckillid = k.goodsseckillid;
            o.lines.add(line(k.goodsid, num, st.goods(k.goodsid).units, k.killprice));
            o.freight = goodsFreight(st, o);
            return place(st, r, u, o, () -> k.buynum += num);
        });

        // Drawing stored oil: type 1 quotes the freight, type 2 places the order.
        s.on("app/order/extract", r -> {
            Store.User u = r.user();
            Store.Petro p = Shop.petro(u, r.str("userpetroid"));
            int tons = r.integer("goodsnum");
            int sentype = r.integer("sentype");
            if (tons < 1 || tons > p.count) {
                throw refuse("存油不足");
            }
            if (sentype == 1 && tons < 3) {
                throw refuse("油品购买量不能小于3吨");
            }
            Store.Order o = draft(r, Store.OIL, sentype);
            o.userpetroid = p.userpetroid;
            o.lines.add(line(p.goodsid, tons, 1, 0));
            o.freight = oilFreight(st, o);
            if ("1".equals(r.str("type"))) {
                return ok(Store.money(o.freight));
            }
            return place(st, r, u, o, () -> p.count -= tons);
        });

        // Points exchange: goods become a paid order sent to the address, coupons go to the wallet.
        s.on("app/order/inserintegral", r -> {
            Store.User u = r.user();
            Store.PointsItem p = Shop.pointsItem(st, r.str("goodsintegralid"));
            int num = Math.max(1, r.integer("num"));
            int cost = p.integral * num;
            if (u.points < cost) {
                throw refuse("积分不足");
            }
            if (p.type == 0) {
                Store.Order o = draft(r, Store.POINTS, 1);
                checkAddress(o);
                o.paytype = 0;
                Store.Line l = new Store.Line();
                l.pointsid = p.goodsintegralid;
                l.num = num;
                l.units = 3;
                l.price = p.integral;
                o.lines.add(l);
                o.goodsSum = cost;
                o.orderid = st.id();
                o.created = System.currentTimeMillis();
                o.state = Store.PAID;
                o.payprice = cost;
                u.orders.add(0, o);
            } else {
                Store.Coupon c = new Store.Coupon();
                c.couponuserid = st.id();
                c.price = p.couponprice;
                c.end = System.currentTimeMillis() + p.coupondays * Store.DAY;
                u.coupons.add(c);
            }
            u.points -= cost;
            return okMsg("兑换成功");
        });

        // Recharge: the new order's id comes back in msg; the payment itself is the payment service's.
        s.on("app/order/getmoneyorderid", r -> {
            Store.User u = r.user();
            double money = r.num("money");
            if (money <= 0) {
                throw refuse("请输入正确金额");
            }
            Store.Order o = new Store.Order();
            o.orderid = st.id();
            o.isrecharge = 1;
            o.paytype = r.integer("paytype");
            o.goodsSum = money;
            o.created = System.currentTimeMillis();
            u.orders.add(0, o);
            return okMsg(o.orderid);
        });
        BackendServer.Handler prepay = r -> {
            Store.Order o = order(r.user(), r.str("orderid"));
            if (o.state != Store.UNPAID) {
                throw refuse("订单无需支付");
            }
            // The prepay id, nonce and sign are made up here from the order id, the clock and
            // String hash codes, and no payment service is called. A real payment service such as
            // WeChat Pay issues the prepay id itself and checks the sign against a merchant key,
            // so these values stand for no payment it knows of.
            long now = System.currentTimeMillis() / 1000;
            String prepayid = "prepay" + o.orderid + now;
            return ok(obj("appid", "pellarix", "partnerid", "pellarix", "prepayid", prepayid,
                    "packagevalue", "prepay_id=" + prepayid, "noncestr", Long.toHexString(now * 31 + o.orderid.hashCode()),
                    "timestamp", String.valueOf(now), "sign", Integer.toHexString((prepayid + now).hashCode())));
        };
        s.on("app/pay/n_getWeChatPrepayId", prepay);
        s.on("app/pay/y_getWeChatPrepayId", prepay);

        // Lists: state 1 unpaid, 2 paid or shipped, 3 received, 4 all.
        s.on("app/order/pagelistorderApp", r -> {
            Store.User u = r.user();
            int kind = r.integer("type");
            List<JsonObject> list = new ArrayList<>();
            for (Store.Order o : u.orders) {
                if (kind == 4 || kind == 1 && o.state == Store.UNPAID
                        || kind == 2 && (o.state == Store.PAID || o.state == Store.SHIPPED)
                        || kind == 3 && o.state == Store.RECEIVED) {
                    list.add(listItem(st, r, o));
                }
            }
            return okList(page(list, r.integer("pageIndex"), r.integer("pageSize")));
        });
        s.on("app/order/pagelistsuborderApp", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Order sub : order(r.user(), r.str("orderid")).subs) {
                list.add(listItem(st, r, sub));
            }
            return okList(page(list, r.integer("pageIndex"), r.integer("pageSize")));
        });
        s.on("app/order/showorder", r -> ok(detail(st, r, order(r.user(), r.str("orderid")))));

        BackendServer.Handler cancel = r -> {
            Store.User u = r.user();
            cancel(st, u, order(u, r.str("orderid")));
            return okMsg("取消订单成功");
        };
        s.on("app/order/deleteorder", cancel);
        s.on("app/order/cancelorder", cancel);
        s.on("app/order/updatereceipt", r -> {
            Store.Order o = order(r.user(), r.str("orderid"));
            if (o.state == Store.PAID) {
                throw refuse("订单尚未发货");
            }
            if (o.state != Store.SHIPPED) {
                throw refuse("该订单不能确认收货");
            }
            o.state = Store.RECEIVED;
            return okMsg("确认收货成功");
        });
        s.on("app/ordercomment/addordercomment", r -> {
            Store.Order o = order(r.user(), r.str("orderid"));
            if (o.state != Store.RECEIVED) {
                throw refuse("该订单不能评价");
            }
            int[] stars = {r.integer("sendscore"), r.integer("qualityscore"), r.integer("attitudescore")};
            for (int star : stars) {
                if (star < 1 || star > 5) {
                    throw refuse("请为订单评分");
                }
            }
            o.sendscore = stars[0];
            o.qualityscore = stars[1];
            o.attitudescore = stars[2];
            o.content = r.str("content");
            o.state = Store.COMMENTED;
            return okMsg("发表评论成功");
        });

        // Tracking: the truck comes from the depot to the address in two hours from shipping.
        s.on("app/order/gettrackorder", r -> {
            Store.Order o = order(r.user(), r.str("orderid"));
            if (o.state != Store.SHIPPED) {
                throw refuse("订单不在配送中");
            }
            Store.Area county = st.area(o.countyid);
            double[] car = truck(county, o.shipped);
            return ok(obj("order_lat", String.valueOf(county.lat), "order_lng", String.valueOf(county.lng),
                    "car_lat", String.valueOf(car[0]), "car_lng", String.valueOf(car[1]),
                    "name", o.transname, "phone", o.transphone));
        });
        // The location request carries no values and its rows have no fields, so its answer is empty.
        s.on("app/orderloc/location", r -> ok());

        s.on("app/user/getDealLog", r -> {
            List<Store.Deal> deals = new ArrayList<>(r.user().deals);
            deals.sort((a, b) -> Long.compare(b.time, a.time));
            List<JsonObject> list = new ArrayList<>();
            for (Store.Deal d : deals) {
                list.add(obj("type", d.type, "money", Store.money(d.type == 0 ? d.money : -d.money),
                        "orderid", d.orderid, "goodsname", d.goodsname, "picurl", r.pic(d.picurl),
                        "createtime", Store.time(d.time)));
            }
            return okList(page(list, r.integer("pageIndex"), r.integer("pageSize")));
        });
    }

    /** The fields every purchase shares: address, delivery, payment, coupons and invoice. */
    private static Store.Order draft(BackendServer.Req r, int type, int sendtype) {
        Store.Order o = new Store.Order();
        o.type = type;
        o.sendtype = sendtype >= 1 && sendtype <= 3 ? sendtype : 1;
        o.paytype = r.integer("paytype");
        o.coupons = r.str("coupons");
        o.name = r.str("name");
        o.phone = r.str("phone");
        o.provinceid = r.str("provinceid");
        o.cityid = r.str("cityid");
        o.countyid = r.str("countyid");
        o.addr = r.str("addr");
        o.sendtime = r.str("send_time");
        o.times = r.integer("times");
        o.taketime = r.str("taketime");
        o.remark = r.str("remark");
        o.head = r.str("head");
        o.billtype = r.str("billtype");
        o.billcontentname = r.str("billcontentname");
        o.billaddr = r.str("billaddr");
        return o;
    }

    private static Store.Line line(String goodsid, double num, int units, double price) {
        Store.Line l = new Store.Line();
        l.goodsid = goodsid;
        l.num = num;
        l.units = units;
        l.price = price;
        return l;
    }

    private static double goodsFreight(Store st, Store.Order o) {
        o.goodsSum = sum(o);
        return o.sendtype != 1 || o.goodsSum >= st.settings.goodsFreeOver ? 0 : st.settings.goodsFreight;
    }

    private static double oilFreight(Store st, Store.Order o) {
        o.goodsSum = sum(o);
        if (o.sendtype != 1) {
            return 0;
        }
        Store.Line l = o.lines.get(0);
        return l.num * (l.units == 1 ? st.settings.oilFreightPerTon : st.settings.oilFreightPerLitre);
    }

    private static double sum(Store.Order o) {
        double sum = 0;
        for (Store.Line l : o.lines) {
            sum += l.price * l.num;
        }
        return sum;
    }

    private static void checkAddress(Store.Order o) {
        if (o.provinceid.isEmpty() || o.cityid.isEmpty() || o.countyid.isEmpty() || o.addr.isEmpty()) {
            throw refuse("请完善地址信息");
        }
    }

    /**
     * Prices the order and, unless only the price was asked for (type 1), places it: coupons used,
     * the balance taken when the buyer chose it (after the pay password was checked), stock and
     * the like updated by commit. The reply's sum is what remains to be paid.
     */
    private static JsonObject place(Store st, BackendServer.Req r, Store.User u, Store.Order o, Runnable commit) {
        long now = System.currentTimeMillis();
        List<Store.Coupon> coupons = new ArrayList<>();
        for (String id : o.coupons.split(",")) {
            if (id.isEmpty()) {
                continue;
            }
            Store.Coupon c = u.coupons.stream().filter(x -> x.couponuserid.equals(id)).findFirst().orElse(null);
            if (c == null || c.used || c.end <= now) {
                throw refuse("优惠券不可用");
            }
            coupons.add(c);
            o.coupon += c.price;
        }
        o.coupon = Math.min(o.coupon, o.goodsSum);
        if ("1".equals(r.str("type"))) {
            return ok(obj("goodsSum", Store.money(o.goodsSum), "freight", Store.money(o.freight),
                    "coupon", Store.money(o.coupon), "sum", Store.money(o.total()), "orderid", ""));
        }
        if (o.sendtype == 1) {
            checkAddress(o);
        }
        if (o.paytype < 1 || o.paytype > 6) {
            throw refuse("请选择支付方式");
        }
        boolean useBalance = o.paytype == 6 || "0".equals(r.str("balanceprice"));
        double used = useBalance ? Math.min(u.balance, o.total()) : 0;
        if (o.paytype == 6 && used < o.total() - 0.005) {
            throw refuse("余额不足");
        }
        if (used > 0 && !u.payVerified) {
            throw refuse("请先验证支付密码");
        }
        u.payVerified = false;
        commit.run();
        for (Store.Coupon c : coupons) {
            c.used = true;
        }
        o.orderid = st.id();
        o.created = now;
        o.state = Store.UNPAID;
        u.orders.add(0, o);
        if (used > 0) {
            u.balance -= used;
            o.balanceprice = used;
            o.payprice = used;
            st.deal(u, 1, used, o);
        }
        if (o.total() - used < 0.005) {
            st.paid(u, o);
        }
        return ok(obj("goodsSum", Store.money(o.goodsSum), "freight", Store.money(o.freight),
                "coupon", Store.money(o.coupon), "sum", Store.money(o.total() - used), "orderid", o.orderid));
    }

    /** Only an unpaid order can be cancelled; what it took is given back. */
    private static void cancel(Store st, Store.User u, Store.Order o) {
        if (o.state != Store.UNPAID) {
            throw refuse("该订单不能取消");
        }
        o.state = Store.CANCELLED;
        if (o.balanceprice > 0) {
            u.balance += o.balanceprice;
            st.deal(u, 0, o.balanceprice, o);
            o.payprice = 0;
        }
        for (String id : o.coupons == null ? new String[0] : o.coupons.split(",")) {
            u.coupons.stream().filter(c -> c.couponuserid.equals(id)).forEach(c -> c.used = false);
        }
        for (Store.Line l : o.lines) {
            if (o.type == Store.GOODS) {
                st.goods(l.goodsid).stock += (int) l.num;
            }
            if (o.groupid != null) {
                st.group(o.groupid).goodssum -= (int) l.num;
            }
            if (o.seckillid != null) {
                st.seckill(o.seckillid).buynum -= (int) l.num;
            }
            if (o.userpetroid != null) {
                Shop.petro(u, o.userpetroid).count += (int) l.num;
            }
        }
    }

    private static Store.Order order(Store.User u, String id) {
        for (Store.Order o : u.orders) {
            if (o.orderid.equals(id)) {
                return o;
            }
            for (Store.Order sub : o.subs) {
                if (sub.orderid.equals(id)) {
                    return sub;
                }
            }
        }
        throw refuse("订单不存在");
    }

    /** Where the truck is: it leaves a depot north-west of the address and arrives two hours later. */
    private static double[] truck(Store.Area county, long shipped) {
        double f = Math.min(1, (System.currentTimeMillis() - shipped) / (2.0 * Store.HOUR));
        return new double[] {county.lat + 0.06 * (1 - f), county.lng - 0.08 * (1 - f)};
    }

    private static String lineName(Store st, Store.Line l) {
        return l.pointsid != null ? st.pointsItem(l.pointsid).goodsname : st.goods(l.goodsid).goodsname;
    }

    private static String linePic(Store st, Store.Line l) {
        return l.pointsid != null ? st.pointsItem(l.pointsid).pictures.get(0) : st.goods(l.goodsid).pictures.get(0);
    }

    /** One row of an order list. */
    private static JsonObject listItem(Store st, BackendServer.Req r, Store.Order o) {
        List<String> names = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<String> nums = new ArrayList<>();
        List<String> units = new ArrayList<>();
        for (Store.Line l : o.lines) {
            names.add(lineName(st, l));
            ids.add(l.pointsid != null ? l.pointsid : l.goodsid);
            nums.add(number(l.num));
            units.add(Store.unitName(l.units));
        }
        Store.Line first = o.lines.isEmpty() ? null : o.lines.get(0);
        Store.Goods g = first == null || first.goodsid == null ? null : st.goods(first.goodsid);
        boolean oil = g != null && Store.isOil(g);
        Store.Area county = o.countyid == null ? null : st.area(o.countyid);
        return obj("orderid", o.orderid, "type", o.type, "state", o.state,
                "goodsname", o.isrecharge == 1 ? "账户充值" : String.join(",", names),
                "goodsids", String.join(",", ids), "order_goods_id", first == null ? "" : ids.get(0),
                "img", first == null ? "" : r.pic(linePic(st, first)), "logourl", oil ? Shop.logo(st, r, g) : "",
                "isoil", oil ? 1 : 0, "petrolevelname", oil ? st.name(st.petrolevels, g.petrolevelid) : "",
                "petronumname", oil ? st.name(st.petronums, g.petronumid) : "",
                "buynum", String.join(",", nums), "buynum_unit", String.join(",", units),
                "unit", first == null ? "" : String.valueOf(first.units),
                "totalprice", Store.money(o.total()), "payprice", Store.money(o.payprice),
                "balanceprice", o.balanceprice, "paytype", String.valueOf(o.paytype),
                "isintegral", o.type == Store.POINTS, "isrecharge", o.isrecharge,
                "orderbillid", o.billtype == null || o.billtype.isEmpty() || "0".equals(o.billtype) ? 0 : 1,
                "lat", county == null ? "" : String.valueOf(county.lat), "lng", county == null ? "" : String.valueOf(county.lng),
                "createtime", Store.time(o.created), "ischange", o.subs.isEmpty() ? "0" : "1",
                "logisticsstate", o.logisticsstate == null ? (o.state == Store.SHIPPED ? "1" : "0") : o.logisticsstate,
                "carnum", o.carnum, "transname", o.transname, "transphone", o.transphone,
                "unloadingway", "");
    }

    /** An order in full, as the detail screens show it. */
    private static JsonObject detail(Store st, BackendServer.Req r, Store.Order o) {
        List<JsonObject> goods = new ArrayList<>();
        for (Store.Line l : o.lines) {
            Store.Goods g = l.goodsid == null ? null : st.goods(l.goodsid);
            goods.add(obj("goodsid", l.pointsid != null ? l.pointsid : l.goodsid, "goodsname", lineName(st, l),
                    "buynum", number(l.num), "unit", Store.unitName(l.units), "picurl", r.pic(linePic(st, l)),
                    "logo", g == null ? "" : Shop.logo(st, r, g), "type", String.valueOf(o.type),
                    "petrolevelname", g == null ? "" : st.name(st.petrolevels, g.petrolevelid),
                    "petronumname", g == null ? "" : st.name(st.petronums, g.petronumid)));
        }
        String address = st.areaName(o.provinceid) + st.areaName(o.cityid) + st.areaName(o.countyid)
                + (o.addr == null ? "" : o.addr);
        String sendtime = o.sendtype == 2 ? o.taketime
                : o.sendtime == null || o.sendtime.length() < 10 ? null
                : o.sendtime.substring(0, 10) + " " + (o.times >= 1 && o.times <= 3 ? SLOTS[o.times] : "");
        return obj("orderid", o.orderid, "state", o.state, "type", o.type,
                "totalprice", o.total(), "goodstotalprice", Store.money(o.goodsSum), "balanceprice", o.balanceprice,
                "payprice", Store.money(o.payprice), "amount", Store.money(o.coupon), "freightprice", Store.money(o.freight),
                "paytype", String.valueOf(o.paytype),
                "paytypename", o.type == Store.POINTS ? "积分" : o.paytype >= 1 && o.paytype <= 6 ? PAY_NAMES[o.paytype] : "",
                "sendtypename", o.sendtype >= 1 && o.sendtype <= 3 ? SEND_NAMES[o.sendtype] : "",
                "sendtimename", sendtime, "name", o.name, "phone", o.phone, "addr", address,
                "remark", o.remark, "createtime", Store.time(o.created), "goods", goods,
                "count", 0, "ordermodify", new ArrayList<>(), "isfreightright", 0, "unloadingway", "",
                "actualaddress", address);
    }

    /** 3.0 becomes "3", 3.5 stays "3.5". */
    static String number(double n) {
        return n == Math.rint(n) ? String.valueOf((long) n) : String.valueOf(n);
    }
}
