/*
 * Feeds a ListView from the list it was given, without copying it. getItemId reports each record's
 * database id rather than its position, and getView fills and wires one row, reusing a recycled
 * row when one is offered.
 */
package com.zalmera.smart.volumebooster;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * One row per profile: its name and a delete cross. The cross carries the row's position as its
 * content description, and its click goes to the context, which is the AddProfile activity.
 */
public class ViewRecordAdapter extends BaseAdapter {

	private Context mContext;
	private ArrayList<ModelRecord> mList;

	public ViewRecordAdapter(Context context, ArrayList<ModelRecord> list,
			Resources resources) {
		mContext = context;
		mList = list;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return mList.get(position).getId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row keeps its old text and content description, so every field below is set
		// again on each call.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.row_record, parent, false);
		}
		((TextView) convertView.findViewById(R.id.txt_row_name))
				.setText(mList.get(position).getName());
		View cross = convertView.findViewById(R.id.img_row_cross);
		// Written on every bind because a recycled cross would otherwise still carry the position
		// of the row it showed before.
		cross.setContentDescription(String.valueOf(position));
		// The context must implement View.OnClickListener, or this cast throws ClassCastException.
		cross.setOnClickListener((View.OnClickListener) mContext);
		return convertView;
	}
}
