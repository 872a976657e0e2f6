package com.belrebex.base.net.callback;

import com.belrebex.base.component.aace.model.ResponseNode;

/**
 * 支持回包返回处理。
 *
 */
public interface ResponseProcessor {
    /**
     * 处理请求返回结果。
     * @param node 回包信息。
     */
    void __process(ResponseNode node);
}
