/*
 * Holds typed references to the views of the fragment_extract_copy_link layout so callers can
 * reach them without repeated lookups. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up twenty-one child views by ID, fails on the first one absent, and hands them
 * with the root to the private constructor. Every field is final, so an instance is a fixed
 * snapshot of one inflated tree, and a new tree needs a new instance.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.baseutils.widget.GradientView;
import com.ixleno.original.R;

public final class ExtractCopyLinkBinding2  implements ViewBinding{
	@NonNull public final LinearLayout bottomLl;
	@NonNull public final LinearLayout clearLinkLl;
	@NonNull public final LinearLayout clearTxtLl;
	@NonNull public final LinearLayout createBottomLl;
	@NonNull public final TextView createTv;
	@NonNull public final ConstraintLayout exampleLl;
	@NonNull public final GradientView extractTv;
	@NonNull public final GradientView labelTv;
	@NonNull public final EditText linkEt;
	@NonNull public final LinearLayout picLl;
	@NonNull public final RecyclerView recyclerView;
	@NonNull public final EditText resultEt;
	@NonNull public final LinearLayout resultLl;
	@NonNull public final GradientView rewriteTv;
	@NonNull public final LinearLayout selectLl;
	@NonNull public final ImageView selectPic;
	@NonNull public final TextView subtitleTv;
	@NonNull public final GradientView sureTv;
	@NonNull public final TextView tipTv;
	@NonNull public final LinearLayout vipLl;
	@NonNull public final TextView title;
	/**
	 * The root is the view passed to bind, cast to LinearLayout, so the layout's top element must
	 * be a LinearLayout or bind fails with a ClassCastException.
	 */
	@NonNull private final LinearLayout root;
	@NonNull @Override public LinearLayout getRoot(){
		return root;
	}
	/**
	 * Inflating with no parent means the root's layout attributes are not resolved against any
	 * container.
	 */
	@NonNull public static ExtractCopyLinkBinding2 inflate(@NonNull LayoutInflater inflater){
		return inflate(inflater,null,false);
	}
	/**
	 * When attachToParent is true, parent must be non-null.
	 */
	@NonNull public static ExtractCopyLinkBinding2 inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {
		// parent is given to the inflater only so the root gets matching LayoutParams from its
		// layout attributes; attaching is left to the next step.
		View view=inflater.inflate(R.layout.fragment_extract_copy_link,parent,false);
		// Adding the view by hand gives the same tree as letting the inflater attach it, while
		// bind still receives the inflated root rather than the parent.
		if(attachToParent) parent.addView(view);
		return bind(view);
	}
	private ExtractCopyLinkBinding2(@NonNull LinearLayout rootView, @NonNull LinearLayout mBottomLl, @NonNull LinearLayout mClearLinkLl, @NonNull LinearLayout mClearTxtLl, @NonNull LinearLayout mCreateBottomLl, @NonNull TextView mCreateTv, @NonNull ConstraintLayout mExampleLl, @NonNull GradientView mExtractTv, @NonNull GradientView mLabelTv, @NonNull EditText mLinkEt, @NonNull LinearLayout mPicLl, @NonNull RecyclerView mRecyclerView, @NonNull EditText mResultEt, @NonNull LinearLayout mResultLl, @NonNull GradientView mRewriteTv, @NonNull LinearLayout mSelectLl, @NonNull ImageView mSelectPic, @NonNull TextView mSubtitleTv, @NonNull GradientView mSureTv, @NonNull TextView mTipTv, @NonNull LinearLayout mVipLl, @NonNull TextView title){
		this.root=rootView;
		this.bottomLl=mBottomLl;
		this.clearLinkLl=mClearLinkLl;
		this.clearTxtLl=mClearTxtLl;
		this.createBottomLl=mCreateBottomLl;
		this.createTv=mCreateTv;
		this.exampleLl=mExampleLl;
		this.extractTv=mExtractTv;
		this.labelTv=mLabelTv;
		this.linkEt=mLinkEt;
		this.picLl=mPicLl;
		this.recyclerView=mRecyclerView;
		this.resultEt=mResultEt;
		this.resultLl=mResultLl;
		this.rewriteTv=mRewriteTv;
		this.selectLl=mSelectLl;
		this.selectPic=mSelectPic;
		this.subtitleTv=mSubtitleTv;
		this.sureTv=mSureTv;
		this.tipTv=mTipTv;
		this.vipLl=mVipLl;
		this.title=title;
	}

	/**
	 * Walks the IDs in a fixed order, storing each in id before its lookup, so when a lookup
	 * returns null, id holds exactly that missing view's ID.
	 */
	@NonNull public static ExtractCopyLinkBinding2 bind(@NonNull View rootView){
		int id;
		// Breaking out of this labelled block skips the constructor and falls through to the error
		// path; the block never ends normally because it ends in a return.
		missingId: {
			id = R.id.m_bottom_ll;
			// ViewBindings.findChildViewById searches only below rootView, so a match on the root
			// itself does not count, and a root that is not a ViewGroup fails this first lookup.
			LinearLayout mBottomLl=ViewBindings.findChildViewById(rootView,id);
			if(mBottomLl==null) break missingId;
			id = R.id.m_clear_link_ll;
			LinearLayout mClearLinkLl=ViewBindings.findChildViewById(rootView,id);
			if(mClearLinkLl==null) break missingId;
			id = R.id.m_clear_txt_ll;
			LinearLayout mClearTxtLl=ViewBindings.findChildViewById(rootView,id);
			if(mClearTxtLl==null) break missingId;
			id = R.id.m_create_bottom_ll;
			LinearLayout mCreateBottomLl=ViewBindings.findChildViewById(rootView,id);
			if(mCreateBottomLl==null) break missingId;
			id = R.id.m_create_tv;
			TextView mCreateTv=ViewBindings.findChildViewById(rootView,id);
			if(mCreateTv==null) break missingId;
			id = R.id.m_example_ll;
			ConstraintLayout mExampleLl=ViewBindings.findChildViewById(rootView,id);
			if(mExampleLl==null) break missingId;
			id = R.id.m_extract_tv;
			GradientView mExtractTv=ViewBindings.findChildViewById(rootView,id);
			if(mExtractTv==null) break missingId;
			id = R.id.m_label_tv;
			GradientView mLabelTv=ViewBindings.findChildViewById(rootView,id);
			if(mLabelTv==null) break missingId;
			id = R.id.m_link_et;
			EditText mLinkEt=ViewBindings.findChildViewById(rootView,id);
			if(mLinkEt==null) break missingId;
			id = R.id.m_pic_ll;
			LinearLayout mPicLl=ViewBindings.findChildViewById(rootView,id);
			if(mPicLl==null) break missingId;
			id = R.id.m_recycler_view;
			RecyclerView mRecyclerView=ViewBindings.findChildViewById(rootView,id);
			if(mRecyclerView==null) break missingId;
			id = R.id.m_result_et;
			EditText mResultEt=ViewBindings.findChildViewById(rootView,id);
			if(mResultEt==null) break missingId;
			id = R.id.m_result_ll;
			LinearLayout mResultLl=ViewBindings.findChildViewById(rootView,id);
			if(mResultLl==null) break missingId;
			id = R.id.m_rewrite_tv;
			GradientView mRewriteTv=ViewBindings.findChildViewById(rootView,id);
			if(mRewriteTv==null) break missingId;
			id = R.id.m_select_ll;
			LinearLayout mSelectLl=ViewBindings.findChildViewById(rootView,id);
			if(mSelectLl==null) break missingId;
			id = R.id.m_select_pic;
			ImageView mSelectPic=ViewBindings.findChildViewById(rootView,id);
			if(mSelectPic==null) break missingId;
			id = R.id.m_subtitle_tv;
			TextView mSubtitleTv=ViewBindings.findChildViewById(rootView,id);
			if(mSubtitleTv==null) break missingId;
			id = R.id.m_sure_tv;
			GradientView mSureTv=ViewBindings.findChildViewById(rootView,id);
			if(mSureTv==null) break missingId;
			id = R.id.m_tip_tv;
			TextView mTipTv=ViewBindings.findChildViewById(rootView,id);
			if(mTipTv==null) break missingId;
			id = R.id.m_vip_ll;
			LinearLayout mVipLl=ViewBindings.findChildViewById(rootView,id);
			if(mVipLl==null) break missingId;
			id = R.id.title;
			TextView title=ViewBindings.findChildViewById(rootView,id);
			// Example: if only the title view is missing, the first twenty lookups succeed, id
			// ends as R.id.title, and the exception names that resource.
			if(title==null) break missingId;
			// Argument order must match the constructor's parameter order exactly, because
			// neighbouring views share types and a swap would compile but bind the wrong view.
			return new ExtractCopyLinkBinding2((LinearLayout)rootView,mBottomLl,mClearLinkLl,mClearTxtLl,mCreateBottomLl,mCreateTv,mExampleLl,mExtractTv,mLabelTv,mLinkEt,mPicLl,mRecyclerView,mResultEt,mResultLl,mRewriteTv,mSelectLl,mSelectPic,mSubtitleTv,mSureTv,mTipTv,mVipLl,title);
		}
		// getResourceName turns the numeric ID into its full package:type/entry name for the
		// message.
		String missingId=rootView.getResources().getResourceName(id);
		// Callers never receive a partly filled binding; a layout out of step with this class
		// fails here at bind time.
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
