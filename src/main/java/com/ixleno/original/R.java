package com.ixleno.original;

/**
 * The generated resource class R. It holds the nested drawable class, which holds
 * the drawable resource IDs, and the nested ViewIds class, which holds view resource IDs.
 */
public final class R {

    public static final class drawable {

        public static int gradient_4f8be9_275af3_r25 = 2131231160;

        public static int gradient_ai_draw_r10 = 2131231161;

        public static int gradient_c3972f8_c256ff8_c5977f9_r25 = 2131231162;

        public static int gradient_c3e67ff_c4b8bff_r22 = 2131231163;

        public static int gradient_c4a81f2_c557edc_r30 = 2131231164;

        public static int gradient_c4f8be9_275af3_r30 = 2131231165;

        public static int gradient_c4f8be9_c275af3_r7 = 2131231166;

        public static int gradient_c99bcfc_c4981e6_r3 = 2131231167;

        public static int gradient_cd8e4ff_cf5f5f5 = 2131231168;

        public static int gradient_cdee8fb_cffffff_r18 = 2131231169;

        public static int gradient_cdee8fb_cffffff_r20 = 2131231170;

        public static int gradient_cdfe9fe_cfff_r20 = 2131231171;

        public static int gradient_cebf1ff_cfff_r18_0 = 2131231172;

        public static int gradient_ceef2fc_cfbfbfb = 2131231173;

        public static int gradient_cefefff_cefe9ff_r13 = 2131231174;

        public static int gradient_cf2f7ff_cf5f9ff_r18 = 2131231175;

        public static int gradient_cfff_cf5f7fc_r9 = 2131231176;

        public static int gradient_cfff_cf5f7fc_r9_9_0_0 = 2131231177;

        public static int gradient_eaf0ff_ffffff_r24 = 2131231178;

        public static int gradient_ffd4cc_fcfbfa_r13 = 2131231179;

        public static int gradient_ffe4eaf8_r22 = 2131231180;

        public static int gradient_fff8f5_r13 = 2131231181;

        public static int half_blue_10 = 2131231182;

        public static int ic_ai_draw_img_ratio_1 = 2131231186;

        public static int ic_ai_draw_img_ratio_1_select = 2131231187;

        public static int ic_ai_draw_img_ratio_2 = 2131231188;

        public static int ic_ai_draw_img_ratio_2_select = 2131231189;

        public static int ic_ai_draw_img_ratio_3 = 2131231190;

        public static int ic_ai_draw_img_ratio_3_select = 2131231191;

        public static int ic_ai_draw_img_style = 2131231192;

        public static int ic_ai_draw_img_style_select = 2131231193;

        public static int ic_dialog_ok_success = 2131231196;

        public static int ic_launcher_background = 2131231198;

        public static int ic_ppt_outline_style_select = 2131231204;

        public static int insert_s_bg = 2131231209;

        public static int item_gm_sample = 2131231210;

        public static int item_gm_sample_tag = 2131231211;

        public static int loading_bg = 2131231212;

        public static int music_download_bg = 2131231260;

        public static int music_downloaded_bg = 2131231261;

        public static int permot_left_updialog_change = 2131231276;

        public static int permot_right_updialog_change = 2131231277;

        public static int play_seekbar_style = 2131231282;

        public static int progress_large = 2131231284;

        public static int record_anim = 2131231285;

        public static int rect_2fb038_r10 = 2131231286;

        public static int rect_3366ff_r21 = 2131231287;

        public static int rect_4087fe_74a0fc_348 = 2131231288;

        public static int rect_4582ff_r10 = 2131231289;

        public static int rect_4582ff_r10_check = 2131231290;

        public static int rect_4b86ff_r15 = 2131231291;

        public static int rect_50000000_r0 = 2131231292;

        public static int rect_50000000_r20 = 2131231293;

        public static int rect_50000000_r30 = 2131231294;

        public static int rect_5490ff_7 = 2131231295;

        public static int rect_999999_r22 = 2131231296;

        public static int rect_999999_r7 = 2131231297;

        public static int rect_a1f2f7ff_r6 = 2131231298;

        public static int rect_ai_draw_tab_white_10 = 2131231299;

        public static int rect_b3000000_r10 = 2131231300;

        public static int rect_black_10 = 2131231301;

        public static int rect_black_4 = 2131231302;

        public static int rect_black_5 = 2131231303;

        public static int rect_black_7 = 2131231304;

        public static int rect_black_8 = 2131231305;

        public static int rect_black_bottom_7 = 2131231306;

        public static int rect_black_gray_6 = 2131231307;

        public static int rect_blue_10 = 2131231308;

        public static int rect_blue_15 = 2131231309;

        public static int rect_blue_2 = 2131231310;

        public static int rect_blue_30 = 2131231311;

        public static int rect_blue_5 = 2131231312;

        public static int rect_blue_6 = 2131231313;

        public static int rect_blue_7 = 2131231314;

        public static int rect_blue_gray_20 = 2131231315;

        public static int rect_blue_light_8 = 2131231316;

        public static int rect_blue_lightpurse_10 = 2131231317;

        public static int rect_blue_line_white = 2131231318;

        public static int rect_blue_stroke_8 = 2131231319;

        public static int rect_blue_white_10 = 2131231320;

        public static int rect_blue_white_15 = 2131231321;

        public static int rect_c00b185_r7 = 2131231322;

        public static int rect_c010101_r8 = 2131231323;

        public static int rect_c0dcb7d_r5 = 2131231324;

        public static int rect_c20202f_r20_0 = 2131231325;

        public static int rect_c2aad67_r26 = 2131231326;

        public static int rect_c4486ff_alpha48 = 2131231327;

        public static int rect_c66010101_r10 = 2131231328;

        public static int rect_c80000000_r0_10 = 2131231329;

        public static int rect_c80000000_r0_7 = 2131231330;

        public static int rect_c80000000_r4 = 2131231331;

        public static int rect_c80000000_r7 = 2131231332;

        public static int rect_c8087a3ff = 2131231333;

        public static int rect_c_20636eaf_r16 = 2131231334;

        public static int rect_c_233255_r10 = 2131231335;

        public static int rect_cb0595755_r7 = 2131231336;

        public static int rect_cbd9ff_r22 = 2131231337;

        public static int rect_cd4e2ff_r30 = 2131231338;

        public static int rect_cd8e5fe_r3 = 2131231339;

        public static int rect_ce1ecff_r7 = 2131231340;

        public static int rect_cedf0f8_r9 = 2131231341;

        public static int rect_ceee_11 = 2131231342;

        public static int rect_cf08789_742124_r17 = 2131231343;

        public static int rect_cf1f6ff_r10 = 2131231344;

        public static int rect_cf2f4f8_30 = 2131231345;

        public static int rect_cf2f4f8_r10 = 2131231346;

        public static int rect_cf2f4f9_9 = 2131231347;

        public static int rect_cf2f6ff_r22 = 2131231348;

        public static int rect_cf3f3f3_r22 = 2131231349;

        public static int rect_cf3f7ff_r15 = 2131231350;

        public static int rect_cf3f7ff_r7_7_0_0 = 2131231351;

        public static int rect_cf4f7fd_13 = 2131231352;

        public static int rect_cf4f7ff_r26 = 2131231353;

        public static int rect_cf4f7ff_r30 = 2131231354;

        public static int rect_cf5f5f5_r7 = 2131231355;

        public static int rect_cf5f7ff_r30 = 2131231356;

        public static int rect_cf5f8ff_r3 = 2131231357;

        public static int rect_cf5f9ff_7 = 2131231358;

        public static int rect_cf7f7f7_13 = 2131231359;

        public static int rect_cf7f7f7_r6 = 2131231360;

        public static int rect_cf7f7f7_r7 = 2131231361;

        public static int rect_cf8f8f8_r7 = 2131231362;

        public static int rect_cf8faff_r10 = 2131231363;

        public static int rect_cf9f9f9_r17 = 2131231364;

        public static int rect_cf9fbff_r0_0_9_9 = 2131231365;

        public static int rect_cff535b_r5 = 2131231366;

        public static int rect_cff5454_30 = 2131231367;

        public static int rect_cff6600_6 = 2131231368;

        public static int rect_chat_left_r10 = 2131231369;

        public static int rect_chat_right_r10 = 2131231370;

        public static int rect_coupon_price = 2131231371;

        public static int rect_cv_333333_13 = 2131231372;

        public static int rect_cv_black_5 = 2131231373;

        public static int rect_cv_e4eaf8_r10 = 2131231374;

        public static int rect_dark = 2131231375;

        public static int rect_dark_gray_5 = 2131231376;

        public static int rect_dark_green_6 = 2131231377;

        public static int rect_dash_blue_10 = 2131231378;

        public static int rect_document_selected = 2131231397;

        public static int rect_document_selected_2 = 2131231398;

        public static int rect_document_unselected = 2131231399;

        public static int rect_e1f8dc_8 = 2131231400;

        public static int rect_e3e8ff_13 = 2131231401;

        public static int rect_e4eaf8_r10 = 2131231402;

        public static int rect_e6e6e6_7 = 2131231403;

        public static int rect_eae6ff_cac3fa_8 = 2131231404;

        public static int rect_eaedff_10 = 2131231405;

        public static int rect_ebf0ff_30 = 2131231406;

        public static int rect_ecf0ff_8 = 2131231407;

        public static int rect_ecf0ff_r2652ff_8 = 2131231408;

        public static int rect_ecf2ff_10 = 2131231409;

        public static int rect_efefef_25 = 2131231410;

        public static int rect_f1f5ff_10 = 2131231411;

        public static int rect_f1f6fa_r12 = 2131231412;

        public static int rect_f2f3f6_r10 = 2131231413;

        public static int rect_f2f6ff_r6 = 2131231414;

        public static int rect_f4f8ff_r14 = 2131231415;

        public static int rect_f5f5f5_r10 = 2131231416;

        public static int rect_f5f5f5_r12 = 2131231417;

        public static int rect_f5f5f5_r30 = 2131231418;

        public static int rect_f5f5f5_r7 = 2131231419;

        public static int rect_f5f8ff_15 = 2131231420;

        public static int rect_f5f9ff_r18 = 2131231421;

        public static int rect_f6f6f6_7 = 2131231422;

        public static int rect_f6f6f6_r18_18_0_0 = 2131231423;

        public static int rect_f7f7f7_r5 = 2131231424;

        public static int rect_f7f8f9_10 = 2131231425;

        public static int rect_f7f9ff_8 = 2131231426;

        public static int rect_f9f9f9_10 = 2131231427;

        public static int rect_fafcff_r9 = 2131231428;

        public static int rect_fbfcfe_10 = 2131231429;

        public static int rect_ff5d2b_10 = 2131231430;

        public static int rect_ffe4eaf8_r10 = 2131231431;

        public static int rect_ffe4eaf8_r22 = 2131231432;

        public static int rect_ffe4eaf8_r7 = 2131231433;

        public static int rect_ffe5e6_8 = 2131231434;

        public static int rect_ffe9de_13 = 2131231435;

        public static int rect_ffeee1_16 = 2131231436;

        public static int rect_fffaee_r12 = 2131231437;

        public static int rect_ffffff_000000_8 = 2131231438;

        public static int rect_ffffff_22 = 2131231439;

        public static int rect_ffffff_e8e7f8_10 = 2131231440;

        public static int rect_gray2_6 = 2131231441;

        public static int rect_gray_10 = 2131231442;

        public static int rect_gray_13 = 2131231443;

        public static int rect_gray_15 = 2131231444;

        public static int rect_gray_17 = 2131231445;

        public static int rect_gray_22 = 2131231446;

        public static int rect_gray_3 = 2131231447;

        public static int rect_gray_30 = 2131231448;

        public static int rect_gray_5 = 2131231449;

        public static int rect_gray_6 = 2131231450;

        public static int rect_gray_7 = 2131231451;

        public static int rect_gray_left_2 = 2131231452;

        public static int rect_gray_right_2 = 2131231453;

        public static int rect_gray_stroke_8 = 2131231454;

        public static int rect_gray_white_10 = 2131231455;

        public static int rect_green_10 = 2131231456;

        public static int rect_green_6 = 2131231457;

        public static int rect_green_7 = 2131231458;

        public static int rect_green_r22 = 2131231459;

        public static int rect_half_blue_5 = 2131231460;

        public static int rect_half_green_5 = 2131231461;

        public static int rect_half_orange_13 = 2131231462;

        public static int rect_half_tran50_bottom_7 = 2131231463;

        public static int rect_light_blue_15 = 2131231464;

        public static int rect_more = 2131231465;

        public static int rect_part_25 = 2131231466;

        public static int rect_part_gray_10 = 2131231467;

        public static int rect_part_gray_5 = 2131231468;

        public static int rect_part_gray_top_20 = 2131231469;

        public static int rect_part_trans_10 = 2131231470;

        public static int rect_part_white_10 = 2131231471;

        public static int rect_part_white_23 = 2131231472;

        public static int rect_part_white_5 = 2131231473;

        public static int rect_part_white_top_10 = 2131231474;

        public static int rect_pink_7 = 2131231475;

        public static int rect_purse_7 = 2131231476;

        public static int rect_r3170f3_10 = 2131231477;

        public static int rect_r3170f3_25 = 2131231478;

        public static int rect_r3972f8_25 = 2131231479;

        public static int rect_r7b75ff_5b53ff_13 = 2131231480;

        public static int rect_r80000000_10 = 2131231481;

        public static int rect_r8f373a_20 = 2131231482;

        public static int rect_red_5 = 2131231483;

        public static int rect_red_7 = 2131231484;

        public static int rect_rff8155_ff580e_13 = 2131231485;

        public static int rect_rffffff_e2efff_10 = 2131231486;

        public static int rect_rffffff_e8edf5_10 = 2131231487;

        public static int rect_rffffff_eaecfe_10 = 2131231488;

        public static int rect_rffffff_ebebff_10 = 2131231489;

        public static int rect_rffffff_ffe9e9_10 = 2131231490;

        public static int rect_stroke_4582ff_r7 = 2131231491;

        public static int rect_stroke_5494ff_r174 = 2131231492;

        public static int rect_stroke_a9a9a9_r7 = 2131231493;

        public static int rect_stroke_d8e2f6_r7 = 2131231494;

        public static int rect_stroke_white_r25 = 2131231495;

        public static int rect_theme_10 = 2131231496;

        public static int rect_theme_30 = 2131231497;

        public static int rect_theme_5 = 2131231498;

        public static int rect_theme_7 = 2131231499;

        public static int rect_theme_gray_5 = 2131231500;

        public static int rect_theme_white_5 = 2131231501;

        public static int rect_theme_white_8 = 2131231502;

        public static int rect_title_mark_blue = 2131231503;

        public static int rect_trans50_7 = 2131231504;

        public static int rect_transparent_line = 2131231505;

        public static int rect_unvip_r10 = 2131231506;

        public static int rect_vip_r10 = 2131231507;

        public static int rect_white_10 = 2131231508;

        public static int rect_white_15 = 2131231509;

        public static int rect_white_17 = 2131231510;

        public static int rect_white_20 = 2131231511;

        public static int rect_white_25 = 2131231512;

        public static int rect_white_30 = 2131231513;

        public static int rect_white_4 = 2131231514;

        public static int rect_white_5 = 2131231515;

        public static int rect_white_5_stroke_blue = 2131231516;

        public static int rect_white_5_stroke_gray = 2131231517;

        public static int rect_white_6 = 2131231518;

        public static int rect_white_7 = 2131231519;

        public static int rect_white_8 = 2131231520;

        public static int rect_white_gray_18 = 2131231521;

        public static int rect_white_r0_0_10_10 = 2131231522;

        public static int rect_white_r0_0_18_18 = 2131231523;

        public static int rect_white_r10 = 2131231524;

        public static int rect_white_r10_10_0_0 = 2131231525;

        public static int rect_white_r13 = 2131231526;

        public static int rect_white_r13_0 = 2131231527;

        public static int rect_white_r17_17_0_0 = 2131231528;

        public static int rect_white_r18 = 2131231529;

        public static int rect_white_r18_0 = 2131231530;

        public static int rect_white_r1_sf5f8ff = 2131231531;

        public static int rect_white_r20 = 2131231532;

        public static int rect_white_r23 = 2131231533;

        public static int rect_white_r26 = 2131231534;

        public static int rect_white_r30 = 2131231535;

        public static int rect_white_top_20 = 2131231536;

        public static int rect_yellow_7 = 2131231537;

        public static int ripple_effect = 2131231538;

        public static int round_indicator_bg = 2131231539;

        public static int seekbar_style = 2131231540;

        public static int selector_advanced_setup = 2131231542;

        public static int selector_advanced_setup2 = 2131231543;

        public static int selector_advanced_setup3 = 2131231544;

        public static int selector_ai_draw_img_ratio_1 = 2131231545;

        public static int selector_ai_draw_img_ratio_2 = 2131231546;

        public static int selector_ai_draw_img_ratio_3 = 2131231547;

        public static int selector_ai_draw_img_ratio_bg = 2131231548;

        public static int selector_ai_draw_img_style = 2131231549;

        public static int selector_ai_draw_tab = 2131231550;

        public static int selector_ai_write_tab = 2131231551;

        public static int selector_cata_style = 2131231552;

        public static int selector_material = 2131231553;

        public static int selector_movie_type = 2131231554;

        public static int selector_on_off = 2131231555;

        public static int selector_plat = 2131231556;

        public static int selector_plat2 = 2131231557;

        public static int selector_ppt_outline_style = 2131231558;

        public static int selector_ratio_bg = 2131231559;

        public static int selector_save_image_size = 2131231560;

        public static int selector_theme_gray = 2131231561;

        public static int selector_video_duration_select = 2131231562;

        public static int selector_video_ration = 2131231563;

        public static int selector_video_second_creation = 2131231564;

        public static int selector_video_second_creation_select = 2131231565;

        public static int selector_video_work_editor = 2131231566;

        public static int selector_vip_center_refueling_bag = 2131231567;

        public static int selector_vip_center_refueling_tip = 2131231568;

        public static int shape_dot_blue = 2131231569;

        public static int shape_head_bg = 2131231570;

        public static int shape_head_bg_playing = 2131231571;

        public static int shape_video_radio1 = 2131231572;

        public static int shape_video_radio2 = 2131231573;

        public static int shape_video_radio3 = 2131231574;

        public static int shape_video_radio4 = 2131231575;

        public static int shape_video_radio5 = 2131231576;

        public static int smssdk_error_toast_bg = 2131231577;

        public static int stoeke_c2aad67_r26 = 2131231578;

        public static int stoeke_c656565_r26 = 2131231579;

        public static int stoke_6224ff_r0_0_15_15 = 2131231580;

        public static int stoke_6b87ff_10 = 2131231581;

        public static int stoke_6b87ff_6 = 2131231582;

        public static int stoke_c333_r7 = 2131231583;

        public static int stoke_c383dff_r7 = 2131231584;

        public static int stoke_c4071ff_r4 = 2131231585;

        public static int stoke_c4486ff_dbe4fb_9 = 2131231586;

        public static int stoke_c4cae1_r30 = 2131231587;

        public static int stoke_c6b87ff_f1f6ff_10 = 2131231588;

        public static int stoke_ccc000000_c383dff_r7 = 2131231589;

        public static int stoke_ccc_r3 = 2131231590;

        public static int stoke_ccc_r7 = 2131231591;

        public static int stoke_cdfe9ff_r10 = 2131231592;

        public static int stoke_cececec_white_r9 = 2131231593;

        public static int stoke_cff535b_r3 = 2131231594;

        public static int stoke_d5d5d5_r7 = 2131231595;

        public static int stoke_e6e9ef_r10 = 2131231596;

        public static int stoke_ffe2dc_r10 = 2131231597;

        public static int stoke_fff_ceaefff_r10 = 2131231598;

        public static int stoke_theme_ccedeff_r12 = 2131231599;

        public static int stoke_theme_ce8efff_r12 = 2131231600;

        public static int stoke_theme_ce8efff_r7 = 2131231601;

        public static int stoke_theme_ceff5ff_r4 = 2131231602;

        public static int stoke_theme_cf5f5f5_r12 = 2131231603;

        public static int stoke_theme_cfff_r17 = 2131231604;

        public static int stoke_theme_cfff_r24 = 2131231605;

        public static int stoke_theme_cfff_r26 = 2131231606;

        public static int stoke_theme_f2f6ff_r10 = 2131231607;

        public static int stoke_theme_r10 = 2131231608;

        public static int stoke_theme_r10_2dp = 2131231609;

        public static int stoke_theme_r18 = 2131231610;

        public static int stoke_theme_r30 = 2131231611;

        public static int stoke_theme_r5 = 2131231612;

        public static int stoke_theme_r7 = 2131231613;

        public static int stoke_white_6 = 2131231614;

        public static int stoke_white_caeaeae_r4 = 2131231615;

        public static int stoke_white_ce3e3e3_r55 = 2131231616;

        public static int stoke_white_r17 = 2131231617;

        public static int thumb_circle_rewrite_intensity = 2131231620;

        public static int transparent = 2131231623;

        public static int tts_checkbox_style = 2131231624;

        public static int tts_play_anim = 2131231625;

        public static int tts_play_btn_bg = 2131231626;

        public static int vip_tip_selected = 2131231670;

        public static int vip_tip_unselected = 2131231671;

        public static int voice1 = 2131231672;

        public static int voice2 = 2131231673;

        public static int voice3 = 2131231674;

        public static int volume_text_bg = 2131231675;

        public static int white_circle_bg_1 = 2131231678;

        private drawable() {}
    }

    public static final class ViewIds {
        public static int LINE = 2131361815;

        public static int activateBt = 2131361903;

        public static int add_image_tv = 2131361909;

        public static int add_role_iv = 2131361910;

        public static int add_tv = 2131361911;

        public static int advanced_original_records_list = 2131361912;

        public static int advanced_setup_tv = 2131361913;

        public static int agent_rv = 2131361914;

        public static int agreement = 2131361915;

        public static int ai_creation_rv = 2131361916;

        public static int ai_creation_tv = 2131361917;

        public static int ai_draw = 2131361918;

        public static int ai_draw_tv = 2131361919;

        public static int ai_generate_tv = 2131361920;

        public static int ai_synthesis_statement = 2131361921;

        public static int ai_tools = 2131361922;

        public static int ai_tools_rv = 2131361923;

        public static int ai_tools_tv = 2131361924;

        public static int ai_tv = 2131361925;

        public static int ai_video_title = 2131361926;

        public static int aisle_tv = 2131361927;

        public static int aisle_tv2 = 2131361928;
    }
}
