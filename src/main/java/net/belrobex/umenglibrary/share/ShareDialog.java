/*
 * Bottom-anchored dialog that shows a caller's adapter in a grid and reports the tapped item to a
 * ShareItemListener. The constructor inflates the layout and makes the cancel button dismiss the
 * dialog. showShare then binds the adapter and listener and shows the dialog, so it must be called
 * before anything appears.
 */
package net.belrobex.umenglibrary.share;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.belrobex.umenglibrary.R;

/**
 *	common_share.xml
 */
public class ShareDialog extends Dialog {
	private GridView shareGrid;
	private TextView btnCancel;

	private Context mContext;

	public ShareDialog(Context context) {
		super(context, R.style.popupDialog);
		mContext = context;
		initView();
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * dialog consist of icon+txt(text,icon must by return)
	 * 
	 * @param baseAdapter
	 * @param shareItemListener
	 */
	public void showShare(final BaseAdapter baseAdapter, final ShareItemListener shareItemListener) {
		shareGrid.setAdapter(baseAdapter);
		shareGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The listener gets whatever the adapter's getItem returns for the tapped
				// position, so the caller decides the item's type.
				shareItemListener.itemListener(baseAdapter.getItem(position));
			}
		});
		show();
	}


	public void initView() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.common_share, null);
		shareGrid = (GridView) view.findViewById(R.id.shareGrid);
		btnCancel = (TextView) view.findViewById(R.id.btnCancel);
		// The title bar has to be removed before any content is added, so this comes ahead of
		// addContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		this.getWindow().setGravity(Gravity.BOTTOM);
		// Full width with the height wrapping the content, so the grid sits as a strip along the
		// bottom edge.
		ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		addContentView(view, lp);
	}
}
