/*
 * A RecyclerView that lays out emoji reaction chips left-aligned in rows that wrap. It uses
 * MFlexboxLayoutManager, installed by the three-argument constructor. Each call to setEmojis
 * builds a new EmojiAdapter, so the new list and listener replace the old ones completely.
 */
package com.belrebex.qoffice.biz.im.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.belrebex.qoffice.biz.im.model.MsgEmojiInfo;

import java.util.List;

public class EmojiUserView extends RecyclerView {

    /**
     * Stored before initLayoutManager runs, because that method reads it.
     */
    private Context context;
    private EmojiAdapter adapter;

    public EmojiUserView(Context context, AttributeSet attrs) {
        // Delegates to the three-argument constructor, so the layout manager is installed on this
        // path as well.
        this(context, attrs, 0);
    }

    private void initLayoutManager() {
        FlexboxLayoutManager layoutManager = new MFlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        setLayoutManager(layoutManager);
    }

    public void setEmojis(List<MsgEmojiInfo> emojis, EmojiSelectListener listener) {
        adapter = new EmojiAdapter(emojis, listener);
        setAdapter(adapter);
    }

    public EmojiUserView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initLayoutManager();
    }

    /**
     * Receives the tapped row's position, the reaction type and the show flag that EmojiAdapter
     * computes.
     */
    public interface EmojiSelectListener {
        void onEmojiSelected(int position, int type, boolean show);
    }
}
