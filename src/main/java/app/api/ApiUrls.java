/*
 * Builds every server endpoint address once, when the class is first loaded, by appending a path
 * to the base address. The base comes from the system property tito.baseUrl. The property must be
 * set before anything touches this class, because later changes leave the fields as they are. The
 * four agreement and policy pages are full fixed addresses and do not follow the base. The fields
 * are public and not final, so any code can reassign one at runtime.
 */
package app.api;

/**
 * 路由地址管理类
 */
public class ApiUrls {

    /**
     * 获取基地址
     *
     * @return
     */
    public static String getBaseUrl() {
        // Each endpoint is this base followed by a path with no leading slash, so a base set
        // through tito.baseUrl must end in a slash. A base ending in tito without it would join
        // writeLetter/LetterList as titowriteLetter/LetterList. A few paths end in a slash
        // themselves, so text appended to them becomes a further path segment.
        return System.getProperty("tito.baseUrl", "https://api.diary.example/tito/");
    }

    /**
     * Where OssUploader puts pictures (pages, covers, heads); its bucket is "titobucket".
     */
    public static String ossEndpoint = System.getProperty("tito.ossEndpoint", "https://oss-cn-beijing.aliyuncs.com");
    /**
     * 来信列表接口
     */
    public static String letterListUrl = getBaseUrl() + "writeLetter/LetterList";
    /**
     * 新建来信
     */
    public static String createLetterUrl = getBaseUrl() + "writeLetter/createLetter";
    /**
     * 改变已读状态
     */
    public static String updateIsReadUrl = getBaseUrl() + "writeLetter/upDateIsRead";
    /**
     * 反馈意见
     */
    public static String feedbackUrl = getBaseUrl() + "user/Feedback";
    /**
     * 微信登录接口
     */
    public static String wechatLoginUrl = getBaseUrl() + "pub/wechatLogin";
    /**
     * 正常登录接口
     */
    public static String accountLoginUrl = getBaseUrl() + "pub/accountLogin";
    /**
     * 设置密码接口
     */
    public static String setPasswordUrl = getBaseUrl() + "user/setPassword";
    /**
     * 版本更新
     */
    public static String updateVersionUrl = getBaseUrl() + "version/Update";
    /**
     * banner接口
     */
    public static String bannerUrl = getBaseUrl() + "user/banner";
    /**
     * concern接口
     */
    public static String concernCircleListUrl = getBaseUrl() + "page/concernCircleList";

    /**
     * 日记广场接口
     */
    public static String starrySkyUrl = getBaseUrl() + "page/starrySky";
    /**
     * 新日记广场接口
     */
    public static String newStarrySkyUrl = getBaseUrl() + "page/newStarrySky";
    /**
     * 评论发布接口
     */
    public static String commentReleaseUrl = getBaseUrl() + "comment/release";
    /**
     * 评论获取接口
     */
    public static String commentsUrl = getBaseUrl() + "comment/comments";
    /**
     * 添加like
     */
    public static String addLikeUrl = getBaseUrl() + "like/addLike";
    /**
     * 取消like
     */
    public static String cancelLikeUrl = getBaseUrl() + "like/cancelLike";
    /**
     * 添加see
     */
    public static String addSeeUrl = getBaseUrl() + "like/addSee";

    /**
     * 获取我的日记本
     */
    public static String myDiarysUrl = getBaseUrl() + "diary/myDiarys";
    /**
     * 编辑日记本
     */
    public static String editDiaryUrl = getBaseUrl() + "diary/editDiary";
    /**
     * 编辑日记页面
     */
    public static String diaryPageUploadUrl = getBaseUrl() + "page/diaryPageUpload";


    /**
     * 获取某个日记页面详情
     */
    public static String diaryPageUrl = getBaseUrl() + "page/diaryPages/";
    /**
     * 获取某个日记背景详情
     */
    public static String diaryBgContentUrl = getBaseUrl() + "diary/getDiaryBgContent/";
    /**
     * 日记商店
     */
    public static String diaryShopUrl = getBaseUrl() + "diary/diaryShop";
    /**
     * 获取个人信息
     */
    public static String personalInformationUrl = getBaseUrl() + "user/personalInformation/";
    /**
     * 保存某个tito look
     */
    public static String titoLookSaveUrl = getBaseUrl() + "tito_look/save";
    /**
     * 获取自己或某人的日记本
     */
    public static String publicPrivateDiarysUrl = getBaseUrl() + "diary/publicPrivateDiarys/";
    /**
     * 关注
     */
    public static String followUrl = getBaseUrl() + "friend/follow";
    /**
     * 取消关注
     */
    public static String cancelFollowUrl = getBaseUrl() + "friend/cancelFollow";
    /**
     * 我的关注
     */
    public static String myFollowsUrl = getBaseUrl() + "friend/myFollows";
    /**
     * 我的消息
     */
    public static String msgListUrl = getBaseUrl() + "notice/MyMsgList";
    /**
     * 未读消息
     */
    public static String unReadUrl = getBaseUrl() + "notice/UnRead";
    /**
     * 我的粉丝
     */
    public static String myFansUrl = getBaseUrl() + "friend/myFans";
    /**
     * 谁看过我
     */
    public static String lookedMeUrl = getBaseUrl() + "friend/lookedMe";
    /**
     * 编辑个人信息
     */
    public static String editPersonalInformationUrl = getBaseUrl() + "user/editPersonalInformation";
    /**
     * 查询打卡天数
     */
    public static String signinCountUrl = getBaseUrl() + "project/tito-signin/selectCount";
    /**
     * 打卡
     */
    public static String signinUrl = getBaseUrl() + "user/signin";
    /**
     * 购买皮肤
     */
    public static String buyDiarySkinUrl = getBaseUrl() + "order/buyMyDiarySkin";
    /**
     * 查询购买皮肤消费
     */
    public static String selectBuySkinConsumeUrl = getBaseUrl() + "order/SelectBuySkinConsume";
    /**
     * 所有商品
     */
    public static String goodsAllUrl = getBaseUrl() + "good/all";
    /**
     * 购买接口
     */
    public static String buyUrl = getBaseUrl() + "order/buy";
    /**
     * 创建订单
     */
    public static String tiOrderUrl = getBaseUrl() + "good/tiOrder";
    /**
     * tito订单列表
     */
    public static String orderListUrl = getBaseUrl() + "order/orderList";
    /**
     * 服务协议
     */
    public static String serviceAgreementUrl = "http://web.diary.example/czxy.html";
    /**
     * 用户协议
     */
    public static String userAgreementUrl = "http://web.diary.example/yhxy.html";
    /**
     * 隐私政策
     */
    public static String privacyPolicyUrl = "http://web.diary.example/T-privacy.html";
    /**
     * 个人信息收集清单隐私政策
     */
    public static String collectPolicyUrl = "http://web.diary.example/T-collect.html";
    /**
     * 删除某个页面
     */
    public static String deleteAPageDiaryUrl = getBaseUrl() + "diary/deleteAPageDiary";
}
