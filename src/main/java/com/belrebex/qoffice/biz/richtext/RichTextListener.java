package com.belrebex.qoffice.biz.richtext;

/**
 * Called once for each change reported by the rich text panels.
 */
public interface RichTextListener {

    /**
     * 返回json 格式的RichTextData
     * {@link com.belrebex.qoffice.biz.richtext.model.RichTextData}
     * @param data
     */
    void onRichTextChanged(String data);
}
