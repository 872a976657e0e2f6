package com.belrebex.qoffice.biz.vote.listener;

/**
 * Callbacks raised by VoteOptionView; each one fires only while a listener is set.
 */
public interface VoteOptionListener {
    /**
     * position 从0开始
     * @param position
     */
    void onAddImageClick(int position);

    /**
     * position 从0开始
     * @param imgUrl
     */
    void onOptionImageClick(int position, String imgUrl);

    void onOptionAdded();

    void onOptionDeleted();

    void onOptionTextChanged();
}
