/*
 * Runs on the main thread after ChatNameCallback finds a name. It names the waiting conversation,
 * then resumes delivery through setConversation with the type, message, current chat id and data
 * source saved earlier.
 */
package com.belrebex.qoffice.biz.im.data.impl;

class SetNameRunnable implements Runnable {
    final ChatNameCallback outer;
    final String name;
    SetNameRunnable(ChatNameCallback outer,String name) {
        this.outer = outer;
        this.name = name;
    }
    @Override
    public void run() {
        outer.conversation.setConversationName(name);
        ChatNameCallback callback = outer;
        MessageRunnable runnable = callback.outer;
        runnable.outer.setConversation
                (callback.conversation, runnable.type, runnable.message, callback.currentId, callback.manager);
    }
}
