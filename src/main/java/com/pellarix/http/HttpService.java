/*
 * Static gateway from app screens to the server's JSON POST endpoints. Each public method takes
 * the calling Activity, a ShowData callback typed to one response bean, and a request bean. It
 * fills a PostJsonHolder with the endpoint path, the activity, the callback and the request
 * object, and sometimes a ProgressDialog or an ErrorCallBack. It then wraps the holder in a
 * PostJsonRequest with the response class and adds that to the shared HttpConnect.getInstance()
 * queue. Every method returns void at once, so results reach the caller only through the callbacks
 * stored in the holder. When a dialog is used, it is built from the same activity and shown before
 * the request is queued; no method here dismisses it.
 */
package com.pellarix.http;

import android.app.Activity;
import android.app.Dialog;

import com.bm.base.interfaces.ErrorCallBack;
import com.bm.base.interfaces.ShowData;
import com.bm.base.volley.HttpConnect;
import com.bm.base.widget.ProgressDialog;
import com.pellarix.http.bean.AddReocmmendInfoBean;
import com.pellarix.http.bean.AddShareBean;
import com.pellarix.http.bean.AddordercommentBean;
import com.pellarix.http.bean.AddressAddBean;
import com.pellarix.http.bean.AddressBean;
import com.pellarix.http.bean.AddressChangeBean;
import com.pellarix.http.bean.AddressDefaultBean;
import com.pellarix.http.bean.AddressDeleteBean;
import com.pellarix.http.bean.AddressFindBean;
import com.pellarix.http.bean.AdduserdeviceBean;
import com.pellarix.http.bean.BindPhoneBean;
import com.pellarix.http.bean.CancelOrderBean;
import com.pellarix.http.bean.CheckpaypwdBean;
import com.pellarix.http.bean.ChooseAreaBean;
import com.pellarix.http.bean.ClassilyDataBean;
import com.pellarix.http.bean.DeleteOrderBean;
import com.pellarix.http.bean.DeleteShopBean;
import com.pellarix.http.bean.DeluserdeviceBean;
import com.pellarix.http.bean.ExtractBean;
import com.pellarix.http.bean.ExtractBean2;
import com.pellarix.http.bean.FinIntegralAddressBean;
import com.pellarix.http.bean.FinIntegralPicAppBean;
import com.pellarix.http.bean.FindBuyGoodsAppBean;
import com.pellarix.http.bean.FindGoodsAppBean;
import com.pellarix.http.bean.FindGoodsClassBean;
import com.pellarix.http.bean.FindGoodsListBean;
import com.pellarix.http.bean.FindGoodsPicAppBean;
import com.pellarix.http.bean.FindGoodsRelAppBean;
import com.pellarix.http.bean.FindIntegralBean;
import com.pellarix.http.bean.FindMessageAppBean;
import com.pellarix.http.bean.FindMessageListBean;
import com.pellarix.http.bean.FindPetrolevelidAppBean;
import com.pellarix.http.bean.FindProtocolBean;
import com.pellarix.http.bean.FindShoppingBean;
import com.pellarix.http.bean.FindgroupAppBean;
import com.pellarix.http.bean.FindgroupDescAppBean;
import com.pellarix.http.bean.FindgroupListAppBean;
import com.pellarix.http.bean.FindgroupPicAppBean;
import com.pellarix.http.bean.FindlevelDescAppBean;
import com.pellarix.http.bean.FindseckillAppBean;
import com.pellarix.http.bean.FindseckillDescAppBean;
import com.pellarix.http.bean.FindseckillListAppBean;
import com.pellarix.http.bean.FindseckillPicAppBean;
import com.pellarix.http.bean.GetAdListBean;
import com.pellarix.http.bean.GetBindPhoneCodeBean;
import com.pellarix.http.bean.GetCodeBean;
import com.pellarix.http.bean.GetCouponAppBean;
import com.pellarix.http.bean.GetDealLogBean;
import com.pellarix.http.bean.GetForgetPwdCodeBean;
import com.pellarix.http.bean.GetIntegralRuleBean;
import com.pellarix.http.bean.GetNewBindPhoneCodeBean;
import com.pellarix.http.bean.GetUserInfoBean;
import com.pellarix.http.bean.GetWeChatPrepayIdBean;
import com.pellarix.http.bean.GetbillcontentBean;
import com.pellarix.http.bean.GetcouponruleBean;
import com.pellarix.http.bean.GetmoneyorderidBean;
import com.pellarix.http.bean.GetnoticBean;
import com.pellarix.http.bean.GetpaypwdBean;
import com.pellarix.http.bean.GetpetroBean;
import com.pellarix.http.bean.GetsharecountlistBean;
import com.pellarix.http.bean.GettrackorderBean;
import com.pellarix.http.bean.GetuserdevicelistBean;
import com.pellarix.http.bean.IdCardAuthDataBean;
import com.pellarix.http.bean.InsergoodsBean;
import com.pellarix.http.bean.InserintegralBean;
import com.pellarix.http.bean.InserseckillBean;
import com.pellarix.http.bean.InsertFeedbackBean;
import com.pellarix.http.bean.InsertShopBean;
import com.pellarix.http.bean.InsertgroupBean;
import com.pellarix.http.bean.InsertoilBean;
import com.pellarix.http.bean.IpBean;
import com.pellarix.http.bean.ListBean;
import com.pellarix.http.bean.ListappBean;
import com.pellarix.http.bean.LocationBean;
import com.pellarix.http.bean.MyReferrerListBean;
import com.pellarix.http.bean.PagelistorderAppBean;
import com.pellarix.http.bean.PagelistsuborderAppPostBean;
import com.pellarix.http.bean.PointListBean;
import com.pellarix.http.bean.RecommendInfoBean;
import com.pellarix.http.bean.ResetPrimitivePayPswDataBean;
import com.pellarix.http.bean.SecondGetuserdevicelistBean;
import com.pellarix.http.bean.ShoworderBean;
import com.pellarix.http.bean.UpdateIsselectBean;
import com.pellarix.http.bean.UpdatePasswordBean;
import com.pellarix.http.bean.UpdatePaypasswordBean;
import com.pellarix.http.bean.UpdatePwdBean;
import com.pellarix.http.bean.UpdateShopSumAppBean;
import com.pellarix.http.bean.UpdatereceiptBean;
import com.pellarix.http.bean.UserLoginBean;
import com.pellarix.http.bean.UserRegisterBean;
import com.pellarix.http.bean.ValidateBindPhoneCodeBean;
import com.pellarix.http.bean.VersionBean;
import com.pellarix.http.postbean.AddReocmmendInfoPostBean;
import com.pellarix.http.postbean.AddSharePostBean;
import com.pellarix.http.postbean.AddordercommentPostBean;
import com.pellarix.http.postbean.AddressAddPostBean;
import com.pellarix.http.postbean.AddressChangePostBean;
import com.pellarix.http.postbean.AddressDefaultPostBean;
import com.pellarix.http.postbean.AddressDeletePostBean;
import com.pellarix.http.postbean.AddressFindPostBean;
import com.pellarix.http.postbean.AddressPostBean;
import com.pellarix.http.postbean.AdduserdevicePostBean;
import com.pellarix.http.postbean.BindPhonePostBean;
import com.pellarix.http.postbean.CancelOrderPostBean;
import com.pellarix.http.postbean.CheckpaypwdPostBean;
import com.pellarix.http.postbean.ChooseAreaPostBean;
import com.pellarix.http.postbean.ClassilyPostBean;
import com.pellarix.http.postbean.DeleteOrderPostBean;
import com.pellarix.http.postbean.DeleteShopPostBean;
import com.pellarix.http.postbean.DeluserdevicePostBean;
import com.pellarix.http.postbean.ExtractPostBean;
import com.pellarix.http.postbean.FinIntegralAddressPostBean;
import com.pellarix.http.postbean.FinIntegralPicAppPostBean;
import com.pellarix.http.postbean.FindBuyGoodsAppPostBean;
import com.pellarix.http.postbean.FindGoodsAppPostBean;
import com.pellarix.http.postbean.FindGoodsClassPostBean;
import com.pellarix.http.postbean.FindGoodsListPostBean;
import com.pellarix.http.postbean.FindGoodsPicAppPostBean;
import com.pellarix.http.postbean.FindGoodsRelAppPostBean;
import com.pellarix.http.postbean.FindIntegralPostBean;
import com.pellarix.http.postbean.FindMessageAppPostBean;
import com.pellarix.http.postbean.FindMessageListPostBean;
import com.pellarix.http.postbean.FindPetrolevelidAppPostBean;
import com.pellarix.http.postbean.FindProtocolPostBean;
import com.pellarix.http.postbean.FindShoppingPostBean;
import com.pellarix.http.postbean.FindgroupAppPostBean;
import com.pellarix.http.postbean.FindgroupDescAppPostBean;
import com.pellarix.http.postbean.FindgroupListAppPostBean;
import com.pellarix.http.postbean.FindgroupPicAppPostBean;
import com.pellarix.http.postbean.FindlevelDescAppPostBean;
import com.pellarix.http.postbean.FindseckillAppPostBean;
import com.pellarix.http.postbean.FindseckillDescAppPostBean;
import com.pellarix.http.postbean.FindseckillListAppPostBean;
import com.pellarix.http.postbean.FindseckillPicAppPostBean;
import com.pellarix.http.postbean.GetAdListPostBean;
import com.pellarix.http.postbean.GetBindPhoneCodePostBean;
import com.pellarix.http.postbean.GetCodePostBean;
import com.pellarix.http.postbean.GetCouponAppPostBean;
import com.pellarix.http.postbean.GetDealLogPostBean;
import com.pellarix.http.postbean.GetForgetPwdCodePostBean;
import com.pellarix.http.postbean.GetIntegralRulePostBean;
import com.pellarix.http.postbean.GetNewBindPhoneCodePostBean;
import com.pellarix.http.postbean.GetUserInfoPostBean;
import com.pellarix.http.postbean.GetWeChatPrepayIdPostBean;
import com.pellarix.http.postbean.GetbillcontentPostBean;
import com.pellarix.http.postbean.GetcouponrulePostBean;
import com.pellarix.http.postbean.GetmoneyorderidPostBean;
import com.pellarix.http.postbean.GetnoticPostBean;
import com.pellarix.http.postbean.GetpaypwdPostBean;
import com.pellarix.http.postbean.GetpetroPostBean;
import com.pellarix.http.postbean.GetsharecountlistPostBean;
import com.pellarix.http.postbean.GettrackorderPostBean;
import com.pellarix.http.postbean.GetuserdevicelistPostBean;
import com.pellarix.http.postbean.IdCardAuthPostBean;
import com.pellarix.http.postbean.InsergoodsPostBean;
import com.pellarix.http.postbean.InserintegralPostBean;
import com.pellarix.http.postbean.InserseckillPostBean;
import com.pellarix.http.postbean.InsertFeedbackPostBean;
import com.pellarix.http.postbean.InsertShopPostBean;
import com.pellarix.http.postbean.InsertgroupPostBean;
import com.pellarix.http.postbean.InsertoilPostBean;
import com.pellarix.http.postbean.IpPostBean;
import com.pellarix.http.postbean.ListPostBean;
import com.pellarix.http.postbean.ListappPostBean;
import com.pellarix.http.postbean.LocationPostBean;
import com.pellarix.http.postbean.MyReferrerListPostBean;
import com.pellarix.http.postbean.PagelistorderAppPostBean;
import com.pellarix.http.postbean.PointListPostBean;
import com.pellarix.http.postbean.ReocmmendInfoPostBean;
import com.pellarix.http.postbean.ResetPrimitivePayPswPostBean;
import com.pellarix.http.postbean.SecondGetuserdevicelistPostBean;
import com.pellarix.http.postbean.ShoworderPostBean;
import com.pellarix.http.postbean.UpdateIsselectPostBean;
import com.pellarix.http.postbean.UpdatePasswordPostBean;
import com.pellarix.http.postbean.UpdatePasswordPostBean2;
import com.pellarix.http.postbean.UpdatePaypasswordPostBean;
import com.pellarix.http.postbean.UpdatePwdPostBean;
import com.pellarix.http.postbean.UpdateShopSumAppPostBean;
import com.pellarix.http.postbean.UpdatereceiptPostBean;
import com.pellarix.http.postbean.UserLoginPostBean;
import com.pellarix.http.postbean.UserRegisterPostBean;
import com.pellarix.http.postbean.ValidateBindPhoneCodePostBean;
import com.pellarix.http.postbean.VersionPostBean;

/**
 * Every declared member is static, so callers use HttpService.someCall(...) directly, and two
 * calls share nothing but the HttpConnect singleton they are queued on. All endpoint constants
 * except IP are relative paths with no leading slash. All start with app/ except the two message
 * paths, which start with driver/.
 */
public class HttpService {

    /**
     * 省市区列表
     */
    public static final String METHOD_SYS_AREA = "app/feedback/findAreaApp";
    /**
     * 登录
     */
    public static final String FIND_USER_USERLOGIN = "app/user/userLogin";
    /**
     * 注册
     */
    public static final String METHOD_USER_REGISTER = "app/user/userRegister";
    /**
     * 商品类型（自行车、汽车...）
     */
    public static final String FIND_GOODS_CLASS_APP = "app/goods/findGoodsClassApp";
    /**
     * 获取厂商list
     */
    public static final String FIND_GOODS_LIST_APP = "app/goods/findGoodsListApp";
    /**
     * 获取验证码(注册码)
     */
    public static final String GET_CODE = "app/user/getRegCode";
    /**
     * 首页滚动图片轮播
     */
    public static final String METHOD_LEVEL_FININTEGRALPICAPP = "app/level/finIntegralPicApp";
    /**
     * 积分列表
     */
    public static final String METHOD_USER_POINT_LIST = "app/level/findIntegralListApp";
    /**
     * 获取行驶证号码型号
     */
    public static final String METHOD_GOODS_FINDGOODSAPP = "app/goods/findGoodsApp";
    /**
     * 获取图片
     */
    public static final String METHOD_GOODS_FINDGOODSPICAPP = "app/goods/findGoodsPicApp";
    /**
     * 添加车辆
     */
    public static final String METHOD_GOODS_INSERTSHOP = "app/goods/insertShop";
    /**
     * 获取常见问题及协议
     */
    public static final String METHOD_FEEDBACK_FIND_PROTOCOL = "app/feedback/findProtocol";
    /**
     * 投诉
     */
    public static final String METHOD_FEEDBACK_INSERT_FEEDBACK = "app/feedback/insertFeedback";
    /**
     * 积分活动详情
     */
    public static final String FIN_INTEGRAL_ADDRESS = "app/level/finIntegralAddressApp";
    /**
     * 更新用户资料
     */
    public static final String UPDATE_USER = "app/user/updateUser";
    /**
     * 机油列表
     **/
    public static final String METHOD_LEVEL_FIND_LEVEL_DESC_APP = "app/level/findlevelDescApp";
    /**
     * 添加收货地址
     */
    public static final String ADDRESS_ADD = "app/feedback/insertAddressApp";
    /**
     * 积分兑换
     */
    public static final String FIND_INTEGRAL = "app/level/findIntegralApp";
    /**
     * 积分商品
     */
    public static final String FIND_SHOPPING_APP = "app/level/findShoppingApp";
    /**
     * 获取收货地址
     */
    public static final String ADDRESS = "app/feedback/findAddressListApp";
    /**
     * 团购活动id
     */
    public static final String FIND_GOODS_FINDGROUPAPP = "app/goods/findgroupApp";
    /**
     * 团购活动描述
     */
    public static final String FIND_GOODS_FINDGROUPDESCAPP = "app/goods/findgroupDescApp";
    /**
     * 每日特价
     */
    public static final String FIND_GOODS_FINDSECKILLAPP = "app/goods/findseckillApp";
    /**
     * 每日特价描述
     */
    public static final String FIND_GOODS_FINDSECKILLDESCAPP = "app/goods/findseckillDescApp";
    /**
     * 每日特价图片轮播
     */
    public static final String FIND_GOODS_FINDSECKILLPICAPP = "app/goods/findseckillPicApp";
    /**
     * 每日列表
     */
    public static final String METHOD_GOODS_FINDSECKILLLISTAPP = "app/goods/findseckillListApp";
    /**
     * 首页团购轮播
     */
    public static final String FIND_GOODS_FINDGROUPPICAPP = "app/goods/findgroupPicApp";
    /**
     * 团购列表
     */
    public static final String FIND_GOODS_FINDGROUPLISTAPP = "app/goods/findgroupListApp";
    /**
     * 个人消息
     */
    public static final String FINDMESSAGEAPP = "driver/feedback/findMessageApp";
    /**
     * 团购参与
     */
    public static final String INSERTGROUP = "app/order/insertgroup";
    /**
     * 系统消息
     */
    public static final String FINDMESSAGELISTAPP = "driver/feedback/findMessageListApp";
    /**
     * 获取优惠券规则
     */
    public static final String GETCOUPONRULE = "app/coupon/getcouponrule";
    /**
     * 明细
     */
    public static final String GETDEALLOG = "app/user/getDealLog";
    /**
     * 修改登陆密码
     */
    public static final String UPDATEPWD = "app/user/updatePwd";
    /**
     * 我的优惠券
     */
    public static final String APP_COUPON_GETCOUPONAPP = "app/coupon/getCouponApp";

    /**
     * 删除车辆
     */
    public static final String DELETESHOP = "app/level/deleteShop";
    /**
     * 修改车辆
     */
    public static final String UPDATESHOPSUMAPP = "app/level/updateShopSumApp";
    /**
     * 我的车辆
     */
    public static final String FINDBUYGOODSAPP = "app/level/findBuyGoodsApp";
    /**
     * 获取汽油id
     */
    public static final String FINDPETROLEVELIDAPP = "app/goods/findPetrolevelidApp";
    /**
     * 发送忘记密码验证码
     */
    public static final String GETFORGETPWDCODE = "app/user/getForgetPwdCode";
    /**
     * 罐油下单
     */
    public static final String APP_ORDER_INSERGOODS = "app/order/insergoods";

    /**
     * This is the only constant that is a full absolute address rather than a relative path. It
     * ends in a slash and every path constant lacks a leading one, so concatenating the two gives
     * exactly one separator between base and path.
     */
    public static final String IP = "http://203.0.113.10/gate/";

    /**
     * Private, unlike most path constants, so only version() inside this class can reach
     * app/user/checkVersion.
     */
    private static final String VERSION = "app/user/checkVersion";

    /**
     * Share paths under app/usershare/: this one feeds addShare, GETSHARECOUNTLIST feeds
     * getShareCountList and GETUSERSHARELIST feeds getUserShareList.
     */
    public static final String ADDSHARE = "app/usershare/addshare";
    /**
     * Shared by both findGoodsRelApp overloads, which post the same bean types here. They differ
     * only in whether a progress dialog can be shown.
     */
    public static final String FINDGOODSRELAPP = "app/level/findGoodsRelApp";
    public static final String GETSHARECOUNTLIST = "app/usershare/getsharecountlist";
    public static final String GETUSERSHARELIST = "app/usershare/getsharelist";
    /**
     * Despite the APP_USER prefix in its name, this path sits under app/userdevice/, like
     * APP_USERDEVICE_DELUSERDEVICE and APP_USER_ADDUSERDEVICE. The getuserdevicelist,
     * deluserdevice and adduserdevice methods use these three paths.
     */
    public static final String APP_USER_GETUSERDEVICELIST = "app/userdevice/getuserdevicelist";
    public static final String APP_USER_GETUSERINFO = "app/user/getUserInfo";
    public static final String GETADLIST = "app/user/getAdList";
    public static final String APP_USERDEVICE_DELUSERDEVICE = "app/userdevice/deluserdevice";
    public static final String APP_USER_ADDUSERDEVICE = "app/userdevice/adduserdevice";
    /**
     * The first of four phone-binding paths, used by bindPhone, getNewBindPhoneCode,
     * getBindPhoneCode and validateBindPhoneCode. Those methods only send requests, so any
     * sequence, such as asking for a code before validating it, has to be kept by the calling
     * screens.
     */
    public static final String APP_USER_BINDPHONE = "app/user/bindPhone";
    public static final String APP_USER_GETNEWBINDPHONECODE = "app/user/getNewBindPhoneCode";
    public static final String APP_USER_GETBINDPHONECODE = "app/user/getBindPhoneCode";
    public static final String APP_USER_VALIDATEBINDPHONECODE = "app/user/validateBindPhoneCode";
    public static final String GETBILLCONTENT = "app/billcontent/getbillcontent";
    public static final String GETNOTIC = "app/billnotice/getnotice";
    public static final String UPDATEISSELECT = "app/level/updateIsselect";
    /**
     * Used only by list(), whose short name gives no hint of this app/pprice/ path; search by the
     * constant when tracing that call.
     */
    public static final String APP_PPRICE_LIST = "app/pprice/list";
    /**
     * The two userpetro paths serve getpetro and listapp. Neither method attaches a progress
     * dialog.
     */
    public static final String APP_USERPETRO_GETPETRO = "app/userpetro/getpetro";
    public static final String APP_USERPETRO_LISTAPP = "app/userpetro/listapp";
    /**
     * Both pageListOrderApp overloads post here with PagelistorderAppPostBean and read
     * PagelistorderAppBean. Only the five-argument form can add an ErrorCallBack and a dialog.
     */
    public static final String PAGELISTORDERAPP = "app/order/pagelistorderApp";
    public static final String LOCATION = "app/orderloc/location";
    public static final String APP_ORDER_GETTRACKORDER = "app/order/gettrackorder";
    /**
     * GETPAYPWD and APP_USER_CHECKPAYPWD are separate requests, made by getPaypwd and checkpaypwd.
     * Nothing in this class chains one to the other.
     */
    public static final String GETPAYPWD = "app/user/getpaypwd";
    public static final String APP_ORDER_EXTRACT = "app/order/extract";
    public static final String APP_USER_CHECKPAYPWD = "app/user/checkpaypwd";
    public static final String SHOWORDER = "app/order/showorder";
    public static final String UPDATERECEIPT = "app/order/updatereceipt";
    /**
     * Private like VERSION, so delete_order is the only member that posts to
     * app/order/deleteorder.
     */
    private static final String DELETE_ORDER = "app/order/deleteorder";
    /**
     * Used by updatePayPassword, not by updatePWD, which posts to UPDATEPWD (app/user/updatePwd).
     * Check which of the two similarly named constants a new call needs.
     */
    public static final String UPDATEPASSWORD = "app/user/updatepassword";
    public static final String GETMONEYORDERID = "app/order/getmoneyorderid";
    public static final String ADDORDERCOMMENT = "app/ordercomment/addordercomment";
    /**
     * The two prepay paths differ only in the n_ or y_ prefix of the last segment.
     * getWeChatPrepayId uses this one and getWeChatPrepayId2 uses GETWECHATPREPAYID2, with the
     * same request and response bean types.
     */
    public static final String GETWECHATPREPAYID = "app/pay/n_getWeChatPrepayId";
    public static final String GETWECHATPREPAYID2 = "app/pay/y_getWeChatPrepayId";
    public static final String APP_ORDER_INSERTOIL = "app/order/insertoil";
    /**
     * The address paths live under app/feedback/: delete, update, set-default and single lookup.
     * They serve addressDel, addressChange, addressDefault and findAddressApp.
     */
    public static final String ADDRESS_DEL = "app/feedback/deleteAddressApp";
    public static final String ADDRESSCHANGE = "app/feedback/updateAddressApp";
    public static final String ADDRESS_DEFAULT = "app/feedback/updateIsdefaultApp";
    /**
     * Used by inserintegral. The segment is spelled inserintegral, so it must match the server
     * path exactly as written.
     */
    public static final String INSERINTEGRAL= "app/order/inserintegral";
    public static final String ADDRESS_FIND = "app/feedback/findAddressApp";
    public static final String INSERSECKILL = "app/order/inserseckill";
    /**
     * The only path here with an underscore inside a segment; get_integral_rule is the single
     * method that posts to it.
     */
    public static final String GET_INTEGRAL_RULE = "app/user/get_integral_rule";
    public static final String CANCELORDER = "app/order/cancelorder";
    /**
     * pageListSubOrderApp2 posts here but uses PagelistorderAppBean.class as the response type,
     * the same class as the order-list path. Replies from both paths must therefore fit that one
     * bean.
     */
    public static final String PAGELISTSUBORDERAPP = "app/order/pagelistsuborderApp";
    /**
     * The only path get getClassily uses; its dialog is optional per call.
     */
    public static final String FINDCLASSILYAPP = "app/goods/findClassilyApp";
    /**
     * The last five user paths serve getIdCardAuth, setResetPrimitivePayPsw, getReferrerInfo,
     * addReferrerInfo and getMyReferrerList, in that order of declaration.
     */
    public static final String APP_USER_IDCARDAUTH = "app/user/idCardAuth";
    public static final String APP_USER_RESETPAYPWD = "app/user/resetPayPwd";
    public static final String APP_USER_GETREFERRERINFO = "app/user/getReferrerInfo";
    public static final String APP_USER_ADDREFERRERINFO = "app/user/addReferrerInfo";
    public static final String APP_USER_GETMYREFERRERLIST = "app/user/getMyReferrerList";


    /**
     * 版本更新
     */
    public static void version(Activity activity, ShowData<VersionBean> comm,
                               VersionPostBean version) {
        // The VersionBean type argument here must match both the ShowData parameter and the class
        // passed to PostJsonRequest, or the callback and the response type disagree at compile
        // time.
        PostJsonHolder<VersionBean> h = new PostJsonHolder<VersionBean>();
        // Sends the version request bean to the private VERSION path. No dialog and no
        // ErrorCallBack are set, so the holder carries only activity, callback and body.
        h.setMethod(VERSION).setActivity(activity).setShowData(comm).setObject(version);
        // Queues the request and returns at once; the version data arrives later through comm,
        // never as a return value.
        HttpConnect.getInstance().add(new PostJsonRequest<VersionBean>(h, VersionBean.class));
    }

    /**
     *获取积分规则
     */
    public static void get_integral_rule(Activity activity, ShowData<GetIntegralRuleBean> comm,
                                         GetIntegralRulePostBean getIntegralRulePostBean) {
        // Built without a dialog, so a caller that wants a loading indicator must show one itself
        // around this call.
        PostJsonHolder<GetIntegralRuleBean> h = new PostJsonHolder<GetIntegralRuleBean>();
        // Posts the rule request to app/user/get_integral_rule. The result is handed to comm with
        // GetIntegralRuleBean as its type.
        h.setMethod(GET_INTEGRAL_RULE).setActivity(activity).setShowData(comm).setObject(getIntegralRulePostBean);
        HttpConnect.getInstance().add(new PostJsonRequest<GetIntegralRuleBean>(h, GetIntegralRuleBean.class));
    }
    /**
     * 删除订单
     */
    public static void delete_order(Activity activity, ShowData<DeleteOrderBean> comm,
                               DeleteOrderPostBean deleteOrderPostBean) {
        // No dialog is created, so deleting an order from this method shows nothing on screen
        // while the request is pending.
        PostJsonHolder<DeleteOrderBean> h = new PostJsonHolder<DeleteOrderBean>();
        // Reaches app/order/deleteorder through the private DELETE_ORDER constant. The request
        // body is deleteOrderPostBean.
        h.setMethod(DELETE_ORDER).setActivity(activity).setShowData(comm).setObject(deleteOrderPostBean);
        // The response type is DeleteOrderBean, and the call returns before the server answers.
        HttpConnect.getInstance().add(new PostJsonRequest<DeleteOrderBean>(h, DeleteOrderBean.class));
    }

    /**
     * 获取外网ip
     */
    public static void getIp(Activity activity, ShowData<IpBean> comm, IpPostBean ip) {
        // An anonymous subclass rather than a plain holder. It overrides getUrl so the request
        // goes to the exact string given to setMethod, while every other method here relies on the
        // default getUrl with a relative path.
        PostJsonHolder<IpBean> h = new PostJsonHolder<IpBean>() {
            @Override
            public String getUrl() {
                // getMethod() returns what setMethod stored, so the absolute address set below is
                // used as is. Removing this override would hand that address to the default
                // getUrl, which the relative paths elsewhere depend on.
                return getMethod();
            }
        };
        // The only call that passes a literal full address instead of a path constant. It still
        // attaches the IpPostBean as the body and uses no dialog.
        h.setMethod("http://ip.taobao.com/service/getIpInfo.php?ip=myip").setActivity(activity).setShowData(comm)
                .setObject(ip);
        // Queued on the same HttpConnect singleton as every other call, with IpBean as the
        // response type.
        HttpConnect.getInstance().add(new PostJsonRequest<IpBean>(h, IpBean.class));
    }

    /**
     * 获取微信统一下单参数
     */
    public static void getWeChatPrepayId(Activity activity, ShowData<GetWeChatPrepayIdBean> comm,
                                         GetWeChatPrepayIdPostBean getWeChatPrepayIdPostBean) {
        // Here the holder is created before the dialog. The order does not matter, because the two
        // are joined only by setDialog.
        PostJsonHolder<GetWeChatPrepayIdBean> h = new PostJsonHolder<GetWeChatPrepayIdBean>();
        // Built from the caller's activity, so this method needs a live activity whose window can
        // host a dialog.
        Dialog dialog = new ProgressDialog(activity);
        // Posts to app/pay/n_getWeChatPrepayId and hands the dialog to the holder. This method
        // never dismisses it.
        h.setMethod(GETWECHATPREPAYID).setActivity(activity).setShowData(comm).setDialog(dialog)
                .setObject(getWeChatPrepayIdPostBean);
        // Shown before the request is queued, so the dialog is already up when the request is
        // added. Like any Android dialog, it must be shown on the main thread.
        dialog.show();
        // The prepay parameters reach the caller only through comm, typed as
        // GetWeChatPrepayIdBean.
        HttpConnect.getInstance().add(new PostJsonRequest<GetWeChatPrepayIdBean>(h, GetWeChatPrepayIdBean.class));
    }

    /**
     * 获取微信统一下单参数2
     */
    public static void getWeChatPrepayId2(Activity activity, ShowData<GetWeChatPrepayIdBean> comm,
                                          GetWeChatPrepayIdPostBean getWeChatPrepayIdPostBean) {
        // Same bean types and dialog handling as getWeChatPrepayId; only the path constant
        // differs.
        PostJsonHolder<GetWeChatPrepayIdBean> h = new PostJsonHolder<GetWeChatPrepayIdBean>();
        Dialog dialog = new ProgressDialog(activity);
        // Posts to app/pay/y_getWeChatPrepayId, so a caller picks the server path by choosing
        // between the two methods.
        h.setMethod(GETWECHATPREPAYID2).setActivity(activity).setShowData(comm).setDialog(dialog)
                .setObject(getWeChatPrepayIdPostBean);
        // Shown before queuing, as in the first prepay method; the dialog stays with the holder
        // afterwards.
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetWeChatPrepayIdBean>(h, GetWeChatPrepayIdBean.class));
    }

    /**
     * Posts a GettrackorderPostBean to app/order/gettrackorder behind a progress dialog. The
     * dialog is created first and attached before the request is queued.
     */
    public static void gettrackorder(Activity activity, ShowData<GettrackorderBean> comm,
                                     GettrackorderPostBean gettrackorderPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GettrackorderBean> h = new PostJsonHolder<GettrackorderBean>();
        h.setMethod(APP_ORDER_GETTRACKORDER).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(gettrackorderPostBean);
        // The dialog is shown only after the holder is fully configured and just before the
        // request is added.
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GettrackorderBean>(h, GettrackorderBean.class));
    }

    /**
     * Posts to app/user/getpaypwd behind a progress dialog and delivers a GetpaypwdBean to comm.
     */
    public static void getPaypwd(Activity activity, ShowData<GetpaypwdBean> comm,
                                 GetpaypwdPostBean getpaypwdPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetpaypwdBean> h = new PostJsonHolder<GetpaypwdBean>();
        h.setMethod(GETPAYPWD).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(getpaypwdPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetpaypwdBean>(h, GetpaypwdBean.class));
    }

    /**
     * 获取网上支付订单id
     */
    public static void getmoneyorderid(Activity activity, ShowData<GetmoneyorderidBean> comm,
                                       GetmoneyorderidPostBean getmoneyorderidPostBean) {
        // The dialog comes from the caller's activity; a finishing or destroyed activity cannot
        // host it.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetmoneyorderidBean> h = new PostJsonHolder<GetmoneyorderidBean>();
        // Posts to app/order/getmoneyorderid with the dialog attached. The order id comes back
        // only inside the GetmoneyorderidBean given to comm.
        h.setMethod(GETMONEYORDERID).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(getmoneyorderidPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetmoneyorderidBean>(h, GetmoneyorderidBean.class));
    }

    /**
     * 识别支付密码
     */
    public static void checkpaypwd(Activity activity, ShowData<CheckpaypwdBean> comm,
                                   CheckpaypwdPostBean checkpaypwdPostBean) {
        // Same dialog pattern as the other payment calls: created, attached, shown, then queued.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<CheckpaypwdBean> h = new PostJsonHolder<CheckpaypwdBean>();
        // Posts to app/user/checkpaypwd. The outcome reaches the caller in comm as a
        // CheckpaypwdBean, not as a return value.
        h.setMethod(APP_USER_CHECKPAYPWD).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(checkpaypwdPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<CheckpaypwdBean>(h, CheckpaypwdBean.class));
    }

    /**
     * One of two methods whose path starts with driver/ rather than app/. It posts to
     * driver/feedback/findMessageApp behind a progress dialog.
     */
    public static void findMessageApp(Activity activity, ShowData<FindMessageAppBean> comm,
                                      FindMessageAppPostBean findMessageAppPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindMessageAppBean> h = new PostJsonHolder<FindMessageAppBean>();
        h.setMethod(FINDMESSAGEAPP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(findMessageAppPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindMessageAppBean>(h, FindMessageAppBean.class));
    }

    /**
     * 提现
     */
    public static void extract(Activity activity, ShowData<ExtractBean> comm,
                               ExtractPostBean extractPostBean) {
        // Uses the two-argument ProgressDialog constructor with false, unlike extract2 and every
        // other dialog in this class, which use the one-argument form. What the flag controls is
        // defined in ProgressDialog.
        Dialog dialog = new ProgressDialog(activity,false);
        PostJsonHolder<ExtractBean> h = new PostJsonHolder<ExtractBean>();
        // Posts to app/order/extract; extract2 sends the same ExtractPostBean type to the same
        // path.
        h.setMethod(APP_ORDER_EXTRACT).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(extractPostBean);
        dialog.show();
        // The response type here is ExtractBean and in extract2 it is ExtractBean2. The two
        // methods therefore differ in how the dialog is built and in the class the reply is read
        // into.
        HttpConnect.getInstance().add(new PostJsonRequest<ExtractBean>(h, ExtractBean.class));
    }
    /**
     * 提现
     */
    public static void extract2(Activity activity, ShowData<ExtractBean2> comm,
                               ExtractPostBean extractPostBean) {
        // The one-argument dialog constructor, unlike extract, which passes false as a second
        // argument.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<ExtractBean2> h = new PostJsonHolder<ExtractBean2>();
        h.setMethod(APP_ORDER_EXTRACT).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(extractPostBean);
        dialog.show();
        // The reply is typed as ExtractBean2; use this method when a screen needs that bean rather
        // than ExtractBean.
        HttpConnect.getInstance().add(new PostJsonRequest<ExtractBean2>(h, ExtractBean2.class));
    }

    /**
     * Posts to app/userpetro/getpetro with no dialog and no ErrorCallBack, so the holder gets only
     * the activity, callback and body.
     */
    public static void getpetro(Activity activity, ShowData<GetpetroBean> comm,
                                GetpetroPostBean getpetroPostBean) {
        PostJsonHolder<GetpetroBean> h = new PostJsonHolder<GetpetroBean>();
        h.setMethod(APP_USERPETRO_GETPETRO).setActivity(activity).setShowData(comm).setObject(getpetroPostBean);
        HttpConnect.getInstance().add(new PostJsonRequest<GetpetroBean>(h, GetpetroBean.class));
    }

    /**
     * Posts to app/user/getAdList behind a progress dialog. The list arrives in comm as a
     * GetAdListBean.
     */
    public static void getAdList(Activity activity, ShowData<GetAdListBean> comm,
                                 GetAdListPostBean getAdListPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetAdListBean> h = new PostJsonHolder<GetAdListBean>();
        h.setMethod(GETADLIST).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(getAdListPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetAdListBean>(h, GetAdListBean.class));
    }

    /**
     * The second driver/ path: driver/feedback/findMessageListApp, with a progress dialog shown
     * before queuing.
     */
    public static void findMessageListApp(Activity activity, ShowData<FindMessageListBean> comm,
                                          FindMessageListPostBean findMessageListPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindMessageListBean> h = new PostJsonHolder<FindMessageListBean>();
        h.setMethod(FINDMESSAGELISTAPP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(findMessageListPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindMessageListBean>(h, FindMessageListBean.class));
    }

    /**
     * Posts to app/user/updatepassword through UPDATEPASSWORD, not to the app/user/updatePwd path
     * that updatePWD uses.
     */
    public static void updatePayPassword(Activity activity, ShowData<UpdatePaypasswordBean> comm,
                                         UpdatePaypasswordPostBean post) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UpdatePaypasswordBean> h = new PostJsonHolder<UpdatePaypasswordBean>();
        h.setMethod(UPDATEPASSWORD).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<UpdatePaypasswordBean>(h, UpdatePaypasswordBean.class));
    }

    /**
     * Posts to app/userpetro/listapp, the other userpetro path beside getpetro, also without a
     * dialog.
     */
    public static void listapp(Activity activity, ShowData<ListappBean> comm,
                               ListappPostBean listappPostBean) {
        PostJsonHolder<ListappBean> h = new PostJsonHolder<ListappBean>();
        h.setMethod(APP_USERPETRO_LISTAPP).setActivity(activity).setShowData(comm).setObject(listappPostBean);
        HttpConnect.getInstance().add(new PostJsonRequest<ListappBean>(h, ListappBean.class));
    }

    /**
     * 评论订单
     */
    public static void addOrderComment(Activity activity, ShowData<AddordercommentBean> comm,
                                       AddordercommentPostBean post) {
        // The dialog is created before the holder and attached in the chain below.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<AddordercommentBean> h = new PostJsonHolder<AddordercommentBean>();
        // Posts the comment bean to app/ordercomment/addordercomment; its path is the only one
        // under ordercomment.
        h.setMethod(ADDORDERCOMMENT).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<AddordercommentBean>(h, AddordercommentBean.class));
    }

    /**
     * Posts to app/orderloc/location behind a progress dialog, with LocationBean as the response
     * type.
     */
    public static void location(Activity activity, ShowData<LocationBean> comm,
                                LocationPostBean locationPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<LocationBean> h = new PostJsonHolder<LocationBean>();
        h.setMethod(LOCATION).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(locationPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<LocationBean>(h, LocationBean.class));
    }

    /**
     * Posts to app/billcontent/getbillcontent behind a progress dialog and delivers a
     * GetbillcontentBean.
     */
    public static void getbillcontent(Activity activity, ShowData<GetbillcontentBean> comm,
                                      GetbillcontentPostBean getbillcontentPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetbillcontentBean> h = new PostJsonHolder<GetbillcontentBean>();
        h.setMethod(GETBILLCONTENT).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(getbillcontentPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetbillcontentBean>(h, GetbillcontentBean.class));
    }

    /**
     * 修改车辆
     */
    public static void updateShopSumApp(Activity activity, ShowData<UpdateShopSumAppBean> comm,
                                        UpdateShopSumAppPostBean updateShopSumAppPostBean) {
        // The dialog is shown for the duration of the vehicle update; this method hands it to the
        // holder and never closes it.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UpdateShopSumAppBean> h = new PostJsonHolder<UpdateShopSumAppBean>();
        // Posts to app/level/updateShopSumApp, a level path even though the method edits a vehicle
        // record.
        h.setMethod(UPDATESHOPSUMAPP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(updateShopSumAppPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<UpdateShopSumAppBean>(h, UpdateShopSumAppBean.class));
    }

    /**
     * 获取汽油标号
     */
    public static void findPetrolevelidApp(Activity activity, ShowData<FindPetrolevelidAppBean> comm,
                                           FindPetrolevelidAppPostBean findPetrolevelidAppPostBean) {
        // No dialog is built, so this lookup runs without any on-screen indicator from this class.
        PostJsonHolder<FindPetrolevelidAppBean> h = new PostJsonHolder<FindPetrolevelidAppBean>();
        // Posts to app/goods/findPetrolevelidApp; the result comes back as a
        // FindPetrolevelidAppBean.
        h.setMethod(FINDPETROLEVELIDAPP).setActivity(activity).setShowData(comm).setObject(findPetrolevelidAppPostBean);
        HttpConnect.getInstance().add(new PostJsonRequest<FindPetrolevelidAppBean>(h, FindPetrolevelidAppBean.class));
    }

    /**
     * Posts a ListPostBean to app/pprice/list behind a dialog and delivers a ListBean. Despite its
     * generic name, this method sends one fixed request.
     */
    public static void list(Activity activity, ShowData<ListBean> comm,
                            ListPostBean listPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<ListBean> h = new PostJsonHolder<ListBean>();
        h.setMethod(APP_PPRICE_LIST).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(listPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<ListBean>(h, ListBean.class));
    }

    /**
     * Posts to app/billnotice/getnotice through GETNOTIC. The constant name drops the final e of
     * the path segment, so search by either spelling.
     */
    public static void getnotic(Activity activity, ShowData<GetnoticBean> comm,
                                GetnoticPostBean getnoticPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetnoticBean> h = new PostJsonHolder<GetnoticBean>();
        h.setMethod(GETNOTIC).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(getnoticPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetnoticBean>(h, GetnoticBean.class));
    }

    /**
     * Posts to app/order/showorder behind a progress dialog, with ShoworderBean as the response
     * type.
     */
    public static void showOrder(Activity activity, ShowData<ShoworderBean> comm,
                                 ShoworderPostBean showorderPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<ShoworderBean> h = new PostJsonHolder<ShoworderBean>();
        h.setMethod(SHOWORDER).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(showorderPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<ShoworderBean>(h, ShoworderBean.class));
    }

    /**
     * Posts to app/order/updatereceipt behind a progress dialog, with UpdatereceiptBean as the
     * response type.
     */
    public static void updateReceipt(Activity activity, ShowData<UpdatereceiptBean> comm,
                                     UpdatereceiptPostBean updatereceiptPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UpdatereceiptBean> h = new PostJsonHolder<UpdatereceiptBean>();
        h.setMethod(UPDATERECEIPT).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(updatereceiptPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<UpdatereceiptBean>(h, UpdatereceiptBean.class));
    }

    /**
     * The three-argument form sets no dialog and no ErrorCallBack. The five-argument overload
     * posts to the same path with the same beans but can add both.
     */
    public static void pageListOrderApp(Activity activity, ShowData<PagelistorderAppBean> comm,
                                        PagelistorderAppPostBean pagelistorderAppPostBean) {
        PostJsonHolder<PagelistorderAppBean> h = new PostJsonHolder<PagelistorderAppBean>();
        h.setMethod(PAGELISTORDERAPP).setActivity(activity).setShowData(comm).setObject(pagelistorderAppPostBean);
        HttpConnect.getInstance().add(new PostJsonRequest<PagelistorderAppBean>(h, PagelistorderAppBean.class));
    }

    /**
     * Posts to app/order/inserintegral behind a dialog, with InserintegralBean as the response
     * type.
     */
    public static void inserintegral(Activity activity, ShowData<InserintegralBean> comm,
                                     InserintegralPostBean inserintegralPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<InserintegralBean> h = new PostJsonHolder<InserintegralBean>();
        h.setMethod(INSERINTEGRAL).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(inserintegralPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<InserintegralBean>(h, InserintegralBean.class));
    }

    /**
     * Posts to app/order/insergoods behind a dialog, with InsergoodsBean as the response type.
     */
    public static void insergoods(Activity activity, ShowData<InsergoodsBean> comm,
                                  InsergoodsPostBean insergoodsPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<InsergoodsBean> h = new PostJsonHolder<InsergoodsBean>();
        h.setMethod(APP_ORDER_INSERGOODS).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(insergoodsPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<InsergoodsBean>(h, InsergoodsBean.class));
    }

    /**
     * Posts to app/order/insertoil behind a dialog, with InsertoilBean as the response type.
     */
    public static void insertoil(Activity activity, ShowData<InsertoilBean> comm,
                                 InsertoilPostBean insertoilPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<InsertoilBean> h = new PostJsonHolder<InsertoilBean>();
        h.setMethod(APP_ORDER_INSERTOIL).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(insertoilPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<InsertoilBean>(h, InsertoilBean.class));
    }

    /**
     * The two updateUser overloads both post to app/user/updateUser and type the reply as
     * UpdatePasswordBean. They differ only in the post bean class, so Java picks one by the
     * argument's static type, and a bare null argument is ambiguous and will not compile.
     */
    public static void updateUser(Activity activity, ShowData<UpdatePasswordBean> comm,
                                      UpdatePasswordPostBean post) {
        PostJsonHolder<UpdatePasswordBean> h = new PostJsonHolder<UpdatePasswordBean>();
        h.setMethod(UPDATE_USER).setActivity(activity).setShowData(comm).setObject(post);
        HttpConnect.getInstance().add(new PostJsonRequest<UpdatePasswordBean>(h, UpdatePasswordBean.class));
    }
    /**
     * The overload for UpdatePasswordPostBean2. Like the first, it sets no dialog and no
     * ErrorCallBack.
     */
    public static void updateUser(Activity activity, ShowData<UpdatePasswordBean> comm,
                                      UpdatePasswordPostBean2 post) {
        PostJsonHolder<UpdatePasswordBean> h = new PostJsonHolder<UpdatePasswordBean>();
        h.setMethod(UPDATE_USER).setActivity(activity).setShowData(comm).setObject(post);
        HttpConnect.getInstance().add(new PostJsonRequest<UpdatePasswordBean>(h, UpdatePasswordBean.class));
    }

    /**
     * Posts to app/order/inserseckill behind a dialog, with InserseckillBean as the response type.
     */
    public static void inserseckill(Activity activity, ShowData<InserseckillBean> comm,
                                    InserseckillPostBean post) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<InserseckillBean> h = new PostJsonHolder<InserseckillBean>();
        h.setMethod(INSERSECKILL).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<InserseckillBean>(h, InserseckillBean.class));
    }

    /**
     * 提交分享
     */
    public static void addShare(Activity activity, ShowData<AddShareBean> comm,
                                AddSharePostBean post) {
        // The dialog is created from the activity first, so a dead activity fails here before
        // anything is queued.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<AddShareBean> h = new PostJsonHolder<AddShareBean>();
        // Posts the share bean to app/usershare/addshare with the dialog attached.
        h.setMethod(ADDSHARE).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<AddShareBean>(h, AddShareBean.class));
    }

    /**
     * 我的分享
     */
    public static void getShareCountList(Activity activity, ShowData<GetsharecountlistBean> comm,
                                         GetsharecountlistPostBean post) {
        // Same dialog pattern as addShare; the dialog is created, attached and shown before
        // queuing.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetsharecountlistBean> h = new PostJsonHolder<GetsharecountlistBean>();
        // Posts to app/usershare/getsharecountlist; counts come back in a GetsharecountlistBean.
        h.setMethod(GETSHARECOUNTLIST).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetsharecountlistBean>(h, GetsharecountlistBean.class));
    }

    /**
     * 分享活动会员列表
     */
    public static void getUserShareList(Activity activity, ShowData<SecondGetuserdevicelistBean> comm,
                                        SecondGetuserdevicelistPostBean post) {
        // Posts to app/usershare/getsharelist, but its request and response beans are
        // SecondGetuserdevicelistPostBean and SecondGetuserdevicelistBean. Trace it by
        // GETUSERSHARELIST rather than by bean name.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<SecondGetuserdevicelistBean> h = new PostJsonHolder<SecondGetuserdevicelistBean>();
        h.setMethod(GETUSERSHARELIST).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        // The response class argument is split across two lines but is one expression: the second
        // parameter of the PostJsonRequest constructor.
        HttpConnect.getInstance().add(new PostJsonRequest<SecondGetuserdevicelistBean>(h,
                SecondGetuserdevicelistBean.class));
    }

    /**
     * 团购参与
     */
    public static void insertgroup(Activity activity, ShowData<InsertgroupBean> comm,
                                   InsertgroupPostBean insertgroupPostBean) {
        // The dialog is created before the holder and shown only after configuration is complete.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<InsertgroupBean> h = new PostJsonHolder<InsertgroupBean>();
        // Posts to app/order/insertgroup, the order path for joining a group purchase.
        h.setMethod(INSERTGROUP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(insertgroupPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<InsertgroupBean>(h, InsertgroupBean.class));
    }

    /**
     * 优惠券规则
     */
    public static void Getcouponrule(Activity activity, ShowData<GetcouponruleBean> comm,
                                     GetcouponrulePostBean getcouponrulePostBean) {
        // The method name starts with a capital letter, so callers must write
        // HttpService.Getcouponrule exactly.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetcouponruleBean> h = new PostJsonHolder<GetcouponruleBean>();
        // Posts to app/coupon/getcouponrule behind the dialog.
        h.setMethod(GETCOUPONRULE).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(getcouponrulePostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetcouponruleBean>(h, GetcouponruleBean.class));
    }

    /**
     * Posts to app/user/getDealLog behind a progress dialog, with GetDealLogBean as the response
     * type.
     */
    public static void getDealLog(Activity activity, ShowData<GetDealLogBean> comm,
                                  GetDealLogPostBean getDealLogPostBean) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetDealLogBean> h = new PostJsonHolder<GetDealLogBean>();
        h.setMethod(GETDEALLOG).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(getDealLogPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetDealLogBean>(h, GetDealLogBean.class));
    }

    /**
     * 修改登陆密码
     */
    public static void updatePWD(Activity activity, ShowData<UpdatePwdBean> comm,
                                 UpdatePwdPostBean getUpdatePwdPostBean) {
        // The dialog is built from the caller's activity; a finishing or destroyed activity cannot
        // host it.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UpdatePwdBean> h = new PostJsonHolder<UpdatePwdBean>();
        // Posts to app/user/updatePwd, not to the app/user/updatepassword path that
        // updatePayPassword uses.
        h.setMethod(UPDATEPWD).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(getUpdatePwdPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<UpdatePwdBean>(h, UpdatePwdBean.class));
    }

    /**
     * 我的优惠券
     */
    public static void getCouponApp(Activity activity, ShowData<GetCouponAppBean> comm,
                                    GetCouponAppPostBean getCouponAppPostBean) {
        // Shows a progress dialog while coupons load; no ErrorCallBack is attached.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetCouponAppBean> h = new PostJsonHolder<GetCouponAppBean>();
        // Posts to app/coupon/getCouponApp with the dialog attached.
        h.setMethod(APP_COUPON_GETCOUPONAPP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(getCouponAppPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetCouponAppBean>(h, GetCouponAppBean.class));
    }

    /**
     * 删除车辆
     */
    public static void deluserdevice(Activity activity, ShowData<DeluserdeviceBean> comm,
                                     DeluserdevicePostBean post) {
        // This dialog is attached and shown like the others and is not closed in this method.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<DeluserdeviceBean> h = new PostJsonHolder<DeluserdeviceBean>();
        // Posts to app/userdevice/deluserdevice. deleteShop also removes a vehicle but posts to
        // app/level/deleteShop with different beans, so the two calls are not interchangeable.
        h.setMethod(APP_USERDEVICE_DELUSERDEVICE).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<DeluserdeviceBean>(h, DeluserdeviceBean.class));
    }

    /**
     * 发忘记密码验证码
     */
    public static void getForgetpwdCode(Activity activity, ShowData<GetForgetPwdCodeBean> comm,
                                        GetForgetPwdCodePostBean getForgetPwdCodePostBean) {
        // The dialog is up while the code is requested; resend timing is left to the caller.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetForgetPwdCodeBean> h = new PostJsonHolder<GetForgetPwdCodeBean>();
        // Posts to app/user/getForgetPwdCode, a separate path from the registration code used by
        // getCode.
        h.setMethod(GETFORGETPWDCODE).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(getForgetPwdCodePostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetForgetPwdCodeBean>(h, GetForgetPwdCodeBean.class));
    }

    /**
     * Posts a BindPhonePostBean to app/user/bindPhone behind a progress dialog, with BindPhoneBean
     * as the response type.
     */
    public static void bindPhone(Activity activity, ShowData<BindPhoneBean> comm,
                                 BindPhonePostBean post) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<BindPhoneBean> h = new PostJsonHolder<BindPhoneBean>();
        h.setMethod(APP_USER_BINDPHONE).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<BindPhoneBean>(h, BindPhoneBean.class));
    }

    /**
     * Posts to app/user/getNewBindPhoneCode behind a dialog. It is separate from getBindPhoneCode,
     * which uses app/user/getBindPhoneCode.
     */
    public static void getNewBindPhoneCode(Activity activity, ShowData<GetNewBindPhoneCodeBean> comm,
                                           GetNewBindPhoneCodePostBean post) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetNewBindPhoneCodeBean> h = new PostJsonHolder<GetNewBindPhoneCodeBean>();
        h.setMethod(APP_USER_GETNEWBINDPHONECODE).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetNewBindPhoneCodeBean>(h, GetNewBindPhoneCodeBean.class));
    }

    /**
     * Posts to app/user/validateBindPhoneCode behind a dialog. The validation outcome reaches the
     * caller only through comm.
     */
    public static void validateBindPhoneCode(Activity activity, ShowData<ValidateBindPhoneCodeBean> comm,
                                             ValidateBindPhoneCodePostBean post) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<ValidateBindPhoneCodeBean> h = new PostJsonHolder<ValidateBindPhoneCodeBean>();
        h.setMethod(APP_USER_VALIDATEBINDPHONECODE).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        // The line break inside ValidateBindPhoneCodeBean .class is legal Java; it is still the
        // class literal for that bean.
        HttpConnect.getInstance().add(new PostJsonRequest<ValidateBindPhoneCodeBean>(h, ValidateBindPhoneCodeBean
                .class));
    }

    /**
     * Posts to app/user/getBindPhoneCode behind a progress dialog, with GetBindPhoneCodeBean as
     * the response type.
     */
    public static void getBindPhoneCode(Activity activity, ShowData<GetBindPhoneCodeBean> comm,
                                        GetBindPhoneCodePostBean post) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetBindPhoneCodeBean> h = new PostJsonHolder<GetBindPhoneCodeBean>();
        h.setMethod(APP_USER_GETBINDPHONECODE).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetBindPhoneCodeBean>(h, GetBindPhoneCodeBean.class));
    }

    /**
     * 绑定新车辆
     */
    public static void adduserdevice(Activity activity, ShowData<AdduserdeviceBean> comm,
                                     AdduserdevicePostBean post) {
        // The dialog is created first and then attached in the chain below.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<AdduserdeviceBean> h = new PostJsonHolder<AdduserdeviceBean>();
        // Posts to app/userdevice/adduserdevice even though the constant is named
        // APP_USER_ADDUSERDEVICE.
        h.setMethod(APP_USER_ADDUSERDEVICE).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<AdduserdeviceBean>(h, AdduserdeviceBean.class));
    }


    /**
     * Posts to app/userdevice/getuserdevicelist behind a progress dialog, with
     * GetuserdevicelistBean as the response type.
     */
    public static void getuserdevicelist(Activity activity, ShowData<GetuserdevicelistBean> comm,
                                         GetuserdevicelistPostBean post) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetuserdevicelistBean> h = new PostJsonHolder<GetuserdevicelistBean>();
        h.setMethod(APP_USER_GETUSERDEVICELIST).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetuserdevicelistBean>(h, GetuserdevicelistBean.class));
    }
    /**
     * Posts to app/user/getUserInfo with no dialog, so this call can run without putting anything
     * over the activity.
     */
    public static void getUserInfo(Activity activity, ShowData<GetUserInfoBean> comm,
                                   GetUserInfoPostBean post) {
        PostJsonHolder<GetUserInfoBean> h = new PostJsonHolder<GetUserInfoBean>();
        h.setMethod(APP_USER_GETUSERINFO).setActivity(activity).setShowData(comm).setObject(post);
        HttpConnect.getInstance().add(new PostJsonRequest<GetUserInfoBean>(h, GetUserInfoBean.class));
    }

    /**
     * 删除车辆
     */
    public static void deleteShop(Activity activity, ShowData<DeleteShopBean> comm,
                                  DeleteShopPostBean deleteShopPostBean) {
        // The dialog is attached and shown here; deluserdevice uses the same pattern against a
        // different path.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<DeleteShopBean> h = new PostJsonHolder<DeleteShopBean>();
        // Posts to app/level/deleteShop with DeleteShopPostBean as the body.
        h.setMethod(DELETESHOP).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(deleteShopPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<DeleteShopBean>(h, DeleteShopBean.class));
    }

    /**
     * 我的车辆数
     */
    public static void findBuyGoodsApp(Activity activity, ShowData<FindBuyGoodsAppBean> comm,
                                       FindBuyGoodsAppPostBean findBuyGoodsAppPostBean) {
        // The dialog is built before the holder, so the activity must be alive at call time.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindBuyGoodsAppBean> h = new PostJsonHolder<FindBuyGoodsAppBean>();
        // Posts to app/level/findBuyGoodsApp with the dialog attached.
        h.setMethod(FINDBUYGOODSAPP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(findBuyGoodsAppPostBean);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindBuyGoodsAppBean>(h, FindBuyGoodsAppBean.class));
    }

    /**
     * 积分商品
     */
    public static void findGoodsRelApp(Activity activity, ShowData<FindGoodsRelAppBean> comm,
                                       FindGoodsRelAppPostBean findGoodsRelAppPostBean) {
        // The three-argument overload never shows a dialog. The four-argument one makes that a
        // per-call choice.
        PostJsonHolder<FindGoodsRelAppBean> h = new PostJsonHolder<FindGoodsRelAppBean>();
        // Posts to app/level/findGoodsRelApp without a dialog or ErrorCallBack.
        h.setMethod(FINDGOODSRELAPP).setActivity(activity).setShowData(comm).setObject(findGoodsRelAppPostBean);
        HttpConnect.getInstance().add(new PostJsonRequest<FindGoodsRelAppBean>(h, FindGoodsRelAppBean.class));
    }

    /**
     * Fetches a single address from app/feedback/findAddressApp, unlike address(), which posts to
     * app/feedback/findAddressListApp. A dialog is shown while it runs.
     */
    public static void findAddressApp(Activity activity, ShowData<AddressFindBean> comm,
                                      AddressFindPostBean post) {
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<AddressFindBean> h = new PostJsonHolder<AddressFindBean>();
        h.setMethod(ADDRESS_FIND).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<AddressFindBean>(h, AddressFindBean.class));
    }

    /**
     * 添加收货地址
     */
    public static void insertAddressApp(Activity activity, ShowData<AddressAddBean> comm,
                                        AddressAddPostBean post) {
        // The dialog is created from the activity before the holder.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<AddressAddBean> h = new PostJsonHolder<AddressAddBean>();
        // Posts to app/feedback/insertAddressApp with the new address bean.
        h.setMethod(ADDRESS_ADD).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<AddressAddBean>(h, AddressAddBean.class));
    }

    /**
     * 获取积分图片
     */
    public static void finIntegralPicApp(Activity activity, ShowData<FinIntegralPicAppBean> comm,
                                         FinIntegralPicAppPostBean post) {
        // The dialog is attached for the picture request; the method never hides it.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FinIntegralPicAppBean> h = new PostJsonHolder<FinIntegralPicAppBean>();
        // Posts to app/level/finIntegralPicApp with the dialog.
        h.setMethod(METHOD_LEVEL_FININTEGRALPICAPP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FinIntegralPicAppBean>(h, FinIntegralPicAppBean.class));
    }

    /**
     * 获取常见问题及用户协议
     */
    public static void findProtocol(Activity activity, ShowData<FindProtocolBean> comm,
                                    FindProtocolPostBean post) {
        // Shows a dialog for the protocol lookup.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindProtocolBean> h = new PostJsonHolder<FindProtocolBean>();
        // Posts to app/feedback/findProtocol.
        h.setMethod(METHOD_FEEDBACK_FIND_PROTOCOL).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindProtocolBean>(h, FindProtocolBean.class));
    }

    /**
     * 投诉
     */
    public static void insertFeedback(Activity activity, ShowData<InsertFeedbackBean> comm,
                                      InsertFeedbackPostBean post) {
        // The dialog stays attached to the holder.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<InsertFeedbackBean> h = new PostJsonHolder<InsertFeedbackBean>();
        // Posts the feedback bean to app/feedback/insertFeedback.
        h.setMethod(METHOD_FEEDBACK_INSERT_FEEDBACK).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<InsertFeedbackBean>(h, InsertFeedbackBean.class));
    }

    /**
     * 机油列表
     */
    public static void findlevelDescApp(Activity activity, ShowData<FindlevelDescAppBean> comm,
                                        FindlevelDescAppPostBean post) {
        // Shows a dialog while the list loads.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindlevelDescAppBean> h = new PostJsonHolder<FindlevelDescAppBean>();
        // Posts to app/level/findlevelDescApp.
        h.setMethod(METHOD_LEVEL_FIND_LEVEL_DESC_APP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindlevelDescAppBean>(h, FindlevelDescAppBean.class));
    }

    /**
     * 团购列表
     */
    public static void findgroupListApp(Activity activity, ShowData<FindgroupListAppBean> comm,
                                        FindgroupListAppPostBean post, ErrorCallBack errorCallBack) {
        // No dialog is built. This is one of five methods that take an ErrorCallBack, and it sets
        // it on the holder alongside comm.
        PostJsonHolder<FindgroupListAppBean> h = new PostJsonHolder<FindgroupListAppBean>();
        // The setShowData call is split across lines before its parenthesis but stays one chained
        // call. It posts to app/goods/findgroupListApp.
        h.setMethod(FIND_GOODS_FINDGROUPLISTAPP).setActivity(activity).setErrorCallBack(errorCallBack).setShowData
                (comm)
                .setObject(post);
        HttpConnect.getInstance().add(new PostJsonRequest<FindgroupListAppBean>(h, FindgroupListAppBean.class));
    }

    /**
     * 首页团购轮播
     */
    public static void findgroupPicApp(Activity activity, ShowData<FindgroupPicAppBean> comm,
                                       FindgroupPicAppPostBean post) {
        // Shows a dialog while the carousel data loads.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindgroupPicAppBean> h = new PostJsonHolder<FindgroupPicAppBean>();
        // Posts to app/goods/findgroupPicApp.
        h.setMethod(FIND_GOODS_FINDGROUPPICAPP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindgroupPicAppBean>(h, FindgroupPicAppBean.class));
    }

    /**
     * 登录
     */
    public static void userLogin(Activity activity, ShowData<UserLoginBean> comm, UserLoginPostBean post) {
        // The dialog is created before the holder, so login needs a live activity.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UserLoginBean> h = new PostJsonHolder<UserLoginBean>();
        // Posts the login bean to app/user/userLogin.
        h.setMethod(FIND_USER_USERLOGIN).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        // Login data comes back only through comm as a UserLoginBean; nothing is stored by this
        // class.
        HttpConnect.getInstance().add(new PostJsonRequest<UserLoginBean>(h, UserLoginBean.class));
    }

    /**
     * 注册用户
     */
    public static void userRegister(Activity activity, ShowData<UserRegisterBean> comm,
                                    UserRegisterPostBean post) {
        // Same dialog pattern as userLogin.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<UserRegisterBean> h = new PostJsonHolder<UserRegisterBean>();
        // Posts to app/user/userRegister; the verification code, if needed, comes from a separate
        // getCode call.
        h.setMethod(METHOD_USER_REGISTER).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<UserRegisterBean>(h, UserRegisterBean.class));
    }

    /**
     * 团购活动id
     */
    public static void findgroupApp(Activity activity, ShowData<FindgroupAppBean> comm,
                                    FindgroupAppPostBean post) {
        // Shows a dialog while the group activity id loads.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindgroupAppBean> h = new PostJsonHolder<FindgroupAppBean>();
        // The line break before (post) is still a single setObject call. It posts to
        // app/goods/findgroupApp.
        h.setMethod(FIND_GOODS_FINDGROUPAPP).setActivity(activity).setDialog(dialog).setShowData(comm).setObject
                (post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindgroupAppBean>(h, FindgroupAppBean.class));
    }

    /**
     * 团购活动描述
     */
    public static void findgroupDescApp(Activity activity, ShowData<FindgroupDescAppBean> comm,
                                        FindgroupDescAppPostBean post) {
        // Shows a dialog while the description loads.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindgroupDescAppBean> h = new PostJsonHolder<FindgroupDescAppBean>();
        // Posts to app/goods/findgroupDescApp.
        h.setMethod(FIND_GOODS_FINDGROUPDESCAPP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindgroupDescAppBean>(h, FindgroupDescAppBean.class));
    }

    /**
     * 每日特价描述
     */
    public static void findseckillDescApp(Activity activity, ShowData<FindseckillDescAppBean> comm,
                                          FindseckillDescAppPostBean post) {
        // Shows a dialog while the description loads.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindseckillDescAppBean> h = new PostJsonHolder<FindseckillDescAppBean>();
        // Posts to app/goods/findseckillDescApp.
        h.setMethod(FIND_GOODS_FINDSECKILLDESCAPP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindseckillDescAppBean>(h, FindseckillDescAppBean.class));
    }

    /**
     * 每日特价id
     */
    public static void findseckillApp(Activity activity, ShowData<FindseckillAppBean> comm,
                                      FindseckillAppPostBean post) {
        // Shows a dialog while the id loads.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindseckillAppBean> h = new PostJsonHolder<FindseckillAppBean>();
        // Posts to app/goods/findseckillApp.
        h.setMethod(FIND_GOODS_FINDSECKILLAPP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindseckillAppBean>(h, FindseckillAppBean.class));
    }

    /**
     * 每日特价图片
     */
    public static void findseckillPicApp(Activity activity, ShowData<FindseckillPicAppBean> comm,
                                         FindseckillPicAppPostBean post) {
        // Shows a dialog while the pictures load.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindseckillPicAppBean> h = new PostJsonHolder<FindseckillPicAppBean>();
        // Posts to app/goods/findseckillPicApp.
        h.setMethod(FIND_GOODS_FINDSECKILLPICAPP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindseckillPicAppBean>(h, FindseckillPicAppBean.class));
    }

    /**
     * 每日特价列表
     */
    public static void findseckillListApp(Activity activity, ShowData<FindseckillListAppBean> comm,
                                          FindseckillListAppPostBean post, ErrorCallBack errorCallBack) {
        // No dialog, but the caller's ErrorCallBack is set, matching findgroupListApp's handling
        // of list calls.
        PostJsonHolder<FindseckillListAppBean> h = new PostJsonHolder<FindseckillListAppBean>();
        // Posts to app/goods/findseckillListApp with the error callback placed before the ShowData
        // callback in the chain.
        h.setMethod(METHOD_GOODS_FINDSECKILLLISTAPP).setActivity(activity).setErrorCallBack(errorCallBack)
                .setShowData(comm).setObject(post);
        HttpConnect.getInstance().add(new PostJsonRequest<FindseckillListAppBean>(h, FindseckillListAppBean.class));
    }

    /**
     * 添加车辆
     */
    public static void insertShop(Activity activity, ShowData<InsertShopBean> comm,
                                  InsertShopPostBean post) {
        // The dialog is shown for the duration of the add-vehicle call.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<InsertShopBean> h = new PostJsonHolder<InsertShopBean>();
        // Posts to app/goods/insertShop, unlike adduserdevice, which uses
        // app/userdevice/adduserdevice.
        h.setMethod(METHOD_GOODS_INSERTSHOP).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<InsertShopBean>(h, InsertShopBean.class));
    }

    /**
     * 获取图片
     */
    public static void findGoodsPicApp(Activity activity, ShowData<FindGoodsPicAppBean> comm,
                                       FindGoodsPicAppPostBean post) {
        // Shows a dialog while the pictures load.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindGoodsPicAppBean> h = new PostJsonHolder<FindGoodsPicAppBean>();
        // Posts to app/goods/findGoodsPicApp.
        h.setMethod(METHOD_GOODS_FINDGOODSPICAPP).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindGoodsPicAppBean>(h, FindGoodsPicAppBean.class));
    }

    /**
     * 获取型号
     */
    public static void findGoodsApp(Activity activity, ShowData<FindGoodsAppBean> comm,
                                    FindGoodsAppPostBean post) {
        // Shows a dialog while the models load.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindGoodsAppBean> h = new PostJsonHolder<FindGoodsAppBean>();
        // Posts to app/goods/findGoodsApp; the line break before (post) is part of the same
        // setObject call.
        h.setMethod(METHOD_GOODS_FINDGOODSAPP).setActivity(activity).setDialog(dialog).setShowData(comm).setObject
                (post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindGoodsAppBean>(h, FindGoodsAppBean.class));
    }

    /**
     * 积分流水
     */
    public static void pointList(Activity activity, ShowData<PointListBean> comm, PointListPostBean post) {
        // No dialog and no ErrorCallBack are set.
        PostJsonHolder<PointListBean> h = new PostJsonHolder<PointListBean>();
        // Posts to app/level/findIntegralListApp through METHOD_USER_POINT_LIST.
        h.setMethod(METHOD_USER_POINT_LIST).setActivity(activity).setShowData(comm).setObject(post);
        HttpConnect.getInstance().add(new PostJsonRequest<PointListBean>(h, PointListBean.class));
    }

    /**
     * 省市区列表
     */
    public static void sysArea(Activity activity, ShowData<ChooseAreaBean> comm, ChooseAreaPostBean post) {
        // No dialog is shown; the area data comes back in a ChooseAreaBean.
        PostJsonHolder<ChooseAreaBean> h = new PostJsonHolder<ChooseAreaBean>();
        // Posts to app/feedback/findAreaApp.
        h.setMethod(METHOD_SYS_AREA).setActivity(activity).setShowData(comm).setObject(post);
        HttpConnect.getInstance().add(new PostJsonRequest<ChooseAreaBean>(h, ChooseAreaBean.class));
    }

    /**
     * 收货地址
     */
    public static void address(Activity activity, ShowData<AddressBean> comm, AddressPostBean post) {
        // Shows a dialog while the address list loads.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<AddressBean> h = new PostJsonHolder<AddressBean>();
        // Posts to app/feedback/findAddressListApp; single lookups go through findAddressApp
        // instead.
        h.setMethod(ADDRESS).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<AddressBean>(h, AddressBean.class));
    }

    /**
     * 更改收货地址
     */
    public static void addressChange(Activity activity, ShowData<AddressChangeBean> comm, AddressChangePostBean post) {
        // The dialog is attached before queuing.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<AddressChangeBean> h = new PostJsonHolder<AddressChangeBean>();
        // Posts to app/feedback/updateAddressApp.
        h.setMethod(ADDRESSCHANGE).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<AddressChangeBean>(h, AddressChangeBean.class));
    }

    /**
     * 默认收货地址
     */
    public static void addressDefault(Activity activity, ShowData<AddressDefaultBean> comm,
                                      AddressDefaultPostBean post) {
        // The dialog is attached before queuing.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<AddressDefaultBean> h = new PostJsonHolder<AddressDefaultBean>();
        // Posts to app/feedback/updateIsdefaultApp.
        h.setMethod(ADDRESS_DEFAULT).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<AddressDefaultBean>(h, AddressDefaultBean.class));
    }

    /**
     * 删除收货地址
     */
    public static void addressDel(Activity activity, ShowData<AddressDeleteBean> comm,
                                  AddressDeletePostBean post) {
        // The dialog is attached before queuing.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<AddressDeleteBean> h = new PostJsonHolder<AddressDeleteBean>();
        // Posts to app/feedback/deleteAddressApp.
        h.setMethod(ADDRESS_DEL).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<AddressDeleteBean>(h, AddressDeleteBean.class));
    }

    /**
     * 厂商list
     */
    public static void findGoodsListApp(Activity activity, ShowData<FindGoodsListBean> comm,
                                        FindGoodsListPostBean post) {
        // No dialog is set.
        PostJsonHolder<FindGoodsListBean> h = new PostJsonHolder<FindGoodsListBean>();
        // Posts to app/goods/findGoodsListApp.
        h.setMethod(FIND_GOODS_LIST_APP).setActivity(activity).setShowData(comm).setObject(post);
        HttpConnect.getInstance().add(new PostJsonRequest<FindGoodsListBean>(h, FindGoodsListBean.class));
    }

    /**
     * 商品类型
     */
    public static void findGoodsClassApp(Activity activity, ShowData<FindGoodsClassBean> comm,
                                         FindGoodsClassPostBean post) {
        // No dialog is set.
        PostJsonHolder<FindGoodsClassBean> h = new PostJsonHolder<FindGoodsClassBean>();
        // Posts to app/goods/findGoodsClassApp.
        h.setMethod(FIND_GOODS_CLASS_APP).setActivity(activity).setShowData(comm).setObject(post);
        HttpConnect.getInstance().add(new PostJsonRequest<FindGoodsClassBean>(h, FindGoodsClassBean.class));
    }

    /**
     * 获取验证码
     */
    public static void getCode(Activity activity, ShowData<GetCodeBean> comm,
                               GetCodePostBean post) {
        // Shows a dialog while the code request runs.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<GetCodeBean> h = new PostJsonHolder<GetCodeBean>();
        // Posts to app/user/getRegCode, separate from the forgot-password and phone-binding code
        // paths.
        h.setMethod(GET_CODE).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<GetCodeBean>(h, GetCodeBean.class));
    }

    /**
     * 积分兑换界面
     */
    public static void findIntegralApp(Activity activity, ShowData<FindIntegralBean> comm,
                                       FindIntegralPostBean post) {
        // Shows a dialog while the page loads.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FindIntegralBean> h = new PostJsonHolder<FindIntegralBean>();
        // Posts to app/level/findIntegralApp.
        h.setMethod(FIND_INTEGRAL).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FindIntegralBean>(h, FindIntegralBean.class));
    }

    /**
     * 积分兑换礼物中间图片
     */
    public static void finIntegralAddressApp(Activity activity, ShowData<FinIntegralAddressBean> comm,
                                             FinIntegralAddressPostBean post) {
        // Shows a dialog while the data loads.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<FinIntegralAddressBean> h = new PostJsonHolder<FinIntegralAddressBean>();
        // Posts to app/level/finIntegralAddressApp.
        h.setMethod(FIN_INTEGRAL_ADDRESS).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<FinIntegralAddressBean>(h, FinIntegralAddressBean.class));
    }

    /**
     * 积分商品
     */
    public static void findShoppingApp(Activity activity, ShowData<FindShoppingBean> comm,
                                       FindShoppingPostBean post) {
        // The three-argument overload never shows a dialog. The four-argument one can, and both
        // post to app/level/findShoppingApp.
        PostJsonHolder<FindShoppingBean> h = new PostJsonHolder<FindShoppingBean>();
        // Holds only the activity, callback and body, with no dialog or ErrorCallBack.
        h.setMethod(FIND_SHOPPING_APP).setActivity(activity).setShowData(comm).setObject(post);
        HttpConnect.getInstance().add(new PostJsonRequest<FindShoppingBean>(h, FindShoppingBean.class));
    }

    /**
     * 切换车辆
     */
    public static void updateIsselect(Activity activity, ShowData<UpdateIsselectBean> comm,
                                      UpdateIsselectPostBean post) {
        // No dialog is shown while switching the selected vehicle.
        PostJsonHolder<UpdateIsselectBean> h = new PostJsonHolder<UpdateIsselectBean>();
        // Posts to app/level/updateIsselect.
        h.setMethod(UPDATEISSELECT).setActivity(activity).setShowData(comm).setObject(post);
        HttpConnect.getInstance().add(new PostJsonRequest<UpdateIsselectBean>(h, UpdateIsselectBean.class));
    }

    /**
     * 取消订单
     */
    public static void cancelOrder(Activity activity, ShowData<CancelOrderBean> comm, CancelOrderPostBean post) {
        // Shows a dialog while the cancellation runs.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<CancelOrderBean> h = new PostJsonHolder<CancelOrderBean>();
        // Posts to app/order/cancelorder.
        h.setMethod(CANCELORDER).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<CancelOrderBean>(h, CancelOrderBean.class));
    }

    /**
     * 订单列表（可选加载框）
     */
    public static void pageListOrderApp(Activity activity, ShowData<PagelistorderAppBean> comm,
                                        PagelistorderAppPostBean pagelistorderAppPostBean,
                                        ErrorCallBack errorCallBack, boolean isShowDialog) {
        // The holder is fully configured before the dialog decision, so only setDialog is
        // conditional.
        PostJsonHolder<PagelistorderAppBean> h = new PostJsonHolder<PagelistorderAppBean>();
        // Posts to app/order/pagelistorderApp with the caller's ErrorCallBack; the three-argument
        // overload sets none.
        h.setMethod(PAGELISTORDERAPP).setActivity(activity).setErrorCallBack(errorCallBack).setShowData(comm)
                .setObject(pagelistorderAppPostBean);
        // The dialog is created only when isShowDialog is true. With false, the holder has no
        // dialog, the same state as the three-argument overload except that errorCallBack is still
        // set.
        if (isShowDialog) {
            Dialog dialog = new ProgressDialog(activity);
            h.setDialog(dialog);
            // Shown after setDialog and before add, so the holder already owns the dialog when the
            // request is queued.
            dialog.show();
        }
        HttpConnect.getInstance().add(new PostJsonRequest<PagelistorderAppBean>(h, PagelistorderAppBean.class));
    }

    /**
     * 拆单列表
     */
    public static void pageListSubOrderApp2(Activity activity, ShowData<PagelistorderAppBean> comm,
                                            ErrorCallBack errorCallBack, PagelistsuborderAppPostBean post) {
        // The only ErrorCallBack method whose parameter order puts errorCallBack before the post
        // bean. The other four take the post bean first.
        PostJsonHolder<PagelistorderAppBean> h = new PostJsonHolder<PagelistorderAppBean>();
        // Posts to app/order/pagelistsuborderApp with no dialog. The response type is
        // PagelistorderAppBean, the same as the order-list calls.
        h.setMethod(PAGELISTSUBORDERAPP).setActivity(activity).setErrorCallBack(errorCallBack).setShowData(comm)
                .setObject(post);
        HttpConnect.getInstance().add(new PostJsonRequest<PagelistorderAppBean>(h, PagelistorderAppBean.class));
    }

    /**
     * 分类商品（自营及其他）
     */
    public static void getClassily(Activity activity, ShowData<ClassilyDataBean> comm, ClassilyPostBean post,
                                   ErrorCallBack errorCallBack, boolean isShowDialog) {
        // Same optional-dialog structure as the five-argument pageListOrderApp, with
        // ClassilyDataBean as the response type.
        PostJsonHolder<ClassilyDataBean> h = new PostJsonHolder<ClassilyDataBean>();
        // Posts to app/goods/findClassilyApp with the caller's ErrorCallBack.
        h.setMethod(FINDCLASSILYAPP).setActivity(activity).setErrorCallBack(errorCallBack).setShowData(comm)
                .setObject(post);
        // With isShowDialog false, no ProgressDialog is built at all, so the activity is used only
        // by the holder.
        if (isShowDialog) {
            Dialog dialog = new ProgressDialog(activity);
            h.setDialog(dialog);
            dialog.show();
        }
        HttpConnect.getInstance().add(new PostJsonRequest<ClassilyDataBean>(h, ClassilyDataBean.class));
    }

    /**
     * 推荐商品（可选加载框）
     */
    public static void findGoodsRelApp(Activity activity, ShowData<FindGoodsRelAppBean> comm,
                                       FindGoodsRelAppPostBean findGoodsRelAppPostBean, boolean isShowDialog) {
        // Adds an optional dialog to the three-argument form; it still sets no ErrorCallBack.
        PostJsonHolder<FindGoodsRelAppBean> h = new PostJsonHolder<FindGoodsRelAppBean>();
        h.setMethod(FINDGOODSRELAPP).setActivity(activity).setShowData(comm).setObject(findGoodsRelAppPostBean);
        // The dialog exists only when isShowDialog is true, and it is attached before the request
        // is queued.
        if (isShowDialog) {
            Dialog dialog = new ProgressDialog(activity);
            h.setDialog(dialog);
            dialog.show();
        }
        HttpConnect.getInstance().add(new PostJsonRequest<FindGoodsRelAppBean>(h, FindGoodsRelAppBean.class));
    }

    /**
     * 购物车商品（可选加载框）
     */
    public static void findShoppingApp(Activity activity, ShowData<FindShoppingBean> comm,
                                       FindShoppingPostBean post, boolean isShowDialog) {
        // The same optional-dialog pattern as the four-argument findGoodsRelApp.
        PostJsonHolder<FindShoppingBean> h = new PostJsonHolder<FindShoppingBean>();
        h.setMethod(FIND_SHOPPING_APP).setActivity(activity).setShowData(comm).setObject(post);
        // With isShowDialog false, this overload behaves like the three-argument one.
        if (isShowDialog) {
            Dialog dialog = new ProgressDialog(activity);
            h.setDialog(dialog);
            dialog.show();
        }
        HttpConnect.getInstance().add(new PostJsonRequest<FindShoppingBean>(h, FindShoppingBean.class));
    }

    /**
     * 实名认证
     */
    public static void getIdCardAuth(Activity activity, ShowData<IdCardAuthDataBean> comm, IdCardAuthPostBean post) {
        // Shows a dialog while the identity check runs.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<IdCardAuthDataBean> h = new PostJsonHolder<IdCardAuthDataBean>();
        // Posts to app/user/idCardAuth; the response is an IdCardAuthDataBean.
        h.setMethod(APP_USER_IDCARDAUTH).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<IdCardAuthDataBean>(h, IdCardAuthDataBean.class));
    }

    /**
     * 重置支付密码
     */
    public static void setResetPrimitivePayPsw(Activity activity, ShowData<ResetPrimitivePayPswDataBean> comm,
                                              ResetPrimitivePayPswPostBean post) {
        // Despite the set prefix, this sends a request and stores nothing; the dialog is shown
        // while it runs.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<ResetPrimitivePayPswDataBean> h = new PostJsonHolder<ResetPrimitivePayPswDataBean>();
        // Posts to app/user/resetPayPwd, separate from the updatepassword path used by
        // updatePayPassword.
        h.setMethod(APP_USER_RESETPAYPWD).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        // The class literal is split across lines but is one constructor argument.
        HttpConnect.getInstance().add(new PostJsonRequest<ResetPrimitivePayPswDataBean>(h,
                ResetPrimitivePayPswDataBean.class));
    }

    /**
     * 我的推荐信息
     */
    public static void getReferrerInfo(Activity activity, ShowData<RecommendInfoBean> comm, ReocmmendInfoPostBean post) {
        // The request bean is ReocmmendInfoPostBean and the response bean is RecommendInfoBean;
        // the two spellings differ.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<RecommendInfoBean> h = new PostJsonHolder<RecommendInfoBean>();
        // Posts to app/user/getReferrerInfo with a dialog.
        h.setMethod(APP_USER_GETREFERRERINFO).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<RecommendInfoBean>(h, RecommendInfoBean.class));
    }

    /**
     * 填写推荐人
     */
    public static void addReferrerInfo(Activity activity, ShowData<AddReocmmendInfoBean> comm,
                                       AddReocmmendInfoPostBean post) {
        // Shows a dialog while the referrer is submitted.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<AddReocmmendInfoBean> h = new PostJsonHolder<AddReocmmendInfoBean>();
        // Posts to app/user/addReferrerInfo.
        h.setMethod(APP_USER_ADDREFERRERINFO).setActivity(activity).setDialog(dialog).setShowData(comm).setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<AddReocmmendInfoBean>(h, AddReocmmendInfoBean.class));
    }

    /**
     * 我推荐的人
     */
    public static void getMyReferrerList(Activity activity, ShowData<MyReferrerListBean> comm,
                                         MyReferrerListPostBean post) {
        // The last of the referrer calls; the dialog is created from the activity first.
        Dialog dialog = new ProgressDialog(activity);
        PostJsonHolder<MyReferrerListBean> h = new PostJsonHolder<MyReferrerListBean>();
        // Posts to app/user/getMyReferrerList with the dialog attached.
        h.setMethod(APP_USER_GETMYREFERRERLIST).setActivity(activity).setDialog(dialog).setShowData(comm)
                .setObject(post);
        dialog.show();
        HttpConnect.getInstance().add(new PostJsonRequest<MyReferrerListBean>(h, MyReferrerListBean.class));
    }

}
