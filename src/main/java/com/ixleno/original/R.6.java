package com.ixleno.original;

public final class R {

    public static final class string {
        private string() {}

        public static int 一键登录=2131886556;
        public static int 一键登录失败_=2131886557;
        public static int 上传照片_=2131886558;
        public static int 下一步_生成PPT=2131886559;
        public static int 下一步_选择模板=2131886560;
        public static int 下载成功_=2131886561;
        public static int 不同意=2131886562;
        public static int 不支持退款=2131886563;
        public static int 个人信息收集清单=2131886564;
        public static int 个人用户=2131886565;
        public static int 中学语文老师的年终总结=2131886566;
        public static int 中文=2131886567;
        public static int 为了保证账号登录安全_=2131886568;
        public static int 举报=2131886569;
        public static int 企业单位=2131886570;
        public static int 会员中心=2131886571;
        public static int 会员充值=2131886572;
        public static int 会员到期时间=2131886573;
        public static int 作品=2131886574;
        public static int 作品库=2131886575;
        public static int 作品管理=2131886576;
        public static int 使用场景_=2131886577;
        public static int 使用场景_APP稳定运行=2131886578;
        public static int 使用场景_创建账号=2131886579;
        public static int 使用场景_制作作品=2131886580;
        public static int 使用场景_历史订单=2131886581;
        public static int 使用场景_对创作文案=2131886582;
        public static int 使用场景_应用崩溃时=2131886583;
        public static int 使用场景_第三方账号=2131886584;
        public static int 使用场景_联系客服=2131886585;
        public static int 使用更方便=2131886586;
        public static int 使用目的_=2131886587;
        public static int 使用目的_分析应用运行情况=2131886588;
        public static int 使用目的_创作文案=2131886589;
        public static int 使用目的_判断网络状态=2131886590;
        public static int 使用目的_判断账号状态=2131886591;
        public static int 使用目的_利用第三方账号=2131886592;
        public static int 使用目的_文字合成服务=2131886593;
        public static int 使用目的_每次提交=2131886594;
        public static int 使用目的_注册创建=2131886595;
        public static int 使用目的_界面布局适配=2131886596;
        public static int 使用目的_第三方应用=2131886597;
        public static int 使用目的_适配不同机型=2131886598;
        public static int 使用记录=2131886599;
        public static int 保存=2131886600;
        public static int 保存成功=2131886601;
        public static int 保存成功_路径_=2131886602;
        public static int 信息内容_=2131886603;
        public static int 免密登录=2131886604;
        public static int 免费次数=2131886605;
        public static int 兑换码=2131886606;
        public static int 关于=2131886607;
        public static int 关于我们=2131886608;
        public static int 其他=2131886609;
        public static int 其他方式登录=2131886610;
        public static int 其他登陆=2131886611;
        public static int 写作作品=2131886612;
        public static int 分辨率=2131886613;
        public static int 创作=2131886614;
        public static int 刷新会员=2131886615;
        public static int 功能建议=2131886616;
        public static int 功能异常=2131886617;
        public static int 加载中=2131886618;
        public static int 历史信息内容=2131886619;
        public static int 参数错误=2131886620;
        public static int 及=2131886621;
        public static int 反馈内容=2131886622;
        public static int 反馈已提交=2131886623;
        public static int 发票内容=2131886624;
        public static int 发票类型=2131886625;
        public static int 取消=2131886626;
        public static int 可持续发展全球挑战与机遇=2131886627;
        public static int 同意=2131886628;
        public static int 同意并接受=2131886629;
        public static int 填写公司全称=2131886630;
        public static int 填写手机号码=2131886631;
        public static int 填写接收发票邮箱=2131886632;
        public static int 填写纳税人识别号=2131886633;
        public static int 复制=2131886634;
        public static int 大学生职业规划书=2131886635;
        public static int 大纲生成中_=2131886636;
        public static int 大纲生成中_请勿退出=2131886637;
        public static int 如您已经充分阅读_=2131886638;
        public static int 存储权限用于举报_=2131886639;
        public static int 存储权限用于保存ppt文件到本地sd=2131886640;
        public static int 宠物店创业计划=2131886641;
        public static int 客户专员年度总结=2131886642;
        public static int 客服热线=2131886643;
        public static int 导出失败_=2131886644;
        public static int 导出成功_=2131886645;
        public static int 小米=2131886646;
        public static int 已刷新=2131886647;
        public static int 已是最新版=2131886648;
        public static int 应用重置=2131886649;
        public static int 开通会员尊享高级特权=2131886650;
        public static int 开通前请阅读_=2131886651;
        public static int 录音权限=2131886652;
        public static int 微信号=2131886653;
        public static int 微信登录=2131886654;
        public static int 您可通过阅读完整的_=2131886655;
        public static int 您尚未登录_请先登录=2131886656;
        public static int 您是否要对应用进行重置=2131886657;
        public static int 您的联系方式=2131886658;
        public static int 您遇到了什么问题_=2131886659;
        public static int 意见反馈=2131886660;
        public static int 感谢您使用=2131886661;
        public static int 我们将在静默状态下_=2131886662;
        public static int 我已阅读并同意=2131886663;
        public static int 我的=2131886664;
        public static int 我的作品=2131886665;
        public static int 我的收藏=2131886666;
        public static int 手机号=2131886667;
        public static int 手机号格式不正确=2131886668;
        public static int 手机绑定=2131886669;
        public static int 投诉举报=2131886670;
        public static int 抬头名称=2131886671;
        public static int 抬头类型=2131886672;
        public static int 拒绝=2131886673;
        public static int 提交中=2131886674;
        public static int 提示_禁止=2131886675;
        public static int 操作失败=2131886676;
        public static int 操作系统版本=2131886677;
        public static int 支付取消=2131886678;
        public static int 支付失败=2131886679;
        public static int 支付成功=2131886680;
        public static int 收集情况_=2131886681;
        public static int 数字化转型在企业管理中的应用=2131886682;
        public static int 新媒体运营年终述职报告=2131886683;
        public static int 是否要注销您的账号=2131886684;
        public static int 是否要清除缓存=2131886685;
        public static int 普通发票=2131886686;
        public static int 未填写=2131886687;
        public static int 未登录=2131886688;
        public static int 本功能需要SD卡写入读取权限=2131886689;
        public static int 本机登录=2131886690;
        public static int 权益对比=2131886691;
        public static int 查询失败_=2131886692;
        public static int 查询支付结果中_=2131886693;
        public static int 模板=2131886694;
        public static int 次=2131886695;
        public static int 欢迎使用=2131886696;
        public static int 正在发起支付中_=2131886697;
        public static int 正在唤起授权页=2131886698;
        public static int 正在撰写内容_=2131886699;
        public static int 正在生成PPT大纲_=2131886700;
        public static int 正在生成中=2131886701;
        public static int 气候变化对全球农业的影响=2131886702;
        public static int 注销=2131886703;
        public static int 注销成功=2131886704;
        public static int 注销账号=2131886705;
        public static int 注销账户=2131886706;
        public static int 消费者权益保护法=2131886707;
        public static int 消费者权益保护法_=2131886708;
        public static int 清除=2131886709;
        public static int 清除缓存=2131886710;
        public static int 清除缓存成功=2131886711;
        public static int 温馨提示=2131886712;
        public static int 温馨提示_申请之日_=2131886713;
        public static int 温馨提示_绑定手机号=2131886714;
        public static int 满意度=2131886715;
        public static int 满意度打分=2131886716;
        public static int 满意度提交失败=2131886717;
        public static int 满意度测评=2131886718;
        public static int 满意度测评已提交=2131886719;
        public static int 点击查看=2131886720;
        public static int 点太快了_=2131886721;
        public static int 版本号_=2131886722;
        public static int 版本更新=2131886723;
        public static int 生成中_请勿退出=2131886724;
        public static int 生成失败=2131886725;
        public static int 生成失败_请稍后重试=2131886726;
        public static int 生成完毕_=2131886727;
        public static int 生成的PPT文件自动保存在作品中=2131886728;
        public static int 用户个人信息=2131886729;
        public static int 用户协议=2131886730;
        public static int 用户名=2131886731;
        public static int 用户基本信息=2131886732;
        public static int 用户服务条款=2131886733;
        public static int 用户服务条款_=2131886734;
        public static int 用户资料=2131886735;
        public static int 申请开票=2131886736;
        public static int 电子邮箱=2131886737;
        public static int 留下您的微信或者手机号=2131886738;
        public static int 登录=2131886739;
        public static int 登录IP信息=2131886740;
        public static int 登录中=2131886741;
        public static int 登录中_=2131886742;
        public static int 登录失败_=2131886743;
        public static int 相机权限=2131886744;
        public static int 短信条数超出每日最大值=2131886745;
        public static int 硬件型号_=2131886746;
        public static int 确定=2131886747;
        public static int 确定授予读写权限吗=2131886748;
        public static int 确定注销=2131886749;
        public static int 确定要放弃=2131886750;
        public static int 确认协议并支付_=2131886751;
        public static int 确认评价=2131886752;
        public static int 确认退出吗=2131886753;
        public static int 积分说明=2131886754;
        public static int 税_号=2131886755;
        public static int 立即开通=2131886756;
        public static int 第三方SDK共享清单=2131886757;
        public static int 第三方登录账号=2131886758;
        public static int 第二十五条_=2131886759;
        public static int 第二十五条_1=2131886760;
        public static int 第二十五条_2=2131886761;
        public static int 第二十五条_3=2131886762;
        public static int 第二十五条_4=2131886763;
        public static int 系统日志=2131886764;
        public static int 终身会员=2131886765;
        public static int 绑定手机号=2131886766;
        public static int 继续生成=2131886767;
        public static int 职场沟通技巧全攻略=2131886768;
        public static int 联系客服=2131886769;
        public static int 联系我们=2131886770;
        public static int 英语=2131886771;
        public static int 获取验证码=2131886772;
        public static int 订单中心=2131886773;
        public static int 订单信息=2131886774;
        public static int 订单明细=2131886775;
        public static int 认证出错_请退出后重新登录=2131886776;
        public static int 设备内容读取=2131886777;
        public static int 设备剪切板内容读取=2131886778;
        public static int 设备属性信息=2131886779;
        public static int 设置=2131886780;
        public static int 语言设置=2131886781;
        public static int 请先安装QQ=2131886782;
        public static int 请先安装微信=2131886783;
        public static int 请填写问题描述=2131886784;
        public static int 请留下您的联系方式=2131886785;
        public static int 请登录=2131886786;
        public static int 请稍后=2131886787;
        public static int 请给满意度打分=2131886788;
        public static int 请耐心等待=2131886789;
        public static int 请认真阅读注销协议_=2131886790;
        public static int 请输入ppt主题=2131886791;
        public static int 请输入主题=2131886792;
        public static int 请输入您的评价_=2131886793;
        public static int 请输入手机号=2131886794;
        public static int 请输入手机号码=2131886795;
        public static int 请输入用户名=2131886796;
        public static int 请输入验证码=2131886797;
        public static int 读取手机存储权限=2131886798;
        public static int 谷歌登录=2131886799;
        public static int 账号登录=2131886800;
        public static int 账户设置=2131886801;
        public static int 跟随系统=2131886802;
        public static int 跳过=2131886803;
        public static int 轻按下方的_=2131886804;
        public static int 输入主题一键生成PPT=2131886805;
        public static int 运营商=2131886806;
        public static int 返回码=2131886807;
        public static int 退出=2131886808;
        public static int 退出后会导致PPT生成失败_=2131886809;
        public static int 退出登录=2131886810;
        public static int 重新生成=2131886811;
        public static int 重置=2131886812;
        public static int 长时间未登录_=2131886813;
        public static int 隐私政策=2131886814;
        public static int 隐私政策_=2131886815;
        public static int 验证码=2131886816;
        public static int 验证码不正确=2131886817;
        public static int 验证码已发送=2131886818;
        public static int 高效学习方法分享=2131886819;
        public static int deepczzj_ottexv21=2131886243;
        public static int deepczzj_oyrwfk10=2131886244;
        public static int deepczzj_plkhcw22=2131886245;
        public static int deepczzj_prnzca0=2131886246;
        public static int deepczzj_ptjnsx23=2131886247;
        public static int deepczzj_ptnals18=2131886248;
        public static int deepczzj_qhzwbt19=2131886249;
        public static int deepczzj_qiuqowb48=2131886250;
        public static int deepczzj_qnoyfr17=2131886251;
        public static int deepczzj_qsouskb36=2131886252;
        public static int deepczzj_repsag6=2131886253;
        public static int deepczzj_rtegwtb45=2131886254;
        public static int deepczzj_syeleub46=2131886255;
        public static int deepczzj_taofsjb35=2131886256;
        public static int deepczzj_tytzyyb50=2131886257;
        public static int deepczzj_ulmnyrb43=2131886258;
        public static int deepczzj_ulzgvl11=2131886259;
        public static int deepczzj_uylhai8=2131886260;
        public static int deepczzj_vffodf5=2131886261;
        public static int deepczzj_vguytlb37=2131886262;
        public static int deepczzj_vkcbph7=2131886263;
        public static int deepczzj_wjrvlm12=2131886264;
        public static int deepczzj_wvuuyec56=2131886265;
        public static int deepczzj_wxxeofc57=2131886266;
        public static int deepczzj_xoauyob40=2131886267;
        public static int deepczzj_yesrffb31=2131886268;
        public static int deepczzj_yevriac52=2131886269;
        public static int deepczzj_yigpfdb29=2131886270;
        public static int deepczzj_zhlqrcb28=2131886271;
        public static int deepczzj_zutdsab26=2131886272;
        public static int download=2131886280;
        public static int download_failed=2131886281;
        public static int pause=2131886451;
        public static int play_error=2131886467;
        public static int fail=2131886358;
        public static int file_not_exist=2131886367;
        public static int file_too_large=2131886368;
        public static int kilobyte=2131886382;
        public static int megabyte=2131886396;

        public static int qq=2131886470;
        public static int paid=2131886443;
        public static int statement_1=2131886507;
        public static int statement_2=2131886508;
        public static int statement_3=2131886509;
        public static int statement_4=2131886510;
        public static int statement_5=2131886511;
        public static int input_hit=2131886378;
        public static int downloaded=2131886282;
        public static int du_format=2131886283;
        public static int invalid_version=2131886379;
        public static int network_error=2131886436;
        public static int no_music=2131886437;
        public static int record_volume_size=2131886475;
        public static int text_volume_size=2131886518;
        public static int selectbgmusic_more=2131886483;
        public static int selectbgmusic_rightbtn_title=2131886484;
        public static int try_out=2131886526;
        public static int remove_watermark_instructions=2131886476;

        public static int sensitivity_remind=2131886487;

        public static int waiting=2131886551;

        public static int fake_comment_2_reply=2131886359;
        public static int tts_volume=2131886533;
        public static int  tts_play_delay=2131886532;
        public static int  tts_end_play_bgm=2131886529;
        public static int  tts_loop_times=2131886531;
        public static int tts_loop_intvl=2131886530;
        public static int tts_choose_music=2131886528;
        public static int short_seconds=2131886489;
        public static int short_mint=2131886488;

        public static int lrc_label=2131886393;
        public static int export_u_storage=2131886345;

        public static int export_fail=2131886341;
        public static int export_phone=2131886343;
        public static int export_title=2131886344;

        public static int export_wx=2131886354;
        public static int export_album=2131886340;
        public static int export_other=2131886342;

        public static int music_volume_size=2131886435;
        public static int  empty=2131886284;
        public static int  free_music=2131886370;
        public static int  today_trial_procedure=2131886523;
        public static int  trial_procedure=2131886524;
        public static int  trial_times=2131886525;
        public static int  id_0=2131886374;


        public static int vip_center_3=2131886545;
        public static int vip_center_7=2131886549;
        public static int vip_center_6=2131886548;
        public static int vip_center_4=2131886546;
        public static int vip_center_1=2131886543;
        public static int vip_center_5=2131886547;
        public static int vip_center_2=2131886544;

        public static int  export_us_sp1=2131886348;
        public static int  export_us_sp2=2131886351;
        public static int  export_us_error=2131886346;

        public static int  export_us_result=2131886347;

        public static int  try_play=2131886527;
        public static int  text_input_title=2131886517;

        public static int  export_us_sp2_hint=2131886353;
        public static int  export_us_sp2_content=2131886352;
        public static int  export_us_sp1_hint=2131886349;
        public static int  export_us_sp1_url=2131886350;

        public static int   volume_hint=2131886550;
        public static int string_input_hint=2131886514;
        public static int string_ai_hint=2131886513;

    }


    public static final class style {
        private style() {}

        public static int AppTheme=2131951625;
        public static int SplashTheme=2131951991;
        public static int DialogStyle=2131951850;
        public static int DialogStyle2=2131951851;
        public static int ActivityDialogStyle=2131951616;
        public static int Loading_Layout=2131951894;
        public static int myProgressBarStyleLarge=2131952409;
        public static int ScaleAnimStyle=2131951969;
        public static int BaseDialogTheme=2131951844; //BaseDialogTheme
        public static int TranslucentStyle=2131952217;


        public static int IOSAnimStyle=2131951892;
        public static int BottomAnimStyle=2131951846;
        public static int LeftAnimStyle=2131951893;
        public static int RightAnimStyle=2131951951;
        public static int TopAnimStyle=2131952216;
    }

    public static final class styleable {
        private styleable() {}

        public static int[] CircleImageView=new int[]{2130968683, 2130968684, 2130969136, 2130969479};

        public static int CircleImageView_borderColor=0;

        public static int CircleImageView_borderWidth=1;

        public static int CircleImageView_ivtype=2;

        public static int CircleImageView_rectRoundRadius=3;


        public static int[] DigitalThumbSeekbar=new int[]{2130968576, 2130969318, 2130969333};

        public static int DigitalThumbSeekbar_PrecisionMode=0;

        public static int DigitalThumbSeekbar_maxShowValue=1;

        public static int DigitalThumbSeekbar_minShowValue=2;


        public static int[] LrcView=new int[]{2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277};

        public static int LrcView_lrcAnimationDuration=0;

        public static int LrcView_lrcCurrentTextColor=1;

        public static int LrcView_lrcDividerHeight=2;

        public static int LrcView_lrcLabel=3;

        public static int LrcView_lrcNormalTextColor=4;

        public static int LrcView_lrcNormalTextSize=5;

        public static int LrcView_lrcPadding=6;

        public static int LrcView_lrcPlayDrawable=7;

        public static int LrcView_lrcTextGravity=8;

        public static int LrcView_lrcTextSize=9;

        public static int LrcView_lrcTimeTextColor=10;

        public static int LrcView_lrcTimeTextSize=11;

        public static int LrcView_lrcTimelineColor=12;

        public static int LrcView_lrcTimelineHeight=13;

        public static int LrcView_lrcTimelineTextColor=14;


        public static int[] ProgressWheel=new int[]{2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288};

        public static int ProgressWheel_matProg_barColor=0;

        public static int ProgressWheel_matProg_barSpinCycleTime=1;

        public static int ProgressWheel_matProg_barWidth=2;

        public static int ProgressWheel_matProg_circleRadius=3;

        public static int ProgressWheel_matProg_fillRadius=4;

        public static int ProgressWheel_matProg_linearProgress=5;

        public static int ProgressWheel_matProg_progressIndeterminate=6;

        public static int ProgressWheel_matProg_rimColor=7;

        public static int ProgressWheel_matProg_rimWidth=8;

        public static int ProgressWheel_matProg_spinSpeed=9;


        public static int[] ViewfinderView=new int[]{2130968861, 2130969045, 2130969145, 2130969146, 2130969147, 2130969148, 2130969278, 2130969487, 2130969488};

        public static int ViewfinderView_corner_color=0;

        public static int ViewfinderView_frame_color=1;

        public static int ViewfinderView_label_text=2;

        public static int ViewfinderView_label_text_color=3;

        public static int ViewfinderView_label_text_size=4;

        public static int ViewfinderView_laser_color=5;

        public static int ViewfinderView_mask_color=6;

        public static int ViewfinderView_result_color=7;

        public static int ViewfinderView_result_point_color=8;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules=2132082688;

        public static int data_extraction_rules=2132082689;

        public static int file_paths=2132082691;

        public static int file_provider_paths=2132082692;

        public static int network_security_config=2132082693;

        public static int provider_paths=2132082694;
    }
}
