/*
 * Binds the fragment_img_edit_tem layout, whose LinearLayout root must hold a RecyclerView with ID
 * rvTemList, exposed as temList. Inflating and binding follow the same path and failure rules as
 * the other binding here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixleno.original.R;

public final class ImgEditTemBinding implements ViewBinding{
	@NonNull public final RecyclerView temList;
	@NonNull private final LinearLayout root;
	@NonNull @Override public LinearLayout getRoot(){
		return root;
	}
	@NonNull public static ImgEditTemBinding inflate(@NonNull LayoutInflater inflater){
		return inflate(inflater,null,false);
	}
	@NonNull public static ImgEditTemBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup parent,boolean attachToParent) {
		View view=inflater.inflate(R.layout.fragment_img_edit_tem,parent,false);
		// A non-null parent is required when attachToParent is true.
		if(attachToParent) parent.addView(view);
		return bind(view);
	}
	/**
	 * The field name drops the rv prefix that the view's ID carries.
	 */
	private ImgEditTemBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTemList){
		this.root=rootView;
		this.temList=rvTemList;
	}
	@NonNull public static ImgEditTemBinding bind(@NonNull View rootView){
		int id;
		missingId: {
			id = R.id.rvTemList;
			RecyclerView rvTemList=ViewBindings.findChildViewById(rootView,id);
			if(rvTemList==null) break missingId;
			return new ImgEditTemBinding((LinearLayout)rootView,rvTemList);
		}
		// This line is reached only when rvTemList is absent, so the message always ends in
		// id/rvTemList.
		String missingId=rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
