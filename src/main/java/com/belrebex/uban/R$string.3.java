package com.belrebex.uban;

/**
 * Each constant is a resource ID for a string, in the Android 0xPPTTEEEE layout: the high byte is
 * the package, the next byte is the resource type, and the low 16 bits are the entry index. Every
 * value here shares 0x7f10, so only the entry index differs. The values must match the resource
 * table built alongside this class; lookups such as Resources.getString(int) resolve by number,
 * not by name. An ID that drifts from the table either throws Resources.NotFoundException or
 * returns some other string.
 */
public final class R$string {
	/**
	 * Worked example: 0x7f1006e2 splits into package 0x7f, type 0x10 and entry 0x06e2, which is
	 * 1762. The last constant in the class, 0x7f100868, is entry 2152. That spans 391 entries, one
	 * per constant, with no gaps.
	 */
	public static final int hint_content_length = 0x7f1006e2;
	public static final int hint_ge = 0x7f1006e3;
	public static final int hint_plz_enter_passwd = 0x7f1006e4;
	public static final int hint_plz_enter_phone_number = 0x7f1006e5;
	public static final int history_approval = 0x7f1006e6;
	public static final int history_empty_hint = 0x7f1006e7;
	public static final int history_meeting = 0x7f1006e8;
	public static final int history_visitors = 0x7f1006e9;
	/**
	 * Entries are numbered in strict name order, one apart. Adding or removing a name therefore
	 * shifts the value of every constant after it, not just the one touched.
	 */
	public static final int hms_abort = 0x7f1006ea;
	public static final int hms_abort_message = 0x7f1006eb;
	public static final int hms_bindfaildlg_message = 0x7f1006ec;
	public static final int hms_bindfaildlg_title = 0x7f1006ed;
	public static final int hms_cancel = 0x7f1006ee;
	public static final int hms_check_failure = 0x7f1006ef;
	public static final int hms_check_no_update = 0x7f1006f0;
	public static final int hms_checking = 0x7f1006f1;
	public static final int hms_confirm = 0x7f1006f2;
	public static final int hms_download_failure = 0x7f1006f3;
	public static final int hms_download_no_space = 0x7f1006f4;
	public static final int hms_download_retry = 0x7f1006f5;
	public static final int hms_downloading = 0x7f1006f6;
	public static final int hms_downloading_loading = 0x7f1006f7;
	public static final int hms_downloading_new = 0x7f1006f8;
	public static final int hms_gamebox_name = 0x7f1006f9;
	public static final int hms_install = 0x7f1006fa;
	public static final int hms_install_message = 0x7f1006fb;
	public static final int hms_push_channel = 0x7f1006fc;
	public static final int hms_retry = 0x7f1006fd;
	public static final int hms_update = 0x7f1006fe;
	public static final int hms_update_message = 0x7f1006ff;
	public static final int hms_update_message_new = 0x7f100700;
	public static final int hms_update_title = 0x7f100701;
	public static final int holiday_new_memo = 0x7f100702;
	public static final int holiday_title = 0x7f100703;
	public static final int homeadr = 0x7f100704;
	public static final int homefax = 0x7f100705;
	public static final int homephone = 0x7f100706;
	public static final int hot_app = 0x7f100707;
	public static final int hours = 0x7f100708;
	/**
	 * The sort is by name, not by prefix group, so hms_ and hwpush_ entries interleave with the
	 * surrounding names according to their characters.
	 */
	public static final int hwpush_ability_value = 0x7f100709;
	public static final int i_know = 0x7f10070a;
	public static final int i_know2 = 0x7f10070b;
	/**
	 * Names sort by character code, so capitalised suffixes such as Excel, Generic and PDF come
	 * before all-lowercase ones such as anquan. Inserting a name means finding its place in that
	 * order before the following IDs can be renumbered.
	 */
	public static final int icon_font_Excel = 0x7f10070c;
	public static final int icon_font_Generic = 0x7f10070d;
	public static final int icon_font_PDF = 0x7f10070e;
	public static final int icon_font_Photoshop = 0x7f10070f;
	public static final int icon_font_PowerPoint = 0x7f100710;
	public static final int icon_font_QQ_anzhuo = 0x7f100711;
	public static final int icon_font_Shape1 = 0x7f100712;
	public static final int icon_font_Text = 0x7f100713;
	public static final int icon_font_Video = 0x7f100714;
	public static final int icon_font_anquan = 0x7f100715;
	public static final int icon_font_anquanm = 0x7f100716;
	public static final int icon_font_anquanyuyinhuan = 0x7f100717;
	public static final int icon_font_baibangongxiang = 0x7f100718;
	public static final int icon_font_baocun = 0x7f100719;
	public static final int icon_font_baocunbendi = 0x7f10071a;
	public static final int icon_font_beizhu = 0x7f10071b;
	public static final int icon_font_bianji = 0x7f10071c;
	public static final int icon_font_bianji1 = 0x7f10071d;
	public static final int icon_font_bianji2 = 0x7f10071e;
	public static final int icon_font_bianji3 = 0x7f10071f;
	public static final int icon_font_bianji_riqi = 0x7f100720;
	public static final int icon_font_bianjihuiyi = 0x7f100721;
	public static final int icon_font_biaoge_fill = 0x7f100722;
	public static final int icon_font_biaoqian = 0x7f100723;
	public static final int icon_font_biaoqian1 = 0x7f100724;
	public static final int icon_font_biaoqing = 0x7f100725;
	public static final int icon_font_bichu_cu_line = 0x7f100726;
	public static final int icon_font_bichu_xi_line = 0x7f100727;
	public static final int icon_font_bichu_zhong_line = 0x7f100728;
	public static final int icon_font_bidaxiaoxi_line = 0x7f100729;
	public static final int icon_font_bidaxiaoxi_mian = 0x7f10072a;
	public static final int icon_font_biyan = 0x7f10072b;
	public static final int icon_font_biyin = 0x7f10072c;
	public static final int icon_font_bochudianhua = 0x7f10072d;
	public static final int icon_font_bodadianhuaguanli = 0x7f10072e;
	public static final int icon_font_bofang = 0x7f10072f;
	public static final int icon_font_bohao = 0x7f100730;
	public static final int icon_font_bumen = 0x7f100731;
	public static final int icon_font_bumen1 = 0x7f100732;
	public static final int icon_font_bumen_mian = 0x7f100733;
	public static final int icon_font_bumenguanli = 0x7f100734;
	public static final int icon_font_bumenshuju = 0x7f100735;
	/**
	 * Names are used exactly as declared. Code elsewhere refers to these fields by identifier, so
	 * renaming a field breaks its callers at compile time, while its numeric value stays tied to
	 * its position in the sort.
	 */
	public static final int icon_font_caiyunlogowudi = 0x7f100736;
	public static final int icon_font_caiyunshipin = 0x7f100737;
	public static final int icon_font_canhuiren = 0x7f100738;
	public static final int icon_font_caogaoxiang = 0x7f100739;
	public static final int icon_font_caozuoshouce = 0x7f10073a;
	public static final int icon_font_changyong = 0x7f10073b;
	public static final int icon_font_chehui = 0x7f10073c;
	public static final int icon_font_chenggong = 0x7f10073d;
	public static final int icon_font_chengyuanxinxixiugai = 0x7f10073e;
	public static final int icon_font_chongzhi_line = 0x7f10073f;
	public static final int icon_font_chuangjianshenpi = 0x7f100740;
	public static final int icon_font_chuangjianshijian = 0x7f100741;
	public static final int icon_font_chuangjiantixing = 0x7f100742;
	public static final int icon_font_chuangjiantuandui = 0x7f100743;
	public static final int icon_font_chuansongzhongjindutiaoyoujian = 0x7f100744;
	public static final int icon_font_chuanwenjian = 0x7f100745;
	public static final int icon_font_chushigongxiangyun = 0x7f100746;
	public static final int icon_font_close = 0x7f100747;
	public static final int icon_font_cunwenjian = 0x7f100748;
	public static final int icon_font_cuxi1 = 0x7f100749;
	public static final int icon_font_cuxi2 = 0x7f10074a;
	public static final int icon_font_cuxi3 = 0x7f10074b;
	public static final int icon_font_cuxi4 = 0x7f10074c;
	public static final int icon_font_daichuli = 0x7f10074d;
	public static final int icon_font_daichuli1 = 0x7f10074e;
	public static final int icon_font_daifasong = 0x7f10074f;
	public static final int icon_font_danchujianpan = 0x7f100750;
	public static final int icon_font_daohang = 0x7f100751;
	public static final int icon_font_daohang_wo = 0x7f100752;
	public static final int icon_font_daohanglanfanhui = 0x7f100753;
	public static final int icon_font_daojishi = 0x7f100754;
	public static final int icon_font_daoxu = 0x7f100755;
	public static final int icon_font_dayin = 0x7f100756;
	public static final int icon_font_dayinji_line = 0x7f100757;
	public static final int icon_font_denglu_xuanzhong = 0x7f100758;
	public static final int icon_font_dengluzhankai = 0x7f100759;
	public static final int icon_font_dianhua = 0x7f10075a;
	public static final int icon_font_dianhua1 = 0x7f10075b;
	public static final int icon_font_dianhua_tianjia = 0x7f10075c;
	public static final int icon_font_dianhua_yichu = 0x7f10075d;
	public static final int icon_font_dianhuahuiyi = 0x7f10075e;
	public static final int icon_font_dianhuahuiyi_line = 0x7f10075f;
	public static final int icon_font_dianhuashipin_line = 0x7f100760;
	public static final int icon_font_diannao = 0x7f100761;
	public static final int icon_font_diannao1 = 0x7f100762;
	public static final int icon_font_diannaodenglu = 0x7f100763;
	public static final int icon_font_dianzan = 0x7f100764;
	public static final int icon_font_dianzan_shixin = 0x7f100765;
	public static final int icon_font_didi = 0x7f100766;
	public static final int icon_font_dingwei_xian = 0x7f100767;
	public static final int icon_font_duanhao_line = 0x7f100768;
	public static final int icon_font_duanhaoboda = 0x7f100769;
	public static final int icon_font_duanluobiaoshi = 0x7f10076a;
	public static final int icon_font_duanxinyaoqing = 0x7f10076b;
	public static final int icon_font_duigou = 0x7f10076c;
	public static final int icon_font_duigou1 = 0x7f10076d;
	/**
	 * duigou, duigou1 and duigou11 are three separate entries that sort as shown, with duigou11
	 * after duigou1. Numeric suffixes compare character by character, not as numbers.
	 */
	public static final int icon_font_duigou11 = 0x7f10076e;
	public static final int icon_font_duofangtonghua = 0x7f10076f;
	public static final int icon_font_duoxuan = 0x7f100770;
	public static final int icon_font_duoxuan_line = 0x7f100771;
	public static final int icon_font_erweima = 0x7f100772;
	public static final int icon_font_erweima_line = 0x7f100773;
	public static final int icon_font_fahuiyi = 0x7f100774;
	public static final int icon_font_fangda = 0x7f100775;
	public static final int icon_font_fangdajing = 0x7f100776;
	public static final int icon_font_fangkelishi = 0x7f100777;
	public static final int icon_font_fangxuankuang = 0x7f100778;
	public static final int icon_font_fangxuanzhong = 0x7f100779;
	public static final int icon_font_fangzi_fill = 0x7f10077a;
	public static final int icon_font_fangzi_line = 0x7f10077b;
	public static final int icon_font_fanhui = 0x7f10077c;
	public static final int icon_font_fanhui1 = 0x7f10077d;
	public static final int icon_font_faqihuiyi = 0x7f10077e;
	public static final int icon_font_fashixiang = 0x7f10077f;
	public static final int icon_font_fasongduanxin_cover = 0x7f100780;
	public static final int icon_font_fasongzhixiaoxi = 0x7f100781;
	public static final int icon_font_fatongzhi = 0x7f100782;
	public static final int icon_font_faxiaoxi = 0x7f100783;
	public static final int icon_font_fayoujian = 0x7f100784;
	public static final int icon_font_fenbu = 0x7f100785;
	public static final int icon_font_fengexian_fill = 0x7f100786;
	public static final int icon_font_fenjiguanliyuan = 0x7f100787;
	public static final int icon_font_fenqu = 0x7f100788;
	public static final int icon_font_fenxiang = 0x7f100789;
	public static final int icon_font_fenxiangwenjian = 0x7f10078a;
	public static final int icon_font_fenxiangwodemingpian = 0x7f10078b;
	public static final int icon_font_fujian = 0x7f10078c;
	public static final int icon_font_fujian1 = 0x7f10078d;
	public static final int icon_font_fuwucopy = 0x7f10078e;
	public static final int icon_font_fuwudianhua = 0x7f10078f;
	public static final int icon_font_fuwuhao = 0x7f100790;
	public static final int icon_font_fuwuhaojianpan = 0x7f100791;
	public static final int icon_font_fuwuhaojianpangengduo = 0x7f100792;
	public static final int icon_font_fuwuhaoqiehuanjianpan = 0x7f100793;
	public static final int icon_font_fuzeren = 0x7f100794;
	public static final int icon_font_fuzeren_mian = 0x7f100795;
	public static final int icon_font_fuzhi = 0x7f100796;
	public static final int icon_font_fuzhi1 = 0x7f100797;
	public static final int icon_font_gengduo = 0x7f100798;
	public static final int icon_font_gengduo1 = 0x7f100799;
	public static final int icon_font_gengduo2 = 0x7f10079a;
	public static final int icon_font_gengduo3 = 0x7f10079b;
	public static final int icon_font_gengduo_fill = 0x7f10079c;
	public static final int icon_font_gengduomian = 0x7f10079d;
	public static final int icon_font_gengduotequan = 0x7f10079e;
	public static final int icon_font_gengxinshijian = 0x7f10079f;
	public static final int icon_font_gerenqianming = 0x7f1007a0;
	public static final int icon_font_gerentixing = 0x7f1007a1;
	public static final int icon_font_gerenxiangqingbianji = 0x7f1007a2;
	public static final int icon_font_gonggao = 0x7f1007a3;
	public static final int icon_font_gonggao1 = 0x7f1007a4;
	public static final int icon_font_gonggao2 = 0x7f1007a5;
	public static final int icon_font_gonggao3 = 0x7f1007a6;
	public static final int icon_font_gonggongqu = 0x7f1007a7;
	public static final int icon_font_gonggongwenjianjia = 0x7f1007a8;
	public static final int icon_font_gongsi = 0x7f1007a9;
	public static final int icon_font_gongsi1 = 0x7f1007aa;
	public static final int icon_font_gongsi2 = 0x7f1007ab;
	public static final int icon_font_gongsi_line = 0x7f1007ac;
	public static final int icon_font_gongxiang = 0x7f1007ad;
	public static final int icon_font_gongxiangqu = 0x7f1007ae;
	public static final int icon_font_gongzuo = 0x7f1007af;
	public static final int icon_font_gongzuo1 = 0x7f1007b0;
	public static final int icon_font_gongzuo2pre = 0x7f1007b1;
	public static final int icon_font_gongzuobaogao = 0x7f1007b2;
	public static final int icon_font_gongzuobianji = 0x7f1007b3;
	public static final int icon_font_gongzuocopy = 0x7f1007b4;
	public static final int icon_font_gongzuoquan_fill = 0x7f1007b5;
	public static final int icon_font_guaduan = 0x7f1007b6;
	public static final int icon_font_guaduan1 = 0x7f1007b7;
	public static final int icon_font_guanbi = 0x7f1007b8;
	public static final int icon_font_guanbi2 = 0x7f1007b9;
	public static final int icon_font_guanbijingyin = 0x7f1007ba;
	public static final int icon_font_guanbimianti = 0x7f1007bb;
	public static final int icon_font_guanbishexiangtou = 0x7f1007bc;
	public static final int icon_font_guanli = 0x7f1007bd;
	public static final int icon_font_guanlirenyuan = 0x7f1007be;
	public static final int icon_font_guanliyuan = 0x7f1007bf;
	public static final int icon_font_guanliyuanshezhi = 0x7f1007c0;
	public static final int icon_font_guanliyuanzhinan = 0x7f1007c1;
	public static final int icon_font_guanyuwomen = 0x7f1007c2;
	public static final int icon_font_guanzhu = 0x7f1007c3;
	public static final int icon_font_guiji_xiao = 0x7f1007c4;
	public static final int icon_font_haoyou = 0x7f1007c5;
	public static final int icon_font_hongbao = 0x7f1007c6;
	public static final int icon_font_hongbao1 = 0x7f1007c7;
	public static final int icon_font_hongbao_fill2x = 0x7f1007c8;
	public static final int icon_font_hr = 0x7f1007c9;
	public static final int icon_font_huabigongju = 0x7f1007ca;
	public static final int icon_font_huanfu = 0x7f1007cb;
	public static final int icon_font_huanhang = 0x7f1007cc;
	public static final int icon_font_huanhang1 = 0x7f1007cd;
	public static final int icon_font_huifu = 0x7f1007ce;
	public static final int icon_font_huihua_biaoqing = 0x7f1007cf;
	public static final int icon_font_huihua_jianpan = 0x7f1007d0;
	public static final int icon_font_huihua_tianjia = 0x7f1007d1;
	public static final int icon_font_huihua_yuyin = 0x7f1007d2;
	public static final int icon_font_huitui = 0x7f1007d3;
	public static final int icon_font_huiyishenpi = 0x7f1007d4;
	public static final int icon_font_huiyishenpi1 = 0x7f1007d5;
	public static final int icon_font_huiyishi_mian = 0x7f1007d6;
	public static final int icon_font_huiyishi_xian = 0x7f1007d7;
	public static final int icon_font_huiyiyaoqing = 0x7f1007d8;
	public static final int icon_font_huiyiyaoqing_xian = 0x7f1007d9;
	public static final int icon_font_huojianxiaoxi = 0x7f1007da;
	public static final int icon_font_huojianxiaoxi_fill = 0x7f1007db;
	/**
	 * iOSjiantou sorts after huojianxiaoxi_fill and before icon_font_icon_test because the
	 * uppercase O compares lower than the lowercase c. This is the same rule that places the
	 * capitalised names near the top.
	 */
	public static final int icon_font_iOSjiantou = 0x7f1007dc;
	public static final int icon_font_icon_test = 0x7f1007dd;
	public static final int icon_font_icon_test1 = 0x7f1007de;
	public static final int icon_font_iconbofang = 0x7f1007df;
	public static final int icon_font_image = 0x7f1007e0;
	public static final int icon_font_jiahao = 0x7f1007e1;
	public static final int icon_font_jian = 0x7f1007e2;
	public static final int icon_font_jianghuatishi = 0x7f1007e3;
	public static final int icon_font_jianhao = 0x7f1007e4;
	public static final int icon_font_jiankangjibu = 0x7f1007e5;
	public static final int icon_font_jianpan = 0x7f1007e6;
	public static final int icon_font_jianpanshouqi = 0x7f1007e7;
	public static final int icon_font_jianpanzhankai = 0x7f1007e8;
	public static final int icon_font_jianricheng = 0x7f1007e9;
	public static final int icon_font_jiantixing = 0x7f1007ea;
	public static final int icon_font_jiantou = 0x7f1007eb;
	public static final int icon_font_jiantou_shang_line = 0x7f1007ec;
	public static final int icon_font_jiantou_xia_line = 0x7f1007ed;
	public static final int icon_font_jiantouadmin = 0x7f1007ee;
	public static final int icon_font_jiazai = 0x7f1007ef;
	public static final int icon_font_jiazai1 = 0x7f1007f0;
	public static final int icon_font_jibuqi = 0x7f1007f1;
	public static final int icon_font_jiesan = 0x7f1007f2;
	public static final int icon_font_jiesanqun = 0x7f1007f3;
	public static final int icon_font_jieshu = 0x7f1007f4;
	public static final int icon_font_jieshuhuiyi = 0x7f1007f5;
	public static final int icon_font_jiesuohuiyi = 0x7f1007f6;
	public static final int icon_font_jingbao_fill = 0x7f1007f7;
	public static final int icon_font_jingcaiyouhui = 0x7f1007f8;
	public static final int icon_font_jingshi = 0x7f1007f9;
	public static final int icon_font_jingshi1 = 0x7f1007fa;
	public static final int icon_font_jingshi_mian = 0x7f1007fb;
	public static final int icon_font_jingyin = 0x7f1007fc;
	public static final int icon_font_jingyin1 = 0x7f1007fd;
	public static final int icon_font_jintian = 0x7f1007fe;
	public static final int icon_font_jintian1 = 0x7f1007ff;
	public static final int icon_font_jiqiren_fill = 0x7f100800;
	public static final int icon_font_jixuxiazai = 0x7f100801;
	public static final int icon_font_jushoufayan = 0x7f100802;
	public static final int icon_font_juxing = 0x7f100803;
	public static final int icon_font_kaishibofang = 0x7f100804;
	public static final int icon_font_kefudianhua = 0x7f100805;
	public static final int icon_font_keynote = 0x7f100806;
	public static final int icon_font_kongjindutiaoyoujian = 0x7f100807;
	public static final int icon_font_kuaisuhuifu = 0x7f100808;
	public static final int icon_font_kuaisuhuifu_xianxing = 0x7f100809;
	public static final int icon_font_laidianmingpian = 0x7f10080a;
	public static final int icon_font_laidianshibie = 0x7f10080b;
	public static final int icon_font_laidianshibie_fill = 0x7f10080c;
	public static final int icon_font_laidianshibie_line = 0x7f10080d;
	public static final int icon_font_lajitong = 0x7f10080e;
	public static final int icon_font_lajiyoujian = 0x7f10080f;
	public static final int icon_font_laoban = 0x7f100810;
	public static final int icon_font_lianjie = 0x7f100811;
	public static final int icon_font_lianjie_fill = 0x7f100812;
	public static final int icon_font_lianxiren = 0x7f100813;
	public static final int icon_font_liaojiecaiyun = 0x7f100814;
	public static final int icon_font_liaotian = 0x7f100815;
	public static final int icon_font_liaotianxian = 0x7f100816;
	public static final int icon_font_liebiaoshitu = 0x7f100817;
	public static final int icon_font_lijikaihui = 0x7f100818;
	public static final int icon_font_linedianzan_fill = 0x7f100819;
	public static final int icon_font_linepinglun_fill = 0x7f10081a;
	public static final int icon_font_lingdang_miandarao_fill = 0x7f10081b;
	public static final int icon_font_lingdang_xiao = 0x7f10081c;
	public static final int icon_font_liulanqi = 0x7f10081d;
	public static final int icon_font_liwu_fill = 0x7f10081e;
	public static final int icon_font_lllustrator = 0x7f10081f;
	public static final int icon_font_maikefeng_line = 0x7f100820;
	/**
	 * Suffix digits such as 89 and 90 are part of the name and carry no ordering meaning beyond
	 * character comparison.
	 */
	public static final int icon_font_masheng89 = 0x7f100821;
	public static final int icon_font_masheng90 = 0x7f100822;
	public static final int icon_font_mianfei = 0x7f100823;
	public static final int icon_font_mianfeiquanyi = 0x7f100824;
	public static final int icon_font_mianti = 0x7f100825;
	public static final int icon_font_miliao = 0x7f100826;
	public static final int icon_font_mingpian = 0x7f100827;
	public static final int icon_font_mingpianjia = 0x7f100828;
	public static final int icon_font_mingpianjia2 = 0x7f100829;
	public static final int icon_font_money = 0x7f10082a;
	public static final int icon_font_more = 0x7f10082b;
	public static final int icon_font_morenzhaopian = 0x7f10082c;
	public static final int icon_font_music = 0x7f10082d;
	public static final int icon_font_niming = 0x7f10082e;
	public static final int icon_font_nishizhen = 0x7f10082f;
	public static final int icon_font_paishesaomiao = 0x7f100830;
	public static final int icon_font_paixu = 0x7f100831;
	public static final int icon_font_paixu1 = 0x7f100832;
	public static final int icon_font_paizhao = 0x7f100833;
	public static final int icon_font_paizhao_kuaimen = 0x7f100834;
	public static final int icon_font_pengyouquan = 0x7f100835;
	public static final int icon_font_pinglun = 0x7f100836;
	public static final int icon_font_pinglun_mian = 0x7f100837;
	public static final int icon_font_pkbangdan67 = 0x7f100838;
	public static final int icon_font_qi = 0x7f100839;
	public static final int icon_font_qiandai_fill = 0x7f10083a;
	public static final int icon_font_qiandao = 0x7f10083b;
	public static final int icon_font_qiandaodidianyichang = 0x7f10083c;
	public static final int icon_font_qiandaodingwei = 0x7f10083d;
	public static final int icon_font_qiandaoditufuwei = 0x7f10083e;
	public static final int icon_font_qiangtixing = 0x7f10083f;
	public static final int icon_font_qiehuan = 0x7f100840;
	public static final int icon_font_qiehuanjingtou = 0x7f100841;
	public static final int icon_font_qiehuanqiye = 0x7f100842;
	public static final int icon_font_qiehuanshitu = 0x7f100843;
	public static final int icon_font_qiehuanwendang = 0x7f100844;
	public static final int icon_font_qingkong = 0x7f100845;
	public static final int icon_font_qingqiufayan = 0x7f100846;
	public static final int icon_font_qitaqiye = 0x7f100847;
	public static final int icon_font_qitayingyongdakai = 0x7f100848;
	public static final int icon_font_qitayingyongdakai1 = 0x7f100849;
	public static final int icon_font_qiye = 0x7f10084a;
	public static final int icon_font_qiye1 = 0x7f10084b;
	public static final int icon_font_qiyefuwuyingyong = 0x7f10084c;
	public static final int icon_font_qiyemingpian = 0x7f10084d;
	public static final int icon_font_qiyequ = 0x7f10084e;
	public static final int icon_font_qiyerenzheng = 0x7f10084f;
	public static final int icon_font_qiyeshuju = 0x7f100850;
	public static final int icon_font_qq = 0x7f100851;
	public static final int icon_font_quan_line = 0x7f100852;
	public static final int icon_font_quanbu = 0x7f100853;
	public static final int icon_font_quanping = 0x7f100854;
	public static final int icon_font_quanyue_anzhuo = 0x7f100855;
	public static final int icon_font_qun = 0x7f100856;
	public static final int icon_font_qun_yichu = 0x7f100857;
	public static final int icon_font_qunliao = 0x7f100858;
	public static final int icon_font_qunshezhi = 0x7f100859;
	public static final int icon_font_quxiaojushou = 0x7f10085a;
	public static final int icon_font_ren_fuzeren_line = 0x7f10085b;
	public static final int icon_font_renwu = 0x7f10085c;
	public static final int icon_font_renwu_line = 0x7f10085d;
	public static final int icon_font_renwupaixu = 0x7f10085e;
	public static final int icon_font_renyuanlizhi_line = 0x7f10085f;
	public static final int icon_font_renyuantianjia = 0x7f100860;
	public static final int icon_font_renyuantianjia_line = 0x7f100861;
	public static final int icon_font_richeng = 0x7f100862;
	public static final int icon_font_richeng2 = 0x7f100863;
	public static final int icon_font_richengcopy = 0x7f100864;
	public static final int icon_font_richengtianjia = 0x7f100865;
	public static final int icon_font_richengzhushou_line = 0x7f100866;
	public static final int icon_font_sanjiao_shang_fill = 0x7f100867;
	/**
	 * This is the last entry in the run; its value is one more than the entry before it. A caller
	 * that iterates by number and steps past 0x7f100868 is no longer inside this block.
	 */
	public static final int icon_font_sanjiao_xia_fill = 0x7f100868;
}
