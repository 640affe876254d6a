// Part of the backend stand-in (see BackendServer): its state, seeded from seed.json and kept in
// memory for as long as the server runs.
package server;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/**
 * The catalogue and the users with everything they own. Field names follow seed.json; times given
 * there relative to now (hours or minutes) become absolute times when the seed is loaded.
 */
class Store {

    static final long MINUTE = 60_000L;
    static final long HOUR = 60 * MINUTE;
    static final long DAY = 24 * HOUR;

    /** Order types. */
    static final int GROUP = 1, POINTS = 2, SECKILL = 3, GOODS = 4, OIL = 5;
    /** Order states: unpaid, cancelled, paid (to ship), shipped (to receive), received (to comment), commented. */
    static final int UNPAID = 0, CANCELLED = 1, PAID = 2, SHIPPED = 3, RECEIVED = 4, COMMENTED = 5;
    /** The goods class that holds oil. */
    static final String OIL_CLASS = "1";

    List<Area> areas;
    List<GoodsClass> classes;
    List<Named> petrolevels;
    List<Named> petronums;
    List<Brand> brands;
    List<Goods> goods;
    List<OilPrice> oilprices;
    List<Group> groups;
    List<Seckill> seckills;
    List<PointsItem> pointsitems;
    List<Ad> ads;
    List<Level> levels;
    List<Rule> rules;
    List<Named> billcontents;
    List<Message> messages;
    Map<String, String> texts;
    Rules settings;
    List<User> users;

    final transient Map<String, User> tokens = new HashMap<>();
    final transient Map<String, String> smsCodes = new HashMap<>();
    final transient Map<String, byte[]> uploads = new HashMap<>();
    final transient List<String[]> feedback = new ArrayList<>();
    private transient int nextId = 10000;

    static class Area { String areaid, areaname, parentid; double lat, lng; }
    static class GoodsClass { String classid, classname; }
    static class Named { String id, name; }
    static class Brand { String brandid, brandname, logo; }

    static class Goods {
        String goodsid, classid, goodsname, petrolevelid, petronumid, brandid, description;
        /** Price per piece or barrel; for oil, per litre. */
        double price;
        /** Oil only: price per ton. */
        double pricedon;
        /** 3 piece, 4 barrel; oil goods are sold by ton (1) or litre (2). */
        int units;
        int stock;
        /** 0 on the shelf, anything else off. */
        int state;
        /** Oil sold by the platform itself (the self-support list). */
        boolean self;
        List<String> pictures;
    }

    static class OilPrice { String cityid, petronumid; double lapprice, lprice, tapprice, tprice; }

    static class Group {
        String goodsgroupid, goodsid, cityid;
        double groupprice, price;
        int con, goodssum, startHours, endHours;
        transient long start, end;
    }

    static class Seckill {
        String goodsseckillid, goodsid;
        double killprice, price;
        int killnum, buynum, startHours, endHours;
        transient long start, end;
    }

    static class PointsItem {
        String goodsintegralid, goodsname, description;
        /** 0 goods, 1 coupon. */
        int type;
        int integral;
        double price;
        /** Coupons: the value and how many days it stays valid. */
        double couponprice;
        int coupondays;
        List<String> pictures;
    }

    static class Ad { String image, title, content; }
    static class Level { String levelname; double total; }
    static class Rule { String rulename; int sum; }
    static class Message { String messageid, title, content, orderid; int minutesAgo; transient long time; }

    /** Fees and rewards. */
    static class Rules {
        double goodsFreight, goodsFreeOver, oilFreightPerTon, oilFreightPerLitre, pointsPerYuan;
        int sharePoints, sharesPerDay;
    }

    static class User {
        String userid, phone, password, paypassword, name, age, company, head;
        String idcardName, idcardNum, referrer;
        int sex, points, isAuth, daysAgo;
        double balance, total;
        List<Address> addresses = new ArrayList<>();
        List<Coupon> coupons = new ArrayList<>();
        List<CartLine> cart = new ArrayList<>();
        List<Order> orders = new ArrayList<>();
        List<Deal> deals = new ArrayList<>();
        List<Device> devices = new ArrayList<>();
        List<Petro> petro = new ArrayList<>();
        transient List<Share> shares = new ArrayList<>();
        transient long created;
        /** Set by a right pay password; the next order that takes money from the balance uses it up. */
        transient boolean payVerified;
    }

    static class Address {
        String addressid, name, phone, provinceid, cityid, countyid, addr;
        int isdefault;
    }

    static class Coupon {
        String couponuserid;
        double price;
        int days;
        boolean used;
        transient long end;
    }

    static class CartLine {
        String shoppingcarid, goodsid;
        double num;
        int units;
        int isselect = 1;
    }

    static class Line {
        /** The goods, or for a points order the points item. */
        String goodsid, pointsid;
        double num;
        int units;
        transient double price;
    }

    static class Order {
        String orderid, remark, sendtime, taketime, head, billtype, billcontentname, billaddr;
        String name, phone, provinceid, cityid, countyid, addr, coupons;
        String groupid, seckillid, userpetroid;
        String transname, transphone, carnum, logisticsstate;
        int type, state, paytype, sendtype, times, isrecharge, minutesAgo, shippedMinutesAgo;
        double goodsSum, coupon, freight, balanceprice, payprice;
        /** The buyer's comment: delivery, quality and service scores and the text. */
        int sendscore, qualityscore, attitudescore;
        String content;
        List<Line> lines = new ArrayList<>();
        List<Order> subs = new ArrayList<>();
        transient long created, shipped;

        double total() {
            return Math.max(0, goodsSum - coupon + freight);
        }
    }

    static class Deal {
        /** 0 money in, 1 money out. */
        int type;
        double money;
        String orderid, goodsname, picurl;
        int minutesAgo;
        transient long time;
    }

    static class Device { String userdeviceid, devicename, plate, model, num; }
    static class Petro { String userpetroid, goodsid; int count; }
    static class Share { String type; int score; long time; }

    /** Reads the seed file from the class path and turns its relative times into absolute ones. */
    static Store load() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            Store s = new Gson().fromJson(in, Store.class);
            long now = System.currentTimeMillis();
            for (Group g : s.groups) {
                g.start = now + g.startHours * HOUR;
                g.end = now + g.endHours * HOUR;
            }
            for (Seckill k : s.seckills) {
                k.start = now + k.startHours * HOUR;
                k.end = now + k.endHours * HOUR;
            }
            for (Message m : s.messages) {
                m.time = now - m.minutesAgo * MINUTE;
            }
            for (User u : s.users) {
                u.created = now - u.daysAgo * DAY;
                for (Coupon c : u.coupons) {
                    c.end = now + c.days * DAY;
                }
                for (Deal d : u.deals) {
                    d.time = now - d.minutesAgo * MINUTE;
                }
                for (Order o : u.orders) {
                    s.fillSeedOrder(u, o, now);
                    for (Order sub : o.subs) {
                        s.fillSeedOrder(u, sub, now);
                    }
                }
            }
            return s;
        } catch (Exception e) {
            throw new IllegalStateException("seed.json cannot be read", e);
        }
    }

    /** A seeded order names its goods and quantities; prices, sums and the address are filled in here. */
    private void fillSeedOrder(User u, Order o, long now) {
        o.created = now - o.minutesAgo * MINUTE;
        o.shipped = now - o.shippedMinutesAgo * MINUTE;
        o.goodsSum = 0;
        for (Line l : o.lines) {
            l.price = unitPrice(goods(l.goodsid), l.units);
            o.goodsSum += l.price * l.num;
        }
        Address a = defaultAddress(u);
        if (a != null && o.name == null) {
            o.name = a.name;
            o.phone = a.phone;
            o.provinceid = a.provinceid;
            o.cityid = a.cityid;
            o.countyid = a.countyid;
            o.addr = a.addr;
        }
        if (o.sendtime == null) {
            o.sendtime = time(o.created);
        }
        if (o.state >= PAID) {
            o.payprice = o.total();
            o.balanceprice = o.paytype == 6 ? o.total() : 0;
        }
    }

    String id() {
        return String.valueOf(++nextId);
    }

    String login(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u);
        return token;
    }

    User userByPhone(String phone) {
        for (User u : users) {
            if (u.phone.equals(phone)) {
                return u;
            }
        }
        return null;
    }

    User userById(String id) {
        for (User u : users) {
            if (u.userid.equals(id)) {
                return u;
            }
        }
        return null;
    }

    Area area(String id) {
        for (Area a : areas) {
            if (a.areaid.equals(id)) {
                return a;
            }
        }
        return null;
    }

    String areaName(String id) {
        Area a = id == null ? null : area(id);
        return a == null ? "" : a.areaname;
    }

    Goods goods(String id) {
        for (Goods g : goods) {
            if (g.goodsid.equals(id)) {
                return g;
            }
        }
        return null;
    }

    String name(List<Named> list, String id) {
        for (Named n : list) {
            if (n.id.equals(id)) {
                return n.name;
            }
        }
        return "";
    }

    Brand brand(String id) {
        for (Brand b : brands) {
            if (b.brandid.equals(id)) {
                return b;
            }
        }
        return null;
    }

    Group group(String id) {
        for (Group g : groups) {
            if (g.goodsgroupid.equals(id)) {
                return g;
            }
        }
        return null;
    }

    Seckill seckill(String id) {
        for (Seckill k : seckills) {
            if (k.goodsseckillid.equals(id)) {
                return k;
            }
        }
        return null;
    }

    PointsItem pointsItem(String id) {
        for (PointsItem p : pointsitems) {
            if (p.goodsintegralid.equals(id)) {
                return p;
            }
        }
        return null;
    }

    static boolean isOil(Goods g) {
        return OIL_CLASS.equals(g.classid);
    }

    /** Price of one unit: a ton or a litre of oil, a piece or a barrel of anything else. */
    static double unitPrice(Goods g, int units) {
        if (isOil(g)) {
            return units == 1 ? g.pricedon : g.price;
        }
        return g.price;
    }

    static String unitName(int units) {
        switch (units) {
            case 1: return "吨";
            case 2: return "升";
            case 3: return "件";
            case 4: return "桶";
            default: return "";
        }
    }

    static Address defaultAddress(User u) {
        for (Address a : u.addresses) {
            if (a.isdefault == 1) {
                return a;
            }
        }
        return null;
    }

    String levelName(User u) {
        String name = "";
        for (Level l : levels) {
            if (u.total >= l.total) {
                name = l.levelname;
            }
        }
        return name;
    }

    /** Marks an order paid: spending, points and, for oil the merchant keeps, the user's stored oil. */
    void paid(User u, Order o) {
        o.state = PAID;
        o.payprice = o.total();
        u.total += o.total();
        u.points += (int) (o.total() * settings.pointsPerYuan);
        if (o.sendtype == 3 && o.userpetroid == null) {
            for (Line l : o.lines) {
                if (l.units == 1) {
                    storeOil(u, l.goodsid, (int) l.num);
                }
            }
        }
    }

    void storeOil(User u, String goodsid, int tons) {
        for (Petro p : u.petro) {
            if (p.goodsid.equals(goodsid)) {
                p.count += tons;
                return;
            }
        }
        Petro p = new Petro();
        p.userpetroid = id();
        p.goodsid = goodsid;
        p.count = tons;
        u.petro.add(p);
    }

    void deal(User u, int type, double money, Order o) {
        Deal d = new Deal();
        d.type = type;
        d.money = money;
        d.time = System.currentTimeMillis();
        if (o != null) {
            d.orderid = o.orderid;
            if (!o.lines.isEmpty()) {
                Goods g = goods(o.lines.get(0).goodsid);
                d.goodsname = g.goodsname;
                d.picurl = g.pictures.get(0);
            } else {
                d.goodsname = "账户充值";
            }
        }
        u.deals.add(0, d);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
