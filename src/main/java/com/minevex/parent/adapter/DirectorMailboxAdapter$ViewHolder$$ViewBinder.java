/*
 * Binds the seven view fields of DirectorMailboxAdapter.ViewHolder to views found by id in the
 * given source, and clears them all again in unbind.
 */
package com.minevex.parent.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.minevex.parent.R;

public class DirectorMailboxAdapter$ViewHolder$$ViewBinder<T extends DirectorMailboxAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, so every id looked up here must exist in
        // the row view passed in as source; castView then casts the result to the field's declared
        // type.
        view = finder.findRequiredView(source, R.id.tvType, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tvType, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tvContent, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tvContent, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.ivPlayVoice, "field 'ivPlayVoice'");
        target.ivPlayVoice = finder.castView(view, R.id.ivPlayVoice, "field 'ivPlayVoice'");
        view = finder.findRequiredView(source, R.id.tvPlayTime, "field 'tvPlayTime'");
        target.tvPlayTime = finder.castView(view, R.id.tvPlayTime, "field 'tvPlayTime'");
        view = finder.findRequiredView(source, R.id.linePlay, "field 'linePlay'");
        target.linePlay = finder.castView(view, R.id.linePlay, "field 'linePlay'");
        view = finder.findRequiredView(source, R.id.lineReply, "field 'lineReply'");
        target.lineReply = finder.castView(view, R.id.lineReply, "field 'lineReply'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the holder's references to the row views; the order of these
        // assignments does not matter.
        target.tvType = null;
        target.tvTime = null;
        target.tvContent = null;
        target.ivPlayVoice = null;
        target.tvPlayTime = null;
        target.lineReply = null;
        target.linePlay = null;
    }
}
