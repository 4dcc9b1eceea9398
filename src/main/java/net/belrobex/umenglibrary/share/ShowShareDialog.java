/*
 * Bottom dialog with two buttons that pass a title, content, link and image to ShareUtils, for
 * WeChat moments (WEIXIN_CIRCLE) or a WeChat chat (WEIXIN), and then close. The constructor
 * inflates the layout and makes the background view and the cancel button dismiss the dialog. One
 * of the two showShare overloads must then be called to attach the share handlers and show it. The
 * overloads differ only in whether the image is given as a resource id or as a URL string.
 */
package net.belrobex.umenglibrary.share;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import net.belrobex.umenglibrary.R;

/**
 *	common_share_dialog.xml
 */
public class ShowShareDialog extends Dialog {
	private LinearLayout lineBg;
	private TextView btnShareFriends;
	private TextView btnShareWeChatFriends;
	private TextView btnCancel;

	private Context mContext;

	public ShowShareDialog(Context context) {
		super(context, R.style.popupDialog);
		mContext = context;
		initView();
		// Tapping the lineBg view dismisses the dialog. This stands in for the outside-touch
		// cancel that setCancelable(false) in showShare turns off.
		lineBg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}

	/**
	 * dialog consist of icon+txt
	 * 
	 * @param activity
	 * @param title
	 * @param content
	 * @param shareUrl
	 * @param iconResId
	 * @param umShareListener
	 */
	public void showShare(final Activity activity, final String title, final String content, final String shareUrl,
			final int iconResId, final UMShareListener umShareListener) {
		// Each call replaces the earlier click listeners, so a reused dialog shares the latest
		// arguments. The share starts before the dialog is dismissed.
		btnShareFriends.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtils.getInstance().share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, content, shareUrl, iconResId,
						umShareListener);
				ShowShareDialog.this.dismiss();
			}
		});
		btnShareWeChatFriends.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtils.getInstance().share(activity, SHARE_MEDIA.WEIXIN, title, content, shareUrl, iconResId,
						umShareListener);
				ShowShareDialog.this.dismiss();
			}
		});
		// The back key no longer closes the dialog; only cancel, the background view or a share
		// button does.
		setCancelable(false);
		show();
	}

	/**
	 * share dialog consist of icon+txt
	 * 
	 * @param activity
	 * @param title
	 * @param content
	 * @param shareUrl
	 * @param imageUrl
	 * @param umShareListener
	 */
	public void showShare(final Activity activity, final String title, final String content, final String shareUrl,
			final String imageUrl, final UMShareListener umShareListener) {
		btnShareFriends.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtils.getInstance().share(activity, SHARE_MEDIA.WEIXIN_CIRCLE, title, content, shareUrl, imageUrl,
						umShareListener);
				ShowShareDialog.this.dismiss();
			}
		});
		btnShareWeChatFriends.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ShareUtils.getInstance().share(activity, SHARE_MEDIA.WEIXIN, title, content, shareUrl, imageUrl,
						umShareListener);
				ShowShareDialog.this.dismiss();
			}
		});
		setCancelable(false);
		show();
	}

	private void initView() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.common_share_dialog, null);
		lineBg = (LinearLayout) view.findViewById(R.id.lineBg);
		btnShareFriends = (TextView) view.findViewById(R.id.btnShareFriends);
		btnShareWeChatFriends = (TextView) view.findViewById(R.id.btnShareWeChatFriends);
		btnCancel = (TextView) view.findViewById(R.id.btnCancel);
		// The title bar has to be removed before addContentView, so this follows inflation but
		// comes before the view is attached.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		this.getWindow().setGravity(Gravity.BOTTOM);
		// Unlike ShareDialog, this fills the whole window in both directions, so the inflated
		// layout decides where the buttons sit.
		ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		addContentView(view, lp);
	}
}
