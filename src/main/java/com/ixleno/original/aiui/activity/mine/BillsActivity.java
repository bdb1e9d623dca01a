/*
 * Shows the signed-in user's billing history in a list, and for some entries lets them request an
 * invoice or view an existing invoice request. initView binds the views and wires row clicks, and
 * it starts loadBills only when the user is logged in. The fetch callback stores the rows in
 * historyList and posts to handler, which gives them to the adapter on the thread that built the
 * activity. Clicking a row of type 12, 13 or 14 opens the apply dialog when its state is "0";
 * otherwise fetchInvoiceStatus queries the server and opens the status dialog. The apply dialog
 * copies its selections and typed fields into activity fields before building the request.
 */
package com.ixleno.original.aiui.activity.mine;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.annotation.NonNull;

import cn.gravity.android.aop.GravityEngineAutoTrackHelper;

import com.google.gson.Gson;
import com.ixleno.baseutils.utils.ToastUtils;
import com.ixleno.baseutils.widget.ListViewForScrollView;
import com.ixleno.original.R;
import com.ixleno.original.aiui.activity.BaseActivity;
import com.ixleno.original.ui.adapter.BillHistoryAdapter;
import com.ixleno.original.aiui.dialog.CommonDialog;
import com.ixleno.original.manager.UserInfoManager;
import com.ixleno.original.network.bean.Bills;
import com.ixleno.original.network.bean.InvoiceStatusInfo;
import com.ixleno.original.network.BillsFetcher;
import com.ixleno.original.network.NetRequestHelper;
import com.ixleno.original.utils.StringUtil;
import com.ixleno.original.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.ixleno.original.aiui.dialog.DialogAnimations;

/**
 * 消费记录
 */
public class BillsActivity extends BaseActivity {

	private LinearLayout rootLayout;
	private TextView titleTv;
	private ListViewForScrollView billListView;
	/**
	 * Adapter fed by the handler's 1000 message; it receives the same list that item clicks index
	 * into.
	 */
	BillHistoryAdapter billAdapter;
	private LinearLayout emptyLayout;
	private View backIv;

	/**
	 * 抬头类型 1企业 2个人
	 */
	String headerType = "1";
	/**
	 * 1普通 2.专票
	 */
	String invoiceType = "1";

	/**
	 * 申请人手机
	 */
	String personPhone;
	/**
	 * 申请名称
	 */
	String personName;
	/**
	 * 申请人身份证
	 */
	String personCard;
	/**
	 * 申请人邮箱
	 */
	String personEmail;
	/**
	 * 申请企业名称
	 */
	String enterpriseName;
	/**
	 * 申请企业税号
	 */
	String enterpriseTaxId;
	/**
	 * 申请企业邮箱
	 */
	String enterpriseEmail;
	/**
	 * 申请企业手机号码
	 */
	String enterpriseNum;
	/**
	 * 申请企业电话
	 */
	String enterprisePhone;
	/**
	 * 申请企业地址
	 */
	String enterpriseAddress;
	/**
	 * 申请企业开户银行
	 */
	String openBank;
	/**
	 * 开户账号
	 */
	String bankAccount;

	String invoiceRemark;
	String extraText;
	private View unusedView;

	/**
	 * Rows from the last fetch that returned at least one entry; it stays null until then. Clicks
	 * look up rows by list position, so it must stay the exact list given to billAdapter.
	 */
	List<Bills.HistoryBean> historyList;

	List<InvoiceStatusInfo> invoiceStatusList = new ArrayList<>();


	@Override
	protected int getLayoutId() {
		return R.layout.activity_bills;
	}

  /**
   * Looks up every view the screen uses; it must run before anything touches these fields, which
   * is why initView calls it first.
   */
  private void bindViews() {
    rootLayout = findViewById(R.id.m_root_ll);
    titleTv = findViewById(R.id.m_title_tv);
    billListView = findViewById(R.id.m_bill_lv);
    emptyLayout = findViewById(R.id.m_empty_ll);
    backIv = findViewById(R.id.m_back_iv);
    // The back click goes through onClickTracked, so the screen handles the click before the
    // tracking helper records it.
    backIv.setOnClickListener(view -> onClickTracked(view));
  }

  /**
   * Close-icon handler for the apply dialog; the view argument is ignored and a null dialog is
   * skipped.
   */
  private static void dismissDialog(CommonDialog dialog,
      View view) {if (dialog != null) {dialog.dismiss();}}

  /**
   * Same close behaviour for the status dialog.
   */
  private static void dismissStatusDialog(CommonDialog dialog,
      View view) {if (dialog != null) {dialog.dismiss();}}

  /**
   * Handles the click first and reports it to the tracking helper afterwards.
   */
  private void onClickTracked(View view) {onViewClicked(view);
    GravityEngineAutoTrackHelper.trackViewOnClick(view);}

  @Override
	protected void initView() {

		// setStatusBar and the list setup below both need the bound views.
		bindViews();
		Utils.setStatusBar(this, rootLayout);
		titleTv.setText("消费记录");

		billAdapter = new BillHistoryAdapter(this);
		billListView.setAdapter(billAdapter);
		// While the adapter has no rows, emptyLayout is shown in place of the list.
		billListView.setEmptyView(emptyLayout);
		billListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Only rows of type "12", "13" or "14" react; every other row is only tracked.
				// Example: a type "13" row with state "0" opens the apply dialog. A type "13" row
				// with state "1" sends its bill id and position to fetchInvoiceStatus.
				if("12".equals(historyList.get(position).getType()) || "13".equals(historyList.get(position).getType()) || "14".equals(historyList.get(position).getType())){
					if("0".equals(historyList.get(position).getState())){
						showInvoiceApplyDialog(BillsActivity.this, historyList.get(position));
					} else {
						fetchInvoiceStatus(historyList.get(position).getBill_id(), position);
					}
				}
        GravityEngineAutoTrackHelper.trackListView(parent, view, position);
			}
		});

		// If the user is not logged in, nothing is fetched and the list keeps no rows from this
		// screen.
		if(UserInfoManager.getInstance().isLoggedIn()) {
			loadBills();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops pending 1000 and 2000 messages so that none reaches the adapter or shows a toast
		// after destruction.
		handler.removeCallbacksAndMessages(null);
	}

	/**
	 * Requests the bill history and forwards both outcomes to handler as messages instead of
	 * touching views inside the callback.
	 */
	private void loadBills(){
		new BillsFetcher(this).fetchBills(new BillsFetcher.BillsCallback() {
			@Override
			public void onBills(Bills bills) {
				// An empty history returns early, leaving historyList and the adapter unchanged.
				if(bills.getHistory().size() == 0) return;
				historyList = bills.getHistory();
				// Message 1000 tells handler to push historyList into the adapter.
				handler.sendEmptyMessage(1000);
			}

			@Override
			public void onFailedMessage(String message) {
				// A failure with an empty message is dropped without a toast; any other failure is
				// posted as message 2000, with the text in obj.
				if(!StringUtil.isEmpty(message)){
					Message msg = new Message();
					msg.obj = message;
					msg.what = 2000;
					handler.sendMessage(msg);
				}
			}
		});
	}

	private void onViewClicked(View v) {
		if (v.getId() == R.id.m_back_iv) {
			finish();
		}
	}


	/**
	 * Created in a field initializer with no Looper argument, so it binds to the looper of the
	 * thread that constructs the activity, and both message codes are handled there. It returns
	 * false in every case.
	 */
	Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(@NonNull Message msg) {
			// Messages that arrive while the activity is finishing are ignored.
			if(isFinishing()) return false;
			if(msg.what == 1000){
				billAdapter.setBillList(historyList);
				billAdapter.notifyDataSetChanged();
			} else if(msg.what == 2000){
				ToastUtils.show(BillsActivity.this, (String)msg.obj);
			}
			return false;
		}
	});

	/**
	 * Builds the bottom-sheet invoice request for one history row. Header and invoice type choices
	 * are stored in activity fields, so they keep their values from one dialog to the next.
	 */
	public void showInvoiceApplyDialog(Activity context, Bills.HistoryBean historyData) {
		CommonDialog.Builder<?> builder = new CommonDialog.Builder<>(context);
		builder.setContentView(R.layout.dialog_invoice)
				.setGravity(Gravity.BOTTOM)
				.setAnimations(DialogAnimations.BOTTOM_SLIDE)
				.setCancelable(true)
				.setCanceledOnTouchOutside(true)
				.setOnClickListener(R.id.close_iv, (commonDialog, view) -> dismissDialog(commonDialog, view));
		TextView ordinaryInvoice = builder.findViewById(R.id.ordinary_invoice);
		TextView specialInvoice = builder.findViewById(R.id.special_invoice);
		TextView enterpriseHeadingTv = builder.findViewById(R.id.heading_type_enterprise);
		TextView personHeadingTv = builder.findViewById(R.id.heading_type_person);
		LinearLayout personLayout = builder.findViewById(R.id.person_ll);
		LinearLayout enterpriseLayout = builder.findViewById(R.id.enterprise_ll);

		// Choosing the ordinary invoice sets invoiceType to "1" and swaps the highlighted and
		// plain styles between the two buttons.
		ordinaryInvoice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				invoiceType = "1";
				ordinaryInvoice.setBackgroundResource(R.drawable.rect_theme_7);
				ordinaryInvoice.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));

				specialInvoice.setBackgroundResource(R.drawable.rect_e6e6e6_7);
				specialInvoice.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
			}
		});

		// Choosing the special invoice sets invoiceType to "2" and swaps the styles the other way.
		specialInvoice.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				invoiceType = "2";
				specialInvoice.setBackgroundResource(R.drawable.rect_theme_7);
				specialInvoice.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));

				ordinaryInvoice.setBackgroundResource(R.drawable.rect_e6e6e6_7);
				ordinaryInvoice.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
			}
		});


		// The header toggle sets headerType and also switches which input section is visible. The
		// apply handler reads headerType to decide which set of fields to check and send.
		enterpriseHeadingTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				headerType = "1";

				enterpriseHeadingTv.setBackgroundResource(R.drawable.rect_theme_7);
				enterpriseHeadingTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));

				personHeadingTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
				personHeadingTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));

				personLayout.setVisibility(View.GONE);
				enterpriseLayout.setVisibility(View.VISIBLE);
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
			}
		});

		// The person header sets headerType to "2", which the apply handler treats as the personal
		// branch.
		personHeadingTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				headerType = "2";

				personHeadingTv.setBackgroundResource(R.drawable.rect_theme_7);
				personHeadingTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.white));

				enterpriseHeadingTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
				enterpriseHeadingTv.setTextColor(ContextCompat.getColor(v.getContext(), R.color.third_color));

				personLayout.setVisibility(View.VISIBLE);
				enterpriseLayout.setVisibility(View.GONE);
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
			}
		});

		EditText personNumEt = builder.findViewById(R.id.person_num_et);
		EditText personNameEt = builder.findViewById(R.id.person_name_et);
		EditText personCardEt = builder.findViewById(R.id.person_card_et);
		EditText personMailboxEt = builder.findViewById(R.id.person_mailbox_et);
		EditText enterpriseNameEt = builder.findViewById(R.id.enterprise_name_et);
		EditText enterpriseTaxEt = builder.findViewById(R.id.enterprise_tax_et);
		EditText enterpriseMailboxEt = builder.findViewById(R.id.enterprise_mailbox_et);
		EditText enterpriseNumEt = builder.findViewById(R.id.enterprise_num_et);
		EditText enterprisePhoneEt = builder.findViewById(R.id.enterprise_phone_et);
		EditText enterpriseAddressEt = builder.findViewById(R.id.enterprise_address_et);
		EditText enterpriseBankEt = builder.findViewById(R.id.enterprise_bank_et);
		EditText enterpriseBankNumEt = builder.findViewById(R.id.enterprise_bank_num_et);

		TextView applyBtn = builder.findViewById(R.id.apply_for);
		applyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// All twelve inputs are read whatever the header type is, but only one group ends
				// up in the request.
				personPhone = personNumEt.getText().toString();
				personName = personNameEt.getText().toString();
				personCard = personCardEt.getText().toString();
				personEmail = personMailboxEt.getText().toString();

				enterpriseName = enterpriseNameEt.getText().toString();
				enterpriseTaxId = enterpriseTaxEt.getText().toString();
				enterpriseEmail = enterpriseMailboxEt.getText().toString();
				enterpriseNum = enterpriseNumEt.getText().toString();
				enterprisePhone = enterprisePhoneEt.getText().toString();
				enterpriseAddress = enterpriseAddressEt.getText().toString();
				openBank = enterpriseBankEt.getText().toString();
				bankAccount = enterpriseBankNumEt.getText().toString();

				// Bill id, trade number and fee are sent for both header types.
				Map<String, Object> dataMap = new HashMap<>();
				dataMap.put("bill_id", historyData.getBill_id());
				dataMap.put("out_trade_no", historyData.getTradeno());
				dataMap.put("fee", historyData.getFee());

				if("1".equals(headerType)){ //企业

					// For an enterprise, the required fields are name, tax id, email and mobile
					// number. Company phone, address, bank and account are optional and are sent
					// even when empty. Only an exactly empty string counts as missing, so a field
					// of spaces passes.
					if("".equals(enterpriseName) || "".equals(enterpriseTaxId) || "".equals(enterpriseEmail) || "".equals(enterpriseNum)){
						showToast("请填写完整的信息!");
            GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
						return;
					}

					dataMap.put("header_type", headerType);
					dataMap.put("header_title", enterpriseName);
					dataMap.put("tax_id", enterpriseTaxId);
					dataMap.put("email", enterpriseEmail);
					dataMap.put("phone", enterpriseNum);
					dataMap.put("enterprise_phone", enterprisePhone);
					dataMap.put("enterprise_address", enterpriseAddress);
					dataMap.put("open_bank", openBank);
					dataMap.put("bank_account", bankAccount);
				} else { // 个人
					// For a person, the required fields are phone, name and email; the id card is
					// optional and is sent as typed.
					if("".equals(personPhone) || "".equals(personName) || "".equals(personEmail)){
						showToast("请填写完整的信息!");
            GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
						return;
					}
					dataMap.put("header_type", headerType);
					dataMap.put("header_title", personName);
					dataMap.put("email", personEmail);
					dataMap.put("phone", personPhone);
					dataMap.put("id_card", personCard);
				}

				// The loading indicator is shown before the request, and both callbacks dismiss
				// it.
				showLoading("申请中...");

				// Sends the map as JSON with request code "1177".
				NetRequestHelper.requestTranslate(BillsActivity.this, "1177", new Gson().toJson(dataMap), new app.callback.RequestCallback() {
					@Override
					public void onSuccess(String result) {
						showToast("申请成功");
						dismissLoading();
						// On success the whole activity closes, not just the dialog.
						finish();
					}

					@Override
					public void onFailed(String error) {
						showToast("申请失败！" + error);
						dismissLoading();
						// On failure only the dialog closes, so the user stays on the list and can
						// tap the row again.
						builder.dismissDialog();
					}
				});
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
			}
		});
		builder.show();

	}

	/**
	 * Shows the server's record of an invoice request, read-only, reusing the field ids of the
	 * apply layout. position is kept so the retry button can reopen the apply dialog for the same
	 * row.
	 */
	public void showInvoiceStatusDialog(Activity context, InvoiceStatusInfo item, int position) {
		CommonDialog.Builder<?> builder = new CommonDialog.Builder<>(context);
		builder.setContentView(R.layout.dialog_invoice_status)
				.setGravity(Gravity.BOTTOM)
				.setAnimations(DialogAnimations.BOTTOM_SLIDE)
				.setCancelable(true)
				.setCanceledOnTouchOutside(true)
				.setOnClickListener(R.id.close_iv, (commonDialog, view) -> dismissStatusDialog(commonDialog, view));
		TextView statusTv = builder.findViewById(R.id.m_status_tv);
		TextView enterpriseHeadingTv = builder.findViewById(R.id.heading_type_enterprise);
		TextView personHeadingTv = builder.findViewById(R.id.heading_type_person);
		LinearLayout personLayout = builder.findViewById(R.id.person_ll);
		LinearLayout enterpriseLayout = builder.findViewById(R.id.enterprise_ll);

		// The status layout uses the apply layout's input ids, and the views are read as TextView
		// here.
		TextView personNumTv = builder.findViewById(R.id.person_num_et);
		TextView personNameTv = builder.findViewById(R.id.person_name_et);
		TextView personCardTv = builder.findViewById(R.id.person_card_et);
		TextView personMailboxTv = builder.findViewById(R.id.person_mailbox_et);
		TextView enterpriseNameTv = builder.findViewById(R.id.enterprise_name_et);
		TextView enterpriseTaxTv = builder.findViewById(R.id.enterprise_tax_et);
		TextView enterpriseMailboxTv = builder.findViewById(R.id.enterprise_mailbox_et);
		TextView enterpriseNumTv = builder.findViewById(R.id.enterprise_num_et);
		TextView enterprisePhoneTv = builder.findViewById(R.id.enterprise_phone_et);
		TextView enterpriseAddressTv = builder.findViewById(R.id.enterprise_address_et);
		TextView enterpriseBankTv = builder.findViewById(R.id.enterprise_bank_et);
		TextView enterpriseBankNumTv = builder.findViewById(R.id.enterprise_bank_num_et);

		TextView applyBtn = builder.findViewById(R.id.apply_for);
		applyBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Retry closes this dialog first and then opens a new apply dialog for the same
				// row; position must still index historyList.
				builder.dismissDialog();
				showInvoiceApplyDialog(BillsActivity.this,historyList.get(position));
        GravityEngineAutoTrackHelper.trackViewOnClick(v, "");
			}
		});

		// State maps to the message and to whether retry is shown. Example: "2" shows the
		// rejection reason from state_msg in red, with retry visible. A value other than 1, 2 or 3
		// leaves the status text and button as the layout defines them.
		if("1".equals(item.getState())){
			statusTv.setText("开票审核中");
			statusTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.title_color));
			applyBtn.setVisibility(View.GONE);
		} else if("2".equals(item.getState())){
			statusTv.setText("驳回原因：" + item.getState_msg());
			statusTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.red));
			applyBtn.setVisibility(View.VISIBLE);
		} else if("3".equals(item.getState())){
			statusTv.setText("发票开具成功，请在邮箱中查收。如有疑问请联系客服");
			statusTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.title_color));
			applyBtn.setVisibility(View.GONE);
		}

		// A header_type of "1" selects the enterprise look and section; any other value, including
		// null, selects the person section.
		if("1".equals(item.getHeader_type())) {//企业
			enterpriseHeadingTv.setBackgroundResource(R.drawable.rect_theme_7);
			enterpriseHeadingTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));

			personHeadingTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
			personHeadingTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));

			personLayout.setVisibility(View.GONE);
			enterpriseLayout.setVisibility(View.VISIBLE);
		} else {
			personHeadingTv.setBackgroundResource(R.drawable.rect_theme_7);
			personHeadingTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.white));

			enterpriseHeadingTv.setBackgroundResource(R.drawable.rect_e6e6e6_7);
			enterpriseHeadingTv.setTextColor(ContextCompat.getColor(builder.getContext(), R.color.third_color));

			personLayout.setVisibility(View.VISIBLE);
			enterpriseLayout.setVisibility(View.GONE);
		}

		// Both sections are filled from the same item, so phone and title appear in both, and only
		// the visible section shows them.
		enterpriseNameTv.setText(item.getHeader_title());
		enterpriseTaxTv.setText(item.getTax_id());
		enterpriseMailboxTv.setText(item.getEmail());
		enterpriseNumTv.setText(item.getPhone());

		personNumTv.setText(item.getPhone());
		personNameTv.setText(item.getHeader_title());
		personMailboxTv.setText(item.getEmail());

		// Optional values are hidden when empty instead of being shown blank.
		if(StringUtil.isNotEmpty(item.getEnterprise_phone())) {
			enterprisePhoneTv.setText(item.getEnterprise_phone());
			enterprisePhoneTv.setVisibility(View.VISIBLE);
		} else {
			enterprisePhoneTv.setVisibility(View.GONE);
		}

		if(StringUtil.isNotEmpty(item.getEnterprise_address())) {
			enterpriseAddressTv.setText(item.getEnterprise_address());
			enterpriseAddressTv.setVisibility(View.VISIBLE);
		} else {
			enterpriseAddressTv.setVisibility(View.GONE);
		}

		if(StringUtil.isNotEmpty(item.getOpen_bank())) {
			enterpriseBankTv.setText(item.getOpen_bank());
			enterpriseBankTv.setVisibility(View.VISIBLE);
		} else {
			enterpriseBankTv.setVisibility(View.GONE);
		}

		if(StringUtil.isNotEmpty(item.getBank_account())) {
			enterpriseBankNumTv.setText(item.getBank_account());
			enterpriseBankNumTv.setVisibility(View.VISIBLE);
		} else {
			enterpriseBankNumTv.setVisibility(View.GONE);
		}

		// The id card follows the same rule, hidden when empty.
		if(StringUtil.isNotEmpty(item.getId_card())) {
			personCardTv.setText(item.getId_card());
			personCardTv.setVisibility(View.VISIBLE);
		} else {
			personCardTv.setVisibility(View.GONE);
		}

		builder.show();

	}


	/**
	 * Asks the server for the invoice record of one bill and opens the status dialog when the
	 * reply reports success.
	 */
	public void fetchInvoiceStatus(String billId, int position) {
		Map<String, String> dataMap = new HashMap<>();
		dataMap.put("bill_id", billId);

		// Request code "1178", with only the bill id in the payload.
		NetRequestHelper.requestTranslate(this, "1178", new Gson().toJson(dataMap), new app.callback.RequestCallback() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject object = new JSONObject(result);
					// Only status "0" opens the dialog; any other status shows nothing. The reply
					// is parsed twice: once as a JSONObject to read status, then with Gson into
					// InvoiceStatusInfo, whose data member is passed on.
					if (object.getString("status").equals("0")) {
						InvoiceStatusInfo info = new Gson().fromJson(result, InvoiceStatusInfo.class);
						showInvoiceStatusDialog(BillsActivity.this, info.data, position);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}
}
