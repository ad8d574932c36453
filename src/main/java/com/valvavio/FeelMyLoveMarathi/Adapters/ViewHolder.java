/*
 * Looks up a message card's text views and action icons from an inflated card layout, using the
 * same ids as CardAdapter.MenuItemViewHolder.
 */
package com.valvavio.FeelMyLoveMarathi.Adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvavio.FeelMyLoveMarathi.R;

public class ViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView mainText;
    public TextView countView;
    public ViewGroup countLayout;
    public ImageView emailButton, shareButton, likeButton, commentButton, copyButton;

    /**
     * countView and countLayout are never assigned here and stay null.
     */
    public ViewHolder(View itemView) {
        super(itemView);
        mainText = itemView.findViewById(R.id.icon);
        nameView = itemView.findViewById(R.id.titleText);
        emailButton = itemView.findViewById(R.id.mail);
        copyButton = itemView.findViewById(R.id.copy);

        likeButton = itemView.findViewById(R.id.like);
        commentButton = itemView.findViewById(R.id.comment);
        shareButton = itemView.findViewById(R.id.share);

    }

}
