// Part of the backend stand-in (see BackendServer): the catalogue (goods, oil prices, group buys,
// flash sales, points items), the cart, coupons and the stored oil.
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

final class Shop {

    /** Seckill states as the list shows them. */
    static final int ENDED = 1, RUNNING = 2, NOT_STARTED = 3;

    private Shop() {
    }

    static void register(BackendServer s) {
        Store st = s.store;

        s.on("app/goods/findGoodsClassApp", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.GoodsClass c : st.classes) {
                list.add(obj("classid", c.classid, "classname", c.classname));
            }
            return okList(list);
        });
        // Oil is only listed in a city that has oil prices; a blank city lists every goods of the class.
        s.on("app/goods/findGoodsListApp", r -> {
            String cityid = r.str("cityid");
            List<JsonObject> list = new ArrayList<>();
            for (Store.Goods g : st.goods) {
                if (g.classid.equals(r.str("classid")) && g.state == 0
                        && (cityid.isEmpty() || !Store.isOil(g) || soldIn(st, g, cityid))) {
                    list.add(goodsItem(st, r, g));
                }
            }
            return okList(page(list, r.integer("pageIndex"), 10));
        });
        s.on("app/goods/findClassilyApp", r -> {
            List<JsonObject> self = new ArrayList<>();
            List<JsonObject> other = new ArrayList<>();
            for (Store.Goods g : st.goods) {
                if (g.classid.equals(r.str("classid")) && g.state == 0 && soldIn(st, g, r.str("cityid"))) {
                    (g.self ? self : other).add(goodsItem(st, r, g));
                }
            }
            return ok(obj("slefSupportlist", self, "otherlist", page(other, r.integer("pageIndex"), 10)));
        });
        s.on("app/goods/findGoodsApp", r -> {
            Store.Goods g = goods(st, r.str("goodsid"));
            return ok(obj("goodsid", g.goodsid, "goodsname", g.goodsname, "goodsprice", Store.money(g.price),
                    "goodspricedon", Store.money(g.pricedon), "stock", g.stock, "description", g.description,
                    "units", g.units));
        });
        s.on("app/goods/findGoodsPicApp", r -> pictures(r, goods(st, r.str("goodsid")).pictures, "imageurl"));
        s.on("app/goods/findPetrolevelidApp", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Goods g : st.goods) {
                if (Store.isOil(g) && g.state == 0 && matches(r.str("petrolevelid"), g.petrolevelid)
                        && matches(r.str("petronumid"), g.petronumid) && matches(r.str("brandid"), g.brandid)) {
                    list.add(goodsItem(st, r, g));
                }
            }
            return okList(page(list, r.integer("pageIndex"), 10));
        });
        s.on("app/pprice/list", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.OilPrice p : st.oilprices) {
                if (p.cityid.equals(r.str("cityid"))) {
                    list.add(obj("petroname", st.name(st.petronums, p.petronumid),
                            "lapprice", Store.money(p.lapprice), "lprice", Store.money(p.lprice),
                            "tapprice", Store.money(p.tapprice), "tpirce", Store.money(p.tprice)));
                }
            }
            return okList(list);
        });

        // Group buys: oil at a group price per ton while the group runs.
        s.on("app/goods/findgroupListApp", r -> {
            List<JsonObject> list = new ArrayList<>();
            long now = System.currentTimeMillis();
            for (Store.Group g : st.groups) {
                if (g.cityid.equals(r.str("cityid")) && g.end > now) {
                    Store.Goods goods = st.goods(g.goodsid);
                    list.add(obj("goodsgroupid", g.goodsgroupid, "goodsname", goods.goodsname,
                            "groupprice", Store.money(g.groupprice), "price", Store.money(g.price),
                            "starttime", Store.time(g.start), "endtime", Store.time(g.end),
                            "picurl", r.pic(goods.pictures.get(0)), "goodssum", g.goodssum, "con", String.valueOf(g.con)));
                }
            }
            return okList(page(list, r.integer("pageIndex"), 10));
        });
        s.on("app/goods/findgroupApp", r -> {
            Store.Group g = group(st, r.str("goodsgroupid"));
            Store.Goods goods = st.goods(g.goodsid);
            return ok(obj("goodsgroupid", g.goodsgroupid, "goodsname", goods.goodsname,
                    "groupprice", Store.money(g.groupprice), "price", Store.money(g.price),
                    "description", goods.description));
        });
        s.on("app/goods/findgroupPicApp", r ->
                pictures(r, st.goods(group(st, r.str("goodsgroupid")).goodsid).pictures, "imageurl"));

        // Flash sales.
        s.on("app/goods/findseckillListApp", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Seckill k : st.seckills) {
                Store.Goods goods = st.goods(k.goodsid);
                list.add(obj("goodsseckillid", k.goodsseckillid, "goodsname", goods.goodsname,
                        "killnum", k.killnum, "buynum", k.buynum, "killprice", Store.money(k.killprice),
                        "price", Store.money(k.price), "picurl", r.pic(goods.pictures.get(0)),
                        "state", seckillState(k), "starttime", Store.time(k.start)));
            }
            return okList(page(list, r.integer("pageIndex"), 10));
        });
        s.on("app/goods/findseckillApp", r -> {
            Store.Seckill k = seckill(st, r.str("goodsseckillid"));
            Store.Goods goods = st.goods(k.goodsid);
            return ok(obj("goodsseckillid", k.goodsseckillid, "goodsname", goods.goodsname,
                    "killprice", Store.money(k.killprice), "price", Store.money(k.price),
                    "description", goods.description));
        });
        s.on("app/goods/findseckillPicApp", r ->
                pictures(r, st.goods(seckill(st, r.str("goodsseckillid")).goodsid).pictures, "imageurl"));

        // Points items: goods sent to an address, or coupons.
        s.on("app/level/findIntegralListApp", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.PointsItem p : st.pointsitems) {
                list.add(obj("goodsintegralid", p.goodsintegralid, "goodsname", p.goodsname, "integral", p.integral,
                        "headurl", r.pic(p.pictures.get(0)), "type", p.type));
            }
            return okList(page(list, r.integer("pageIndex"), 10));
        });
        s.on("app/level/findIntegralApp", r -> {
            Store.PointsItem p = pointsItem(st, r.str("goodsintegralid"));
            return ok(obj("goodsintegralid", p.goodsintegralid, "goodsname", p.goodsname, "integral", p.integral,
                    "price", Store.money(p.price), "description", p.description, "type", p.type,
                    "couponprice", Store.money(p.couponprice)));
        });
        s.on("app/level/finIntegralPicApp", r -> pictures(r, pointsItem(st, r.str("goodsintegralid")).pictures, "picurl"));

        // The cart. Oil lines are kept by ton (units 1) or litre (units 2), other goods in their own unit.
        s.on("app/goods/insertShop", r -> {
            Store.User u = r.user();
            Store.Goods g = goods(st, r.str("goodsid"));
            if (g.state != 0) {
                throw refuse("该商品已下架");
            }
            double num = r.num("num");
            if (num <= 0) {
                throw refuse("请输入数量");
            }
            int units = Store.isOil(g) ? ("1".equals(r.str("unit")) ? 1 : 2) : g.units;
            Store.CartLine line = null;
            for (Store.CartLine l : u.cart) {
                if (l.goodsid.equals(g.goodsid) && l.units == units) {
                    line = l;
                }
            }
            double total = num + (line == null ? 0 : line.num);
            // The 3-ton minimum is the order's rule (the cart checks it at checkout), not the cart's.
            if (!Store.isOil(g)) {
                checkQuantity(g, units, total);
            }
            if (line == null) {
                line = new Store.CartLine();
                line.shoppingcarid = st.id();
                line.goodsid = g.goodsid;
                line.units = units;
                u.cart.add(line);
            }
            line.num = total;
            line.isselect = 1;
            return okMsg("加入购物车成功");
        });
        s.on("app/level/findShoppingApp", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.CartLine l : r.user().cart) {
                Store.Goods g = st.goods(l.goodsid);
                double price = Store.unitPrice(g, l.units);
                list.add(obj("shoppingcarid", l.shoppingcarid, "goodsid", g.goodsid, "num", l.num,
                        "goodsname", g.goodsname, "headurl", r.pic(g.pictures.get(0)), "logourl", logo(st, r, g),
                        "goodsprice", Store.money(price), "units", l.units, "money", price * l.num,
                        "classid", Integer.parseInt(g.classid), "state", g.state, "isselect", l.isselect));
            }
            return okList(list);
        });
        // Recommendations: goods other than oil that are not in the cart yet.
        s.on("app/level/findGoodsRelApp", r -> {
            Store.User u = r.user();
            List<JsonObject> list = new ArrayList<>();
            for (Store.Goods g : st.goods) {
                if (!Store.isOil(g) && g.state == 0 && u.cart.stream().noneMatch(l -> l.goodsid.equals(g.goodsid))
                        && list.size() < 4) {
                    list.add(obj("goodsid", g.goodsid, "goodsname", g.goodsname, "goodsprice", Store.money(g.price),
                            "headurl", r.pic(g.pictures.get(0)), "units", String.valueOf(g.units)));
                }
            }
            return okList(list);
        });
        s.on("app/level/updateIsselect", r -> {
            Store.CartLine l = cartLine(r.user(), r.str("shoppingcarid"));
            l.isselect = l.isselect == 1 ? 0 : 1;
            return okMsg("", obj("isselect", l.isselect));
        });
        s.on("app/level/updateShopSumApp", r -> {
            Store.CartLine l = cartLine(r.user(), r.str("shoppingcarid"));
            double num = r.num("num");
            if (num < 1) {
                throw refuse("数量不能小于1");
            }
            // The cart keeps oil below its minimum; the checkout and the order refuse it.
            if (!Store.isOil(st.goods(l.goodsid))) {
                checkQuantity(st.goods(l.goodsid), l.units, num);
            }
            l.num = num;
            return okMsg("修改成功");
        });
        s.on("app/level/deleteShop", r -> {
            Store.User u = r.user();
            List<Store.CartLine> gone = new ArrayList<>();
            for (String id : r.str("shoppingcarid").split(",")) {
                if (!id.isEmpty()) {
                    gone.add(cartLine(u, id));
                }
            }
            if (gone.isEmpty()) {
                throw refuse("请选择要删除的商品");
            }
            u.cart.removeAll(gone);
            return okMsg("删除成功");
        });
        // The selected goods (not oil) that a cart checkout buys.
        s.on("app/level/findBuyGoodsApp", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.CartLine l : r.user().cart) {
                Store.Goods g = st.goods(l.goodsid);
                if (l.isselect == 1 && !Store.isOil(g)) {
                    list.add(obj("goodsid", g.goodsid, "goodsname", g.goodsname, "goodsprice", Store.money(g.price),
                            "num", Orders.number(l.num), "headurl", r.pic(g.pictures.get(0))));
                }
            }
            return okList(list);
        });

        // Coupons: type "1" the usable ones, "0" the expired ones.
        s.on("app/coupon/getCouponApp", r -> {
            long now = System.currentTimeMillis();
            boolean valid = "1".equals(r.str("type"));
            List<JsonObject> list = new ArrayList<>();
            for (Store.Coupon c : r.user().coupons) {
                if (valid ? !c.used && c.end > now : c.end <= now) {
                    list.add(obj("couponuserid", c.couponuserid, "price", Store.money(c.price), "endtime", Store.time(c.end)));
                }
            }
            return okList(list);
        });

        // Stored oil; listapp gives the picture address in msg and the picture names in the rows.
        s.on("app/userpetro/listapp", r -> {
            List<JsonObject> list = new ArrayList<>();
            for (Store.Petro p : r.user().petro) {
                JsonObject row = petro(st, p);
                Store.Goods g = st.goods(p.goodsid);
                row.addProperty("headurl", g.pictures.get(0));
                row.addProperty("brandurl", st.brand(g.brandid).logo);
                row.addProperty("count", String.valueOf(p.count));
                list.add(row);
            }
            JsonObject reply = okList(page(list, r.integer("pageIndex"), 10));
            reply.addProperty("msg", r.base + "pic/");
            return reply;
        });
        s.on("app/userpetro/getpetro", r -> {
            Store.User u = r.user();
            Store.Petro p = petro(u, r.str("goodsid"));
            Store.Goods g = st.goods(p.goodsid);
            JsonObject row = petro(st, p);
            row.addProperty("goodsname", g.goodsname);
            row.addProperty("description", g.description);
            row.addProperty("userid", u.userid);
            row.addProperty("pgoodsid", g.goodsid);
            row.addProperty("headurl", r.pic(g.pictures.get(0)));
            row.addProperty("brandurl", logo(st, r, g));
            row.addProperty("count", p.count);
            return ok(row);
        });
    }

    static Store.Goods goods(Store st, String id) {
        Store.Goods g = st.goods(id);
        if (g == null) {
            throw refuse("商品不存在");
        }
        return g;
    }

    static Store.Group group(Store st, String id) {
        Store.Group g = st.group(id);
        if (g == null) {
            throw refuse("团购不存在");
        }
        return g;
    }

    static Store.Seckill seckill(Store st, String id) {
        Store.Seckill k = st.seckill(id);
        if (k == null) {
            throw refuse("秒杀商品不存在");
        }
        return k;
    }

    static Store.PointsItem pointsItem(Store st, String id) {
        Store.PointsItem p = st.pointsItem(id);
        if (p == null) {
            throw refuse("积分商品不存在");
        }
        return p;
    }

    static Store.Petro petro(Store.User u, String id) {
        for (Store.Petro p : u.petro) {
            if (p.userpetroid.equals(id)) {
                return p;
            }
        }
        throw refuse("存油不存在");
    }

    static int seckillState(Store.Seckill k) {
        long now = System.currentTimeMillis();
        if (now < k.start) {
            return NOT_STARTED;
        }
        return now >= k.end || k.buynum >= k.killnum ? ENDED : RUNNING;
    }

    /** Stock limits goods; oil by the ton has a 3-ton minimum. */
    static void checkQuantity(Store.Goods g, int units, double num) {
        if (Store.isOil(g)) {
            if (units == 1 && num < 3) {
                throw refuse("油品购买量不能小于3吨");
            }
        } else if (num > g.stock) {
            throw refuse("库存不足");
        }
    }

    private static Store.CartLine cartLine(Store.User u, String id) {
        for (Store.CartLine l : u.cart) {
            if (l.shoppingcarid.equals(id)) {
                return l;
            }
        }
        throw refuse("购物车中没有该商品");
    }

    private static boolean soldIn(Store st, Store.Goods g, String cityid) {
        for (Store.OilPrice p : st.oilprices) {
            if (p.cityid.equals(cityid) && p.petronumid.equals(g.petronumid)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(String wanted, String value) {
        return wanted.isEmpty() || "null".equals(wanted) || wanted.equals(value);
    }

    static String logo(Store st, BackendServer.Req r, Store.Goods g) {
        Store.Brand b = g.brandid == null ? null : st.brand(g.brandid);
        return b == null ? "" : r.pic(b.logo);
    }

    private static JsonObject goodsItem(Store st, BackendServer.Req r, Store.Goods g) {
        return obj("goodsid", g.goodsid, "goodsname", g.goodsname, "goodsprice", Store.money(g.price),
                "goodspricedon", Store.money(g.pricedon), "headurl", r.pic(g.pictures.get(0)),
                "logourl", logo(st, r, g), "units", String.valueOf(g.units),
                "lowsaleprice", Store.money(g.price), "lowsalepricedon", Store.money(g.pricedon));
    }

    private static JsonObject pictures(BackendServer.Req r, List<String> names, String key) {
        List<JsonObject> list = new ArrayList<>();
        for (String name : names) {
            list.add(obj(key, r.pic(name)));
        }
        return okList(list);
    }

    private static JsonObject petro(Store st, Store.Petro p) {
        Store.Goods g = st.goods(p.goodsid);
        return obj("userpetroid", p.userpetroid, "petrolevelid", g.petrolevelid,
                "petrolevelname", st.name(st.petrolevels, g.petrolevelid), "petronumid", g.petronumid,
                "petronumname", st.name(st.petronums, g.petronumid), "brandid", g.brandid);
    }
}
